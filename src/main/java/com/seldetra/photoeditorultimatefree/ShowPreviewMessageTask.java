/*
 * UI-thread runnable that appends Creating preview image... to the progress helper of the activity
 * reached through owner.task.owner and ignores any exception.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowPreviewMessageTask implements Runnable {


    private BitmapTask owner;

    ShowPreviewMessageTask(BitmapTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {


        // CREATE PREVIEW IMAGE
        try {
            owner.task.owner.viewHelper.appendMessage("Creating preview image...");
        } catch (Exception ex) {
        }


    }


}
