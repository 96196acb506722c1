/*
 * UI-thread runnable that hides the progress helper, ignoring failures, then shows the activity's
 * stored errorMessage in a dialog titled Error.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowErrorTask4 implements Runnable {

    private BitmapTask owner;

    ShowErrorTask4(BitmapTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        try {
            owner.task.owner.viewHelper.hide();
        } catch (Exception ignored) {
        }

        // DISPLAY ERROR
        DialogHelper.showMessageDialog(owner.task.owner, "Error", owner.task.owner.errorMessage);

    }


}
