package com.seldetra.photoeditorultimatefree;

/**
 * Closes the progress helper, releases the clone editor and notifies the editor of the change.
 */
final class CloneFinishRunnable implements Runnable {
	private CloneRunnable owner;

	CloneFinishRunnable(CloneRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try { owner.holder.owner.editorHelper.hide(); } catch (Exception e) { }
		owner.holder.owner.release();
		viewEditClone.callSuperOnBackPressed(owner.holder.owner);
	}
}
