/*
 * Pressing the dialog's negative button closes the owning color editor with finish(), so no filter
 * is applied.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ColorNegativeListener implements DialogInterface.OnClickListener
{
  
	private viewEditColor owner;
	
	ColorNegativeListener(viewEditColor vec)
	{
		owner = vec;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int id)
	{
		owner.finish();
	}
	  
}
