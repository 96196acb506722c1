/*
 * Timer task that fits the paint editor to its canvas and reloads the image for startedBy at that
 * size. It copies bitmap1's pixels into pixels and sourcePixels, centres the touch point and works
 * out the bounds of the centred image. It then recycles the bitmap and posts redraws, with
 * processing set while it works.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class PaintLoadTask extends TimerTask {

    private viewEditPaint paintEditor;

    PaintLoadTask(viewEditPaint paintEditor)
    {
        this.paintEditor = paintEditor;
    }

    @Override
    public final void run() {
        DataAll.getInstance().processing = true;
        // A zero size means the canvas has not been laid out yet, so the previous imageWidth and
        // imageHeight are kept.
        if (paintEditor.canvas.getWidth() != 0 && paintEditor.canvas.getHeight() != 0) {
            paintEditor.imageWidth = paintEditor.canvas.getWidth();
            paintEditor.imageHeight = paintEditor.canvas.getHeight();
        }
        // All bitmaps are recycled before the reload at the new size.
        DataAll.recycleBitmaps("all");
        DataAll.getInstance().resizeBitmap(paintEditor.startedBy, paintEditor.imageWidth, paintEditor.imageHeight);
        // The touch point starts at the canvas centre, for example (200, 150) for a 400x300
        // canvas.
        paintEditor.touchX = paintEditor.imageWidth / 2;
        paintEditor.touchY = paintEditor.imageHeight / 2;
        paintEditor.bufferWidth = DataAll.getInstance().bitmap1.getWidth();
        paintEditor.bufferHeight = DataAll.getInstance().bitmap1.getHeight();
        // Stride equals the width, so pixels is filled row by row with width*height entries.
        paintEditor.pixels = new int[DataAll.getInstance().bitmap1.getWidth() * DataAll.getInstance().bitmap1.getHeight()];
        DataAll.getInstance().bitmap1.getPixels(paintEditor.pixels, 0, DataAll.getInstance().bitmap1.getWidth(), 0, 0, DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight());
        // sourcePixels is a separate copy of the starting pixels that edits to pixels do not
        // touch.
        paintEditor.sourcePixels = paintEditor.pixels.clone();
        // minX is set only when the bitmap is narrower than the canvas. Example: canvas 400 and
        // bitmap 300 give minX 50 and maxX 350, with maxX exclusive.
        if (DataAll.getInstance().bitmap1.getWidth() < paintEditor.imageWidth) {
            paintEditor.minX = (paintEditor.imageWidth / 2 - DataAll.getInstance().bitmap1.getWidth() / 2);
        }
        if (DataAll.getInstance().bitmap1.getHeight() < paintEditor.imageHeight) {
            paintEditor.minY = (paintEditor.imageHeight / 2 - DataAll.getInstance().bitmap1.getHeight() / 2);
        }
        paintEditor.lastOffsetX = paintEditor.minX;
        paintEditor.lastOffsetY = paintEditor.minY;
        paintEditor.maxX = paintEditor.minX + DataAll.getInstance().bitmap1.getWidth();
        paintEditor.maxY = paintEditor.minY + DataAll.getInstance().bitmap1.getHeight();
        // Only the startedBy bitmap is recycled here, while the earlier call recycled "all".
        DataAll.recycleBitmaps(paintEditor.startedBy);
        DataAll.getInstance().processing = false;
        // postInvalidate is safe to call from the Timer thread.
        paintEditor.rootLayout.postInvalidate();
        paintEditor.canvas.postInvalidate();
        paintEditor.canvasHolder.postInvalidate();
    }
}
