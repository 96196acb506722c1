/*
 * Runs on the UI thread once a brightness job ends: it hides the progress helper of the screen
 * reached through the owner chain, releases that screen, then leaves it through the superclass
 * back press.
 */
package com.seldetra.photoeditorultimatefree;

final class BrightnessFinishTask implements Runnable
{
    private RotateTask owner;
    
    BrightnessFinishTask(final RotateTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        // A failure while hiding is ignored, so release and navigation still run.
        try {
            this.owner.owner.owner.editorHelper.hide();
        }
        catch (Exception ex) {}
        this.owner.owner.owner.release();
        viewEditBrightness.callSuperOnBackPressed(this.owner.owner.owner);
    }
}
