/*
 * Dialog button handler that parses the shared value input into the paint screen's brush width.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class BrushWidthListenerPaint implements DialogInterface.OnClickListener {
	private viewEditPaint owner;

	BrushWidthListenerPaint(viewEditPaint paint) {
		this.owner = paint;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// Empty or non-numeric text throws here and leaves the previous width.
		try {
			this.owner.brushWidth = Integer.parseInt(this.owner.effectDialogs.valueInput
					.getText().toString());
		} catch (Exception e) {
		}
	}
}
