/*
 * UI-thread step that appends "Creating small image..." to the contentLoader reached through
 * host.owner.combine and ignores failures such as a missing loader.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowSmallImageMessageRunnable implements Runnable {

    private SaveCacheTask host;

    ShowSmallImageMessageRunnable(SaveCacheTask host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            this.host.owner.combine.contentLoader.appendMessage("Creating small image...");
        } catch (Exception e) {

        }
    }
}
