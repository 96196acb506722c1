/*
 * UI-thread step that appends "Done..." to the progress helper of the screen reached through the
 * owner chain, ignoring any error it raises.
 */
package com.seldetra.photoeditorultimatefree;

final class DoneStatusTask4 implements Runnable
{
    private RotateTask owner;
    
    DoneStatusTask4(final RotateTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            this.owner.owner.owner.editorHelper.appendMessage("Done...");
        }
        catch (Exception ex) {}
    }
}
