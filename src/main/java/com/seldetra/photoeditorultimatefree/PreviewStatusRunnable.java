/*
 * Sets the rotate screen's progress status to "Creating preview image..."; any exception raised by
 * the dialog is swallowed.
 */
package com.seldetra.photoeditorultimatefree;

final class PreviewStatusRunnable implements Runnable {
	private RotateTask2 holder;
	
	PreviewStatusRunnable(RotateTask2 holder) {
		this.holder = holder;
	}
	@Override
	public final void run() {
		try {
			holder.host.activity.progressDialog.setStatus(
					"Creating preview image...");
		} catch (Exception e) {
		}
	}
}
