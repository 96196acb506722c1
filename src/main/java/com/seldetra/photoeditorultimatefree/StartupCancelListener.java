/*
 * Cancel listener that ends the whole process when the startup dialog is cancelled.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class StartupCancelListener implements android.content.DialogInterface.OnCancelListener {

	private viewStartupscreen startupScreen;
	
	StartupCancelListener(viewStartupscreen startupScreen) {
		this.startupScreen = startupScreen;
	}

	public final void onCancel(DialogInterface dialog) {
		// Exits immediately with status 0, without any further activity lifecycle steps on this
		// screen.
		System.exit(0);
	}	
}
