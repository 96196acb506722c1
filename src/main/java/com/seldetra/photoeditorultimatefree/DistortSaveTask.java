/*
 * Runs on a worker thread with DataAll's processing flag raised until it succeeds or fails. It
 * reads bitmap2's size first and recycles the cached bitmaps for bitmapKey. It then decodes the
 * matching working file, filters it and writes it back. After that it recycles again and rebuilds
 * the cache at a size chosen by the image type. Progress, completion and errors are posted to
 * owner.activity's UI thread as separate runnables.
 */
package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;

/**
 * Worker that applies filterName to the bmp1 or bmp2 working file through the session, then
 * rebuilds the cached bitmap.
 */
final class DistortSaveTask implements Runnable {


    final StartWorkerClickListener owner;

    DistortSaveTask(StartWorkerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        // The 10 by 10 size is kept as bmp2's target if bitmap2 is null or its size cannot be
        // read. bmp1 does not use these values.
        int sourceImageW = 10;
        int sourceImageH = 10;


        try {

            DataAll.getInstance().processing = true;

            // SHOW MESSAGE DIALOG
            owner.activity.runOnUiThread(new ShowCreatingImageTask(this));


            try {
                // Read before recycleBitmaps runs on this key, each dimension in its own try
                // block.
                sourceImageW = DataAll.getInstance().bitmap2.getWidth();
            } catch (Exception ex) {
            }

            try {
                sourceImageH = DataAll.getInstance().bitmap2.getHeight();
            } catch (Exception ex) {
            }


            // RECYCLE SOURCE
            DataAll.recycleBitmaps(owner.activity.bitmapKey);


            // APPLY EFFECT
            if (owner.activity.bitmapKey.equals("bmp1")) {
                // The filtered result overwrites the same working file, so resizeBitmap later
                // works from the filtered image on disk.
                Bitmap original = DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false);
                Bitmap filtered = DataAll.getInstance().session.applyFilter(owner.activity.filterName, original, owner.activity.editorHelper);
                FileUtils.saveBitmap(filtered, DataAll.getInstance().getWorkingPath1());
            } else if (owner.activity.bitmapKey.equals("bmp2")) {
                Bitmap original = DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath2(), false);
                Bitmap filtered = DataAll.getInstance().session.applyFilter(owner.activity.filterName, original, owner.activity.editorHelper);
                FileUtils.saveBitmap(filtered, DataAll.getInstance().getWorkingPath2());
            }


            // RECYCLE SOURCE
            DataAll.recycleBitmaps(owner.activity.bitmapKey);


            // SHOW MESSAGE DIALOG
            owner.activity.runOnUiThread(new PreviewMessageTask(this));


            // NOW UPDATE ALL SOURCE
            if (owner.activity.bitmapKey.equals("bmp1")) {
                // UPDATE CACHE IMAGE + SOURCEPATH ETC
                DataAll.getInstance().resizeBitmap(owner.activity.bitmapKey, owner.activity.imageWidth, owner.activity.imageHeight);

            } else if (owner.activity.bitmapKey.equals("bmp2")) {
                // bmp2 is rebuilt at the size it had before the filter, while bmp1 uses the
                // activity's imageWidth and imageHeight.
                DataAll.getInstance().resizeBitmap(owner.activity.bitmapKey, sourceImageW, sourceImageH);

            }


            // NOW PROCESSING DONE
            DataAll.getInstance().processing = false;


            // UPDATE STATUS FOR DONE
            owner.activity.runOnUiThread(new ShowDoneTask2(this));


            // FINISH
            owner.activity.runOnUiThread(new ColorApplyTask(this));


        } catch (Exception ex) {
            // processing is lowered on failure as well, so the overlays draw again. The message is
            // stored on the activity before ColorErrorTask is posted.
            DataAll.getInstance().processing = false;
            owner.activity.errorMessage = DialogHelper.buildErrorMessage(owner.activity, ex);
            // DISPLAY ERROR
            owner.activity.runOnUiThread(new ColorErrorTask(this));
        }

    }
}
