/*
 * UI-thread finish step that requests redraws of the activity's imageView and rootLayout, then
 * hides contentLoader, ignoring any failure.
 */
package com.seldetra.photoeditorultimatefree;

final class RefreshViewsRunnable implements Runnable {

    private ExposureAdjustTask host;

    RefreshViewsRunnable(ExposureAdjustTask host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.owner.activity.imageView.postInvalidate();
        this.host.owner.activity.rootLayout.postInvalidate();
        try {
            this.host.owner.activity.contentLoader.hide();
        }
        catch(Exception e) {}
    }
}
