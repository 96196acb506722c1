/*
 * On Continue, stores whether the grayscale dialog's first checkbox is checked in
 * session.useWeights, then starts the filter with runFilterInBackground.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class GrayscaleConfirmListener implements DialogInterface.OnClickListener
{
	  
	private viewEditColor owner;
	  
	GrayscaleConfirmListener(viewEditColor vec)
	{
	    owner = vec;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id)
	{
		DataAll.getInstance().session.useWeights = owner.dialogFactory.firstCheck.isChecked();
		owner.runFilterInBackground();
	}
	  
}
