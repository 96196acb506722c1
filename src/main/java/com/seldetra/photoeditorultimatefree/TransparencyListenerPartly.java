/*
 * Dialog button handler that parses the value input into the partly-color screen's transparency.
 * Unlike the paint screen's handlers, it rebuilds no color.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class TransparencyListenerPartly implements
		DialogInterface.OnClickListener {
	private viewEditPartlyColor owner;

	TransparencyListenerPartly(viewEditPartlyColor partlyColor) {
		this.owner = partlyColor;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		try {
			// Empty or non-numeric input keeps the previous alpha.
			this.owner.transparency = Integer
					.parseInt(this.owner.effectDialogs.valueInput.getText()
							.toString());
		} catch (Exception e) {
		}
	}
}
