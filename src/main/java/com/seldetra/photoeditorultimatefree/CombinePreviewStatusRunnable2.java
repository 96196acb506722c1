/*
 * UI-thread step that appends "Creating preview image..." to the combine screen's content loader,
 * ignoring failures.
 */
package com.seldetra.photoeditorultimatefree;

final class CombinePreviewStatusRunnable2 implements Runnable {
	private ImageResizeTask2 owner;

	CombinePreviewStatusRunnable2(ImageResizeTask2 task) {
		this.owner = task;
	}

	@Override
	public final void run() {
		try {
			this.owner.owner.combine.contentLoader.appendMessage("Creating preview image...");
		} catch (Exception e) {
		}
	}
}
