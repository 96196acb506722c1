/*
 * Appends "Done..." to the contentLoader reached through host.owner.combine and ignores any
 * exception, such as a missing loader.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowDoneStatusRunnable implements Runnable {

    private SaveCacheTask host;

    ShowDoneStatusRunnable(SaveCacheTask host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            this.host.owner.combine.contentLoader.appendMessage("Done...");
        } catch (Exception e) {

        }
    }
}
