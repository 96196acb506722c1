/*
 * Dialog button handler that passes the typed integer and the first checkbox state to
 * settings.setPixelate, then has the owning viewEditPartlyColor screen advance.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class SizeApplyListener implements DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;
	
	SizeApplyListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			// Empty or non-numeric input keeps the previous pixelate settings.
			DataAll.getInstance().settings.setPixelate(Integer.parseInt(owner.effectDialogs.valueInput.getText().toString()), owner.effectDialogs.firstCheck.isChecked());
		} catch (Exception e) {
		}
		// advanceSelection runs even after a parse failure.
		owner.advanceSelection();
	}
}
