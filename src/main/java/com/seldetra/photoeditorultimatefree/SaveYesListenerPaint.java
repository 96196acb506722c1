/*
 * Yes button on the paint screen. It replaces any wait message with "Please wait..." and runs
 * ImageProcessTask on a new thread, stored in the owner's thread field.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class SaveYesListenerPaint implements DialogInterface.OnClickListener {
	final viewEditPaint owner;

	SaveYesListenerPaint(viewEditPaint paint) {
		this.owner = paint;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		try {
			this.owner.progressHelper.hide();
		} catch (Exception e) {
		}
		try {
			this.owner.progressHelper.show("Please wait...");
		} catch (Exception e) {
		}
		this.owner.thread = new Thread(new ImageProcessTask(this));
		this.owner.thread.start();
	}
}
