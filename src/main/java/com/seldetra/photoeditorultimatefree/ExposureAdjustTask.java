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
            --this.owner.activity.modifiedFlag;
            double contrastFactor = 0.0;
            if (this.owner.activity.modifiedFlag > 0) {
                contrastFactor = Math.pow(1.2, this.owner.activity.modifiedFlag);
            }
            else if (this.owner.activity.modifiedFlag < 0) {
                contrastFactor = Math.pow(0.8333333333333334, this.owner.activity.modifiedFlag * -1);
            }
            if (this.owner.activity.bitmapKey.equals("bmp1")) {
                DataAll.getInstance().recycleAndResize(this.owner.activity.bitmapKey, this.owner.activity.imageWidth, this.owner.activity.imageHeight);
            }
            else if (this.owner.activity.bitmapKey.equals("bmp2")) {
                DataAll.getInstance().recycleAndResize(this.owner.activity.bitmapKey, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
            }
            this.owner.activity.bitmapHolder.contrastFactor = contrastFactor;
            if (this.owner.activity.bitmapKey.equals("bmp1")) {
                try {
                    System.gc();
                }
                catch (Exception ex) {}
                DataAll.getInstance().bitmap1 = this.owner.activity.bitmapHolder.adjust(DataAll.getInstance().bitmap1, this.owner.activity.editorHelper);
            }
            else if (this.owner.activity.bitmapKey.equals("bmp2")) {
                try {
                    System.gc();
                }
                catch (Exception ex2) {}
                DataAll.getInstance().bitmap2 = this.owner.activity.bitmapHolder.adjust(DataAll.getInstance().bitmap2, this.owner.activity.editorHelper);
            }
            DataAll.getInstance().processing = false;
            this.owner.activity.runOnUiThread((Runnable)new ShowDoneMessageRunnable(this));
            this.owner.activity.runOnUiThread(new RefreshViewsRunnable(this));
        }
        catch (Exception ex3) {
            DataAll.getInstance().processing = false;
            this.owner.activity.statusText = DialogHelper.buildErrorMessage(this.owner.activity, ex3);
            this.owner.activity.runOnUiThread(new HideProgressErrorDialogRunnable(this));
        }
    }
}
