package com.seldetra.photoeditorultimatefree;

/**
 * Reports a failed startup load and clears useCache.
 */
final class StartupLoadErrorRunnable implements Runnable
{
    private CacheSaveTask owner;

    StartupLoadErrorRunnable(CacheSaveTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
        
    	// useCache is cleared first, so a later load run skips its cache steps after the failure.
    	owner.host.owner.useCache=false;
    	owner.host.owner.addMessageLine("Error...");
	    DialogHelper.showInfoDialog(owner.host.owner, "Error", "The image has not been loaded correctly. Please try again or reinstall, the application will now exit. If this problem persists please contact support@mail.example");

    }
    
}
