/*
 * Runnable that sets the crop screen's progress helper status to "Cropping...", ignoring any
 * exception it throws.
 */
package com.seldetra.photoeditorultimatefree;

final class CropStatusTask implements Runnable {

	private CropRegionTask host;

	CropStatusTask(CropRegionTask host) {
		this.host = host;
	}

	public final void run() {
		try { this.host.crop.viewHelper.setStatus("Cropping..."); } catch(Exception e) { }
	}
}
