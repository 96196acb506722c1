/*
 * Applies the typed alpha to the paint screen's color like TransparencyListenerPaint, but posts no
 * canvas redraw.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class TransparencyMenuListenerPaint implements
		DialogInterface.OnClickListener {
	private viewEditPaint owner;

	TransparencyMenuListenerPaint(viewEditPaint paint) {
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
		// Red, green and blue are kept and only the top byte is replaced. For example, alpha 255
		// on 0x10203040 gives 0xFF203040.
		int r = 0xFF & this.owner.paintColor >> 16;
		int g = 0xFF & this.owner.paintColor >> 8;
		int b = 0xFF & this.owner.paintColor;
		this.owner.paintColor = (b | (g << 8) | (r << 16) | (this.owner.transparency << 24));
	}
}
