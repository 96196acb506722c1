/*
 * Timer task that stores rootLayout's size in initialWidth and initialHeight once both are
 * non-zero, and keeps the old values otherwise. It then asks imageView and rootLayout to redraw
 * through postInvalidate, which works from the timer thread.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class TransparencyRefreshTask extends TimerTask {

    private viewEditTransparency transparencyEditor;

    TransparencyRefreshTask(viewEditTransparency transparencyEditor)
    {
        this.transparencyEditor = transparencyEditor;
    }

    @Override
    public final void run() {
        if (transparencyEditor.rootLayout.getWidth() != 0 && transparencyEditor.rootLayout.getHeight() != 0) {
            transparencyEditor.initialWidth = transparencyEditor.rootLayout.getWidth();
            transparencyEditor.initialHeight = transparencyEditor.rootLayout.getHeight();
        }
        transparencyEditor.imageView.postInvalidate();
        transparencyEditor.rootLayout.postInvalidate();
    }
}
