/*
 * When a dialog is cancelled, for example with the back key, runs the owner's onBackPressed
 * handling.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class PartlyColorDismissListener implements DialogInterface.OnCancelListener{
	private viewEditPartlyColor owner;
	PartlyColorDismissListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}
	
	public final void onCancel(DialogInterface dialog) {
		owner.onBackPressed();
	}
}
