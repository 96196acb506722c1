/*
 * Confirm listener that restores the bitmap named by bitmapKey, releases the view's resources and
 * leaves through superOnBackPressed. The processing flag is held only during the restore.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ContrastConfirmListener
implements DialogInterface.OnClickListener {
    private viewEditContrast contrastView;

    ContrastConfirmListener(viewEditContrast contrastView) {
        this.contrastView = contrastView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        DataAll.getInstance().processing = true;
        if (this.contrastView.bitmapKey.equals("bmp1")) {
            // bmp1 is restored at targetWidth and targetHeight, while bmp2 keeps its current
            // dimensions; any other key restores nothing.
            DataAll.getInstance().recycleAndResize(this.contrastView.bitmapKey, this.contrastView.targetWidth, this.contrastView.targetHeight);
        } else if (this.contrastView.bitmapKey.equals("bmp2")) {
            System.gc();
            DataAll.getInstance().recycleAndResize(this.contrastView.bitmapKey, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
        }
        this.contrastView.releaseResources();
        // Cleared before leaving so views that check the flag draw again.
        DataAll.getInstance().processing = false;
        this.contrastView.superOnBackPressed();
    }
}
