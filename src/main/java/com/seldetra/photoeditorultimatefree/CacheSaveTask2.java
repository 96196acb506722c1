/*
 * Background job that rebuilds the working copy of the first image. It sets the shared processing
 * flag, empties the cache and files directories, frees every bitmap, writes path1 as a JPEG
 * sampled to maxWidth by maxHeight at jpegQuality into a new timestamped file, records that path
 * as workingPath1 and resizes the "bmp1" slot to the view size. The flag is cleared on both
 * success and failure, and the outcome goes to the UI thread as DismissProgressTask or
 * ShowErrorAfterDismissTask.
 */
package com.seldetra.photoeditorultimatefree;

import java.text.SimpleDateFormat;
import java.util.Date;

final class CacheSaveTask2 implements Runnable
{
    final viewStart viewStart;
    
    CacheSaveTask2(final viewStart viewStart) {
        this.viewStart = viewStart;
    }
    
    @Override
    public final void run() {
        try {
            DataAll.getInstance().processing = true;
            FileUtils.deleteRecursively(this.viewStart.getCacheDir());
            FileUtils.deleteRecursively(this.viewStart.getFilesDir());
            DataAll.recycleBitmaps("all");
            // The directories were just emptied, and the timestamp suffix gives each run's working
            // file its own name.
            final String workingPath1 = DialogHelper.getFilesDirPath(this.viewStart) + "/" + "PEU_cache_bmp1_" + new SimpleDateFormat("yyyyMMddHHmmssSS").format(new Date());
            FileUtils.saveBitmapWithQuality(DialogHelper.loadSampledBitmap(DataAll.getInstance().path1, DataAll.getInstance().maxWidth, DataAll.getInstance().maxHeight, false), workingPath1, DataAll.getInstance().jpegQuality);
            DataAll.getInstance().workingPath1 = workingPath1;
            DataAll.getInstance().resizeBitmap("bmp1", this.viewStart.viewWidth, this.viewStart.viewHeight);
            DataAll.getInstance().processing = false;
            this.viewStart.runOnUiThread(new DismissProgressTask(this));
        }
        catch (Exception ex) {
            DataAll.getInstance().processing = false;
            // The message is stored on viewStart before the error task is posted to the UI thread.
            this.viewStart.message = DialogHelper.buildErrorMessage(this.viewStart, ex);
            this.viewStart.runOnUiThread(new ShowErrorAfterDismissTask(this));
        }
    }
}
