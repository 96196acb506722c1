/*
 * Posted by CloneRunnable each time its progress threshold is passed; writes text such as "35%..."
 * into the helper's status, ignoring failures.
 */
package com.seldetra.photoeditorultimatefree;

/**
 * Shows the current clone percentage, progressPercent.
 */
final class CloneProgressRunnable implements Runnable {
	private CloneRunnable owner;

	CloneProgressRunnable(CloneRunnable profile) {
		this.owner = profile;
	}

	@Override
	public final void run() {
		try { owner.holder.owner.editorHelper.setStatus(owner.holder.owner.progressPercent + "%..."); } catch (Exception e) { }
	}
}
