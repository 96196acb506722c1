package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Cancelling the info dialog still goes on to the transparency dialog.
 */
final class InfoCancelListenerPaint implements
		DialogInterface.OnCancelListener {
	private viewEditPaint owner;

	InfoCancelListenerPaint(viewEditPaint paint) {
		this.owner = paint;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		this.owner.showTransparencyDialog();
	}
}
