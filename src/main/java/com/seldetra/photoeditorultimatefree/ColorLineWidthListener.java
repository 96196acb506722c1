/*
 * Dialog button handler that parses the typed text as an integer into the shared settings'
 * jitterRadius, then has the owning viewEditPartlyColor screen call advanceSelection.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ColorLineWidthListener implements DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;
	
	ColorLineWidthListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			// Empty or non-numeric input keeps the previous radius.
			DataAll.getInstance().settings.jitterRadius = Integer.parseInt(owner.effectDialogs.valueInput.getText().toString());
		} catch (Exception e) {
		}
		// This runs whether or not parsing succeeded, so a bad entry still moves the selection on.
		owner.advanceSelection();
	}
}
