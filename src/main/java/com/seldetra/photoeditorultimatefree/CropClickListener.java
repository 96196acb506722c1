/*
 * Drives the crop button through three states: a first click enters drawing mode, a second crops
 * the drawn rectangle on a worker thread, and a click after the image has changed leaves the
 * screen.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class CropClickListener implements View.OnClickListener {
	
	private viewEditCrop crop;
	
	CropClickListener(viewEditCrop crop) {
		this.crop = crop;
	}

	@Override
	public final void onClick(View view) {
		if (crop.imageChanged) {
			crop.onBackPressed();
			return;
		}
		if (crop.drawing) {
			// An end coordinate of 0 on either axis counts as no rectangle, and drawing mode stays
			// on.
			if ((crop.endX == 0) || (crop.endY == 0)) {
	    		DialogHelper.showMessageDialog(crop, "Error", "You have to draw a rectangle before you can crop.");
				return;
			}
			crop.drawing = false;
			crop.touchActive = true;
			crop.canCrop = false;
			crop.imageChanged = true;
			// imageChanged is now set, so the next click takes the early return and leaves the
			// screen.
			crop.cropButton.setText("click to close");
			try {
				crop.viewHelper.hide();
			} catch (Exception localException) {
			}
			try {
				crop.viewHelper.show("Please wait...");
			} catch (Exception localException) {
			}
			crop.worker = new Thread(new CropRegionTask(
					crop));
			crop.worker.start();
			return;
		}
		crop.drawing = true;
		crop.cropButton.setText("click to crop");
	}
}
