/*
 * Requests redraws of the owner view's image and root layout, then hides its progress helper,
 * ignoring any failure of the hide.
 */
package com.seldetra.photoeditorultimatefree;

final class RefreshTask
implements Runnable {
    private FilterApplyRunnable taskHolder;

    RefreshTask(FilterApplyRunnable taskHolder) {
        this.taskHolder = taskHolder;
    }

    @Override
    public final void run() {
        this.taskHolder.owner.owner.imageView.postInvalidate();
        this.taskHolder.owner.owner.rootLayout.postInvalidate();
        try {
            this.taskHolder.owner.owner.viewHelper.hide();
        }
        catch (Exception exception) {}
    }
}
