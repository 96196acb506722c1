/*
 * Redraws the preview and root layout of brightnessView, then hides its editorHelper, ignoring any
 * error from the hide.
 */
package com.seldetra.photoeditorultimatefree;

final class RotateRefreshRunnable implements Runnable
{
    private BrightnessStepRunnable owner;

    RotateRefreshRunnable (BrightnessStepRunnable owner)
    {
    	this.owner = owner;
    }
    
    public final void run() {
		
    	owner.holder.brightnessView.previewView.postInvalidate();
    	owner.holder.brightnessView.rootLayout.postInvalidate();
    	
    	try { owner.holder.brightnessView.editorHelper.hide(); } catch(Exception e) { }
    	
    }
    
}
