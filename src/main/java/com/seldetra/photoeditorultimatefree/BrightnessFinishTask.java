package com.seldetra.photoeditorultimatefree;

final class BrightnessFinishTask implements Runnable
{
    private RotateTask owner;
    
    BrightnessFinishTask(final RotateTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            this.owner.owner.view.editorHelper.hide();
        }
        catch (Exception ex) {}
        this.owner.owner.view.release();
        viewEditBrightness.access$800(this.owner.owner.view);
    }
}
