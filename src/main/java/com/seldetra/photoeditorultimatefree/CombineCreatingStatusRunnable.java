/*
 * Appends "Creating image..." to the rotate screen's progress dialog, reached as
 * owner.owner.rotateView. Any exception while appending is ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class CombineCreatingStatusRunnable implements Runnable
{
    private ProcessImageTask owner;

    CombineCreatingStatusRunnable(ProcessImageTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	try {
    		
    		owner.owner.rotateView.progressDialog.appendMessage("Creating image...");

    	}catch(Exception e) { }
    	
    }
    
}
