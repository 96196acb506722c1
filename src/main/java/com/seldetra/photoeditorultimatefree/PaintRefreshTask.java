package com.seldetra.photoeditorultimatefree;

/**
 * Clears the busy state, then releases the screen and leaves it. Both run even if the hide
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
            this.owner.owner.owner.progressHelper.hide();
        } catch (Exception e) {
        }
        this.owner.owner.owner.releaseResources();
        viewEditPaint.callSuperOnBackPressed(this.owner.owner.owner);
    }
}
