package com.seldetra.photoeditorultimatefree;

/**
 * Main worker class for rotate operation.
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
            // The current bmp2 size is read before recycling, so the rotated image can be reloaded
            // at the same size.
            try {
            	oldWidth = DataAll.getInstance().bitmap2.getWidth();
            } catch (Exception e) { }
            try {
            	oldHeight = DataAll.getInstance().bitmap2.getHeight();
            } catch (Exception e) { }
            // rotationDegrees holds "bmp1" or "bmp2", which selects the image to recycle, rotate
            // and reload.
            DataAll.recycleBitmaps(this.owner.owner.rotationDegrees);
            final int input = this.owner.owner.angleInput;
            // The angle is set on the holder before rotate is called, which uses it.
            this.owner.owner.bitmapHolder.rotationAngle = input;
            if (this.owner.owner.rotationDegrees.equals("bmp1")) {
                // The rotated bitmap is loaded at full size and saved back over its own working
                // file.
                FileUtils.saveBitmap(
                        this.owner.owner.bitmapHolder.rotate(
                                DialogHelper.loadBitmap(
                                        DataAll.getInstance().getWorkingPath1(),
                                        false),
                                this.owner.owner.progressDialog),
                        DataAll.getInstance().getWorkingPath1());
            } else if (this.owner.owner.rotationDegrees.equals("bmp2")) {
            	FileUtils.saveBitmap(
                        this.owner.owner.bitmapHolder.rotate(
                                DialogHelper.loadBitmap(
                                        DataAll.getInstance().getWorkingPath2(),
                                        false),
                                this.owner.owner.progressDialog),
                        DataAll.getInstance().getWorkingPath2());
            }            
            this.owner.owner.runOnUiThread(
                    new PreviewStatusTask2(this));
            DataAll.recycleBitmaps(this.owner.owner.rotationDegrees);
            // bmp1 is reloaded at extraOffset by imageType, while bmp2 is reloaded at its earlier
            // size.
            if (this.owner.owner.rotationDegrees.equals("bmp1")) {
            	DataAll.getInstance().resizeBitmap(
            			this.owner.owner.rotationDegrees,
                        this.owner.owner.extraOffset,
                        this.owner.owner.imageType);
            } else if (this.owner.owner.rotationDegrees.equals("bmp2")) {
            	DataAll.getInstance().resizeBitmap(
            			this.owner.owner.rotationDegrees,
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
            this.owner.owner.filePath =
                    DialogHelper.buildErrorMessage(
                    this.owner.owner,
                    e);
            this.owner.owner.runOnUiThread(
                    new ImageErrorTask(this));
        }
    }
}
