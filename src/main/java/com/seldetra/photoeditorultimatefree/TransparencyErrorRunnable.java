package com.seldetra.photoeditorultimatefree;

/**
 * The error text is read from errorMessage, where the worker stores it on failure.
 */
final class TransparencyErrorRunnable implements Runnable {
	private CropSaveTask holder;

	TransparencyErrorRunnable(CropSaveTask profile) {
		this.holder = profile;
	}
	
	@Override
	public final void run() {
		try { holder.owner.owner.progressDialog.hide(); } catch (Exception e) { }
		DialogHelper.showMessageDialog(holder.owner.owner, "Error", holder.owner.owner.errorMessage);
	}
}
