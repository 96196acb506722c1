/*
 * UI-thread step that hides the contentLoader reached through host.owner.combine and ignores any
 * exception, so a missing loader does not crash it.
 */
package com.seldetra.photoeditorultimatefree;

final class HideProgressRunnable implements Runnable {

    private SaveCacheTask host;

    HideProgressRunnable(SaveCacheTask host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            this.host.owner.combine.contentLoader.hide();
        } catch (Exception e) {

        }
    }
}
