/*
 * On the positive button, stores whether the dialog's first checkbox is checked as a boolean under
 * the "mssg_settings" key in the owner's prefs.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class SettingsSaveListener implements DialogInterface.OnClickListener 
{
	  
	private viewEditSettings owner;
	  
	SettingsSaveListener(viewEditSettings owner)
	{
		this.owner = owner;
	}
	  
	@Override
	public final void onClick(DialogInterface dialog, int id)
	{
		boolean dontShow = owner.dialogHelper.firstCheck.isChecked();
		owner.prefs.saveBoolean("mssg_settings", dontShow);
	}
	  
}
