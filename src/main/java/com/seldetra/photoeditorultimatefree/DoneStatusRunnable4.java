/*
 * Sets the crop view helper's status text to "Done..." and ignores any exception that call throws.
 */
package com.seldetra.photoeditorultimatefree;

final class DoneStatusRunnable4 implements Runnable {
	private CropProcessTask owner;
	DoneStatusRunnable4(CropProcessTask owner) {
		this.owner = owner;
	}
	
	public final void run() {	
		try { owner.owner.crop.viewHelper.setStatus("Done..."); } catch (Exception e) {}
	}
}
