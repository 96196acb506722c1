package com.seldetra.photoeditorultimatefree;

/**
 * Clears the busy state, then redraws and refits the image. The refresh runs even if the release
 * throws.
 */
final class PaintRefreshTask implements Runnable {
    private ImageProcessTask owner;

    PaintRefreshTask(ImageProcessTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.owner.activity.editorState.release();
        } catch (Exception e) {
        }
        this.owner.owner.activity.refreshViews();
        this.owner.owner.activity.scaleToFitImage();
    }
}
