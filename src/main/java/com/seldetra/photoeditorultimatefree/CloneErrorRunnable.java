package com.seldetra.photoeditorultimatefree;

/**
 * Closes the progress helper and shows the error text that CloneRunnable kept in errorMessage.
 */
final class CloneErrorRunnable implements Runnable {
	private CloneRunnable owner;

	CloneErrorRunnable(CloneRunnable profile) {
		this.owner = profile;
	}

	@Override
	public final void run() {
		try { owner.holder.owner.editorHelper.hide(); } catch (Exception e) { }
		DialogHelper.showMessageDialog(owner.holder.owner, "Error", owner.holder.owner.errorMessage);
	}
}
