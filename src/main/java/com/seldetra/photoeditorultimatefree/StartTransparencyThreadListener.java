/*
 * Runs when the dialog button is pressed and works on the transparency screen's progress dialog
 * and worker field.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class StartTransparencyThreadListener implements DialogInterface.OnClickListener {
	final viewEditTransparency owner;
	StartTransparencyThreadListener(viewEditTransparency transparency) {
		owner = transparency;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Hiding first clears any dialog already showing; failures of either call are ignored.
		try {
			owner.progressDialog.hide();
		} catch (Exception localException) {
		}
		try {
			owner.progressDialog.show("Please wait...");
		} catch (Exception localException) {
		}
		// The dialog is reset, then the transparency save runs on a worker thread.
		owner.worker = new Thread(new CropSaveTask(this));
		owner.worker.start();
	}
}
