/*
 * Background job that applies the chosen flips to the image stored on disk. For each set flag, in
 * the order horizontal, vertical, diagonal, it sets bitmapHolder.flipMode to 1, 2 or 3, loads the
 * working file of the slot named by sourceType, flips it and saves it back to the same path, so
 * each flip builds on the one before. Afterwards the slot is resized for display, and UI-thread
 * tasks report progress, completion or an error. The shared processing flag spans the work and is
 * cleared on both exits.
 */
package com.seldetra.photoeditorultimatefree;

final class SaveImagesTask implements Runnable
{
    final FlipConfirmListener owner;
    
    SaveImagesTask(final FlipConfirmListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            DataAll.getInstance().processing = true;
            this.owner.owner.runOnUiThread(new ImageStatusTask(this));
            // bitmap2's size is captured before recycling because bmp2 is later resized back to
            // it; if bitmap2 is unavailable the calls fail quietly and 10x10 is used.
            int height = 10;
            int width = 10;
            try {
                width = DataAll.getInstance().bitmap2.getWidth();
            }
            catch (Exception ex) {}
            try {
                height = DataAll.getInstance().bitmap2.getHeight();
            }
            catch (Exception ex2) {}
            // The slot in memory is freed before its working file is loaded at full size.
            DataAll.recycleBitmaps(this.owner.owner.sourceType);
            System.gc();
            // Each pass reads the file the previous pass wrote. Example: with horizontal and
            // vertical both set, the same path goes through two load, flip and save passes.
            if (this.owner.owner.flipHorizontal) {
                this.owner.owner.bitmapHolder.flipMode = 1;
                if (this.owner.owner.sourceType.equals("bmp1")) {
                    FileUtils.saveBitmap(this.owner.owner.bitmapHolder.applyFlip(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false), this.owner.owner.viewHelper), DataAll.getInstance().getWorkingPath1());
                }
                else if (this.owner.owner.sourceType.equals("bmp2")) {
                    FileUtils.saveBitmap(this.owner.owner.bitmapHolder.applyFlip(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath2(), false), this.owner.owner.viewHelper), DataAll.getInstance().getWorkingPath2());
                }
            }
            if (this.owner.owner.flipVertical) {
                this.owner.owner.bitmapHolder.flipMode = 2;
                if (this.owner.owner.sourceType.equals("bmp1")) {
                    FileUtils.saveBitmap(this.owner.owner.bitmapHolder.applyFlip(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false), this.owner.owner.viewHelper), DataAll.getInstance().getWorkingPath1());
                }
                else if (this.owner.owner.sourceType.equals("bmp2")) {
                    FileUtils.saveBitmap(this.owner.owner.bitmapHolder.applyFlip(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath2(), false), this.owner.owner.viewHelper), DataAll.getInstance().getWorkingPath2());
                }
            }
            if (this.owner.owner.flipDiagonal) {
                this.owner.owner.bitmapHolder.flipMode = 3;
                if (this.owner.owner.sourceType.equals("bmp1")) {
                    FileUtils.saveBitmap(this.owner.owner.bitmapHolder.applyFlip(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false), this.owner.owner.viewHelper), DataAll.getInstance().getWorkingPath1());
                }
                else if (this.owner.owner.sourceType.equals("bmp2")) {
                    FileUtils.saveBitmap(this.owner.owner.bitmapHolder.applyFlip(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath2(), false), this.owner.owner.viewHelper), DataAll.getInstance().getWorkingPath2());
                }
            }
            this.owner.owner.runOnUiThread(new PreviewStatusTask3(this));
            // Freed again, then resized for display: bmp1 to the screen's width and height, bmp2
            // to the size captured at the start.
            DataAll.recycleBitmaps(this.owner.owner.sourceType);
            if (this.owner.owner.sourceType.equals("bmp1")) {
                DataAll.getInstance().resizeBitmap(this.owner.owner.sourceType, this.owner.owner.width, this.owner.owner.height);
            }
            else if (this.owner.owner.sourceType.equals("bmp2")) {
                System.gc();
                DataAll.getInstance().resizeBitmap(this.owner.owner.sourceType, width, height);
            }
            // Cleared before the done and finish runnables are posted.
            DataAll.getInstance().processing = false;
            this.owner.owner.runOnUiThread(new DoneStatusTask5(this));
            this.owner.owner.runOnUiThread(new FlipDoneTask(this));
        }
        catch (Exception ex3) {
            DataAll.getInstance().processing = false;
            // The error message is stored on the screen before ErrorDialogTask4 is posted.
            this.owner.owner.errorMessage = DialogHelper.buildErrorMessage(this.owner.owner, ex3);
            this.owner.owner.runOnUiThread(new ErrorDialogTask4(this));
        }
    }
}
