/*
 * Dialog button listener for FieldListBrowse whose click handler is empty, so a press just closes
 * the dialog.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class FieldListBrowseDismissListener implements DialogInterface.OnClickListener {
	
	private FieldListBrowse browse;
 
	FieldListBrowseDismissListener(FieldListBrowse browse) {
		this.browse = browse;
	} 

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
	}
}
