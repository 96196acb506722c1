package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Saves the checkbox state under "mssg_paint", then goes on.
 */
final class InfoContinueListenerPaint implements
		DialogInterface.OnClickListener {
	private viewEditPaint owner;

	InfoContinueListenerPaint(viewEditPaint paint) {
		this.owner = paint;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		boolean checked = this.owner.dialogViews.messageCheckBox
				.isChecked();
		// Stored before releasing resources so the choice is saved either way.
		this.owner.prefs.saveBoolean("mssg_paint", checked);
		this.owner.releaseResources();
	}
}
