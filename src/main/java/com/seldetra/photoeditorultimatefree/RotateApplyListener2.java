/*
 * Dialog handler that leaves the rotate screen: it resizes the slot named by imageType with
 * recycleAndResize, bmp1 to the screen's initial size and bmp2 to its own current size, then
 * releases the screen and calls the superclass back press.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class RotateApplyListener2 implements DialogInterface.OnClickListener
{
    private viewEditRotate rotateController;
    
    RotateApplyListener2(final viewEditRotate rotateController) {
        this.rotateController = rotateController;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // While the flag is set, views that read processing, such as RotatePreviewView's onDraw,
        // skip drawing during the slot's replacement.
        DataAll.getInstance().processing = true;
        if (this.rotateController.imageType.equals("bmp1")) {
            DataAll.getInstance().recycleAndResize(this.rotateController.imageType, this.rotateController.initialWidth, this.rotateController.initialHeight);
        }
        else if (this.rotateController.imageType.equals("bmp2")) {
            DataAll.getInstance().recycleAndResize(this.rotateController.imageType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
        }
        this.rotateController.release();
        DataAll.getInstance().processing = false;
        viewEditRotate.callSuperOnBackPressed(this.rotateController);
    }
}
