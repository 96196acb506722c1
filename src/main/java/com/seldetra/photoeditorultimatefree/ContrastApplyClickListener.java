package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class ContrastApplyClickListener implements View.OnClickListener {
	final viewEditContrast contrastEffect;

	ContrastApplyClickListener(viewEditContrast owner) {
		super();
		contrastEffect = owner;
	}

	/**
	 * Any open progress dialog is closed first so that show() starts from a known state; failures
	 * in either call are ignored.
	 */
	public final void onClick(View paramView) {
		try {
			contrastEffect.contentLoader.hide();
		} catch (Exception e) {
		}
		try {
			contrastEffect.contentLoader.show("Please wait...");
		} catch (Exception e) {
		}
		// The contrast filter runs on its own thread so the UI stays responsive while the progress
		// dialog is shown.
		contrastEffect.workerThread = new Thread(new ContrastApplyTask(this));
		contrastEffect.workerThread.start();
	}
}
