/*
 * UI-thread step that sets the loader status to the combine screen's progressPercent plus "%...".
 * For example, 45 shows "45%...". Failures are ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class CombineProgressRunnable implements Runnable {
	private ImageResizeTask2 owner;

	CombineProgressRunnable(ImageResizeTask2 task) {
		this.owner = task;
	}

	@Override
	public final void run() {
		try {
			this.owner.owner.combine.contentLoader.setStatus(new StringBuilder(String
					.valueOf(this.owner.owner.combine.progressPercent)).append("%...")
					.toString());
		} catch (Exception e) {
		}
	}
}
