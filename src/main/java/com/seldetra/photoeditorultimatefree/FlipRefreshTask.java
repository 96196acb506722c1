package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

/**
 * Timer task that copies the root layout's size into the viewEditFlip owner and requests redraws.
 */
final class FlipRefreshTask extends TimerTask {
    private viewEditFlip owner;
	
	FlipRefreshTask(viewEditFlip owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
        // A zero width or height means layout has not happened yet, so the last known size is
        // kept.
        if (owner.rootLayout.getWidth() != 0 && owner.rootLayout.getHeight() != 0) {
            owner.width = owner.rootLayout.getWidth();
            owner.height = owner.rootLayout.getHeight();
        }
        owner.imageView.postInvalidate();
        owner.rootLayout.postInvalidate();     
      }
}
