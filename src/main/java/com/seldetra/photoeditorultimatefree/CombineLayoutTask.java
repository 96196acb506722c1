/*
 * TimerTask that lays out the combine screen in the shared DataAll. It loads bmp1 fitted to the
 * container and bmp2 at two-thirds of bmp1's size, then centres bmp1 and points offsetX and
 * offsetY at its centre.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class CombineLayoutTask
extends TimerTask {
    private viewEditCombine combineView;

    CombineLayoutTask(viewEditCombine combineView) {
        this.combineView = combineView;
    }

    @Override
    public final void run() {
        DataAll.getInstance().processing = true;
        // A zero width or height means the container is not measured yet, so the previous
        // imageWidth and imageHeight are kept.
        if (this.combineView.imageContainer.getWidth() != 0 && this.combineView.imageContainer.getHeight() != 0) {
            this.combineView.imageWidth = this.combineView.imageContainer.getWidth();
            this.combineView.imageHeight = this.combineView.imageContainer.getHeight();
        }
        // Provisional centre only; it is overwritten below once bmp1's real size is known.
        this.combineView.offsetX = this.combineView.imageWidth / 2;
        this.combineView.offsetY = this.combineView.imageHeight / 2;
        DataAll.recycleBitmaps("all");
        DataAll.getInstance().resizeBitmap("bmp1", this.combineView.imageWidth, this.combineView.imageHeight);
        // Integer division runs before the multiply: a width of 900 gives 600, and a width of 100
        // gives 33 * 2 = 66.
        DataAll.getInstance().loadBitmap("bmp2", DataAll.getInstance().bitmap1.getWidth() / 3 * 2, DataAll.getInstance().bitmap1.getHeight() / 3 * 2, true);
        // dragX changes only when bmp1 is narrower than the area; otherwise it keeps its earlier
        // value.
        if (DataAll.getInstance().bitmap1.getWidth() < this.combineView.imageWidth) {
            this.combineView.dragX = this.combineView.imageWidth / 2 - DataAll.getInstance().bitmap1.getWidth() / 2;
        }
        if (DataAll.getInstance().bitmap1.getHeight() < this.combineView.imageHeight) {
            this.combineView.dragY = this.combineView.imageHeight / 2 - DataAll.getInstance().bitmap1.getHeight() / 2;
        }
        this.combineView.offsetX = this.combineView.dragX + DataAll.getInstance().bitmap1.getWidth() / 2;
        this.combineView.offsetY = this.combineView.dragY + DataAll.getInstance().bitmap1.getHeight() / 2;
        DataAll.getInstance().processing = false;
        // postInvalidate is used because a TimerTask runs off the UI thread.
        this.combineView.imageView.postInvalidate();
        this.combineView.imageContainer.postInvalidate();
        this.combineView.rootLayout.postInvalidate();
    }
}
