/*
 * Reports a failed task on the start screen, reached through four owner links: it hides the
 * progress dialog (ignoring errors) and shows the screen's message field in an "Error" dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class NestedTaskErrorRunnable implements Runnable {
	private SendLoadImageRunnable owner;
	NestedTaskErrorRunnable(SendLoadImageRunnable owner) {
		this.owner = owner;
	}
	
	public final void run() {
		try { owner.owner.owner.owner.progressHelper.hide(); } catch (Exception e) {}
		DialogHelper.showMessageDialog(owner.owner.owner.owner, "Error", owner.owner.owner.owner.message);
	}
}
