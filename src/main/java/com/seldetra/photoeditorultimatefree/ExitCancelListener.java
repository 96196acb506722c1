/*
 * Treats cancelling this dialog as a back press on the owning viewEditPartlyColor screen, calling
 * its onBackPressed handling.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnCancelListener {
	private viewEditPartlyColor owner;
	
	ExitCancelListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		owner.onBackPressed();
	}
}
