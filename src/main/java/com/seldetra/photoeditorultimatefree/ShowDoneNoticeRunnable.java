package com.seldetra.photoeditorultimatefree;

/**
 * Sets the transparency status to "Done...", ignoring failures if the UI is gone.
 */
final class ShowDoneNoticeRunnable implements Runnable {

    private BrightnessIncreaseRunnable host;

    ShowDoneNoticeRunnable(BrightnessIncreaseRunnable host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            this.host.holder.owner.progressDialog.setStatus("Done...");
        }
        catch(Exception e) {}
    }
}
