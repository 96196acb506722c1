/*
 * Sets the contrast view's loader status to "Done..." and ignores any exception the loader throws.
 */
package com.seldetra.photoeditorultimatefree;

final class ThreadDoneRunnable implements Runnable {
	private ContrastApplyTask owner;
	ThreadDoneRunnable(ContrastApplyTask owner) {
		this.owner = owner;
	}
	
	public final void run() {
		try { owner.owner.contrastView.contentLoader.setStatus("Done..."); } catch (Exception e) {}
	}
}
