/*
 * When this dialog is cancelled and no second working path is set yet, the combine screen shows
 * its image source dialog again.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CombineCancelListener implements DialogInterface.OnCancelListener {
	
	private viewEditCombine combine;
	
	CombineCancelListener(viewEditCombine combine) {
		this.combine = combine;
    }

	@Override
	public final void onCancel(DialogInterface dialog) {
		if (DataAll.getInstance().getWorkingPath2() == "")
			combine.showSourceDialog();
	}
}
