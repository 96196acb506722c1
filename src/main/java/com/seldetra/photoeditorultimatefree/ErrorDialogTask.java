/*
 * Runnable that hides owner.owner's progress helper, ignoring any failure so the dialog still
 * follows, then shows owner.owner.errorMessage in an Error dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class ErrorDialogTask implements Runnable {
    private PartlyColorEffectTask owner;

    ErrorDialogTask(PartlyColorEffectTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.owner.progressHelper.hide();
        } catch (Exception e) {
        }
        DialogHelper.showMessageDialog(this.owner.owner, "Error", this.owner.owner.errorMessage);
    }
}
