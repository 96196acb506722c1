/*
 * Posted by CloneRunnable on success; appends a done message to the progress helper, ignoring
 * failures.
 */
package com.seldetra.photoeditorultimatefree;

final class CloneDoneRunnable implements Runnable {
	private CloneRunnable owner;

	CloneDoneRunnable(CloneRunnable profile) {
		this.owner = profile;
	}

	@Override
	public final void run() {
		try { owner.holder.owner.editorHelper.appendMessage("Done..."); } catch (Exception e) { }
	}
}
