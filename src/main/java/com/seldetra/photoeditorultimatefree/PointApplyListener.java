package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Sets the border from the dialog's border colour and the typed integer, then reapplies the effect.
 */
final class PointApplyListener implements DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;
	
	PointApplyListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			// Empty or non-numeric input keeps the previous border.
			DataAll.getInstance().settings.setBorder(owner.effectDialogs.borderColor, Integer.parseInt(owner.effectDialogs.valueInput.getText().toString()));
		} catch (Exception e) {
		}
		owner.advanceSelection();
	}
}
