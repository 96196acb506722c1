/*
 * Reads the working image's bytes into imageBytes on the activity, then queues the upload dialog
 * on the UI thread. On failure it stores an error message and queues an error runnable instead.
 */
package com.seldetra.photoeditorultimatefree;

final class SendLoadImageRunnable implements Runnable
{
	final ShareChooserListener owner;
    
    SendLoadImageRunnable(ShareChooserListener owner) {
        
    	this.owner = owner;
    	
    }
    
    public final void run() {
        
    	try{
    		
    		owner.owner.owner.imageBytes=FileUtils.readFileBytes(DataAll.getInstance().getWorkingPath1());
			owner.owner.owner.runOnUiThread(new TwitPicUploadDialogRunnable(this));
        	
        } catch (Exception e) {
        	
        	owner.owner.owner.message = DialogHelper.buildErrorMessage(owner.owner.owner, e);
        	// Both runnables are given this object, so they reach the activity through its
        	// package-visible owner chain.
        	owner.owner.owner.runOnUiThread(new NestedTaskErrorRunnable(this));

    	}             
    }
    
}
