package com.seldetra.photoeditorultimatefree;

/**
 * Closes the progress helper and shows the status text as an error.
 */
final class ShowErrorRunnable implements Runnable {
	private DistortProcessRunnable holder;

	ShowErrorRunnable(DistortProcessRunnable process) {
		this.holder = process;
	}

	@Override
	public final void run() {
		try { holder.owner.viewHelper.hide(); } catch (Exception e) { }
		DialogHelper.showMessageDialog(holder.owner, "Error", holder.owner.status);
	}
}
