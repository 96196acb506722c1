package com.seldetra.photoeditorultimatefree;

final class ShowErrorTask implements Runnable {

	private CropRegionTask host;

	ShowErrorTask(CropRegionTask host) {
		this.host = host;
	}

	/**
	 * Refresh runs first, then the crop screen's status is shown.
	 */
	public final void run() {
		try { this.host.crop.viewHelper.hide(); } catch(Exception e) { }

		DialogHelper.showMessageDialog(this.host.crop, "Error", this.host.crop.status);
	}
}
