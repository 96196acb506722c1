package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Copies the dialog's low, middle and high tone colours into the session, then reapplies the
 * effect.
 */
final class PointSaveListener implements DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;
	
	PointSaveListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		BasicEffects session = DataAll.getInstance().session;
		int low = owner.effectDialogs.borderColor;
		int middle = owner.effectDialogs.middleColor;
		int high = owner.effectDialogs.highColor;
		session.shadowColor = low;
		session.midColor = middle;
		session.highlightColor = high;
		
		owner.advanceSelection();
	}
}
