/*
 * Takes a picked color and stores it as the paint color, keeping its RGB and using the owner's
 * transparency as alpha.
 */
package com.seldetra.photoeditorultimatefree;

final class ColorPickedListenerPaint implements IndexSelectionCallback {
	private viewEditPaint owner;

	ColorPickedListenerPaint(viewEditPaint paint) {
		this.owner = paint;
	}

	@Override
	public final void onColorSelected(int color) {
		// The picked alpha byte is dropped. For example, transparency 128 and color 0xFF102030
		// give 0x80102030.
		this.owner.paintColor = (((color >> 16 & 0xFF) << 16)
				| ((color >> 8 & 0xFF) << 8) | (color & 0xFF) | (this.owner.transparency << 24));
	}
}
