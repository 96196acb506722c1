/*
 * TimerTask that copies rootLayout's size into the gamma view once it is non-zero, then requests
 * redraws with postInvalidate, which works from the timer's thread.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class RedrawTask
extends TimerTask {
    private viewEditGamma gammaView;

    RedrawTask(viewEditGamma gamma) {
        this.gammaView = gamma;
    }

    @Override
    public final void run() {
        if (this.gammaView.rootLayout.getWidth() != 0 && this.gammaView.rootLayout.getHeight() != 0) {
            this.gammaView.width = this.gammaView.rootLayout.getWidth();
            this.gammaView.height = this.gammaView.rootLayout.getHeight();
        }
        this.gammaView.imageView.postInvalidate();
        this.gammaView.rootLayout.postInvalidate();
    }
}
