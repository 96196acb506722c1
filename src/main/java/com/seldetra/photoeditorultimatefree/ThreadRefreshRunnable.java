/*
 * Refreshes the contrast view: schedules redraws of the image view and the root layout, then hides
 * the content loader, ignoring any exception it throws.
 */
package com.seldetra.photoeditorultimatefree;

final class ThreadRefreshRunnable implements Runnable {
	private ContrastApplyTask owner;
	ThreadRefreshRunnable(ContrastApplyTask owner) {
		this.owner = owner;
	}
	
	public final void run() {
		owner.owner.contrastView.imageView.postInvalidate();
		owner.owner.contrastView.rootLayout.postInvalidate();
		try { owner.owner.contrastView.contentLoader.hide(); } catch (Exception e) {}
	}
}
