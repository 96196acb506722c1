/*
 * Refreshes the combine view: schedules redraws of the image view and the root layout, then hides
 * the content loader, ignoring any exception it throws.
 */
package com.seldetra.photoeditorultimatefree;

final class PreviewRefreshRunnable implements Runnable {
	private ImageCombineTask owner;
	PreviewRefreshRunnable(ImageCombineTask owner) {
		this.owner = owner;
	}
	
	public final void run() {
		owner.owner.view.imageView.postInvalidate();
		owner.owner.view.rootLayout.postInvalidate();
		try { owner.owner.view.contentLoader.hide(); } catch (Exception e) {}
	}
}
