/*
 * Parses the typed text as a float into settings.tintStrength, so decimal input such as 0.5 is
 * accepted, then calls advanceSelection on the owning viewEditPartlyColor screen.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ZoomApplyListener implements DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;
	
	ZoomApplyListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			// Empty or non-numeric input keeps the previous tint strength.
			DataAll.getInstance().settings.tintStrength = Float.parseFloat(owner.effectDialogs.valueInput.getText().toString());
		} catch (Exception e) {
		}
		owner.advanceSelection();
	}
}
