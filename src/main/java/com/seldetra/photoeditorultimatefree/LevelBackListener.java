/*
 * Dialog button handler that ignores the button index and leaves via the owning
 * viewEditPartlyColor screen's onBackPressed handling.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class LevelBackListener implements DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;
	
	LevelBackListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.onBackPressed();
	}
}
