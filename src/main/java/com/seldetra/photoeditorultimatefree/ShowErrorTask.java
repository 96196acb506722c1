package com.seldetra.photoeditorultimatefree;

final class ShowErrorTask implements Runnable {

	private CropRegionTask host;

	ShowErrorTask(CropRegionTask host) {
		this.host = host;
	}

	/**
	 * The progress dialog is hidden first, then the crop screen's error message is shown.
	 */
	public final void run() {
		try { this.host.crop.viewHelper.hide(); } catch(Exception e) { }

		DialogHelper.showMessageDialog(this.host.crop, "Error", this.host.crop.errorMessage);
	}
}
