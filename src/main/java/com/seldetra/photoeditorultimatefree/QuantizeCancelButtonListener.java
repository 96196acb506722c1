/*
 * Serves as the quantize options dialog's Cancel button; it runs the owner's onBackPressed and
 * leaves session.levels as it was.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class QuantizeCancelButtonListener implements DialogInterface.OnClickListener{
	private viewEditPartlyColor owner;
	QuantizeCancelButtonListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		owner.onBackPressed();
	}
}
