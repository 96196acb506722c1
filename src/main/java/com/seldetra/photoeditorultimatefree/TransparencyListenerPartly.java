package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Sets the alpha from the input.
 */
final class TransparencyListenerPartly implements
		DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;

	TransparencyListenerPartly(viewEditPartlyColor partlyColor) {
		this.owner = partlyColor;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// Unlike the paint version, bad input throws and the colour is not rebuilt.
		this.owner.transparency = Integer
				.parseInt(this.owner.effectDialogs.valueInput.getText()
						.toString());
	}
}
