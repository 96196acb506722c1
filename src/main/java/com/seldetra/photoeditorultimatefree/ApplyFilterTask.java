/*
 * Flips the owner's current image on a worker thread by toggling flipHorizontal, setting flipMode
 * and passing bitmap1 or bitmap2, chosen by sourceType, through applyFlip back into DataAll. The
 * shared processing flag stays raised while the flip runs and is cleared on both the success and
 * the failure path before any UI-thread runnable is queued.
 */
package com.seldetra.photoeditorultimatefree;

final class ApplyFilterTask implements Runnable {
	
	final FlipApplyClickListener host;
	
	ApplyFilterTask(FlipApplyClickListener host) {
		this.host = host;
	}

	@Override
	public final void run() {
		try {
			DataAll.getInstance().processing = true;
			// The flipHorizontal flag toggles on every run, so two runs cancel out.
			if (host.owner.flipHorizontal)
				host.owner.flipHorizontal = false;
			else
				host.owner.flipHorizontal = true;
			System.gc();
			// flipMode is set before either applyFlip call so both branches see it.
			host.owner.bitmapHolder.flipMode = 1;
			// A sourceType other than bmp1 or bmp2 skips the flip but still reports done and
			// refreshes.
			if (host.owner.sourceType.equals("bmp1")) {
				try {
					System.gc();
				} catch (Exception localException2) {
				}
				DataAll.getInstance().bitmap1 = host.owner.bitmapHolder.applyFlip(DataAll.getInstance().bitmap1,
						host.owner.viewHelper);
			} else if (host.owner.sourceType.equals("bmp2")) {
				try {
					System.gc();
				} catch (Exception e) {
				}
				DataAll.getInstance().bitmap2 = host.owner.bitmapHolder.applyFlip(DataAll.getInstance().bitmap2,
						host.owner.viewHelper);
			}
			DataAll.getInstance().processing = false;
			host.owner.runOnUiThread(new FilterDoneStatusRunnable(
					this));
			host.owner.runOnUiThread(new FilterRefreshRunnable(
					this));
		} catch (Exception e) {
			DataAll.getInstance().processing = false;
			// The message is stored on the owner before the error runnable is queued.
			host.owner.errorMessage = DialogHelper.buildErrorMessage(
					host.owner, e);
			host.owner.runOnUiThread(new FilterErrorRunnable(
					this));
		}
	}
}
