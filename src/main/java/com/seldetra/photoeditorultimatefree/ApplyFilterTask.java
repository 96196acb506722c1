package com.seldetra.photoeditorultimatefree;

final class ApplyFilterTask implements Runnable {
	
	final FlipApplyClickListener host;
	
	ApplyFilterTask(FlipApplyClickListener paramFlipStartListener) {
		host = paramFlipStartListener;
	}

	@Override
	public final void run() {
		try {
			DataAll.getInstance().processing = true;
			// The flipped flag toggles on every run, so two runs cancel out.
			if (host.flip.flipped)
				host.flip.flipped = false;
			else
				host.flip.flipped = true;
			System.gc();
			host.flip.flipper.mode = 1;
			if (host.flip.bitmapKey.equals("bmp1")) {
				try {
					System.gc();
				} catch (Exception localException2) {
				}
				// The returned bitmap replaces the stored one. Other keys leave both bitmaps
				// untouched.
				DataAll.getInstance().bitmap1 = host.flip.flipper.flip(DataAll.getInstance().bitmap1,
						host.flip.progressDialog);
			} else if (host.flip.bitmapKey.equals("bmp2")) {
				try {
					System.gc();
				} catch (Exception localException3) {
				}
				DataAll.getInstance().bitmap2 = host.flip.flipper.flip(DataAll.getInstance().bitmap2,
						host.flip.progressDialog);
			}
			DataAll.getInstance().processing = false;
			host.flip.runOnUiThread(new FilterDoneStatusRunnable(
					this));
			host.flip.runOnUiThread(new FilterRefreshRunnable(
					this));
		} catch (Exception e) {
			// processing is cleared on error too, so views can draw again.
			DataAll.getInstance().processing = false;
			host.flip.errorMessage = DialogHelper.buildErrorMessage(
					host.flip, e);
			host.flip.runOnUiThread(new FilterErrorRunnable(
					this));
		}
	}
}
