/*
 * Closes the distort activity when the dialog it listens to is cancelled, for example with the
 * back key.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortCancelListener2 implements DialogInterface.OnCancelListener{
	private viewEditDistort owner;
	DistortCancelListener2(viewEditDistort owner) {
		this.owner = owner;
	}
	
	public final void onCancel(DialogInterface dialog) {
		owner.finish();
	}
}
