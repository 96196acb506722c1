/*
 * UI-thread step that appends "Creating preview image..." to the progress helper of the screen
 * reached through the owner chain, ignoring any error it raises.
 */
package com.seldetra.photoeditorultimatefree;

final class PreviewStatusTask2 implements Runnable
{
    private RotateTask owner;
    
    PreviewStatusTask2(final RotateTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            this.owner.owner.owner.editorHelper.appendMessage("Creating preview image...");
        }
        catch (Exception ex) {}
    }
}
