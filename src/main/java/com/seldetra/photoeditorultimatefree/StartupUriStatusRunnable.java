/*
 * Adds two lines to the startup screen's messages: the selectedPath being loaded, prefixed with
 * "URI:", then a notice that the location is being verified.
 */
package com.seldetra.photoeditorultimatefree;

final class StartupUriStatusRunnable implements Runnable
{
    private CacheSaveTask owner;

    StartupUriStatusRunnable(CacheSaveTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	owner.host.owner.addMessageLine("URI: " + owner.host.owner.selectedPath);
    	owner.host.owner.addMessageLine("Verifying image location...");
	    	
    }
    
}
