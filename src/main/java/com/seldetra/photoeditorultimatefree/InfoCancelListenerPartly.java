/*
 * Cancel handler for the partly-color info dialog. Unlike the continue button, it saves no
 * checkbox state before calling startSelection.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Cancelling still starts the effect selection.
 */
final class InfoCancelListenerPartly implements
		DialogInterface.OnCancelListener {
	private viewEditPartlyColor owner;

	InfoCancelListenerPartly(viewEditPartlyColor partlyColor) {
		this.owner = partlyColor;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		this.owner.startSelection();
	}
}
