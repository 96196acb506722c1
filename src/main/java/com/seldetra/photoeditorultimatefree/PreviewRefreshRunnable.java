package com.seldetra.photoeditorultimatefree;

final class PreviewRefreshRunnable implements Runnable {
	private ImageCombineTask owner;
	PreviewRefreshRunnable(ImageCombineTask owner) {
		this.owner = owner;
	}
	
	/**
	 * Both views are invalidated before the progress dialog is hidden, so the new preview gets
	 * drawn.
	 */
	public final void run() {
		owner.owner.activity.previewView.postInvalidate();
		owner.owner.activity.rootLayout.postInvalidate();
		try { owner.owner.activity.progressHelper.dismiss(); } catch (Exception e) {}
	}
}
