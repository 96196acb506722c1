/*
 * Appends a Done line to the editor's progress dialog, reached through the apply task's host, and
 * ignores errors.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowDoneTaskAlt implements Runnable {
	
	private ApplyTask task;
	
	ShowDoneTaskAlt(ApplyTask applyTask) {
		task = applyTask;
	}

	@Override
	public final void run() {
		try {
			task.host.editor.progressDialog.appendMessage("Done...");
		} catch (Exception localException) {
		}
	}
}
