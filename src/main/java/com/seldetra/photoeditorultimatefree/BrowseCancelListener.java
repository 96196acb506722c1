/*
 * Reacts to the image-picker dialog being cancelled by showing an info dialog on the picker's
 * owner activity, which says the application will now exit.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class BrowseCancelListener implements DialogInterface.OnCancelListener {
	private ImagePickerRunnable picker;
	
	BrowseCancelListener(ImagePickerRunnable picker) {
		this.picker = picker;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		DialogHelper.showInfoDialog(picker.holder.owner, "Canceled", "You canceled, the application will now exit.");
	}
}
