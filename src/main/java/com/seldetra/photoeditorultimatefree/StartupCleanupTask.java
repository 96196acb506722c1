/*
 * Leaves the startup screen. It starts viewStart with the root layout's width and height as the
 * _width and _height extras. It then clears the logo, timers and layouts, requests a garbage
 * collection, logs memory use and finishes the startup activity.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Intent;

final class StartupCleanupTask implements Runnable
{
    private CacheSaveTask host;

    StartupCleanupTask(CacheSaveTask owner)
    {
       host= owner;
    }
    
    public final void run() {
        
        Intent startMain = new Intent(host.host.owner, viewStart.class);
        // The size is read here, before the layouts are emptied below.
        startMain.putExtra("_width",host.host.owner.rootLayout.getWidth());
        startMain.putExtra("_height",host.host.owner.rootLayout.getHeight());
		host.host.owner.startActivity(startMain);
		
		// Release everything the startup screen still holds
		viewStartupscreen screen = host.host.owner;
		// Each release step has its own try block, so one failure, such as a null timer, does not
		// skip the rest.
		try { screen.logoView.setImageDrawable(null); } catch(Exception e) { }
		screen.useCache = false;
		try { screen.startTimer.cancel(); } catch(Exception e) { }
		try { screen.browseTimer.cancel(); } catch(Exception e) { }
		try { screen.messageLayout.removeAllViews(); } catch(Exception e) { }
		try { screen.rootLayout.removeAllViews(); } catch(Exception e) { }
		try { screen.imageFrame.removeAllViews(); } catch(Exception e) { }
		System.gc();
		DialogHelper.logMemoryUsage();
		
		host.host.owner.finish();

    }
    
}
