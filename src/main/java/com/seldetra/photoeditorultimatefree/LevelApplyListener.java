/*
 * Dialog button handler that parses the typed integer into the session's alphaOffset, then has the
 * owning viewEditPartlyColor screen call advanceSelection.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class LevelApplyListener implements DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;
	
	LevelApplyListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			// Empty or non-numeric input keeps the previous alpha offset.
			DataAll.getInstance().session.alphaOffset = Integer.parseInt(owner.effectDialogs.valueInput.getText().toString());
		} catch (Exception e) {
		}
		// Runs even after a parse failure.
		owner.advanceSelection();
	}
}
