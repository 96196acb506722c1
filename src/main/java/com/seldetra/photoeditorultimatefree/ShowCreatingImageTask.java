package com.seldetra.photoeditorultimatefree;

/**
 * Runnable to display creating image status message.
*/
final class ShowCreatingImageTask implements Runnable {
    /** Reference to the DistortSaveTask. */
    private DistortSaveTask owner;

    /**
     * Constructor. Accepts reference to container.
     * @param owner The DistortSaveTask.
     */
    ShowCreatingImageTask(DistortSaveTask owner) {
        this.owner = owner;
    }

    /**
     * Update working state text.
     */
    @Override
    public final void run() {
        try {
            // Only sets the status text. Any exception is ignored, so a missing view never reaches
            // the posting worker.
            this.owner.owner.activity.editorHelper.setStatus(
                    "Creating image...");
        } catch (Exception e) { }
    }
}
