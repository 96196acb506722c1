/*
 * Dialog button handler that commits a resize: with the shared processing flag raised it rebuilds
 * the keyed bitmap, bmp1 at the requested size, then releases the editor, clears the flag and
 * leaves the screen.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ApplyResizeDialogListener implements DialogInterface.OnClickListener {
	private viewEditResizeButtons editor;

	ApplyResizeDialogListener(viewEditResizeButtons resize) {
		this.editor = resize;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// BitmapPreviewView skips drawing bitmap2 while this flag is true.
		DataAll.getInstance().processing = true;
		if (editor.imageType.equals("bmp1")) {
			DataAll.getInstance().recycleAndResize(editor.imageType, editor.requestedWidth, editor.requestedHeight);
		} else if (editor.imageType.equals("bmp2")) {
			// For bmp2 the bitmap is rebuilt at the size the screen opened with.
			DataAll.getInstance().recycleAndResize(editor.imageType, editor.initialWidth, editor.initialHeight);
		}
		editor.release();
		DataAll.getInstance().processing = false;
		viewEditResizeButtons.callSuperOnBackPressed(editor);
	}
}
