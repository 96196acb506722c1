/*
 * Posted by ResizeSaveTask after SaveDoneRunnable. It hides the progress dialog, then shows
 * imageInfo, the size and resolution text, in an "Info" dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class SaveInfoRunnable implements Runnable {
	private ResizeSaveTask owner;

	SaveInfoRunnable(ResizeSaveTask task) {
		this.owner = task;
	}

	@Override
	public final void run() {
		try {
			this.owner.owner.owner.view.progressDialog.hide();
		} catch (Exception e) {
		}
		DialogHelper.showMessageDialog(this.owner.owner.owner.view,
				"Info", this.owner.owner.owner.view.imageInfo);
	}
}
