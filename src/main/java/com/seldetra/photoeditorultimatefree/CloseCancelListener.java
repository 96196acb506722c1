/*
 * When the dialog is cancelled, for example by the back key, the owning viewEditPartlyColor screen
 * runs its onBackPressed handling.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CloseCancelListener implements DialogInterface.OnCancelListener {
	private viewEditPartlyColor owner;
	
	CloseCancelListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		owner.onBackPressed();
	}
}
