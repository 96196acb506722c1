/*
 * UI-thread runnable that appends Done... to the progress helper of the activity reached through
 * owner.task.owner and ignores any failure.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowDoneMessageTask implements Runnable {

    private BitmapTask owner;

    ShowDoneMessageTask(BitmapTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        // SHOW DONE MESSAGE
        try {
            owner.task.owner.viewHelper.appendMessage("Done...");
        } catch (Exception ex) {
        }

    }


}
