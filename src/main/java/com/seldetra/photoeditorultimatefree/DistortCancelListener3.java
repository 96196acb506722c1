/*
 * Cancel handler for a dialog on the distort screen. Cancelling it finishes that activity.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortCancelListener3 implements
		DialogInterface.OnCancelListener {
	private viewEditDistort owner;

	DistortCancelListener3(viewEditDistort distort) {
		this.owner = distort;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		this.owner.finish();
	}
}
