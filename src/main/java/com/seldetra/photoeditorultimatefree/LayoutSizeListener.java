package com.seldetra.photoeditorultimatefree;

import android.view.ViewTreeObserver;

/**
 * Takes rootLayout's new size after the layout pass that follows a configuration change, then
 * reloads bitmap1 for that size (once).
 */
final class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private viewStart activity;

    LayoutSizeListener(viewStart activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Before the first layout pass these sizes may be 0.
        this.activity.viewWidth = this.activity.rootLayout.getWidth();
        this.activity.viewHeight = this.activity.rootLayout.getHeight();
        this.activity.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // The bitmap is reloaded on a worker thread so the UI thread does not block while it is
        // redrawn for the new size.
        this.activity.worker = new Thread(new ReloadBitmapTask(this.activity));
        this.activity.worker.start();
    }
}
