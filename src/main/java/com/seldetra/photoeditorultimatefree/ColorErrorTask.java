/*
 * Reports a failed colour operation on the UI thread: the progress helper is hidden, with errors
 * ignored, and an Error dialog is shown.
 */
package com.seldetra.photoeditorultimatefree;

final class ColorErrorTask implements Runnable {
	
	private DistortSaveTask task;
	
	ColorErrorTask(DistortSaveTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			task.owner.activity.editorHelper.hide();
		} catch (Exception localException) {
		}
		// The error text comes from errorMessage.
		DialogHelper.showMessageDialog(task.owner.activity,
				"Error",task.owner.activity.errorMessage);
	}
}
