/*
 * UI-thread step posted by ResizeSaveTask on success that sets the progress status to "Done...",
 * ignoring failures.
 */
package com.seldetra.photoeditorultimatefree;

final class SaveDoneRunnable implements Runnable {
	private ResizeSaveTask owner;

	SaveDoneRunnable(ResizeSaveTask task) {
		this.owner = task;
	}

	@Override
	public final void run() {
		try {
			this.owner.owner.owner.view.progressDialog.setStatus("Done...");
		} catch (Exception e) {
		}
	}
}
