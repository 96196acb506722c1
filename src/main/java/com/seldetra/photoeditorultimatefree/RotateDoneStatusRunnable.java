/*
 * Sets the status of brightnessView's editorHelper to "Done...", reached through the
 * BrightnessStepRunnable's holder. Any exception is ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class RotateDoneStatusRunnable implements Runnable
{
    private BrightnessStepRunnable owner;

    RotateDoneStatusRunnable (BrightnessStepRunnable owner)
    {
    	this.owner = owner;
    }
    
    public final void run() {

    	try { owner.holder.brightnessView.editorHelper.setStatus("Done..."); } catch(Exception e) { }
    	
    }
    
}
