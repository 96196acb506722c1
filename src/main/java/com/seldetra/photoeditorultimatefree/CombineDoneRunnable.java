/*
 * UI-thread step that appends "Done..." to the combine screen's content loader. Failures are
 * ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class CombineDoneRunnable implements Runnable {
	private ImageResizeTask2 owner;

	CombineDoneRunnable(ImageResizeTask2 task) {
		this.owner = task;
	}

	@Override
	public final void run() {
		try {
			this.owner.owner.combine.contentLoader.appendMessage("Done...");
		} catch (Exception e) {
		}
	}
}
