/*
 * Merges the overlay image (bmp2) into the base image (bmp1) at the position the user touched on
 * the preview, and saves the result over working file 1. Both images are reloaded and copied into
 * int arrays, and the overlay and its offset are scaled by the ratio between the reloaded base and
 * the preview. Each non-transparent overlay pixel is alpha-blended onto the base. Progress, done
 * and error steps are posted to the combine activity's UI thread. DataAll's processing flag is
 * held true throughout and cleared on both the success and failure paths.
 */
package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Worker that blends the second image onto the first one
 * and saves the result.
*/
final class ImageResizeTask2 implements Runnable {
    /** Reference to the object that spawned us. */
    final CombineStartListener owner;
    
    /** Creates the worker that combines the images. */
    ImageResizeTask2(
            final CombineStartListener owner) {
        this.owner = owner;
    }
    /**
     * Long running method to support combine effect.
     */
    @Override
    public final void run() {
        try {
            // Setting processing first keeps the views from drawing the bitmaps while they are
            // recycled and reloaded here.
            DataAll.getInstance().processing = true;
            
            //We have two images.
            //We want to make composition (combination)
            //using a transparency value.
            
            this.owner.combine.runOnUiThread(
                    new CombineStatusRunnable(this));
            
            // A collection is requested before the large pixel arrays are allocated.
            System.gc();
            
            int Iw = 0;
            int Ih = 0;
            int Mw = 0;
            int Mh = 0;
            int offsetx = 0;
            int offsety = 0;
            int[] Ipixels = null;
            final int color = Color.TRANSPARENT;
            int c1 = color;
            int c2 = color;
            
            // These are the preview sizes that touchX and touchY refer to, so they must be read
            // before the bitmaps are recycled.
            Iw = DataAll.getInstance().bitmap1.getWidth();
            Ih = DataAll.getInstance().bitmap1.getHeight();
            Mw = DataAll.getInstance().bitmap2.getWidth();
            Mh = DataAll.getInstance().bitmap2.getHeight();
            //Sizes of the preview bitmaps, used to scale to full size.
            final int origIw = Iw;
            final int origIh = Ih;
            
            //Recycle the bitmaps and reload bitmap1.
            DataAll.recycleBitmaps("all");
            DataAll.getInstance().reloadBitmap("bmp1");
            
            // get image size
            Iw = DataAll.getInstance().bitmap1.getWidth();
            Ih = DataAll.getInstance().bitmap1.getHeight();
            // scale the overlay position to the image size
            offsetx = (int)
                ((float) Iw / (float) origIw * this.owner.combine.touchX);
            offsety = (int)
                ((float) Ih / (float) origIh * this.owner.combine.touchY);
            // The pixels are row-major, Iw per row, and PixelMath indexes them with that width.
            Ipixels = new int[DataAll.getInstance().bitmap1.getWidth()
                              * DataAll.getInstance().bitmap1.getHeight()];
            // cache bitmap 1
            DataAll.getInstance().bitmap1.getPixels(
                    Ipixels,
                    0,
                    DataAll.getInstance().bitmap1.getWidth(),
                    0,
                    0,
                    DataAll.getInstance().bitmap1.getWidth(),
                    DataAll.getInstance().bitmap1.getHeight());
            Iw = DataAll.getInstance().bitmap1.getWidth();
            Ih = DataAll.getInstance().bitmap1.getHeight();
            
            // Once the pixels are copied, the bitmap is dropped, and the base image lives only in
            // Ipixels.
            DataAll.recycleBitmaps("all");
            //Note! m = mask, foreground color.
            //Scale the overlay by the same ratio as the base image.
            final int Ms = (int)
                (Iw * ((double) Mw / origIw));
            final int Mt = (int)
                ((double) Mh / origIh * Ih);
            DataAll.getInstance().bitmap2 =
                DialogHelper.loadScaledBitmap(
                        DataAll.getInstance().getWorkingPath2(),
                        Ms,
                        Mt);
            final int[] Mpixels =
                new int[DataAll.getInstance().bitmap2.getWidth()
                        * DataAll.getInstance().bitmap2.getHeight()];
            DataAll.getInstance().bitmap2.getPixels(
                    Mpixels,
                    0,
                    DataAll.getInstance().bitmap2.getWidth(),
                    0,
                    0,
                    DataAll.getInstance().bitmap2.getWidth(),
                    DataAll.getInstance().bitmap2.getHeight());
            // The size is re-read from the loaded bitmap, so the loop and stride match what
            // loadScaledBitmap actually produced.
            Mw = DataAll.getInstance().bitmap2.getWidth();
            Mh = DataAll.getInstance().bitmap2.getHeight();
            DataAll.recycleBitmaps("all");
            
            this.owner.combine.runOnUiThread(
                    new CombineCompleteRunnable(this));
            
            final int Dw = Mw;
            final int Dh = Mh;
            int Da;
            int Dr;
            int Dg;
            int Db;
    
            // The threshold step is one twentieth of the overlay pixels, so each crossing adds 5%.
            // For example, 800x600 = 480000 pixels gives a step of 24000.
            this.owner.combine.processedCount = 0;
            this.owner.combine.rotation = 0;
            this.owner.combine.nextThreshold = 0;
            this.owner.combine.progressPercent = 0;
            this.owner.combine.nextThreshold = Mpixels.length / 20;
            
            for (int y = 0; y < Dh; y++) {
                for (int x = 0; x < Dw; x++) {
                    this.owner.combine.processedCount++;
                    //Read the overlay pixel.
                    try {
                        // A failed read counts as transparent, so that overlay pixel is skipped.
                        c1 = PixelMath.getPixel(
                                Mpixels,
                                x,
                                y,
                                Mw);
                    } catch (Exception e) {
                        c1 = Color.TRANSPARENT;
                    }
                    // Only pixels exactly equal to Color.TRANSPARENT are skipped. Other pixels
                    // with a zero alpha still blend, and yield the base colour.
                    if (c1 != Color.TRANSPARENT) {
                        //Position of this pixel in the base image.
                        final int x2 = offsetx + x;
                        final int y2 = offsety + y;
                        try {
                            // An overlay pixel outside the base image is not written: setPixel
                            // skips it past the left, top and right edges, and the write below the
                            // bottom fails silently, so what is read for it here is unused.
                            c2 = PixelMath.getPixel(
                                    Ipixels,
                                    x2,
                                    y2,
                                    Iw);
                        } catch (Exception e) {
                            // An unreadable base pixel blends as 0, that is, against black.
                            c2 = color;
                        }
                        //The result is always opaque.
                        Da = 0xFF000000;
                        // alpha runs from 0 to 1, taken from the overlay's top byte. For example,
                        // c1 = 0x80FF0000 over a base with red 0 gives alpha 128/255 ≈ 0.502 and
                        // Dr = (int)(0.502 * 255) = 128.
                        final float alpha =
                                (float)
                                ((c1 >> 24) & 0xFF) / (float) 255;
                        Dr = (int)
                                (alpha * ((c1 >> 16) & 0xFF)
                                        + (1.0f - alpha) * ((c2 >> 16) & 0xFF));
                        Dg = (int)
                                (alpha * ((c1 >> 8) & 0xFF)
                                        + (1.0f - alpha) * ((c2 >> 8) & 0xFF));
                        Db = (int) (alpha * ((c1) & 0xFF)
                                + (1.0f - alpha) * ((c2) & 0xFF));
                        // Clamping keeps each channel in 0..255, so the shifts below cannot spill
                        // into a neighbouring channel.
                        if (Dr > 255) { Dr = 255; }
                        if (Dg > 255) { Dg = 255; }
                        if (Db > 255) { Db = 255; }
                        if (Dr < 0) { Dr = 0; }
                        if (Dg < 0) { Dg = 0; }
                        if (Db < 0) { Db = 0; }
                        // write image
                        try {
                            // setPixel returns the array that is kept as Ipixels.
                            Ipixels = PixelMath.setPixel(
                                    Ipixels,
                                    (Da | (Dr << 16)
                                            | (Dg << 8) | Db),
                                    offsetx + x,
                                    offsety + y,
                                    Iw);
                        } catch (Exception e) { }
                    }
                    // When the count passes the threshold, the percentage rises by 5 and the next
                    // threshold moves one step on.
                    if (this.owner.combine.processedCount
                      > this.owner.combine.nextThreshold) {
                        this.owner.combine.progressPercent += 5;
                        this.owner.combine.nextThreshold += Mpixels.length / 20;
                        this.owner.combine.runOnUiThread(
                                new CombineProgressRunnable(this));
                    }
                }
            }
            
            // The blended array becomes an ARGB_8888 bitmap with row stride Iw and is saved over
            // working file 1.
            FileUtils.saveBitmap(Bitmap.createBitmap(
                Ipixels, 0, Iw, Iw, Ih, Bitmap.Config.ARGB_8888),
                DataAll.getInstance().getWorkingPath1());
            
            this.owner.combine.runOnUiThread(
                    new CombinePreviewStatusRunnable2(this));
            DataAll.recycleBitmaps("all");
            // A display-sized copy is reloaded at the combine activity's imageWidth and
            // imageHeight.
            DataAll.getInstance().resizeBitmap(
                    this.owner.combine.bitmapKey,
                    this.owner.combine.imageWidth,
                    this.owner.combine.imageHeight);
            // processing is cleared before the done and finish tasks run, so their redraws show
            // the new bitmap.
            DataAll.getInstance().processing = false;
            this.owner.combine.runOnUiThread(
                    new CombineDoneRunnable(this));
            this.owner.combine.runOnUiThread(
                    new CombineFinishRunnable(this));
        } catch (final Exception e) {
            // processing is cleared on failure too, so the views do not stay blank.
            DataAll.getInstance().processing = false;
            this.owner.combine.errorMessage =
                    DialogHelper.buildErrorMessage(
                    this.owner.combine,
                    e);
            //Show the error on the UI thread.
            this.owner.combine.runOnUiThread(
                    new CombineErrorRunnable2(
                    this));
        }
    }
}
