package com.seldetra.photoeditorultimatefree;

/**
 * Releases the progress UI and reports errorMessage as an error after a failed contrast run.
 */
final class HideProgressErrorDialogRunnable implements Runnable {

    private ExposureAdjustTask host;

    HideProgressErrorDialogRunnable(ExposureAdjustTask host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            this.host.owner.activity.contentLoader.hide();
        }
        catch(Exception e) {
        }
        // This runs after the guarded release, so the error dialog is always attempted.
        DialogHelper.showMessageDialog(this.host.owner.activity, "Error", this.host.owner.activity.errorMessage);
    }
}
