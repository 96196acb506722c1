/*
 * Hides the filter screen's viewHelper, then shows an error dialog with that screen's
 * errorMessage. A failed hide does not stop the dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class FilterErrorRunnable implements Runnable
{
    private ApplyFilterTask owner;

    FilterErrorRunnable(ApplyFilterTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	try { owner.host.owner.viewHelper.hide(); } catch(Exception e) { }
   		DialogHelper.showMessageDialog(owner.host.owner, "Error", owner.host.owner.errorMessage);
    	
    }
    
}
