package com.seldetra.photoeditorultimatefree;

final class ThreadErrorRunnable implements Runnable {
	private ContrastApplyTask owner;
	ThreadErrorRunnable(ContrastApplyTask owner) {
		this.owner = owner;
	}
	
	/**
	 * The progress dialog is hidden first so the error dialog appears on top.
	 */
	public final void run() {
		try { owner.owner.contrastEffect.contentLoader.hide(); } catch (Exception e) {}
		DialogHelper.showMessageDialog(owner.owner.contrastEffect, "Error", owner.owner.contrastEffect.errorMessage);
	}
}
