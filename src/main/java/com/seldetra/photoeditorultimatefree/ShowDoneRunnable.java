/*
 * Appends a done message to the distort editor's progress helper, reached through the
 * DistortProcessRunnable, ignoring failures.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowDoneRunnable implements Runnable {
	private DistortProcessRunnable holder;

	ShowDoneRunnable(DistortProcessRunnable process) {
		this.holder = process;
	}

	@Override
	public final void run() {
		try { holder.owner.viewHelper.appendMessage("Done..."); } catch (Exception e) { }
	}
}
