/*
 * Appends "Creating preview image..." to the progress dialog reached through CropSaveTask. Any
 * exception is ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class EditPreviewStatusRunnable implements Runnable
{
    private CropSaveTask owner;

    EditPreviewStatusRunnable(CropSaveTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	try {
    		
    		owner.owner.owner.progressDialog.appendMessage("Creating preview image...");

    	}catch(Exception e) { }
    	
    }
    
}
