/*
 * UI-thread step posted by ResizeSaveTask on failure. It hides the progress dialog, guarded, then
 * shows the stored errorMessage in an "Error" dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class SaveErrorRunnable implements Runnable {
	private ResizeSaveTask owner;

	SaveErrorRunnable(ResizeSaveTask task) {
		this.owner = task;
	}

	@Override
	public final void run() {
		try {
			this.owner.owner.owner.view.progressDialog.hide();
		} catch (Exception e) {
		}
		DialogHelper.showMessageDialog(this.owner.owner.owner.view,
				"Error", this.owner.owner.owner.view.errorMessage);
	}
}
