/*
 * Timer task that sets up the crop screen. It takes the image container's measured size, reloads
 * bmp1 at that size and places the start and offset points at its center. The processing flag is
 * held during the reload. Views are refreshed with postInvalidate because a timer runs off the UI
 * thread.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class CropInitTask extends TimerTask {
	private viewEditCrop owner;

	CropInitTask(viewEditCrop crop) {
		this.owner = crop;
	}

	@Override
	public final void run() {
		DataAll.getInstance().processing = true;
		// A zero size means the container is not laid out yet, so the previous width and height
		// are kept.
		if ((this.owner.imageContainer.getWidth() != 0)
				&& (this.owner.imageContainer.getHeight() != 0)) {
			this.owner.width = this.owner.imageContainer.getWidth();
			this.owner.height = this.owner.imageContainer.getHeight();
		}
		DataAll.recycleBitmaps(this.owner.sourceType);
		DataAll.getInstance().resizeBitmap("bmp1", this.owner.width,
				this.owner.height);
		// Center point: for example, 480x640 gives 240,320 for both start and offset.
		this.owner.startX = (this.owner.width / 2);
		this.owner.startY = (this.owner.height / 2);
		this.owner.offsetX = (this.owner.width / 2);
		this.owner.offsetY = (this.owner.height / 2);
		DataAll.getInstance().processing = false;
		this.owner.imageView.postInvalidate();
		this.owner.imageContainer.postInvalidate();
		this.owner.rootLayout.postInvalidate();
	}
}
