package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class SizeInputListener implements DialogInterface.OnClickListener {
	SizeInputListener(viewEditCombine paramViewEditCombine) {
		this.combine = paramViewEditCombine;
	}

	private viewEditCombine combine;
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// This throws NumberFormatException on empty or non-numeric input, and lineWidth then
		// stays unchanged.
		this.combine.lineWidth = Integer
				.parseInt(this.combine.dialogHelper.valueInput
						.getText().toString());
	}
}
