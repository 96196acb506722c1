/*
 * Cancelling the quantize options dialog, for example with the back key, runs the owner's
 * onBackPressed, like the Cancel button does.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class QuantizeDismissListener implements DialogInterface.OnCancelListener{
	private viewEditPartlyColor owner;
	QuantizeDismissListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}
	
	public final void onCancel(DialogInterface dialog) {
		owner.onBackPressed();
	}
}
