/*
 * On Continue, copies the three checkbox states of the color filter dialog into the session's
 * channel settings, then calls runFilterInBackground. The settings are stored first, so they are
 * in place before the filter starts.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ColorFilterConfirmListener implements DialogInterface.OnClickListener 
{
	  
	private viewEditColor owner;
	  
	ColorFilterConfirmListener(viewEditColor vec)
	{
	    owner = vec;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id)
	{
		DataAll.getInstance().session.setColorFilterChannels(
	        owner.dialogFactory.firstCheck.isChecked(),
	        owner.dialogFactory.secondCheck.isChecked(), 
	        owner.dialogFactory.thirdCheck.isChecked());
		owner.runFilterInBackground();
	 }
	 
}
