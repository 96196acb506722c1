package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;

final class ImageProcessTask implements Runnable
{
    final SaveYesListenerPaint owner;
    
    ImageProcessTask(final SaveYesListenerPaint owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            DataAll.getInstance().processing = true;
            System.gc();
            this.owner.owner.runOnUiThread((Runnable)new PaintApplyTask(this));
            DataAll.recycleBitmaps("all");
            int n = 100;
            int n2 = 100;
            int[] array = null;
            int[] array2 = null;
            DataAll.getInstance().resizeBitmap(this.owner.owner.startedBy, DataAll.getInstance().maxWidth, DataAll.getInstance().maxHeight);
            if (this.owner.owner.startedBy.equals("bmp1")) {
                n2 = DataAll.getInstance().bitmap1.getWidth();
                n = DataAll.getInstance().bitmap1.getHeight();
                array = new int[DataAll.getInstance().bitmap1.getWidth() * DataAll.getInstance().bitmap1.getHeight()];
                DataAll.getInstance().bitmap1.getPixels(array, 0, DataAll.getInstance().bitmap1.getWidth(), 0, 0, DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight());
                array2 = (int[])array.clone();
            }
            else if (this.owner.owner.startedBy.equals("bmp2")) {
                n2 = DataAll.getInstance().bitmap2.getWidth();
                n = DataAll.getInstance().bitmap2.getHeight();
                array = new int[DataAll.getInstance().bitmap2.getWidth() * DataAll.getInstance().bitmap2.getHeight()];
                DataAll.getInstance().bitmap2.getPixels(array, 0, DataAll.getInstance().bitmap2.getWidth(), 0, 0, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
                array2 = (int[])array.clone();
            }
            DataAll.recycleBitmaps("all");
            final String[] array3 = (String[])this.owner.owner.history.toArray(new String[0]);
            this.owner.owner.processedCount = 0;
            this.owner.owner.skippedCount = 0;
            this.owner.owner.updateThreshold = 0;
            this.owner.owner.progressPercent = 0;
            this.owner.owner.updateThreshold = array3.length / 20;
            if (array3.length < 20) {
                this.owner.owner.updateThreshold = 1;
            }
            for (int i = 0; i < array3.length; ++i) {
                ++this.owner.owner.processedCount;
                final String[] splitString = DialogHelper.splitString(array3[i], "X");
                if (splitString.length == 4) {
                    final int int1 = Integer.parseInt(splitString[0]);
                    final int int2 = Integer.parseInt(splitString[1]);
                    final int int3 = Integer.parseInt(splitString[2]);
                    final int int4 = Integer.parseInt(splitString[3]);
                    if (this.owner.owner.startedBy.equals("bmp1")) {
                        array = PixelMath.drawCircle(array, array2, int4, n2, (int)(int3 * ((float)n / this.owner.owner.bufferHeight)), (int)(int1 * ((float)n2 / this.owner.owner.bufferWidth)), (int)(int2 * ((float)n / this.owner.owner.bufferHeight)));
                    }
                    else if (this.owner.owner.startedBy.equals("bmp2")) {
                        array = PixelMath.drawCircle(array, array2, int4, n2, (int)(int3 * ((float)n / this.owner.owner.bufferHeight)), (int)(int1 * ((float)n2 / this.owner.owner.bufferWidth)), (int)(int2 * ((float)n / this.owner.owner.bufferHeight)));
                    }
                }
                if (this.owner.owner.processedCount > this.owner.owner.updateThreshold) {
                    if (array3.length < 20) {
                        this.owner.owner.progressPercent += 100 / array3.length;
                        ++this.owner.owner.updateThreshold;
                    }
                    else {
                        this.owner.owner.progressPercent += 5;
                        this.owner.owner.updateThreshold += array3.length / 20;
                    }
                    if (this.owner.owner.progressPercent > 100) {
                        this.owner.owner.progressPercent = 100;
                    }
                    this.owner.owner.runOnUiThread(new ProgressUpdateTask(this));
                }
            }
            DataAll.recycleBitmaps(this.owner.owner.startedBy);
            if (this.owner.owner.startedBy.equals("bmp2")) {
                DataAll.getInstance().bitmap2 = Bitmap.createBitmap(array, 0, n2, n2, n, Bitmap.Config.ARGB_8888);
                FileUtils.saveBitmap(DataAll.getInstance().bitmap2, DataAll.getInstance().getWorkingPath2());
            }
            else {
                DataAll.getInstance().bitmap1 = Bitmap.createBitmap(array, 0, n2, n2, n, Bitmap.Config.ARGB_8888);
                FileUtils.saveBitmap(DataAll.getInstance().bitmap1, DataAll.getInstance().getWorkingPath1());
            }
            DataAll.recycleBitmaps(this.owner.owner.startedBy);
            this.owner.owner.runOnUiThread(new PreviewStatusTask(this));
            DataAll.getInstance().resizeBitmap(this.owner.owner.startedBy, this.owner.owner.imageWidth, this.owner.owner.imageHeight);
            this.owner.owner.history.clear();
            DataAll.getInstance().processing = false;
            this.owner.owner.runOnUiThread(new CompleteStatusTask(this));
            this.owner.owner.runOnUiThread(new PaintRefreshTask(this));
        }
        catch (Exception ex) {
            DataAll.getInstance().processing = false;
            this.owner.owner.errorMessage = DialogHelper.buildErrorMessage(this.owner.owner, ex);
            this.owner.owner.runOnUiThread(new ErrorDialogTask2(this));
        }
    }
}
