/*
 * UI-thread error step: it hides the combine loader, then shows the screen's errorMessage in an
 * "Error" dialog. The hide is guarded, so the dialog appears even if hiding throws.
 */
package com.seldetra.photoeditorultimatefree;

final class CombineErrorRunnable2 implements Runnable {
	private ImageResizeTask2 owner;

	CombineErrorRunnable2(ImageResizeTask2 task) {
		this.owner = task;
	}

	@Override
	public final void run() {
		try {
			this.owner.owner.combine.contentLoader.hide();
		} catch (Exception e) {
		}
		DialogHelper.showMessageDialog(this.owner.owner.combine,
				"Error", this.owner.owner.combine.errorMessage);
	}
}
