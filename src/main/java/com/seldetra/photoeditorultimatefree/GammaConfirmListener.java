/*
 * Handles a dialog button for the gamma editor by rolling the working bitmap back and then closing
 * the screen.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Dialog button handler that drops the gamma change, restores the preview bitmap and leaves.
 */
final class GammaConfirmListener implements android.content.DialogInterface.OnClickListener {

	private viewEditGamma editor;
	
	GammaConfirmListener(viewEditGamma editor) {
		this.editor = editor;
	}

	public final void onClick(DialogInterface dialog, int which) {
		
		// While processing is true, the preview views skip drawing, so they don't touch a bitmap
		// that is being recycled and replaced.
		DataAll.getInstance().processing = true;

		// bmp1 is rebuilt at the editor's view width and height, while bmp2 keeps its own current
		// dimensions.
		if(this.editor.sourceType.equals("bmp1")) {
			DataAll.getInstance().recycleAndResize(this.editor.sourceType, this.editor.width, this.editor.height);
		}
		else if(this.editor.sourceType.equals("bmp2")) {
			DataAll.getInstance().recycleAndResize(this.editor.sourceType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
		}

		this.editor.releaseResources();
		
		DataAll.getInstance().processing = false;

		// Closes through the superclass back handling, after resources have been released and
		// processing cleared.
		viewEditGamma.callSuperOnBackPressed(this.editor);
	}
}
