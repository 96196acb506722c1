/*
 * Posted by CloneRunnable once the pixels are read; calls showStarting on the progress helper,
 * ignoring failures.
 */
package com.seldetra.photoeditorultimatefree;

final class CloneRefreshRunnable implements Runnable {
	private CloneRunnable owner;

	CloneRefreshRunnable(CloneRunnable profile) {
		this.owner = profile;
	}

	@Override
	public final void run() {
		try { owner.holder.owner.editorHelper.showStarting(); } catch (Exception e) { }
	}
}
