/*
 * On OK, parses the dialog's value input as an int and stores it in the combine screen's
 * lineWidth.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class SizeInputListener implements DialogInterface.OnClickListener {
	SizeInputListener(viewEditCombine combine) {
		this.combine = combine;
	}

	private viewEditCombine combine;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// parseInt accepts a sign, so zero or negative values such as -5 are stored as typed.
		try {
			// Empty or non-numeric input keeps the previous lineWidth.
			this.combine.lineWidth = Integer
					.parseInt(this.combine.dialogHelper.valueInput
							.getText().toString());
		} catch (Exception e) {
		}
	}
}
