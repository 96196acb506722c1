package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
	
	private viewEditCombine combine;
	
	FinishOnCancelListener(viewEditCombine paramViewEditCombine) {
		combine = paramViewEditCombine;
	}

	@Override
	public final void onCancel(DialogInterface paramDialogInterface) {
		// Cancelling the dialog closes the whole combine activity.
		combine.finish();
	}
}
