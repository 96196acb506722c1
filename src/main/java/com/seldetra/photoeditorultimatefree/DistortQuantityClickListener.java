package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortQuantityClickListener implements DialogInterface.OnClickListener {
	private viewEditDistort owner;

	DistortQuantityClickListener(viewEditDistort owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface paramDialogInterface, int which) {
		// Stores the typed number under the key held in colorLow. parseInt throws on empty text,
		// so the preview is not shown.
		DataAll.getInstance().settings.saveInt(owner.dialogHelper.colorLow, Integer.parseInt(owner.dialogHelper.valueInput.getText().toString()));
		owner.showPreviewDialog();
	}
}
