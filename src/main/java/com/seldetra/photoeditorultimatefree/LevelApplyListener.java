package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Stores the typed integer as the alpha offset and reapplies the effect.
 */
final class LevelApplyListener implements DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;
	
	LevelApplyListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Non-integer input throws NumberFormatException here, and nothing catches it.
		DataAll.getInstance().session.alphaOffset = Integer.parseInt(owner.effectDialogs.valueInput.getText().toString());
		owner.advanceSelection();
	}
}
