package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ColorToggleListener implements DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;
	
	ColorToggleListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog's current mirrorType is copied into the shared settings as mirrorSide before
		// advanceSelection, so the next step sees the new side.
		DataAll.getInstance().settings.mirrorSide = owner.effectDialogs.mirrorType;
		owner.advanceSelection();
	}
}
