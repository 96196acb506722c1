package com.seldetra.photoeditorultimatefree;

/**
 * Worker that posts the preview update to the UI thread.
*/
final class EditPreviewRunner implements Runnable {
    /** The viewEditPreview activity that spawned us. */
    final viewEditPreview owner;

    /**
     * Constructor to assign container.
     * @param owner The viewEditPreview activity.
     */
    EditPreviewRunner(viewEditPreview owner) {
        this.owner = owner;
    }

    /**
     * Run to update image or present
     * the error dialog.
     */
    @Override
    public final void run() {
        try {
            // Building and posting the update is the only guarded work here. A failure in it is
            // turned into a message and shown through a dialog task.
            this.owner.runOnUiThread(new PreviewUpdateTask(this));
        } catch (Exception e) {
            // The message is stored on the activity first so the error dialog task can read it
            // once it runs on the UI thread.
            this.owner.errorMessage =
                    DialogHelper.buildErrorMessage(
                    this.owner,
                    e);
            this.owner.runOnUiThread(
                    new ErrorDialogTask5(
                    this));
        }
    }
}
