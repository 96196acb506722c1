/*
 * Timer task that sizes the partial-distort preview: it takes the container's measured size once
 * layout has produced one, centers the shape, rebuilds the keyed bitmap at that size under the
 * processing flag, computes where the bitmap sits inside the preview and requests redraws.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class InitDistortPartlyTask extends TimerTask {
	private viewEditDistortPartly partly;

	InitDistortPartlyTask(viewEditDistortPartly partly) {
		this.partly = partly;
	}

	@Override
	public final void run() {
		DataAll.getInstance().processing = true;

		// A zero size means layout has not run yet; the previous preview size is then kept.
		if (partly.imageContainer.getWidth() != 0 && partly.imageContainer.getHeight() != 0) {
			partly.previewWidth = partly.imageContainer.getWidth();
			partly.previewHeight = partly.imageContainer.getHeight();
		}
		partly.shapeCenterX = partly.previewWidth / 2;
		partly.shapeCenterY = partly.previewHeight / 2;

		DataAll.recycleBitmaps(partly.sourceType);
		DataAll.getInstance().resizeBitmap(partly.sourceType, partly.previewWidth, partly.previewHeight);

		// imageLeft is set only when the bitmap is narrower than the preview; otherwise it keeps
		// its old value.
		if (DataAll.getInstance().bitmap1.getWidth() < partly.previewWidth) {
			// With preview width 720 and a 600-wide bitmap, imageLeft is 360 - 300 = 60.
			partly.imageLeft = partly.previewWidth / 2 - DataAll.getInstance().bitmap1.getWidth() / 2; 
		}
		if (DataAll.getInstance().bitmap1.getHeight() < partly.previewHeight) {
			partly.imageTop = partly.previewHeight / 2 - DataAll.getInstance().bitmap1.getHeight() / 2;
		}

		// imageRight and imageBottom mark the bottom-right corner of the drawn bitmap.
		partly.imageRight = partly.imageLeft + DataAll.getInstance().bitmap1.getWidth();
		partly.imageBottom = partly.imageTop + DataAll.getInstance().bitmap1.getHeight();

		DataAll.getInstance().processing = false;
		partly.imageView.postInvalidate();
		partly.imageContainer.postInvalidate();
		partly.rootLayout.postInvalidate();
	}
}
