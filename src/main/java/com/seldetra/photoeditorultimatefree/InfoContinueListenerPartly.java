package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Saves the checkbox under "mssg_partlycolor", then starts the effect selection.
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
		boolean checked = this.owner.effectDialogs.firstCheck
				.isChecked();
		// Stored before the selection so the choice is kept.
		this.owner.settings.saveBoolean("mssg_partlycolor", checked);
		this.owner.startSelection();
	}
}
