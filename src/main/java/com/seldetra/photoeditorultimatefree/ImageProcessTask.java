/*
 * Background job that replays recorded paint strokes onto the image at full working size. It
 * resizes the slot named by startedBy to the maximum size, copies its pixels into a working array
 * and an untouched source copy, and frees the bitmaps. Each history entry is then parsed as four
 * X-separated integers and drawn as a circle, scaled from the on-screen buffer to the image size.
 * The result is saved over the slot's working file, the slot is resized to imageWidth by
 * imageHeight for display, and the history is cleared. Progress is posted to the UI thread, and
 * the processing flag is cleared on both exits.
 */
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
            // Posted to the UI thread before decoding starts and runs there while this thread
            // continues.
            this.owner.owner.runOnUiThread(new PaintApplyTask(this));
            DataAll.recycleBitmaps("all");
            // These defaults survive only if startedBy names neither slot.
            int height = 100;
            int width = 100;
            int[] pixels = null;
            int[] sourcePixels = null;
            // The slot is resized to maxWidth by maxHeight so that strokes land on the larger
            // image, not on the display-sized one used at the end.
            DataAll.getInstance().resizeBitmap(this.owner.owner.startedBy, DataAll.getInstance().maxWidth, DataAll.getInstance().maxHeight);
            if (this.owner.owner.startedBy.equals("bmp1")) {
                width = DataAll.getInstance().bitmap1.getWidth();
                height = DataAll.getInstance().bitmap1.getHeight();
                pixels = new int[DataAll.getInstance().bitmap1.getWidth() * DataAll.getInstance().bitmap1.getHeight()];
                DataAll.getInstance().bitmap1.getPixels(pixels, 0, DataAll.getInstance().bitmap1.getWidth(), 0, 0, DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight());
                // sourcePixels keeps the pixels from before any stroke and goes to every
                // drawCircle call along with the array being changed.
                sourcePixels = pixels.clone();
            }
            else if (this.owner.owner.startedBy.equals("bmp2")) {
                width = DataAll.getInstance().bitmap2.getWidth();
                height = DataAll.getInstance().bitmap2.getHeight();
                pixels = new int[DataAll.getInstance().bitmap2.getWidth() * DataAll.getInstance().bitmap2.getHeight()];
                DataAll.getInstance().bitmap2.getPixels(pixels, 0, DataAll.getInstance().bitmap2.getWidth(), 0, 0, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
                sourcePixels = pixels.clone();
            }
            // The pixels now live in the arrays, so the bitmaps are freed before the stroke loop.
            DataAll.recycleBitmaps("all");
            // Each entry holds x, y, size and color in buffer coordinates, in that order.
            final String[] strokes = (String[])this.owner.owner.history.toArray(new String[0]);
            this.owner.owner.processedCount = 0;
            this.owner.owner.skippedCount = 0;
            this.owner.owner.updateThreshold = 0;
            this.owner.owner.progressPercent = 0;
            // updateThreshold is the processedCount that triggers the next progress post: one
            // twentieth of the stroke count, or 1 when there are fewer than 20, where length / 20
            // would be 0. Example: 100 strokes give 5.
            this.owner.owner.updateThreshold = strokes.length / 20;
            if (strokes.length < 20) {
                this.owner.owner.updateThreshold = 1;
            }
            for (int i = 0; i < strokes.length; ++i) {
                ++this.owner.owner.processedCount;
                final String[] values = DialogHelper.splitString(strokes[i], "X");
                // Entries without exactly four parts are not drawn but still count toward
                // progress; a part that is not an integer makes parseInt throw, and the job ends
                // in the error path.
                if (values.length == 4) {
                    final int x = Integer.parseInt(values[0]);
                    final int y = Integer.parseInt(values[1]);
                    final int size = Integer.parseInt(values[2]);
                    final int color = Integer.parseInt(values[3]);
                    if (this.owner.owner.startedBy.equals("bmp1")) {
                        // Positions scale by width/bufferWidth and height/bufferHeight, and size
                        // scales by the height ratio only. Example: a 400x300 buffer, a 1600x1200
                        // image and the entry 100X50X10 draw at 400,200 with size 40.
                        pixels = PixelMath.drawCircle(pixels, sourcePixels, color, width, (int)(size * ((float)height / this.owner.owner.bufferHeight)), (int)(x * ((float)width / this.owner.owner.bufferWidth)), (int)(y * ((float)height / this.owner.owner.bufferHeight)));
                    }
                    else if (this.owner.owner.startedBy.equals("bmp2")) {
                        pixels = PixelMath.drawCircle(pixels, sourcePixels, color, width, (int)(size * ((float)height / this.owner.owner.bufferHeight)), (int)(x * ((float)width / this.owner.owner.bufferWidth)), (int)(y * ((float)height / this.owner.owner.bufferHeight)));
                    }
                }
                // Example with 100 strokes: posts come after strokes 6, 11, 16 and so on, each
                // adding 5 percent. With 8 strokes each post adds 100/8 = 12 percent and the
                // threshold rises by one.
                if (this.owner.owner.processedCount > this.owner.owner.updateThreshold) {
                    if (strokes.length < 20) {
                        this.owner.owner.progressPercent += 100 / strokes.length;
                        ++this.owner.owner.updateThreshold;
                    }
                    else {
                        this.owner.owner.progressPercent += 5;
                        this.owner.owner.updateThreshold += strokes.length / 20;
                    }
                    // The steps can overshoot: 39 strokes give a threshold step of 1, so 38 posts
                    // of 5 percent would reach 190 without this cap.
                    if (this.owner.owner.progressPercent > 100) {
                        this.owner.owner.progressPercent = 100;
                    }
                    this.owner.owner.runOnUiThread(new ProgressUpdateTask(this));
                }
            }
            // The active slot is freed before its new bitmap is built from the painted pixels.
            DataAll.recycleBitmaps(this.owner.owner.startedBy);
            if (this.owner.owner.startedBy.equals("bmp2")) {
                // The painted array becomes an ARGB_8888 bitmap and is saved over the slot's
                // working file; any startedBy other than bmp2 writes to slot 1.
                DataAll.getInstance().bitmap2 = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
                FileUtils.saveBitmap(DataAll.getInstance().bitmap2, DataAll.getInstance().getWorkingPath2());
            }
            else {
                DataAll.getInstance().bitmap1 = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
                FileUtils.saveBitmap(DataAll.getInstance().bitmap1, DataAll.getInstance().getWorkingPath1());
            }
            // Freed again after saving, then resized to imageWidth by imageHeight for display.
            DataAll.recycleBitmaps(this.owner.owner.startedBy);
            this.owner.owner.runOnUiThread(new PreviewStatusTask(this));
            DataAll.getInstance().resizeBitmap(this.owner.owner.startedBy, this.owner.owner.imageWidth, this.owner.owner.imageHeight);
            // History is cleared only on success; if the job fails, the strokes stay in history.
            this.owner.owner.history.clear();
            DataAll.getInstance().processing = false;
            this.owner.owner.runOnUiThread(new CompleteStatusTask(this));
            this.owner.owner.runOnUiThread(new PaintRefreshTask(this));
        }
        catch (Exception ex) {
            // The error message is stored on the owner before the error task is posted.
            DataAll.getInstance().processing = false;
            this.owner.owner.errorMessage = DialogHelper.buildErrorMessage(this.owner.owner, ex);
            this.owner.owner.runOnUiThread(new ErrorDialogTask2(this));
        }
    }
}
