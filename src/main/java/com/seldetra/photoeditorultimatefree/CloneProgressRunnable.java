package com.seldetra.photoeditorultimatefree;

/**
 * Shows the current clone percentage, extraCounterS.
 */
final class CloneProgressRunnable implements Runnable {
	private CloneRunnable owner;

	CloneProgressRunnable(CloneRunnable profile) {
		this.owner = profile;
	}

	@Override
	public final void run() {
		try { owner.holder.owner.editorHelper.setStatus(owner.holder.owner.extraCounterS + "%..."); } catch (Exception e) { }
	}
}
