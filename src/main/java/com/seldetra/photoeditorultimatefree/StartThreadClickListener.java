/*
 * Click handler that hides and then reshows the resize editor's progress dialog with a wait
 * message, and runs ExpandCanvasRunnable on a new worker thread kept in editor.worker.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class StartThreadClickListener implements View.OnClickListener {
	final viewEditResizeButtons editor;

	StartThreadClickListener(viewEditResizeButtons profile) {
		this.editor = profile;
	}
	
	@Override
	public final void onClick(View v) {
		try { editor.progressDialog.hide(); } catch (Exception e) { }
		try { editor.progressDialog.show("Please wait..."); } catch (Exception e) {}
		editor.worker = new Thread(new ExpandCanvasRunnable(this));
		editor.worker.start();
	}
}
