/*
 * Runnable that sets the crop screen's progress helper status to "Done...", ignoring any exception
 * it throws.
 */
package com.seldetra.photoeditorultimatefree;

final class DoneStatusTask3 implements Runnable {

	private CropRegionTask host;

	DoneStatusTask3(CropRegionTask host) {
		this.host = host;
	}

	public final void run() {
		try { this.host.crop.viewHelper.setStatus("Done..."); } catch(Exception e) { }
	}
}
