/*
 * Reports an error from the flip task on the UI thread by hiding the progress helper, with errors
 * ignored, and then showing an Error dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowErrorTask2 implements Runnable {
	
	private FlipApplyTask task;
	
	ShowErrorTask2(FlipApplyTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			task.owner.activity.viewHelper.hide();
		} catch (Exception localException) {
		}
		// The error text is read from errorMessage.
		DialogHelper.showMessageDialog(task.owner.activity, "Error",
				task.owner.activity.errorMessage);
	}
}
