package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class SwapContinueButtonListener implements DialogInterface.OnClickListener{
	private viewEditPartlyColor owner;
	SwapContinueButtonListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// The three checkbox states are stored in the session before the filter is applied, so the
		// filter reads the new values.
		DataAll.getInstance().session.setSwapOptions(owner.dialogHelper.checkBox1.isChecked(), owner.dialogHelper.checkBox2.isChecked(), owner.dialogHelper.checkBox3.isChecked());
		owner.applySelectedFilter();
	}
}
