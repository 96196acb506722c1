/*
 * Timer task that takes the distort editor's root layout size once it is nonzero, then requests
 * redraws of the image view and layout through postInvalidate, which works off the UI thread.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class RefreshDistortTask extends TimerTask {
	private viewEditDistort distort;

	RefreshDistortTask(viewEditDistort distort) {
		this.distort = distort;
	}

	@Override
	public final void run() {
		if (distort.rootLayout.getWidth() != 0 && distort.rootLayout.getHeight() != 0) {
			distort.width = distort.rootLayout.getWidth();
			distort.height = distort.rootLayout.getHeight();
		}
		distort.imageView.postInvalidate();
		distort.rootLayout.postInvalidate();
	}
}
