/*
 * Posted by CloneRunnable after the result is saved; appends the preview message to the progress
 * helper, ignoring failures.
 */
package com.seldetra.photoeditorultimatefree;

final class CloneCreatePreviewRunnable implements Runnable {
	private CloneRunnable owner;

	CloneCreatePreviewRunnable(CloneRunnable profile) {
		this.owner = profile;
	}

	@Override
	public final void run() {
		try { owner.holder.owner.editorHelper.appendMessage("Creating preview image..."); } catch (Exception e) { }
	}
}
