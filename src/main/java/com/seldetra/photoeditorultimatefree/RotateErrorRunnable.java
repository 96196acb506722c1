/*
 * Hides the editorHelper of brightnessView, then shows an error dialog with that view's
 * errorMessage. The hide has its own try block, so a failure there does not stop the dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class RotateErrorRunnable implements Runnable
{
    private BrightnessStepRunnable owner;

    RotateErrorRunnable (BrightnessStepRunnable owner)
    {
    	this.owner = owner;
    }
    
    public final void run() {

    	try { owner.holder.brightnessView.editorHelper.hide(); } catch(Exception e) { }
   		DialogHelper.showMessageDialog(owner.holder.brightnessView, "Error", owner.holder.brightnessView.errorMessage);
    	
    }
    
}
