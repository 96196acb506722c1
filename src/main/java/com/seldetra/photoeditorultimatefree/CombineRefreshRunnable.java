package com.seldetra.photoeditorultimatefree;

/**
 * Closes the progress dialog, frees the rotate screen's resources and leaves it.
 */
final class CombineRefreshRunnable implements Runnable
{
    private ProcessImageTask owner;

    CombineRefreshRunnable(ProcessImageTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	// A failed hide is ignored so that the release and the leave still run.
    	try { owner.owner.rotateView.progressDialog.hide(); } catch(Exception e) { }
    	owner.owner.rotateView.release();
    	viewEditRotate.callSuperOnBackPressed(owner.owner.rotateView);
    	
    }
    
}
