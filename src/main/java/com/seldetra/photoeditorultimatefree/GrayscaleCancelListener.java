/*
 * Closes the owning color editor with finish() when the grayscale options dialog is cancelled
 * without a button.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class GrayscaleCancelListener implements DialogInterface.OnCancelListener
{
  
	private viewEditColor owner;
	
	GrayscaleCancelListener(viewEditColor vec)
	{
		owner = vec;
	}
	  
	@Override
	public final void onCancel(DialogInterface dialog)
	{
		owner.finish();
	}
	  
}
