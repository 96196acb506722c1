/*
 * Serves as the quantize options dialog's Continue button: it parses valueInput into DataAll's
 * session.levels, then advances the selection whether or not parsing worked. No range check is
 * made, so zero or negative numbers are stored as typed.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class QuantizeContinueButtonListener implements DialogInterface.OnClickListener{
	private viewEditPartlyColor owner;
	QuantizeContinueButtonListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		try {
			// Empty or non-numeric input keeps the previous level.
			DataAll.getInstance().session.levels = Integer.parseInt(owner.effectDialogs.valueInput.getText().toString());
		} catch (Exception e) {
		}
		owner.advanceSelection();
	}
}
