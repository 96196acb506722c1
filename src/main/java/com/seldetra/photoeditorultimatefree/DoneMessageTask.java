/*
 * Appends a Done line to the colour activity's progress helper on the UI thread, ignoring any
 * error.
 */
package com.seldetra.photoeditorultimatefree;

final class DoneMessageTask implements Runnable {
	
	private ApplyColorTask task;
	
	DoneMessageTask(ApplyColorTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			task.activity.editorHelper.appendMessage("Done...");
		} catch (Exception localException) {
		}
	}
}
