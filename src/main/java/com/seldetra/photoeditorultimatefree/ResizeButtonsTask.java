package com.seldetra.photoeditorultimatefree;

/**
 * Update the progress dialog.
*/
final class ResizeButtonsTask implements Runnable {
    /** The ApplyTask that owns us. */
    private ApplyTask owner;

    /**
     * Constructor to assign reference.
     * @param owner The ApplyTask.
     */
    ResizeButtonsTask(ApplyTask owner) {
        this.owner = owner;
    }

    /**
     * Update container.
     */
    @Override
    public final void run() {
        try {
            // The dialog may already be gone, so a failure to dismiss it is ignored and the
            // release and refresh below still run.
            this.owner.host.editor.progressDialog.
                    hide();
        } catch (Exception e) { }
        this.owner.host.editor.release();
        viewEditResizeButtons.callSuperOnBackPressed(this.owner.host.editor);
    }
}
