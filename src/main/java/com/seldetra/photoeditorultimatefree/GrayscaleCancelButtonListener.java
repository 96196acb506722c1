/*
 * Serves as the grayscale options dialog's Cancel button; pressing it runs the owner's
 * onBackPressed, the same path as the back key.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class GrayscaleCancelButtonListener implements DialogInterface.OnClickListener{
	private viewEditPartlyColor owner;
	GrayscaleCancelButtonListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		owner.onBackPressed();
	}
}
