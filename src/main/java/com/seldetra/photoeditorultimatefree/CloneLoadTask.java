/*
 * Timer task that fits the clone editor to its canvas frame and reloads the image for bitmapKey at
 * that size. It copies bitmap1's pixels into three equal arrays, works out the centred image
 * bounds and the starting brush and origin points, then recycles the bitmaps and asks three views
 * to redraw. The shared processing flag stays set while it works.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class CloneLoadTask extends TimerTask {

    private viewEditClone cloneEditor;

    CloneLoadTask(viewEditClone cloneEditor)
    {
        this.cloneEditor = cloneEditor;
    }

    @Override
    public final void run() {
        DataAll.getInstance().processing = true;

        // A zero width or height means the frame is not laid out yet, so the previous imageWidth
        // and imageHeight are kept.
        if (cloneEditor.canvasFrame.getWidth() != 0 && cloneEditor.canvasFrame.getHeight() != 0) {
            cloneEditor.imageWidth = cloneEditor.canvasFrame.getWidth();
            cloneEditor.imageHeight = cloneEditor.canvasFrame.getHeight();
        }

        // Brush and origin start on the horizontal centre line, mirrored about the centre.
        // Example: with imageWidth 400 and drawingSize 20, brushX is 224 and originX is 176.
        cloneEditor.brushX = cloneEditor.imageWidth / 2 + (cloneEditor.drawingSize + 4);
        cloneEditor.brushY = cloneEditor.imageHeight / 2;
        cloneEditor.originX = cloneEditor.imageWidth / 2 - (cloneEditor.drawingSize + 4);
        cloneEditor.originY = cloneEditor.imageHeight / 2;

        DataAll.recycleBitmaps("all");
        DataAll.getInstance().resizeBitmap(cloneEditor.bitmapKey, cloneEditor.imageWidth, cloneEditor.imageHeight);

        // The array holds width*height entries, and getPixels with stride equal to the width fills
        // it row by row.
        cloneEditor.resultPixels = new int[DataAll.getInstance().bitmap1.getWidth() * DataAll.getInstance().bitmap1.getHeight()];
        DataAll.getInstance().bitmap1.getPixels(cloneEditor.resultPixels, 0, DataAll.getInstance().bitmap1.getWidth(), 0, 0, DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight());

        // clone gives sourcePixels and maskPixels their own copies, so later edits to resultPixels
        // leave them unchanged.
        cloneEditor.sourcePixels = cloneEditor.resultPixels.clone();
        cloneEditor.maskPixels = cloneEditor.resultPixels.clone();

        // The offset is set only when the bitmap is narrower than the frame, and otherwise
        // imageLeft keeps its earlier value. Example: frame 400 and bitmap 300 give imageLeft 50
        // and imageRight 350.
        if (DataAll.getInstance().bitmap1.getWidth() < cloneEditor.imageWidth) {
            cloneEditor.imageLeft = (cloneEditor.imageWidth / 2 - DataAll.getInstance().bitmap1.getWidth() / 2);
        }
        if (DataAll.getInstance().bitmap1.getHeight() < cloneEditor.imageHeight) {
            cloneEditor.imageTop = (cloneEditor.imageHeight / 2 - DataAll.getInstance().bitmap1.getHeight() / 2);
        }

        // imageRight and imageBottom are the exclusive right and bottom edges of the centred
        // image.
        cloneEditor.imageRight = (cloneEditor.imageLeft + DataAll.getInstance().bitmap1.getWidth());
        cloneEditor.imageBottom = (cloneEditor.imageTop + DataAll.getInstance().bitmap1.getHeight());
        cloneEditor.bufferWidth = DataAll.getInstance().bitmap1.getWidth();
        cloneEditor.bufferHeight = DataAll.getInstance().bitmap1.getHeight();
        // The pixels now live in the arrays, so the bitmaps can be recycled again.
        DataAll.recycleBitmaps("all");
        DataAll.getInstance().processing = false;
        // postInvalidate is used because this runs on the Timer thread, not the UI thread.
        cloneEditor.previewView.postInvalidate();
        cloneEditor.canvasFrame.postInvalidate();
        cloneEditor.rootLayout.postInvalidate();
    }
}
