package com.seldetra.photoeditorultimatefree;

/**
 * Background step that lowers the gamma by 0.1, rebuilds the target bitmap and reapplies the
 * effect, then reports back on the UI thread.
 */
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
			listener.gamma.gammaValue = (listener.gamma.gammaValue - 0.1D);
			// Clamps at 0.1, so repeated presses stop there and the gamma never reaches zero or
			// below.
			if (this.owner.gamma.gammaValue <= 0.1) {
				this.owner.gamma.gammaValue = 0.1D;
			}
			// Targets other than "bmp1" or "bmp2" skip the resize and the effect but still report
			// done.
			if (this.owner.gamma.target.equals("bmp1"))
				DataAll.getInstance().recycleAndResize(this.owner.gamma.target,
						this.owner.gamma.width, this.owner.gamma.height);
			else if (this.owner.gamma.target.equals("bmp2"))
				DataAll.getInstance().recycleAndResize(this.owner.gamma.target,
						DataAll.getInstance().bitmap2.getWidth(),
						DataAll.getInstance().bitmap2.getHeight());
			// The strength must be set before applyGamma so the new value is the one used.
			listener.gamma.effect.strength = listener.gamma.gammaValue;
			if (this.owner.gamma.target.equals("bmp1")) {
				try {
					System.gc();
				} catch (Exception e) {
				}
				DataAll.getInstance().bitmap1 = this.owner.gamma.effect
						.applyGamma(DataAll.getInstance().bitmap1,
								this.owner.gamma.host);
			} else if (this.owner.gamma.target.equals("bmp2")) {
				try {
					System.gc();
				} catch (Exception e) {
				}
				DataAll.getInstance().bitmap2 = this.owner.gamma.effect
						.applyGamma(DataAll.getInstance().bitmap2,
								this.owner.gamma.host);
			}
			// The flag is cleared before posting so views redraw instead of skipping while it is
			// set.
			DataAll.getInstance().processing = false;
			this.owner.gamma.runOnUiThread(new BitmapUpdateDoneTask(this));
			this.owner.gamma.runOnUiThread(new RefreshViewsTask5(this));
		} catch (Exception e) {
			// The flag is also cleared on failure, or views that check it would stay blank.
			DataAll.getInstance().processing = false;
			this.owner.gamma.errorMessage = DialogHelper
					.buildErrorMessage(
							this.owner.gamma,
							e);
			this.owner.gamma.runOnUiThread(new ErrorReportTask2(this));
		}
	}
}
