/*
 * Dialog button handler that, whichever button was pressed, returns the owning viewEditPartlyColor
 * screen through its onBackPressed handling.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class PreviewClickListener implements DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;
	
	PreviewClickListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.onBackPressed();
	}
}
