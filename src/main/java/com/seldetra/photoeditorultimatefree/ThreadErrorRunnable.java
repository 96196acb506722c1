/*
 * Reports a failed contrast task: hides the view's content loader (ignoring errors), then shows
 * the view's errorMessage in an "Error" dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class ThreadErrorRunnable implements Runnable {
	private ContrastApplyTask owner;
	ThreadErrorRunnable(ContrastApplyTask owner) {
		this.owner = owner;
	}
	
	public final void run() {
		try { owner.owner.contrastView.contentLoader.hide(); } catch (Exception e) {}
		DialogHelper.showMessageDialog(owner.owner.contrastView, "Error", owner.owner.contrastView.errorMessage);
	}
}
