/*
 * Adds "Compressing image..." to the startup screen's message list, reached as host.owner of the
 * CacheSaveTask.
 */
package com.seldetra.photoeditorultimatefree;

final class CompressingStatusRunnable implements Runnable
{
    private CacheSaveTask owner;

    CompressingStatusRunnable(CacheSaveTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	owner.host.owner.addMessageLine("Compressing image...");
    	    	
    }
    
}
