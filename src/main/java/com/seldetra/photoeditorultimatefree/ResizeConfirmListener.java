/*
 * Confirm handler for the resize screen: it resets the progress dialog to "Please wait..." and
 * starts ImageResizeTask on a new thread, stored in the screen's worker field.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ResizeConfirmListener implements DialogInterface.OnClickListener
{
    final viewEditResize resizeView;
    
    ResizeConfirmListener(final viewEditResize resizeView) {
        this.resizeView = resizeView;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Hiding first replaces any dialog already shown; errors from hide or show are ignored so
        // the worker still starts.
        try {
            this.resizeView.progressDialog.hide();
        }
        catch (Exception ex) {}
        try {
            this.resizeView.progressDialog.show("Please wait...");
        }
        catch (Exception ex2) {}
        (this.resizeView.worker = new Thread(new ImageResizeTask(this))).start();
    }
}
