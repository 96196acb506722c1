/*
 * UI-thread step that calls showStarting on the combine screen's content loader. Any exception is
 * swallowed.
 */
package com.seldetra.photoeditorultimatefree;

final class CombineCompleteRunnable implements Runnable {
	private ImageResizeTask2 owner;

	CombineCompleteRunnable(ImageResizeTask2 task) {
		this.owner = task;
	}

	@Override
	public final void run() {
		try {
			this.owner.owner.combine.contentLoader.showStarting();
		} catch (Exception e) {
		}
	}
}
