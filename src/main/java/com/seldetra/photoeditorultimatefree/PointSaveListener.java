package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Copies the dialog's red, green and blue values into the session, then reapplies the effect.
 */
final class PointSaveListener implements DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;
	
	PointSaveListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		BasicEffects session = DataAll.getInstance().session;
		int red = owner.effectDialogs.borderColor;
		int green = owner.effectDialogs.middleColor;
		int blue = owner.effectDialogs.highColor;
		session.shadowColor = red;
		session.midColor = green;
		session.highlightColor = blue;
		
		owner.advanceSelection();
	}
}
