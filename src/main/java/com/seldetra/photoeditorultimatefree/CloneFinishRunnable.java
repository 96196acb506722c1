/*
 * Last UI-thread step of a successful clone run: hides the progress helper, releases the clone
 * editor and leaves the screen.
 */
package com.seldetra.photoeditorultimatefree;

final class CloneFinishRunnable implements Runnable {
	private CloneRunnable owner;

	CloneFinishRunnable(CloneRunnable profile) {
		this.owner = profile;
	}

	@Override
	public final void run() {
		try { owner.holder.owner.editorHelper.hide(); } catch (Exception e) { }
		owner.holder.owner.release();
		viewEditClone.callSuperOnBackPressed(owner.holder.owner);
	}
}
