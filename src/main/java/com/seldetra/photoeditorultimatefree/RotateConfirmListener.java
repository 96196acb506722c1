/*
 * Confirm handler for the rotate screen: it resets the progress dialog to "Please wait..." and
 * runs ProcessImageTask on a new thread, stored in the screen's worker field.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class RotateConfirmListener implements DialogInterface.OnClickListener
{
    final viewEditRotate rotateView;
    
    RotateConfirmListener(final viewEditRotate rotateView) {
        this.rotateView = rotateView;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        try {
            this.rotateView.progressDialog.hide();
        }
        catch (Exception ex) {}
        try {
            this.rotateView.progressDialog.show("Please wait...");
        }
        catch (Exception ex2) {}
        (this.rotateView.worker = new Thread(new ProcessImageTask(this))).start();
    }
}
