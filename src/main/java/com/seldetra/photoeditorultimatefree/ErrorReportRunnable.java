package com.seldetra.photoeditorultimatefree;

/**
 * Posted to the UI thread after a rotate fails: clears the editor's busy state, then shows the
 * stored error text.
 */
final class ErrorReportRunnable implements Runnable {
    private RotateTask2 owner;

    ErrorReportRunnable(RotateTask2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The release is guarded so a failure there cannot stop the error dialog from appearing.
        try {
            owner.host.activity.editorState.release();
        } catch (Exception e) {
        }
        DialogHelper.showMessageDialog(this.owner.host.activity, "Error", this.owner.host.activity.worker);
    }
}
