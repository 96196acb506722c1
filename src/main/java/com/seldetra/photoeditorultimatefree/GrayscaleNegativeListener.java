/*
 * Pressing the grayscale dialog's negative button closes the owning color editor with finish(), so
 * no filter runs.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class GrayscaleNegativeListener implements DialogInterface.OnClickListener
{
	  
	private viewEditColor owner;
	
	GrayscaleNegativeListener(viewEditColor vec)
	{
		owner = vec;
	}
	  
	@Override
	public final void onClick(DialogInterface dialog, int id)
	{
		owner.finish();
	}
	  
}
