/*
 * UI-thread step that appends "Compressing image..." to the contentLoader reached through
 * host.owner.combine and ignores failures such as a missing loader.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowCompressingMessageRunnable implements Runnable {

    private SaveCacheTask host;

    ShowCompressingMessageRunnable(SaveCacheTask host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            this.host.owner.combine.contentLoader.appendMessage("Compressing image...");
        } catch (Exception e) {

        }
    }
}
