/*
 * Starts a resize by resetting the progress dialog to a fresh wait message, then running
 * ScaleImageTask on a new thread stored in the owner's worker field.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class ResizeStartListener implements View.OnClickListener {
	final viewEditResizeButtons owner;
	
	ResizeStartListener(viewEditResizeButtons resize) {
		owner = resize;
	}

	@Override
	public final void onClick(View view) {
		try {
			owner.progressDialog.hide();
		} catch (Exception localException) {
		}
		try {
			owner.progressDialog.show("Please wait...");
		} catch (Exception localException) {
		}
		owner.worker = new Thread(new ScaleImageTask(this));
		owner.worker.start();
	}
}
