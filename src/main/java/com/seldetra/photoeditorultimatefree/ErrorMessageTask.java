/*
 * Runnable that hides host.owner's progress dialog, ignoring any failure so the message still
 * appears, then shows host.owner.errorMessage in an Error dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class ErrorMessageTask implements Runnable {
    private ScaleImageTask owner;

    ErrorMessageTask(ScaleImageTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.host.owner.progressDialog.hide();
        } catch (Exception e) {
        }
        DialogHelper.showMessageDialog(this.owner.host.owner, "Error", this.owner.host.owner.errorMessage);
    }
}
