package com.seldetra.photoeditorultimatefree;

/**
 * Closes the progress helper and shows the error message.
 */
final class ShowErrorRunnable implements Runnable {
	private DistortProcessRunnable holder;

	ShowErrorRunnable(DistortProcessRunnable process) {
		this.holder = process;
	}

	@Override
	public final void run() {
		try { holder.owner.viewHelper.hide(); } catch (Exception e) { }
		DialogHelper.showMessageDialog(holder.owner, "Error", holder.owner.errorMessage);
	}
}
