/*
 * Appends a Done line to the flip activity's progress helper on the UI thread, ignoring any error.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowDoneTask implements Runnable {
	
	private FlipApplyTask task;
	
	ShowDoneTask(FlipApplyTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			task.owner.activity.viewHelper.appendMessage("Done...");
		} catch (Exception localException) {
		}
	}
}
