package com.seldetra.photoeditorultimatefree;

/**
 * Closes the progress dialog, frees the owner's resources and redraws the combine screen.
 */
final class CombineRefreshRunnable implements Runnable
{
    private ProcessImageTask owner;

    CombineRefreshRunnable(ProcessImageTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	// A failed dismiss is ignored so that the release and refresh still run.
    	try { owner.owner.rotateView.progressDialog.hide(); } catch(Exception e) { }
    	owner.owner.rotateView.release();
    	viewEditRotate.callSuperOnBackPressed(owner.owner.rotateView);
    	
    }
    
}
