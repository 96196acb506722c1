/*
 * Dialog button handler that runs no code of its own when its button is pressed. The owner
 * reference is stored but never read.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class SaveNoopClickListener implements DialogInterface.OnClickListener {
	private SaveFilenameClickListener owner;

	SaveNoopClickListener(SaveFilenameClickListener listener) {
		this.owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
	}
}
