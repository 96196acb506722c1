package com.seldetra.photoeditorultimatefree;

/**
 * Posted to the UI thread after a rotate fails: hides the progress dialog, then shows the
 * stored error text.
 */
final class ErrorReportRunnable implements Runnable {
    private RotateTask2 owner;

    ErrorReportRunnable(RotateTask2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The hide is guarded so a failure there cannot stop the error dialog from appearing.
        try {
            owner.host.activity.progressDialog.hide();
        } catch (Exception e) {
        }
        DialogHelper.showMessageDialog(this.owner.host.activity, "Error", this.owner.host.activity.errorMessage);
    }
}
