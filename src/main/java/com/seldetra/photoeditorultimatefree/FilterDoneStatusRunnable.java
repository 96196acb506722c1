/*
 * Appends "Done..." through the filter screen's viewHelper, reached as host.owner of the
 * ApplyFilterTask. Any exception is ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class FilterDoneStatusRunnable implements Runnable
{
    private ApplyFilterTask owner;

    FilterDoneStatusRunnable(ApplyFilterTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	try {
    		
    		owner.host.owner.viewHelper.appendMessage("Done...");

    	}catch(Exception e) { }
    	
    }
    
}
