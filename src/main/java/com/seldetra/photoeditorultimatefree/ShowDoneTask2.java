package com.seldetra.photoeditorultimatefree;

/**
 * Runnable to update the status text.
*/
final class ShowDoneTask2 implements Runnable {
    /** The DistortSaveTask to refresh from. */
    private DistortSaveTask owner;

    /**
     * ShowDoneTask2 constructor.
     * Accepts owner reference.
     * @param owner The DistortSaveTask.
     */
    ShowDoneTask2(DistortSaveTask owner) {
        this.owner = owner;
    }

    /**
     * Update working status message.
     */
    @Override
    public final void run() {
        try {
            // Runs on the UI thread. Any failure while setting the text, such as a missing status
            // view, is swallowed, so the worker that posted it never sees it.
            this.owner.owner.activity.editorHelper.setStatus(
                    "Done...");
        } catch (Exception e) { }
    }
}
