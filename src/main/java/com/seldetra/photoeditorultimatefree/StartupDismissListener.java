/*
 * Cancel listener that reopens the startup screen's image-source dialog when the attached dialog
 * is cancelled.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class StartupDismissListener implements android.content.DialogInterface.OnCancelListener {

	private viewStartupscreen startupScreen;
	
	StartupDismissListener(viewStartupscreen startupScreen) {
		this.startupScreen = startupScreen;
	}

	public final void onCancel(DialogInterface dialog) {
		this.startupScreen.showSourceDialog();
	}
}
