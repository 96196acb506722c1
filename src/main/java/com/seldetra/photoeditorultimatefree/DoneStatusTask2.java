/*
 * Runnable that appends "Done..." to the view helper reached through host.holder.view; any
 * exception from the helper is swallowed.
 */
package com.seldetra.photoeditorultimatefree;

final class DoneStatusTask2 implements Runnable {
    private BitmapLoadRunnable host;

    DoneStatusTask2(BitmapLoadRunnable host) {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            this.host.holder.view.viewHelper.appendMessage("Done...");
        } catch (Exception e) {
        }
    }
}
