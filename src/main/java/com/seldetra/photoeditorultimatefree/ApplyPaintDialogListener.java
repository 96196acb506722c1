/*
 * Dialog button handler that commits the paint editor: it rebuilds the keyed bitmap while the
 * shared processing flag is raised, then releases the editor, clears the flag and leaves the
 * screen.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ApplyPaintDialogListener implements DialogInterface.OnClickListener {
	private viewEditPaint paint;

	ApplyPaintDialogListener(viewEditPaint paint) {
		this.paint = paint;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		DataAll.getInstance().processing = true;
		if (paint.startedBy.equals("bmp1")) {
			DataAll.getInstance().recycleAndResize(paint.startedBy, paint.imageWidth, paint.imageHeight);
		} else if (paint.startedBy.equals("bmp2")) {
			// For bmp2 the target size is the bitmap's own current width and height; any other key
			// skips the rebuild.
			DataAll.getInstance().recycleAndResize(paint.startedBy, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
		}
		paint.releaseResources();
		DataAll.getInstance().processing = false;
		viewEditPaint.callSuperOnBackPressed(paint);
	}
}
