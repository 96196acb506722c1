/*
 * UI-thread runnable that appends Creating image... to the progress helper of the activity reached
 * through owner.task.owner and ignores any exception.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowCreatingImageTask2 implements Runnable {

    private BitmapTask owner;

    ShowCreatingImageTask2(BitmapTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            owner.task.owner.viewHelper.appendMessage("Creating image...");
        } catch (Exception ex) {
        }
    }


}
