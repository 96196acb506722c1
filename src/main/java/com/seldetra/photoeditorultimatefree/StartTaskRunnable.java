package com.seldetra.photoeditorultimatefree;

final class StartTaskRunnable implements Runnable{
	private ReloadBitmapTask owner;
	StartTaskRunnable(ReloadBitmapTask owner) {
		this.owner = owner;
	}
	
	/**
	 * Runs when the reload succeeds; it hides the progress dialog and redraws the preview.
	 */
	public final void run() {
		try { owner.activity.progressHelper.hide(); } catch (Exception e) {}
		owner.activity.previewView.invalidate();
	}
}
