package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CombineCancelListener implements DialogInterface.OnCancelListener {
	
	private viewEditCombine combine;
	
	CombineCancelListener(viewEditCombine paramViewEditCombine) {
		combine = paramViewEditCombine;
    }

	@Override
	public final void onCancel(DialogInterface paramDialogInterface) {
		// A reference comparison with "" decides this. It re-prompts for a source only when no
		// second path is set.
		if (DataAll.getInstance().getWorkingPath2() == "")
			combine.showSourceDialog();
	}
}
