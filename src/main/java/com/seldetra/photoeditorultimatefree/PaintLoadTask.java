package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

/**
 * Timer task that loads bitmap1 at the canvas size and snapshots its pixels for painting.
 */
final class PaintLoadTask extends TimerTask {

    private viewEditPaint paintEditor;

    PaintLoadTask(viewEditPaint paintEditor)
    {
        this.paintEditor = paintEditor;
    }

    @Override
    public final void run() {
        DataAll.getInstance().processing = true;
        // A zero size means the canvas has not been laid out yet, so the previous viewWidth and
        // viewHeight are kept.
        if (paintEditor.canvasView.getWidth() != 0 && paintEditor.canvasView.getHeight() != 0) {
            paintEditor.viewWidth = paintEditor.canvasView.getWidth();
            paintEditor.viewHeight = paintEditor.canvasView.getHeight();
        }
        // All bitmaps are freed before the resize to keep only one decoded image in memory.
        DataAll.recycleBitmaps("all");
        DataAll.getInstance().resizeBitmap(paintEditor.bitmapKey, paintEditor.viewWidth, paintEditor.viewHeight);
        paintEditor.centerX = paintEditor.viewWidth / 2;
        paintEditor.centerY = paintEditor.viewHeight / 2;
        paintEditor.bitmapWidth = DataAll.getInstance().bitmap1.getWidth();
        paintEditor.bitmapHeight = DataAll.getInstance().bitmap1.getHeight();
        // This is one int per pixel in row-major order, with stride equal to the width. Example:
        // 400x300 gives 120000 entries.
        paintEditor.pixels = new int[DataAll.getInstance().bitmap1.getWidth() * DataAll.getInstance().bitmap1.getHeight()];
        DataAll.getInstance().bitmap1.getPixels(paintEditor.pixels, 0, DataAll.getInstance().bitmap1.getWidth(), 0, 0, DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight());
        // An untouched copy is kept so painted pixels can be restored.
        paintEditor.originalPixels = ((int[])paintEditor.pixels.clone());
        // The offsets are set only along an axis where the bitmap is smaller than the view;
        // otherwise they keep their earlier value.
        if (DataAll.getInstance().bitmap1.getWidth() < paintEditor.viewWidth) {
            paintEditor.offsetX = (paintEditor.viewWidth / 2 - DataAll.getInstance().bitmap1.getWidth() / 2);
        }
        if (DataAll.getInstance().bitmap1.getHeight() < paintEditor.viewHeight) {
            paintEditor.offsetY = (paintEditor.viewHeight / 2 - DataAll.getInstance().bitmap1.getHeight() / 2);
        }
        paintEditor.lastOffsetX = paintEditor.offsetX;
        paintEditor.lastOffsetY = paintEditor.offsetY;
        // maxX and maxY are the exclusive right and bottom edges of the image on screen.
        paintEditor.maxX = paintEditor.offsetX + DataAll.getInstance().bitmap1.getWidth();
        paintEditor.maxY = paintEditor.offsetY + DataAll.getInstance().bitmap1.getHeight();
        // Once the pixels are copied the bitmap is freed; only the arrays are used afterward.
        DataAll.recycleBitmaps(paintEditor.bitmapKey);
        DataAll.getInstance().processing = false;
        paintEditor.controlsView.postInvalidate();
        paintEditor.canvasView.postInvalidate();
        paintEditor.overlayView.postInvalidate();
    }
}
