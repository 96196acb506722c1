/*
 * UI-thread step that appends "Combining images..." to the combine screen's content loader,
 * ignoring failures.
 */
package com.seldetra.photoeditorultimatefree;

final class CombineStatusRunnable implements Runnable {
	private ImageResizeTask2 owner;

	CombineStatusRunnable(ImageResizeTask2 task) {
		this.owner = task;
	}

	@Override
	public final void run() {
		try {
			this.owner.owner.combine.contentLoader.appendMessage("Combining images...");
		} catch (Exception e) {
		}
	}
}
