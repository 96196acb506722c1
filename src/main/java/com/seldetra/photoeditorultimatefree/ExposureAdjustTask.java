/*
 * Background step that lowers the contrast level by one and renders the chosen image again. The
 * level is a counter on the activity and maps to a factor of 1.2 for each step up or 1/1.2 for
 * each step down. The slot named by bitmapKey is recycled and resized, then passed through
 * applyContrast with that factor. The shared processing flag covers the work and is cleared on
 * success and on failure before the UI-thread follow-ups are posted.
 */
package com.seldetra.photoeditorultimatefree;

final class ExposureAdjustTask implements Runnable
{
    final ContrastApplyListener owner;
    
    ExposureAdjustTask(final ContrastApplyListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            DataAll.getInstance().processing = true;
            // The decrement comes before the factor is derived, so the factor matches the new
            // level; it also stays decremented if the work later throws.
            --this.owner.activity.changeCount;
            // Example: a count of 2 gives 1.2^2 = 1.44, a count of -2 gives 0.8333^2 ≈ 0.694, and
            // a count of 0 keeps 1.0.
            double contrastFactor = 1.0;
            if (this.owner.activity.changeCount > 0) {
                contrastFactor = Math.pow(1.2, this.owner.activity.changeCount);
            }
            else if (this.owner.activity.changeCount < 0) {
                contrastFactor = Math.pow(0.8333333333333334, this.owner.activity.changeCount * -1);
            }
            if (this.owner.activity.bitmapKey.equals("bmp1")) {
                DataAll.getInstance().recycleAndResize(this.owner.activity.bitmapKey, this.owner.activity.targetWidth, this.owner.activity.targetHeight);
            }
            else if (this.owner.activity.bitmapKey.equals("bmp2")) {
                // bmp2 is resized to its own current dimensions, while bmp1 uses the activity's
                // target width and height.
                DataAll.getInstance().recycleAndResize(this.owner.activity.bitmapKey, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
            }
            // The factor is stored on the holder before applyContrast runs, and the call reads it
            // from there.
            this.owner.activity.bitmapHolder.contrast = contrastFactor;
            if (this.owner.activity.bitmapKey.equals("bmp1")) {
                try {
                    System.gc();
                }
                catch (Exception ex) {}
                DataAll.getInstance().bitmap1 = this.owner.activity.bitmapHolder.applyContrast(DataAll.getInstance().bitmap1, this.owner.activity.contentLoader);
            }
            else if (this.owner.activity.bitmapKey.equals("bmp2")) {
                try {
                    System.gc();
                }
                catch (Exception ex2) {}
                DataAll.getInstance().bitmap2 = this.owner.activity.bitmapHolder.applyContrast(DataAll.getInstance().bitmap2, this.owner.activity.contentLoader);
            }
            // Cleared before the done and refresh runnables are posted.
            DataAll.getInstance().processing = false;
            this.owner.activity.runOnUiThread(new ShowDoneMessageRunnable(this));
            this.owner.activity.runOnUiThread(new RefreshViewsRunnable(this));
        }
        catch (Exception ex3) {
            DataAll.getInstance().processing = false;
            // The message is stored on the activity before the error runnable is posted.
            this.owner.activity.errorMessage = DialogHelper.buildErrorMessage(this.owner.activity, ex3);
            this.owner.activity.runOnUiThread(new HideProgressErrorDialogRunnable(this));
        }
    }
}
