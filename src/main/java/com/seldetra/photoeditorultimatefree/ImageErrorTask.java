/*
 * UI-thread error step for a RotateTask: it hides the progress helper, ignoring any failure, then
 * shows the owning screen's errorMessage in a dialog titled Error.
 */
package com.seldetra.photoeditorultimatefree;

final class ImageErrorTask implements Runnable
{
    private RotateTask owner;
    
    ImageErrorTask(final RotateTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            this.owner.owner.owner.editorHelper.hide();
        }
        catch (Exception ex) {}
        DialogHelper.showMessageDialog(this.owner.owner.owner, "Error", this.owner.owner.owner.errorMessage);
    }
}
