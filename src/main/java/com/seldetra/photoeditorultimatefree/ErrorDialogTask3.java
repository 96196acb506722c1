/*
 * Hides the colour task's progress helper, ignoring errors, then shows an Error dialog with the
 * activity's errorMessage.
 */
package com.seldetra.photoeditorultimatefree;

final class ErrorDialogTask3 implements Runnable {
	
	private ApplyColorTask task;
	
	ErrorDialogTask3(ApplyColorTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			task.activity.editorHelper.hide();
		} catch (Exception localException) {
		}
		DialogHelper.showMessageDialog(
				task.activity, "Error",
				task.activity.errorMessage);
	}
}
