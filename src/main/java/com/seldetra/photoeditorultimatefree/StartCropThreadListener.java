package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class StartCropThreadListener implements View.OnClickListener {
	final viewEditTransparency owner;
	
	StartCropThreadListener(viewEditTransparency transparency) {
		owner = transparency;
	}

	@Override
	public final void onClick(View view) {
		try {
			// The dialog is hidden first, so show() starts from an empty message and shows "Please
			// wait..." once.
			owner.progressDialog.hide();
		} catch (Exception localException) {
		}
		try {
			owner.progressDialog.show("Please wait...");
		} catch (Exception localException) {
		}
		// The transparency work runs on a new thread, and the reference is kept in owner.worker.
		owner.worker = new Thread(new BrightnessIncreaseRunnable(
				this));
		owner.worker.start();
	}
}
