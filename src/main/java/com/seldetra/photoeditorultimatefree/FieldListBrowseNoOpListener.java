/*
 * Keeps the FieldListBrowse it was built for. Its onClick ignores both the dialog and the button
 * index, so a press only closes the dialog.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Dialog button listener for FieldListBrowse that does nothing.
 */
final class FieldListBrowseNoOpListener implements DialogInterface.OnClickListener {

	private FieldListBrowse browse;
	
	FieldListBrowseNoOpListener(FieldListBrowse browse) {
		this.browse = browse;
	} 

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
	}
	
}
