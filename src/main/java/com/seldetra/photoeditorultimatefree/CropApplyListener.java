/*
 * Dialog click handler that raises DataAll's processing flag, rebuilds the cached bitmap for the
 * crop screen's source type, releases the screen's resources and leaves it.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CropApplyListener implements DialogInterface.OnClickListener {


    private viewEditCrop crop;


    CropApplyListener(viewEditCrop crop) {
        this.crop = crop;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {


        DataAll.getInstance().processing = true;


        // ALSO UPDATE CACHED AND ROTATED
        if (crop.sourceType.equals("bmp1")) {
            // bmp1 is rebuilt at the crop view's width and height, while bmp2 keeps the size it
            // has now.
            DataAll.getInstance().recycleAndResize(crop.sourceType, crop.width, crop.height);

        } else if (crop.sourceType.equals("bmp2")) {
            System.gc();
            // bitmap2's width and height are read before the call, so bmp2 is rebuilt at its
            // current dimensions.
            DataAll.getInstance().recycleAndResize(crop.sourceType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());

        }


        // RELEASE AND EXIT
        crop.releaseResources();


        // Lowered before leaving so overlay views, which skip drawing while processing is set,
        // draw again.
        DataAll.getInstance().processing = false;


        // EXIT
        viewEditCrop.callSuperOnBackPressed(crop);


    }


}
