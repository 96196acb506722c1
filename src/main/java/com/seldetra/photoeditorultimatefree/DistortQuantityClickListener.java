package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortQuantityClickListener implements DialogInterface.OnClickListener {
	private viewEditDistort owner;

	DistortQuantityClickListener(viewEditDistort owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface paramDialogInterface, int which) {
		// Sets the border to the picked colour and the typed width. parseInt throws on empty text,
		// so the preview is not shown.
		DataAll.getInstance().settings.setBorder(owner.dialogHelper.borderColor, Integer.parseInt(owner.dialogHelper.valueInput.getText().toString()));
		owner.showPreviewDialog();
	}
}
