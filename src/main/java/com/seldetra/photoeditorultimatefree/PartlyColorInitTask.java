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
        if (this.owner.previewView.getWidth() != 0
                && this.owner.previewView.getHeight() != 0) {
            this.owner.viewWidth = this.owner.previewView.getWidth();
            this.owner.viewHeight = this.owner.previewView.getHeight();
        }
        //Reload the bitmap so we have it.
        DataAll.recycleBitmaps("all");
        DataAll.getInstance().resizeBitmap(
                this.owner.sourceType,
                this.owner.viewWidth,
                this.owner.viewHeight);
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
        this.owner.undoPixels = this.owner.pixels.clone();
        this.owner.redoPixels = this.owner.undoPixels.clone();
        this.owner.workingPixels = this.owner.redoPixels.clone();
        // The image is centred only along an axis where it is smaller than the view. Otherwise the
        // offset keeps its earlier value.
        if (DataAll.getInstance().bitmap1.getWidth()
                < this.owner.viewWidth) {
            this.owner.offsetX =
                    (this.owner.viewWidth / 2)
                    - (DataAll.getInstance().bitmap1.getWidth() / 2);
        }
        if (DataAll.getInstance().bitmap1.getHeight()
                < this.owner.viewHeight) {
            this.owner.offsetY =
                    (this.owner.viewHeight / 2)
                    - (DataAll.getInstance().bitmap1.getHeight() / 2);
        }
        //Store the image bounds, center and size.
        this.owner.left = this.owner.offsetX;
        this.owner.top = this.owner.offsetY;
        this.owner.right =
                this.owner.offsetX
                + DataAll.getInstance().bitmap1.getWidth();
        this.owner.bottom =
                this.owner.offsetY
                + DataAll.getInstance().bitmap1.getHeight();
        // centerX and centerY are the view centre, not the image centre.
        this.owner.centerX = (this.owner.viewWidth / 2);
        this.owner.centerY = (this.owner.viewHeight / 2);
        this.owner.imageWidth = DataAll.getInstance().bitmap1.getWidth();
        this.owner.imageHeight = DataAll.getInstance().bitmap1.getHeight();
        //We are done doing work.
        DataAll.getInstance().
              processing = false;
        // The redraws are requested only after processing is false, so the views can draw the new
        // state.
        this.owner.brushView.postInvalidate();
        this.owner.previewView.postInvalidate();
        this.owner.maskView.postInvalidate();
    }
}
