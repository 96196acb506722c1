/*
 * Sets the crop screen's status to "Creating preview image...", reached through CropProcessTask as
 * owner.owner.crop. Any exception is ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class PreviewCreatingStatusRunnable implements Runnable
{
    private CropProcessTask owner;

    PreviewCreatingStatusRunnable(CropProcessTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	try {
    		
    		owner.owner.crop.viewHelper.setStatus("Creating preview image...");

    	}catch(Exception e) { }
    	
    }
    
}
