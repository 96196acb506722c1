/*
 * Serves as the swap options dialog's Cancel button; it runs the owner's onBackPressed and stores
 * no channel choices.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class SwapCancelButtonListener implements DialogInterface.OnClickListener{
	private viewEditPartlyColor owner;
	SwapCancelButtonListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		owner.onBackPressed();
	}
}
