/*
 * Appends a creating-preview line to the activity's progress helper on the UI thread, ignoring any
 * error.
 */
package com.seldetra.photoeditorultimatefree;

final class PreviewMessageTask implements Runnable {
	
	private DistortSaveTask task;

	PreviewMessageTask(DistortSaveTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			task.owner.activity.editorHelper.appendMessage("Creating preview image...");
		} catch (Exception localException) {
		}
	}
}
