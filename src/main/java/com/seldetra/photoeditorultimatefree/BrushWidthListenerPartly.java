/*
 * Dialog button handler for the partly-color screen that parses its effect dialogs' value input
 * into brushWidth. It ignores the dialog and the button index.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class BrushWidthListenerPartly implements
		DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;

	BrushWidthListenerPartly(viewEditPartlyColor partlyColor) {
		this.owner = partlyColor;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		try {
			// Empty or non-numeric input keeps the previous width.
			this.owner.brushWidth = Integer
					.parseInt(this.owner.effectDialogs.valueInput.getText()
							.toString());
		} catch (Exception e) {
		}
	}
}
