/*
 * Queues redraws of the flip activity's image view and root layout, then hides its progress
 * helper, ignoring errors.
 */
package com.seldetra.photoeditorultimatefree;

final class InvalidateViewsTask implements Runnable {
	
	private FlipApplyTask task;
	
	InvalidateViewsTask(FlipApplyTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.owner.activity.imageView.postInvalidate();
		task.owner.activity.rootLayout.postInvalidate();
		try {
			task.owner.activity.viewHelper.hide();
		} catch (Exception localException) {
		}
	}
}
