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
		int red = owner.effectDialog.red;
		int green = owner.effectDialog.green;
		int blue = owner.effectDialog.blue;
		session.red = red;
		session.green = green;
		session.blue = blue;
		
		owner.applyEffect();
	}
}
