/*
 * Dialog click listener that swaps the gamma editor's progress helper to a "Please wait..." state
 * and starts the gamma work on a new background thread.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class StartGammaTaskListener implements android.content.DialogInterface.OnClickListener {

	final viewEditGamma editor;
	
	StartGammaTaskListener(viewEditGamma editor) {
		this.editor = editor;
	}
	
	public final void onClick(DialogInterface dialog, int which) {

		// Hide then show resets the helper with the new text; a failure in either call is ignored
		// so the worker still starts.
		try { this.editor.viewHelper.hide(); } catch(Exception e) { }
		try { this.editor.viewHelper.show("Please wait..."); } catch(Exception e) { }

		// The thread is kept on the editor's worker field, so the editor can refer to the running
		// task.
		this.editor.worker = new Thread(new GammaApplyTask(this));
		this.editor.worker.start();
	}
	
}
