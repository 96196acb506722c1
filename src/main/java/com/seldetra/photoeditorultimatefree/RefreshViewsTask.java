package com.seldetra.photoeditorultimatefree;

/**
 * Runs after an effect: clears the busy state, then redraws the layouts. The redraws run even if
 * the hide fails.
 */
final class RefreshViewsTask implements Runnable {
    private PartlyColorEffectTask owner;

    RefreshViewsTask(PartlyColorEffectTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.owner.progressHelper.hide();
        } catch (Exception e) {
        }
        this.owner.owner.rootLayout.postInvalidate();
        this.owner.owner.canvasHolder.postInvalidate();
        this.owner.owner.canvas.postInvalidate();
    }
}
