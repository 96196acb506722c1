package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Saves the checkbox under "mssg_partlycolor", then releases resources.
 */
final class InfoContinueListenerPartly implements
		DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;

	InfoContinueListenerPartly(viewEditPartlyColor partlyColor) {
		this.owner = partlyColor;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		boolean checked = this.owner.dialogViews.messageCheckBox
				.isChecked();
		// Stored before the release so the choice is kept.
		this.owner.prefs.saveBoolean("mssg_partlycolor", checked);
		this.owner.releaseResources();
	}
}
