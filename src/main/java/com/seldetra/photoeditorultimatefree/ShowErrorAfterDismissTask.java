/*
 * Hides the start screen's progress helper, ignoring errors, then shows an Error dialog with the
 * start screen's message field.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowErrorAfterDismissTask implements Runnable {
	
	private CacheSaveTask2 task;
	
	ShowErrorAfterDismissTask(CacheSaveTask2 task) {
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			task.viewStart.progressHelper.hide();
		} catch (Exception localException) {
		}
		DialogHelper.showMessageDialog(task.viewStart,
				"Error", task.viewStart.message);
	}
}
