/*
 * Appends "Creating preview image..." to the rotate screen's progress dialog, reached through
 * ProcessImageTask. Any exception is ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class CombinePreviewStatusRunnable implements Runnable
{
    private ProcessImageTask owner;

    CombinePreviewStatusRunnable(ProcessImageTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	try {
    		
    		owner.owner.rotateView.progressDialog.appendMessage("Creating preview image...");

    	}catch(Exception e) { }
    	
    }
    
}
