/*
 * Runnable that hides the crop screen's progress helper and then requests redraws of its image
 * view, root layout and image container.
 */
package com.seldetra.photoeditorultimatefree;

final class RefreshViewsTask2 implements Runnable {

	private CropRegionTask host;

	RefreshViewsTask2(CropRegionTask host) {
		this.host = host;
	}

	public final void run() {
		try { this.host.crop.viewHelper.hide(); } catch(Exception e) { }
		
		// The redraws run even when hiding the helper throws.
		host.crop.imageView.postInvalidate();
		
		host.crop.rootLayout.postInvalidate();
		host.crop.imageContainer.postInvalidate();
	}
}
