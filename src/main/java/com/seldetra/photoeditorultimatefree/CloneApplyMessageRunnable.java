/*
 * Posted by CloneRunnable when cloning starts; appends the applying message to the progress
 * helper, ignoring failures.
 */
package com.seldetra.photoeditorultimatefree;

final class CloneApplyMessageRunnable implements Runnable {
	private CloneRunnable owner;

	CloneApplyMessageRunnable(CloneRunnable profile) {
		this.owner = profile;
	}

	@Override
	public final void run() {
		try { owner.holder.owner.editorHelper.appendMessage("Applying clone drawings..."); } catch (Exception e) { }
	}
}
