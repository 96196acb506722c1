/*
 * Finishes the combine activity, reached through the browser's host, when the browser dialog is
 * cancelled.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class FinishOnCancelAltListener implements DialogInterface.OnCancelListener {
	
	private ImagePickerTask browser;
	
	FinishOnCancelAltListener(ImagePickerTask browser) {
		this.browser = browser;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		browser.host.combine.finish();
	}
}
