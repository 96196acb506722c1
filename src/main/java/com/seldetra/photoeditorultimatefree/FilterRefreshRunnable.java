/*
 * Redraws the filter screen's image view and root layout, then hides the viewHelper, ignoring any
 * error from the hide.
 */
package com.seldetra.photoeditorultimatefree;

final class FilterRefreshRunnable implements Runnable
{
    private ApplyFilterTask owner;

    FilterRefreshRunnable(ApplyFilterTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	owner.host.owner.imageView.postInvalidate();
    	owner.host.owner.rootLayout.postInvalidate();
    	
    	try { owner.host.owner.viewHelper.hide(); } catch(Exception e) { }
    	
    }
    
}
