/*
 * Appends "Done..." to the progress dialog reached through CropSaveTask as owner.owner.owner. Any
 * exception is ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class EditDoneStatusRunnable implements Runnable
{
    private CropSaveTask owner;

    EditDoneStatusRunnable(CropSaveTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	try {
    		
    		owner.owner.owner.progressDialog.appendMessage("Done...");

    	}catch(Exception e) { }
    	
    }
    
}
