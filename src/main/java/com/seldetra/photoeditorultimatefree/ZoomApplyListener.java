package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Stores the typed float as the tint strength and reapplies the effect.
 */
final class ZoomApplyListener implements DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;
	
	ZoomApplyListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Non-numeric input throws NumberFormatException here, and nothing catches it.
		DataAll.getInstance().settings.tintAngle = Float.parseFloat(owner.effectDialogs.valueInput.getText().toString());
		owner.advanceSelection();
	}
}
