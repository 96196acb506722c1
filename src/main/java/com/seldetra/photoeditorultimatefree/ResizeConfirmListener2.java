/*
 * Runs on the UI thread when the dialog button is pressed, so processing is set and cleared within
 * this one call. An imageType other than "bmp1" or "bmp2" skips the reload.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Confirm handler that reloads the bitmap for imageType at its size, releases the editor and
 * leaves the screen.
 */
final class ResizeConfirmListener2 implements DialogInterface.OnClickListener {
    private viewEditResize resizeEditor;

    ResizeConfirmListener2(viewEditResize resizeEditor)
    {
        this.resizeEditor = resizeEditor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        DataAll.getInstance().processing = true;
        if (this.resizeEditor.imageType.equals("bmp1")) {
            DataAll.getInstance().recycleAndResize(this.resizeEditor.imageType, this.resizeEditor.initialWidth, this.resizeEditor.initialHeight);
        }
        else if (this.resizeEditor.imageType.equals("bmp2")) {
            // bitmap2's current size is read as the arguments are evaluated, before
            // recycleAndResize runs.
            DataAll.getInstance().recycleAndResize(this.resizeEditor.imageType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
        }
        // The editor is released before the screen is left through the superclass back handling.
        this.resizeEditor.release();
        DataAll.getInstance().processing = false;
        viewEditResize.callSuperOnBackPressed(this.resizeEditor);
    }
}
