package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class FinishOnCancelAltListener implements DialogInterface.OnCancelListener {
	
	private ImagePickerTask browser;
	
	FinishOnCancelAltListener(ImagePickerTask paramViewImagePickerTask) {
		browser = paramViewImagePickerTask;
	}

	@Override
	public final void onCancel(DialogInterface paramDialogInterface) {
		// Cancelling the picker closes the host activity.
		browser.host.combine.finish();
	}
}
