/*
 * Reaches the activity through host.holder.owner. The hide call is guarded, so the error dialog
 * still appears when the progress dialog is already gone.
 */
package com.seldetra.photoeditorultimatefree;

/**
 * Releases the transparency progress UI and shows errorMessage as an error.
 */
final class HideProgressErrorRunnable implements Runnable {

    private BrightnessIncreaseRunnable host;

    HideProgressErrorRunnable(BrightnessIncreaseRunnable host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            this.host.holder.owner.progressDialog.hide();
        } catch (Exception e) {
        }
        DialogHelper.showMessageDialog(this.host.holder.owner, "Error", this.host.holder.owner.errorMessage);
    }
}
