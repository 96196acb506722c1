/*
 * Runs on a worker thread with the shared processing flag raised for the whole run. The keyed
 * bitmap is rebuilt and replaced by the result of basicEffects.applyTransparency, and UI-thread
 * runnables then report done and refresh, or show the error.
 */
package com.seldetra.photoeditorultimatefree;

/**
 * Raises the alpha offset by 10, rebuilds the target bitmap, and applies transparency on a worker.
 */
final class BrightnessIncreaseRunnable implements Runnable {
	final StartCropThreadListener holder;

	BrightnessIncreaseRunnable(StartCropThreadListener profile) {
		this.holder = profile;
	}

	@Override
	public final void run() {
		try {
			DataAll.getInstance().processing = true;

			holder.owner.alphaOffset += 10;
			// Keeps the offset within -255..255, so 250 + 10 is stored as 255.
			if (holder.owner.alphaOffset > 255) {
				holder.owner.alphaOffset = 255;
			}
			if (holder.owner.alphaOffset < -255) {
				holder.owner.alphaOffset = -255;
			}

			if (holder.owner.imageType.equals("bmp1")) {
				// The bitmap is restored first, so the offset is applied to fresh pixels.
				DataAll.getInstance().recycleAndResize(holder.owner.imageType, holder.owner.initialWidth, holder.owner.initialHeight);
			} else if (holder.owner.imageType.equals("bmp2")) {
				// For bmp2 the rebuild keeps the bitmap's current size, read as arguments before
				// the call runs.
				DataAll.getInstance().recycleAndResize(holder.owner.imageType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
			}

			// The clamped offset is copied into basicEffects for the applyTransparency call below.
			holder.owner.basicEffects.alphaOffset = holder.owner.alphaOffset;
			if (holder.owner.imageType.equals("bmp1")) {
				try { System.gc(); } catch (Exception e) { }
				DataAll.getInstance().bitmap1 = holder.owner.basicEffects.applyTransparency(DataAll.getInstance().bitmap1, holder.owner.progressDialog);
			} else if (holder.owner.imageType.equals("bmp2")) {
				try { System.gc(); } catch (Exception e) { }
				DataAll.getInstance().bitmap2 = holder.owner.basicEffects.applyTransparency(DataAll.getInstance().bitmap2, holder.owner.progressDialog);
			}

			DataAll.getInstance().processing = false;
			// Both runnables are queued in this order, so the done notice is posted before the
			// refresh runnable.
			holder.owner.runOnUiThread(new ShowDoneNoticeRunnable(this));
			holder.owner.runOnUiThread(new RefreshViewsHideRunnable(this));			
		} catch (Exception e) {
			// The flag is cleared on failure too, otherwise BitmapPreviewView-style checks would
			// keep skipping the drawing.
			DataAll.getInstance().processing = false;
			holder.owner.errorMessage = DialogHelper.buildErrorMessage(holder.owner, e);
			holder.owner.runOnUiThread(new HideProgressErrorRunnable(this));
		}
	}
}
