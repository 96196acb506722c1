/*
 * Starts the combine work by resetting the progress loader to a fresh wait message, then running
 * ImageResizeTask2 on a new thread kept in workerThread.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CombineStartListener implements DialogInterface.OnClickListener {
	final viewEditCombine combine;
	CombineStartListener(viewEditCombine combine) {
		this.combine = combine;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Hiding first dismisses any dialog already open; errors from either call are ignored.
		try {
			combine.contentLoader.hide();
		} catch (Exception localException1) {
		}
		try {
			combine.contentLoader.show("Please wait...");
		} catch (Exception localException2) {
		}
		combine.workerThread = new Thread(new ImageResizeTask2(this));
		combine.workerThread.start();
	}
}
