package com.seldetra.photoeditorultimatefree;

/**
 * This runnable is used to update the UI at the end of a long running thread.
 * It is designed to be invoked by the UI thread.
 */
final class RefreshViewsTask4 implements Runnable {

    /** The ApplyEffectTask that spawned this. */
    private ApplyEffectTask owner;

    /**
     * Constructor to assign object.
     * @param owner The ApplyEffectTask.
     */
    RefreshViewsTask4(
            ApplyEffectTask owner) {
        this.owner = owner;
    }

    /**
     * This method updates the UI.
     */
    @Override
    public final void run() {
        //Update status.
        try {
            // The progress UI is released first, and a failure is ignored so the three views below
            // are still invalidated.
            this.owner.partlyView.viewHelper.hide();
        } catch (Exception e) { }
        // postInvalidate only schedules a redraw, so each view repaints later from the updated
        // data.
        this.owner.partlyView.imageView.postInvalidate();
        this.owner.partlyView.imageContainer.postInvalidate();
        this.owner.partlyView.rootLayout.postInvalidate();
    }
}
