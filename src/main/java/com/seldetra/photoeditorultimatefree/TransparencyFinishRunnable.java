/*
 * Final UI step for a CropSaveTask: hides the progress dialog, releases the transparency editor
 * and leaves the screen.
 */
package com.seldetra.photoeditorultimatefree;

final class TransparencyFinishRunnable implements Runnable {
	private CropSaveTask holder;

	TransparencyFinishRunnable(CropSaveTask profile) {
		this.holder = profile;
	}
	
	@Override
	public final void run() {
		try { holder.owner.owner.progressDialog.hide(); } catch (Exception e) { }
		holder.owner.owner.release();
		viewEditTransparency.callSuperOnBackPressed(holder.owner.owner);
	}
}
