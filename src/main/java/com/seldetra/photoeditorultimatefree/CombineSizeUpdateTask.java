/*
 * Timer task that copies the root layout's current size into the view's target width and height
 * and asks both views to redraw.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class CombineSizeUpdateTask extends TimerTask {
    private viewEditCombineHVD view;

    CombineSizeUpdateTask(viewEditCombineHVD hvd) {
        this.view = hvd;
    }

    @Override
    public final void run() {
        // A zero width or height is skipped, so the previous target size stays in place.
        if (!(this.view.rootLayout.getWidth() == 0 || this.view.rootLayout.getHeight() == 0)) {
            this.view.targetWidth = this.view.rootLayout.getWidth();
            this.view.targetHeight = this.view.rootLayout.getHeight();
        }
        // postInvalidate is used because this runs on the timer's thread, not the UI thread.
        this.view.imageView.postInvalidate();
        this.view.rootLayout.postInvalidate();
    }
}
