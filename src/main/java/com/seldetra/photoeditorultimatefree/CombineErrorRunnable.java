/*
 * Hides the rotate screen's progress dialog, then shows an error dialog with the errorMessage
 * stored on that screen.
 */
package com.seldetra.photoeditorultimatefree;

final class CombineErrorRunnable implements Runnable
{
    private ProcessImageTask owner;

    CombineErrorRunnable(ProcessImageTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	// The hide has its own try block, so a failure there does not stop the error dialog.
    	try { owner.owner.rotateView.progressDialog.hide(); } catch(Exception e) { }
   		DialogHelper.showMessageDialog(owner.owner.rotateView, "Error", owner.owner.rotateView.errorMessage);
    	
    }
    
}
