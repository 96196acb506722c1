package com.seldetra.photoeditorultimatefree;

/**
 * Copies the source image into the working file and reloads it.
 */
final class SaveTask implements Runnable {
    /** Container. */
    final CombineLoadClickListener owner;

    /**
     * Constructor to assign container.
     * @param owner The CombineLoadClickListener.
     */
    SaveTask(CombineLoadClickListener owner) {
        this.owner = owner;
    }

    /**
     * Runnable to save.
     */
    @Override
    public final void run() {
        try {
            // processing is set before recycling, so views stop drawing the bitmaps that are about
            // to be freed.
            DataAll.getInstance().processing = true;
            this.owner.owner.
                runOnUiThread(
                    new ImageStatusTask2(this));
            DataAll.recycleBitmaps("all");
                // The temp file is copied byte for byte over working file 1, replacing any earlier
                // edits. A failed copy goes to the error dialog below instead of reloading.
                if (!FileUtils.copyFile(
                        DataAll.getInstance().tempPath,
                        DataAll.getInstance().getWorkingPath1())) {
                    throw new Exception("The image could not be copied to the working file.");
                }
            this.owner.owner.
                runOnUiThread(new PreviewStatusTask4(this));
            DataAll.recycleBitmaps("all");
            // A new preview is loaded from the copy at the output size.
            DataAll.getInstance().resizeBitmap(
                    this.owner.owner.bitmapKey,
                    this.owner.owner.targetWidth,
                    this.owner.owner.targetHeight);
            DataAll.getInstance().processing = false;
            this.owner.owner.
                runOnUiThread(new DoneStatusTask6(this));
            this.owner.owner.
                runOnUiThread(new FinishImageTask(this));
        } catch (Exception e) {
            // Failure clears processing and passes the error text to the dialog task.
            DataAll.getInstance().processing = false;
            this.owner.owner.errorMessage =
                    DialogHelper.buildErrorMessage(this.owner.owner, e);
            this.owner.owner.
                runOnUiThread(
                    new ErrorDialogTask6(this));
        }
    }
}
