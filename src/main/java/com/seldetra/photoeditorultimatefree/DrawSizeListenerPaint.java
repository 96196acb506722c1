/*
 * Parses the shared value input into drawSize. PaintCanvasView uses drawSize as the cursor radius
 * and passes it to drawAt.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DrawSizeListenerPaint implements DialogInterface.OnClickListener {
	private viewEditPaint owner;

	DrawSizeListenerPaint(viewEditPaint paint) {
		this.owner = paint;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// Bad input keeps the previous size.
		try {
			this.owner.drawSize = Integer.parseInt(this.owner.effectDialogs.valueInput
					.getText().toString());
		} catch (Exception e) {
		}
	}
}
