package com.seldetra.photoeditorultimatefree;

/**
 * Worker that copies the temp file into working path 1 and rebuilds the cached preview from it.
 */
final class CropProcessTask implements Runnable {


    final CropConfirmListener owner;

    CropProcessTask(CropConfirmListener owner) {
        this.owner = owner;
    }


    @Override
    public final void run() {


        try {


            DataAll.getInstance().processing = true;


            // SHOW MESSAGE DIALOG
            owner.crop.runOnUiThread(new CropMessageTask(this));


            // RECYCLE OLD BITMAPS (ALL)
            DataAll.recycleBitmaps("all");


            // 1 - COPY FILE TO SOURCE
            FileUtils.copyFile(DataAll.getInstance().tempPath, DataAll.getInstance().getWorkingPath1());

            // UPDATE STATUS FOR NEW PREVIEW
            owner.crop.runOnUiThread(new PreviewCreatingStatusRunnable(this));


            // UPDATE CACHE IMAGE + SOURCEPATH ETC
            DataAll.getInstance().resizeBitmap(owner.crop.sourceType, owner.crop.width, owner.crop.height);


            // NOW PROCESSING DONE
            DataAll.getInstance().processing = false;


            // UPDATE STATUS FOR DONE
            owner.crop.runOnUiThread(new DoneStatusRunnable4(this));


            // This runnable is queued even when the task succeeds, straight after the done status.
            owner.crop.runOnUiThread(new CropErrorRunnable(this));


        } catch (Exception ex) {
            // Clear the flag on failure too, so drawing can resume.
            DataAll.getInstance().processing = false;
            owner.crop.errorMessage = DialogHelper.buildErrorMessage(owner.crop, ex);
            // DISPLAY ERROR MESSAGE
            owner.crop.runOnUiThread(new PreviewErrorRunnable(this));
        }


    }


}
