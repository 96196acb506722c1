/*
 * Adds the first startup line, a fixed starting message, to the startup screen's message list.
 */
package com.seldetra.photoeditorultimatefree;

final class StartupStatusRunnable implements Runnable
{
    private CacheSaveTask owner;

    StartupStatusRunnable(CacheSaveTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	owner.host.owner.addMessageLine("Starting Photo Editor Ultimate Free...");
    	
    }
    
}
