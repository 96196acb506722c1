/*
 * Worker that measures the resized image. It loads the full working image, scales it to the typed
 * width and height, PNG-encodes it in memory and formats the byte size and resolution into
 * imageInfo. Meanwhile it holds the processing flag, releases the preview bitmap, and afterwards
 * reloads the preview at the screen's initial size. Success posts SaveDoneRunnable then
 * SaveInfoRunnable; failure stores errorMessage and posts SaveErrorRunnable.
 */
package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

final class ResizeSaveTask implements Runnable {
	final ResizeChooserListener owner;

	ResizeSaveTask(ResizeChooserListener listener) {
		this.owner = listener;
	}

	@Override
	public final void run() {
		try {
			DataAll.getInstance().processing = true;
			DataAll.recycleBitmaps(this.owner.owner.view.imageType);
			System.gc();
			// The file's own dimensions are the defaults when an input is empty or not a number.
			int width = DialogHelper
					.getImageSize(DataAll.getInstance()
							.getWorkingPath1())[0];
			int height = DialogHelper
					.getImageSize(DataAll.getInstance()
							.getWorkingPath1())[1];
			// Width and height are parsed separately, so a bad width still lets a valid height
			// apply.
			try {
				width = Integer
						.parseInt(this.owner.owner.view.widthInput
								.getText().toString());
			} catch (Exception e) {
			}
			try {
				height = Integer
						.parseInt(this.owner.owner.view.heightInput
								.getText().toString());
			} catch (Exception e) {
			}
			Bitmap bitmap = DialogHelper.scaleBitmap(
					DialogHelper.loadBitmap(DataAll.getInstance()
							.getWorkingPath1(), false), width, height);
			// PNG is lossless, so the quality value of 100 has no effect. The byte count is the
			// size the image would have as PNG.
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100,
					stream);
			byte[] bytes = stream.toByteArray();
			this.owner.owner.view.imageInfo = ("Image size: "
					+ FileUtils.formatSize(bytes.length)
					+ "\nImage resolution: " + bitmap.getWidth() + "X" + bitmap
						.getHeight());
			try {
				// The scaled full-size bitmap is only measured, so it is freed here.
				bitmap.recycle();
			} catch (Exception e) {
			}
			System.gc();
			// The preview is reloaded at the screen's initial size so ResizePreviewView can draw
			// it once processing is cleared.
			DataAll.getInstance().resizeBitmap(this.owner.owner.view.imageType,
					this.owner.owner.view.initialWidth,
					this.owner.owner.view.initialHeight);
			DataAll.getInstance().processing = false;
			this.owner.owner.view.runOnUiThread(new SaveDoneRunnable(this));
			this.owner.owner.view.runOnUiThread(new SaveInfoRunnable(this));
		} catch (Exception e) {
			DataAll.getInstance().processing = false;
			this.owner.owner.view.errorMessage = DialogHelper.buildErrorMessage(
					this.owner.owner.view, e);
			this.owner.owner.view.runOnUiThread(new SaveErrorRunnable(this));
		}
	}
}
