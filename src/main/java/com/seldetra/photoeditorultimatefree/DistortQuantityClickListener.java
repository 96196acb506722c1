package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortQuantityClickListener implements DialogInterface.OnClickListener {
	private viewEditDistort owner;

	DistortQuantityClickListener(viewEditDistort owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Sets the border to the picked colour and the typed width. Empty or non-numeric text keeps
		// the previous border, and the preview choice still follows.
		try {
			DataAll.getInstance().settings.setBorder(owner.dialogHelper.borderColor, Integer.parseInt(owner.dialogHelper.valueInput.getText().toString()));
		} catch (Exception e) {
		}
		owner.showPreviewDialog();
	}
}
