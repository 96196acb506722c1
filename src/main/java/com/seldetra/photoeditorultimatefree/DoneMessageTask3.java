/*
 * Appends "Done..." through the viewHelper reached via the FilterApplyRunnable's owner chain,
 * ignoring any exception the call throws.
 */
package com.seldetra.photoeditorultimatefree;

final class DoneMessageTask3
implements Runnable {
    private FilterApplyRunnable taskHolder;

    DoneMessageTask3(FilterApplyRunnable taskHolder) {
        this.taskHolder = taskHolder;
    }

    @Override
    public final void run() {
        try {
            this.taskHolder.owner.owner.viewHelper.appendMessage("Done...");
        }
        catch (Exception exception) {}
    }
}
