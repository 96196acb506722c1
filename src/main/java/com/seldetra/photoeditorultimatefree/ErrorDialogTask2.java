/*
 * Runnable that hides the progress helper on the object reached through holder.owner.owner and
 * then shows an Error dialog with its errorMessage; a failing hide does not stop the dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class ErrorDialogTask2 implements Runnable {
    private ImageProcessTask holder;

    ErrorDialogTask2(ImageProcessTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            this.holder.owner.owner.progressHelper.hide();
        } catch (Exception e) {
        }
        DialogHelper.showMessageDialog(this.holder.owner.owner, "Error", this.holder.owner.owner.errorMessage);
    }
}
