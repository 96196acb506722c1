/*
 * Lowers the gamma of the working image by one step and applies it again, on a worker thread.
 * While it runs it holds DataAll's shared processing flag. It reloads the target bitmap through
 * recycleAndResize, copies the new value into bitmapHolder and stores applyGamma's result back
 * into bitmap1 or bitmap2, chosen by sourceType. On success it posts two runnables to the UI
 * thread. On failure it builds an error message and posts an error runnable.
 */
package com.seldetra.photoeditorultimatefree;

final class BitmapUpdateTask implements Runnable {
	final GammaApplyClickListener2 owner;

	BitmapUpdateTask(GammaApplyClickListener2 listener) {
		this.owner = listener;
	}

	@Override
	public final void run() {
		try {
			DataAll.getInstance().processing = true;
			GammaApplyClickListener2 listener = this.owner;
			listener.owner.gammaValue = (listener.owner.gammaValue - 0.1D);
			// Floor of 0.1: a gamma of 0.15 drops to about 0.05 and is raised to 0.1, so further
			// presses stay at 0.1.
			if (this.owner.owner.gammaValue <= 0.1) {
				this.owner.owner.gammaValue = 0.1D;
			}
			// bmp1 reloads at the owner's stored width and height, and bmp2 at bitmap2's current
			// size. Any other sourceType reloads nothing and applies no gamma.
			if (this.owner.owner.sourceType.equals("bmp1"))
				DataAll.getInstance().recycleAndResize(this.owner.owner.sourceType,
						this.owner.owner.width, this.owner.owner.height);
			else if (this.owner.owner.sourceType.equals("bmp2"))
				DataAll.getInstance().recycleAndResize(this.owner.owner.sourceType,
						DataAll.getInstance().bitmap2.getWidth(),
						DataAll.getInstance().bitmap2.getHeight());
			// The gamma must be set before applyGamma so the new value is the one used.
			listener.owner.bitmapHolder.gamma = listener.owner.gammaValue;
			if (this.owner.owner.sourceType.equals("bmp1")) {
				try {
					System.gc();
				} catch (Exception e) {
				}
				DataAll.getInstance().bitmap1 = this.owner.owner.bitmapHolder
						.applyGamma(DataAll.getInstance().bitmap1,
								this.owner.owner.viewHelper);
			} else if (this.owner.owner.sourceType.equals("bmp2")) {
				try {
					System.gc();
				} catch (Exception e) {
				}
				DataAll.getInstance().bitmap2 = this.owner.owner.bitmapHolder
						.applyGamma(DataAll.getInstance().bitmap2,
								this.owner.owner.viewHelper);
			}
			DataAll.getInstance().processing = false;
			// Both UI steps are posted after processing is cleared, and they run in the order
			// posted.
			this.owner.owner.runOnUiThread(new BitmapUpdateDoneTask(this));
			this.owner.owner.runOnUiThread(new RefreshViewsTask5(this));
		} catch (Exception e) {
			// The flag is cleared on failure too, so views that skip drawing while it is set draw
			// again.
			DataAll.getInstance().processing = false;
			this.owner.owner.errorMessage = DialogHelper
					.buildErrorMessage(
							this.owner.owner,
							e);
			this.owner.owner.runOnUiThread(new ErrorReportTask2(this));
		}
	}
}
