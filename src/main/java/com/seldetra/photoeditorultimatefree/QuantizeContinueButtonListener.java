package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class QuantizeContinueButtonListener implements DialogInterface.OnClickListener{
	private viewEditPartlyColor owner;
	QuantizeContinueButtonListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// Integer.parseInt throws on empty or non-numeric input, so the level is stored and the
		// filter applied only for a whole number.
		DataAll.getInstance().session.levels = Integer.parseInt(owner.effectDialogs.valueInput.getText().toString());
		owner.advanceSelection();
	}
}
