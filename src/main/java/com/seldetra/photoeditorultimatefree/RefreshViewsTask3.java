/*
 * Queues redraws of the colour activity's preview and root layout, then hides its progress helper,
 * ignoring errors.
 */
package com.seldetra.photoeditorultimatefree;

final class RefreshViewsTask3 implements Runnable {

	private ApplyColorTask task;
	
	RefreshViewsTask3(ApplyColorTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.activity.previewView.postInvalidate();
		task.activity.rootLayout.postInvalidate();
		try {
			this.task.activity.editorHelper.hide();
		} catch (Exception localException) {
		}
	}
}
