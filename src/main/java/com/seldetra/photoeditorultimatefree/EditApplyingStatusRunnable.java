/*
 * Appends "Applying to image..." to the progress dialog reached through CropSaveTask as
 * owner.owner.owner. Any exception is ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class EditApplyingStatusRunnable implements Runnable
{
    private CropSaveTask owner;

    EditApplyingStatusRunnable(CropSaveTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	try {
    		
    		owner.owner.owner.progressDialog.appendMessage("Applying to image...");

    	}catch(Exception e) { }
    	
    }
    
}
