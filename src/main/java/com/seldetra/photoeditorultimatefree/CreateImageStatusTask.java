/*
 * UI-thread step that appends "Creating image..." to the progress helper of the screen reached
 * through the owner chain, ignoring any error it raises.
 */
package com.seldetra.photoeditorultimatefree;

final class CreateImageStatusTask implements Runnable
{
    private RotateTask owner;
    
    CreateImageStatusTask(final RotateTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            this.owner.owner.owner.editorHelper.appendMessage("Creating image...");
        }
        catch (Exception ex) {}
    }
}
