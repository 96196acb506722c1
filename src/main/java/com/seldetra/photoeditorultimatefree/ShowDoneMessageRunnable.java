package com.seldetra.photoeditorultimatefree;

/**
 * Sets the contrast progress status to "Done...", ignoring failures if the UI is gone.
 */
final class ShowDoneMessageRunnable implements Runnable {

    private ExposureAdjustTask host;

    ShowDoneMessageRunnable(ExposureAdjustTask host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            this.host.owner.activity.contentLoader.setStatus("Done...");
        }
        catch(Exception e) {}
    }
}
