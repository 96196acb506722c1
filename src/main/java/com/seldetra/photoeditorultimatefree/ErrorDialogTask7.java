package com.seldetra.photoeditorultimatefree;

/**
 * UI thread task that closes the progress dialog and shows the stored error message.
 */
final class ErrorDialogTask7
implements Runnable {
    private FilterApplyRunnable taskHolder;

    ErrorDialogTask7(FilterApplyRunnable taskHolder) {
        this.taskHolder = taskHolder;
    }

    @Override
    public final void run() {
        try {
            // Dismissal may fail if the dialog is already gone; the error message is shown either
            // way.
            this.taskHolder.owner.owner.viewHelper.hide();
        }
        catch (Exception exception) {}
        DialogHelper.showMessageDialog(this.taskHolder.owner.owner, "Error", this.taskHolder.owner.owner.errorMessage);
    }
}
