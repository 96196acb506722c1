/*
 * Adds "Creating small image..." to the startup screen's message list, reached through the
 * CacheSaveTask's host.
 */
package com.seldetra.photoeditorultimatefree;

final class SmallImageStatusRunnable implements Runnable
{
    private CacheSaveTask owner;

    SmallImageStatusRunnable(CacheSaveTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	    	
        owner.host.owner.addMessageLine("Creating small image...");
	    	
    }
    
}
