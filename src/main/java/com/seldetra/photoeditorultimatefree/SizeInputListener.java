package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class SizeInputListener implements DialogInterface.OnClickListener {
	SizeInputListener(viewEditCombine paramViewEditCombine) {
		this.combine = paramViewEditCombine;
	}

	private viewEditCombine combine;
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		try {
			// Empty or non-numeric input keeps the previous lineWidth.
			this.combine.lineWidth = Integer
					.parseInt(this.combine.dialogHelper.valueInput
							.getText().toString());
		} catch (Exception e) {
		}
	}
}
