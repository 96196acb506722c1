/*
 * Closes the owning color editor with finish() whenever its dialog is cancelled rather than
 * answered with a button.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ColorDialogCancelListener implements DialogInterface.OnCancelListener
{
	  
	private viewEditColor owner;
	
	ColorDialogCancelListener(viewEditColor vec)
	{
		owner = vec;
	}
	  
	@Override
	public final void onCancel(DialogInterface dialog)
	{
		owner.finish();
	}
	  
}
