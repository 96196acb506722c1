/*
 * Finishes the combine activity as soon as the dialog this listener is attached to is cancelled.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
	
	private viewEditCombine combine;
	
	FinishOnCancelListener(viewEditCombine combine) {
		this.combine = combine;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		combine.finish();
	}
}
