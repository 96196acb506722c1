package com.seldetra.photoeditorultimatefree;

import android.view.ViewTreeObserver;

/**
 * Keeps the activity's viewWidth and viewHeight in step with rootLayout after every layout pass.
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
    }
}
