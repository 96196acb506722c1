/*
 * Runnable that appends "Creating preview image..." to the view helper reached through
 * host.holder.view; any exception from the helper is swallowed.
 */
package com.seldetra.photoeditorultimatefree;

final class PreviewCreateTask implements Runnable {
    private BitmapLoadRunnable host;

    PreviewCreateTask(BitmapLoadRunnable host) {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            this.host.holder.view.viewHelper.appendMessage("Creating preview image...");
        } catch (Exception e) {
        }
    }
}
