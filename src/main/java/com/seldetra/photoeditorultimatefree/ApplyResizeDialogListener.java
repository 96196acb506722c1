package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Restores the working bitmap to its size and then releases the editor.
 */
final class ApplyResizeDialogListener implements DialogInterface.OnClickListener {
	private viewEditResizeButtons editor;

	ApplyResizeDialogListener(viewEditResizeButtons resize) {
		this.editor = resize;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Holds off preview drawing while the bitmap is recycled and rebuilt.
		DataAll.getInstance().processing = true;
		if (editor.imageType.equals("bmp1")) {
			DataAll.getInstance().recycleAndResize(editor.imageType, editor.requestedWidth, editor.requestedHeight);
		} else if (editor.imageType.equals("bmp2")) {
			// For bmp2 the bitmap is rebuilt at its own current size.
			DataAll.getInstance().recycleAndResize(editor.imageType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
		}
		editor.release();
		DataAll.getInstance().processing = false;
		viewEditResizeButtons.callSuperOnBackPressed(editor);
	}
}
