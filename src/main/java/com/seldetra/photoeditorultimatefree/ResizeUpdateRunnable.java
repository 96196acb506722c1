/*
 * Fills the width field with the root layout's current width. When ratio is enabled, it also
 * recomputes the height field to keep the working image's aspect ratio.
 */
package com.seldetra.photoeditorultimatefree;

final class ResizeUpdateRunnable implements Runnable {
	private ResizeChooserListener owner;

	ResizeUpdateRunnable(ResizeChooserListener listener) {
		this.owner = listener;
	}

	@Override
	public final void run() {
		this.owner.owner.view.widthInput.setText(new StringBuilder(String
				.valueOf(this.owner.owner.view.rootLayout.getWidth())).toString());
		viewEditResize resize;
		if (this.owner.owner.view.ratioEnabled)
			try {
				int imageHeight = DialogHelper
						.getImageSize(DataAll.getInstance()
								.getWorkingPath1())[1];
				int imageWidth = DialogHelper
						.getImageSize(DataAll.getInstance()
								.getWorkingPath1())[0];
				resize = this.owner.owner.view;
				// For example, a 1000x750 image with width 480 gives 750 / 1000 × 480 = 360,
				// truncated toward zero. Any parse or size failure leaves the height field
				// unchanged.
				int height = (int) ((float) imageHeight / imageWidth
						* Float.parseFloat(resize.widthInput
								.getText().toString()));
				resize.heightInput.setText(new StringBuilder(
						String.valueOf(height)).toString());
			} catch (Exception e) {
			}
	}
}
