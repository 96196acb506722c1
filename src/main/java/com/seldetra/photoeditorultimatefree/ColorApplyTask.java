/*
 * Closes the colour editor on the UI thread by hiding its progress helper, ignoring errors,
 * releasing the activity and running the default back action.
 */
package com.seldetra.photoeditorultimatefree;

final class ColorApplyTask implements Runnable {
	
	private DistortSaveTask task;
	
	ColorApplyTask(DistortSaveTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			task.owner.activity.editorHelper.hide();
		} catch (Exception localException) {
		}
        task.owner.activity.release();
        viewEditColor.callSuperOnBackPressed(task.owner.activity);
	}
}
