/*
 * Worker that loads a second image chosen for combining, downsampled to the maximum size, and
 * caches it as a file. This only happens when selectedPath is set, non-empty and exists. It then
 * recycles all bitmaps and saves the sampled bitmap at the configured JPEG quality to a
 * timestamped file in the files directory. That file is recorded as workingPath2 and the original
 * as path2, and status, hide and timer runnables run on the UI thread. Otherwise an image-load
 * error runnable is queued.
 */
package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SaveCacheTask
implements Runnable
{
final CombineStartTask owner;

SaveCacheTask(CombineStartTask owner)
{
	this.owner = owner;
}

public final void run()
{
try
{
	DataAll.getInstance().processing=true;
	if ((owner.combine.selectedPath != null) && (!owner.combine.selectedPath.equals("")) && (FileUtils.fileExists(this.owner.combine.selectedPath)))
	{
	owner.combine.runOnUiThread(new ShowCompressingMessageRunnable(this));
	// resize this bitmap first
	DataAll.recycleBitmaps("all");
	// A timestamp that goes down to milliseconds gives each cache file its own name.
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
	String cachePath =  DialogHelper.getFilesDirPath(owner.combine) + "/" + "PEU_cache_bmp2_" + dateFormat.format(new Date());
	Bitmap bmp2 = DialogHelper.loadSampledBitmap(owner.combine.selectedPath, DataAll.getInstance().maxWidth, DataAll.getInstance().maxHeight, false);
	FileUtils.saveBitmapWithQuality(bmp2, cachePath, DataAll.getInstance().jpegQuality);
	DataAll.getInstance().workingPath2 = cachePath;
	owner.combine.runOnUiThread(new ShowSmallImageMessageRunnable(this));
	DataAll.getInstance().path2 = this.owner.combine.selectedPath;

	DataAll.getInstance().processing=false;

	owner.combine.runOnUiThread(new ShowDoneStatusRunnable(this));

	owner.combine.runOnUiThread(new HideProgressRunnable(this));

	owner.combine.runOnUiThread(new StartTimerRunnable(this));
	} else {
	owner.combine.runOnUiThread(new ImageLoadErrorRunnable(this));
	}
	} catch (Exception ex) {
		DataAll.getInstance().processing=false;

	owner.combine.errorMessage = DialogHelper.buildErrorMessage(owner.combine, ex);
	owner.combine.runOnUiThread(new HideProgressErrorPopupRunnable(this));
	}
	}
}
