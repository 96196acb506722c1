package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

/**
 * Loads the image and sets up the working pixel arrays.
*/
final class PartlyColorInitTask extends TimerTask {
    /** Container for access. */
    private viewEditPartlyColor owner;

    /**
     * Constructor to assign owner.
     * @param owner The activity.
     */
    PartlyColorInitTask(
            viewEditPartlyColor owner) {
        this.owner = owner;
    }

    /**
     * Perform configuration of this object.
     */
    @Override
    public final void run() {
        //We are now doing work for an effect.
        DataAll.getInstance().
               processing = true;
        //Use the preview view's size when it is known.
        if (this.owner.canvas.getWidth() != 0
                && this.owner.canvas.getHeight() != 0) {
            this.owner.imageWidth = this.owner.canvas.getWidth();
            this.owner.imageHeight = this.owner.canvas.getHeight();
        }
        //Reload the bitmap so we have it.
        DataAll.recycleBitmaps("all");
        DataAll.getInstance().resizeBitmap(
                this.owner.startedBy,
                this.owner.imageWidth,
                this.owner.imageHeight);
        //Copy the bitmap pixels into the working arrays.
        this.owner.pixels =
                new int[DataAll.getInstance().bitmap1.getWidth()
                        * DataAll.getInstance().bitmap1.getHeight()];
        DataAll.getInstance().bitmap1.
                getPixels(this.owner.pixels,
                        0,
                        DataAll.getInstance().bitmap1.getWidth(),
                        0,
                        0,
                        DataAll.getInstance().bitmap1.getWidth(),
                        DataAll.getInstance().bitmap1.getHeight());
        // Each buffer is a separate copy, so editing one never changes the others.
        this.owner.sourcePixels = this.owner.pixels.clone();
        this.owner.mask = this.owner.sourcePixels.clone();
        this.owner.spareMask = this.owner.mask.clone();
        // The image is centred only along an axis where it is smaller than the view. Otherwise the
        // offset keeps its earlier value.
        if (DataAll.getInstance().bitmap1.getWidth()
                < this.owner.imageWidth) {
            this.owner.offsetX =
                    (this.owner.imageWidth / 2)
                    - (DataAll.getInstance().bitmap1.getWidth() / 2);
        }
        if (DataAll.getInstance().bitmap1.getHeight()
                < this.owner.imageHeight) {
            this.owner.offsetY =
                    (this.owner.imageHeight / 2)
                    - (DataAll.getInstance().bitmap1.getHeight() / 2);
        }
        //Store the image bounds, center and size.
        this.owner.minX = this.owner.offsetX;
        this.owner.minY = this.owner.offsetY;
        this.owner.maxX =
                this.owner.offsetX
                + DataAll.getInstance().bitmap1.getWidth();
        this.owner.maxY =
                this.owner.offsetY
                + DataAll.getInstance().bitmap1.getHeight();
        // cursorX and cursorY start at the view centre, not the image centre.
        this.owner.cursorX = (this.owner.imageWidth / 2);
        this.owner.cursorY = (this.owner.imageHeight / 2);
        this.owner.previewWidth = DataAll.getInstance().bitmap1.getWidth();
        this.owner.previewHeight = DataAll.getInstance().bitmap1.getHeight();
        //We are done doing work.
        DataAll.getInstance().
              processing = false;
        // The redraws are requested only after processing is false, so the views can draw the new
        // state.
        this.owner.rootLayout.postInvalidate();
        this.owner.canvas.postInvalidate();
        this.owner.canvasHolder.postInvalidate();
    }
}
