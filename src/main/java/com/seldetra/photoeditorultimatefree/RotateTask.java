package com.seldetra.photoeditorultimatefree;

/**
 * Main worker class for brightness operation.
*/
final class RotateTask implements Runnable {
    /** Container. */
    final BrightnessStartListener owner;

    /**
     * Constructor to context.
     * @param owner The dialog.
     */
    RotateTask(BrightnessStartListener owner) {
        this.owner = owner;
    }

    /** Main worker method. */
    @Override
    public final void run() {
        try {
        	// 10 by 10 is used when bitmap2 cannot be read. bmp2 is then restored at that size.
        	int oldWidth = 10;
        	int oldHeight = 10;
            DataAll.getInstance().processing = true;
            this.owner.owner.runOnUiThread(
                    new CreateImageStatusTask(this));
            // The current bmp2 size is read before recycling, so the brightened image can be reloaded
            // at the same size.
            try {
            	oldWidth = DataAll.getInstance().bitmap2.getWidth();
            } catch (Exception e) { }
            try {
            	oldHeight = DataAll.getInstance().bitmap2.getHeight();
            } catch (Exception e) { }
            // bitmapKey holds "bmp1" or "bmp2", which selects the image to recycle, brighten
            // and reload.
            DataAll.recycleBitmaps(this.owner.owner.bitmapKey);
            final int level = this.owner.owner.brightness;
            // The level is set on the holder before applyBrightness is called, which uses it.
            this.owner.owner.bitmapHolder.brightness = level;
            if (this.owner.owner.bitmapKey.equals("bmp1")) {
                // The brightened bitmap is loaded at full size and saved back over its own working
                // file.
                FileUtils.saveBitmap(
                        this.owner.owner.bitmapHolder.applyBrightness(
                                DialogHelper.loadBitmap(
                                        DataAll.getInstance().getWorkingPath1(),
                                        false),
                                this.owner.owner.editorHelper),
                        DataAll.getInstance().getWorkingPath1());
            } else if (this.owner.owner.bitmapKey.equals("bmp2")) {
            	FileUtils.saveBitmap(
                        this.owner.owner.bitmapHolder.applyBrightness(
                                DialogHelper.loadBitmap(
                                        DataAll.getInstance().getWorkingPath2(),
                                        false),
                                this.owner.owner.editorHelper),
                        DataAll.getInstance().getWorkingPath2());
            }            
            this.owner.owner.runOnUiThread(
                    new PreviewStatusTask2(this));
            DataAll.recycleBitmaps(this.owner.owner.bitmapKey);
            // bmp1 is reloaded at imageWidth by imageHeight, while bmp2 is reloaded at its earlier
            // size.
            if (this.owner.owner.bitmapKey.equals("bmp1")) {
            	DataAll.getInstance().resizeBitmap(
            			this.owner.owner.bitmapKey,
                        this.owner.owner.imageWidth,
                        this.owner.owner.imageHeight);
            } else if (this.owner.owner.bitmapKey.equals("bmp2")) {
            	DataAll.getInstance().resizeBitmap(
            			this.owner.owner.bitmapKey,
            			oldWidth,
                        oldHeight);
            }
            DataAll.getInstance().processing = false;
            this.owner.owner.runOnUiThread(
                    new DoneStatusTask4(this));
            this.owner.owner.runOnUiThread(
                    new BrightnessFinishTask(this));
        } catch (final Exception e) {
            // processing is cleared on failure, and the error text is stored before the dialog
            // task is posted.
            DataAll.getInstance().processing = false;
            this.owner.owner.errorMessage =
                    DialogHelper.buildErrorMessage(
                    this.owner.owner,
                    e);
            this.owner.owner.runOnUiThread(
                    new ImageErrorTask(this));
        }
    }
}
