/*
 * UI-thread finishing step: it hides the combine loader, releases the screen's resources, then
 * calls superOnBackPressed. Only the hide is guarded.
 */
package com.seldetra.photoeditorultimatefree;

final class CombineFinishRunnable implements Runnable {
	private ImageResizeTask2 owner;

	CombineFinishRunnable(ImageResizeTask2 task) {
		this.owner = task;
	}

	@Override
	public final void run() {
		try {
			this.owner.owner.combine.contentLoader.hide();
		} catch (Exception e) {
		}
		this.owner.owner.combine.releaseResources();
		this.owner.owner.combine.superOnBackPressed();
	}
}
