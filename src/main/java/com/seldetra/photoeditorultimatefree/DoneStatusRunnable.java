/*
 * Sets the rotate screen's progress dialog status to "Done..."; any exception, such as a missing
 * dialog, is swallowed.
 */
package com.seldetra.photoeditorultimatefree;

final class DoneStatusRunnable implements Runnable {
	private RotateTask2 holder;
	
	DoneStatusRunnable(RotateTask2 holder) {
		this.holder = holder;
	}
	@Override
	public final void run() {
		try {
			holder.host.activity.progressDialog.setStatus(
					"Done...");
		} catch (Exception e) {
		}
	}
}
