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
		boolean checked = this.owner.effectDialogs.firstCheck
				.isChecked();
		// Stored before the transparency dialog so the choice is saved either way.
		this.owner.settings.saveBoolean("mssg_paint", checked);
		this.owner.showTransparencyDialog();
	}
}
