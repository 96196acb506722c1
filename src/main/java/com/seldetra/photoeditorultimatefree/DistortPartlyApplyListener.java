/*
 * Dialog click handler that raises DataAll's processing flag, rebuilds the cached bitmap for the
 * screen's source type, releases the partial distort screen's resources and leaves it.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortPartlyApplyListener implements DialogInterface.OnClickListener {


    private viewEditDistortPartly partly;


    DistortPartlyApplyListener(viewEditDistortPartly partly) {
        this.partly = partly;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {

        DataAll.getInstance().processing = true;


        // ALSO UPDATE CACHED AND ROTATED
        if (partly.sourceType.equals("bmp1")) {
            // bmp1 is rebuilt at the preview size. bmp2 keeps its own current dimensions, which
            // are read just before the call.
            DataAll.getInstance().recycleAndResize(partly.sourceType, partly.previewWidth, partly.previewHeight);
        } else if (partly.sourceType.equals("bmp2")) {
            System.gc();
            DataAll.getInstance().recycleAndResize(partly.sourceType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
        }


        // RELEASE AND EXIT
        partly.releaseResources();

        // Lowered before leaving, so the overlay, which skips drawing while processing is set,
        // draws again.
        DataAll.getInstance().processing = false;

        // EXIT
        viewEditDistortPartly.callSuperOnBackPressed(partly);


    }
}
