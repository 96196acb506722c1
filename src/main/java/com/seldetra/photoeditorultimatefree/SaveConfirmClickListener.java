/*
 * Confirm button of the save dialog. It copies the working image file to the activity's lastPath,
 * registers the copy with the media store under displayName, and reports the path. If copyFile
 * returns false, it shows an error dialog instead.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class SaveConfirmClickListener implements
		DialogInterface.OnClickListener {
	private SaveFilenameClickListener owner;

	SaveConfirmClickListener(SaveFilenameClickListener listener) {
		this.owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// Media store registration happens only when copyFile reports success.
		if (FileUtils.copyFile(
					DataAll.getInstance().getWorkingPath1(),
					this.owner.host.owner.activity.lastPath)) {
			DialogHelper.addImageToMediaStore(
					this.owner.host.owner.activity,
					this.owner.host.owner.activity.lastPath,
					this.owner.host.owner.activity.displayName);
			DialogHelper
					.showMessageDialog(
							this.owner.host.owner.activity,
							"Done",
							"The image has been saved to: "
									+ this.owner.host.owner.activity.lastPath);
		} else {
			DialogHelper
					.showMessageDialog(this.owner.host.owner.activity,
							"Error",
							"Error saving. Please try again later.");
		}
	}
}
