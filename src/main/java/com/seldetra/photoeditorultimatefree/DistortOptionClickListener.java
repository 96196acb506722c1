/*
 * Turns the tapped list position into an effect name from FilterEffects.getEffectNames() and
 * passes that name to the distort activity's selectEffect.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortOptionClickListener implements DialogInterface.OnClickListener{
	private viewEditDistort owner;
	DistortOptionClickListener(viewEditDistort owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		String filterSelected = FilterEffects.getEffectNames()[which];
		owner.selectEffect(filterSelected);
	}
}
