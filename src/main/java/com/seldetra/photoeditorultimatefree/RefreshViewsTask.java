package com.seldetra.photoeditorultimatefree;

/**
 * Runs after an effect: clears the busy state, then redraws the layouts. The redraws run even if
 * the release fails.
 */
final class RefreshViewsTask implements Runnable {
    private ApplyEffectTask owner;

    RefreshViewsTask(ApplyEffectTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.owner.editorState.release();
        } catch (Exception e) {
        }
        this.owner.owner.rootLayout.postInvalidate();
        this.owner.owner.imageFrame.postInvalidate();
        this.owner.owner.toolbarLayout.postInvalidate();
        this.owner.owner.releaseResources();
    }
}
