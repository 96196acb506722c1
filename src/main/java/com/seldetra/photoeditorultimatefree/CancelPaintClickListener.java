package com.seldetra.photoeditorultimatefree;

import android.view.View;

/**
 * Marks the paint editor as modified before going back, so the back handling asks whether to
 * keep the changes.
 */
final class CancelPaintClickListener implements View.OnClickListener {
	private viewEditPaint paint;

	CancelPaintClickListener(viewEditPaint paint) {
		this.paint = paint;
	}

	@Override
	public final void onClick(View view) {
		paint.modified = true;
		paint.onBackPressed();
	}
}
