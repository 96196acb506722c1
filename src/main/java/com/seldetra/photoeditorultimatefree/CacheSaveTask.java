/*
 * Prepares the chosen image at start-up on a worker thread, posting a status runnable to the UI
 * thread before each stage. A null, empty or missing selectedPath posts the load-error runnable
 * and stops. When useCache is set, all bitmaps are freed and the image is loaded through
 * loadSampledBitmap with maxWidth and maxHeight. That copy is saved with jpegQuality to a
 * timestamped cache file in the app files directory and recorded as workingPath1. bitmap1 is then
 * rebuilt at the logo view's size, a timestamped temp path is reserved, and the cleanup task is
 * finally queued.
 */
package com.seldetra.photoeditorultimatefree;

import java.text.SimpleDateFormat;
import java.util.Date;

final class CacheSaveTask implements Runnable {
	final StartupTimerTask host;
	
	CacheSaveTask(StartupTimerTask host) {
		this.host = host;
	}

	@Override
	public final void run() {
		// This status is posted before the path check, so it appears even when loading fails.
		host.owner.runOnUiThread(new StartupUriStatusRunnable(this));
		if (host.owner.selectedPath == null
				|| host.owner.selectedPath.equals("")
				|| !FileUtils.fileExists(host.owner.selectedPath)) {
			host.owner.runOnUiThread(new StartupLoadErrorRunnable(this));
			return;
		}
		// When useCache is false, nothing runs after the path check.
		if (host.owner.useCache) {
			host.owner.runOnUiThread(new CompressingStatusRunnable(this));
            try {
    			System.gc();
            } catch (Exception e) {
            }
			
            DataAll.recycleBitmaps("all");
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyyMMddHHmmssSS");
			host.owner.startupPath = DialogHelper.getFilesDirPath(host.owner) 
					+ "/" + "PEU_cache_bmp1_"
					+ dateFormat.format(new Date());
			FileUtils.saveBitmapWithQuality(
					DialogHelper.loadSampledBitmap(host.owner.selectedPath,
							DataAll.getInstance().maxWidth,
							DataAll.getInstance().maxHeight, false),
					host.owner.startupPath,
					DataAll.getInstance().jpegQuality);
			DataAll.getInstance().workingPath1 = host.owner.startupPath;
		}
		if (host.owner.useCache) {
			host.owner.runOnUiThread(new SmallImageStatusRunnable(this));
			DataAll.getInstance().path1 = host.owner.selectedPath;
            
			DataAll.recycleBitmaps("all");
			DataAll.getInstance().resizeBitmap("bmp1",
					host.owner.logoView.getWidth(),
					host.owner.logoView.getHeight());
			try {
				// These sleeps pause only this worker thread between stages; the UI thread keeps
				// running.
				Thread.sleep(100L);
			} catch (Exception localException) {
			}
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyyMMddHHmmssSS");
			String tempPath = DialogHelper.getFilesDirPath(host.owner) 
					+ "/" + "PEU_cache_temp_" + dateFormat.format(new Date());
			DataAll.getInstance().tempPath = tempPath;
			try {
				Thread.sleep(600L);
			} catch (Exception localException) {
			}
		}
		if (host.owner.useCache) {
			host.owner.runOnUiThread(new StartupStatusRunnable(this));
			try {
				Thread.sleep(400L);
			} catch (Exception localException) {
			}
			host.owner.runOnUiThread(new StartupCleanupTask(this));
		}
	}
}
