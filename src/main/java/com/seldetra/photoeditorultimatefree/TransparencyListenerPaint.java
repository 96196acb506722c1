/*
 * Confirm handler of the paint transparency dialog. It parses the typed alpha, rebuilds paintColor
 * with the same RGB and that alpha, and invalidates the canvas.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class TransparencyListenerPaint implements
		DialogInterface.OnClickListener {
	private viewEditPaint owner;

	TransparencyListenerPaint(viewEditPaint paint) {
		this.owner = paint;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		try {
			this.owner.transparency = Integer.parseInt(this.owner.effectDialogs.valueInput
					.getText().toString());
		} catch (Exception e) {
		}
		// For example, paintColor 0xFF336699 with transparency 64 becomes 0x40336699. Bad input
		// keeps the previous transparency, but the color is still rebuilt.
		int r = 0xFF & this.owner.paintColor >> 16;
		int g = 0xFF & this.owner.paintColor >> 8;
		int b = 0xFF & this.owner.paintColor;
		this.owner.paintColor = (b | (g << 8) | (r << 16) | (this.owner.transparency << 24));
		this.owner.canvas.postInvalidate();
	}
}
