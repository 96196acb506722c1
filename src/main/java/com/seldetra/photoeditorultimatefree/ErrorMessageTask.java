package com.seldetra.photoeditorultimatefree;

/**
 * Clears the busy state, then shows the error text stored by the scaling task.
 */
final class ErrorMessageTask implements Runnable {
    private ScaleImageTask owner;

    ErrorMessageTask(ScaleImageTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.host.activity.editorState.release();
        } catch (Exception e) {
        }
        DialogHelper.showMessageDialog(this.owner.host.activity, "Error", this.owner.host.activity.progressHelper);
    }
}
