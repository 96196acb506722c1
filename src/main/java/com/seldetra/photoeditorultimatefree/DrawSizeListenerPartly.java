/*
 * Dialog button handler that parses the partly-color screen's effect dialog value input into its
 * drawSize. The dialog and button index are unused.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DrawSizeListenerPartly implements DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;

	DrawSizeListenerPartly(viewEditPartlyColor partlyColor) {
		this.owner = partlyColor;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		try {
			// Empty or non-numeric input keeps the previous size.
			this.owner.drawSize = Integer
					.parseInt(this.owner.effectDialogs.valueInput.getText()
							.toString());
		} catch (Exception e) {
		}
	}
}
