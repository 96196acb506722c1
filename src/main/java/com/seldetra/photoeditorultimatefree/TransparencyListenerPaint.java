package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Applies the entered alpha to the paint colour and redraws the canvas.
 */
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
			// Input that does not parse leaves the previous alpha in place.
			this.owner.alpha = Integer.parseInt(this.owner.dialogViews.valueInput
					.getText().toString());
		} catch (Exception e) {
		}
		int i = 0xFF & this.owner.color >> 16;
		int j = 0xFF & this.owner.color >> 8;
		int k = 0xFF & this.owner.color;
		// Only the RGB bytes are kept and the alpha goes on top, so 0xFF112233 with alpha 128
		// gives 0x80112233.
		this.owner.color = (k | (j << 8) | (i << 16) | (this.owner.alpha << 24));
		this.owner.refreshCanvas();
	}
}
