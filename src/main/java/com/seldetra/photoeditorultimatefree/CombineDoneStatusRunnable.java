/*
 * Appends "Done..." to the rotate screen's progress dialog, reached through the ProcessImageTask's
 * owner. Any exception while appending is ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class CombineDoneStatusRunnable implements Runnable
{
    private ProcessImageTask owner;

    CombineDoneStatusRunnable(ProcessImageTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	try {
    		
    		owner.owner.rotateView.progressDialog.appendMessage("Done...");

    	}catch(Exception e) { }
    	
    }
    
}
