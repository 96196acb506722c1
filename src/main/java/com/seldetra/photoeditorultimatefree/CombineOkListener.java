/*
 * On OK, stores the state of the first check box under mssg_combine, then opens the image source
 * dialog if no second working path is set.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CombineOkListener implements DialogInterface.OnClickListener {
	
	private viewEditCombine combine;
	
	CombineOkListener(viewEditCombine combine) {
		this.combine = combine;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		combine.prefs.saveBoolean("mssg_combine",
				combine.dialogHelper.firstCheck.isChecked());
		if (DataAll.getInstance().getWorkingPath2() == "")
			combine.showSourceDialog();
	}
}
