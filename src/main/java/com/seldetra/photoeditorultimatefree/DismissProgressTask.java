package com.seldetra.photoeditorultimatefree;

final class DismissProgressTask implements Runnable {
	
	private CacheSaveTask2 task;
	
	DismissProgressTask(CacheSaveTask2 task) {
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			// Dismisses the start screen's progress dialog. Errors are ignored.
			task.viewStart.progressHelper.hide();
		} catch (Exception localException) {
		}
		// The preview is drawn again with the rebuilt bitmap1.
		task.viewStart.previewView.invalidate();
	}
}
