/*
 * Dialog button handler that finishes the distort activity, whichever button index it receives.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortDoneListener implements DialogInterface.OnClickListener {
	private viewEditDistort owner;

	DistortDoneListener(viewEditDistort distort) {
		this.owner = distort;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		this.owner.finish();
	}
}
