/*
 * Button listener on the startup message dialog that saves the checkbox state under "mssg_startup"
 * and then moves on to the image-source dialog.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class StartupPreferenceListener implements android.content.DialogInterface.OnClickListener {

	private viewStartupscreen startupScreen;
	
	StartupPreferenceListener(viewStartupscreen startupScreen) {
		this.startupScreen = startupScreen;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The checkbox lives on the screen's dialogFactory, so that dialog must have been built
		// before this click arrives.
		boolean checked = this.startupScreen.dialogFactory.firstCheck.isChecked();
		this.startupScreen.prefs.saveBoolean("mssg_startup", checked);
		
		this.startupScreen.showSourceDialog();
	}
}
