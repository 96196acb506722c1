/*
 * UI-thread runnable that resets DataAll's session, hides the progress helper and releases the
 * distort screen's resources before leaving the screen.
 */
package com.seldetra.photoeditorultimatefree;

final class FinishTask implements Runnable {

    private BitmapTask owner;

    FinishTask(BitmapTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // EXIT AFTER ALL IS DONE

        // RELEASE ALL
        DataAll.getInstance().resetSession();


        // RELEASE AND EXIT
        try {
            // A failure while hiding is ignored, so the release and exit below still run.
            owner.task.owner.viewHelper.hide();
        } catch (Exception ex) {
        }
        owner.task.owner.releaseResources();


        viewEditDistort.callSuperOnBackPressed(owner.task.owner);


    }


}
