package com.seldetra.photoeditorultimatefree;

/**
 * Update the status to the UI after processing is complete.
*/
final class BitmapUpdateDoneTask implements Runnable {
    /** The parent container. */
    private BitmapUpdateTask owner;

    /**
     * Constructor to assign container.
     * @param owner The BitmapUpdateTask.
     */
    BitmapUpdateDoneTask(BitmapUpdateTask owner) {
        this.owner = owner;
    }

    /**
     * Update the UI to show work complete.
     * If we can't update the display
     * we can't tell the user. Catch, ignore.
     */
    @Override
    public final void run() {
        try {
            // Runs on the UI thread. An exception here cannot be reported, so it is ignored.
            this.owner.owner.owner.viewHelper.
                    setStatus("Done...");
        } catch (Exception e) { }
    }
}
