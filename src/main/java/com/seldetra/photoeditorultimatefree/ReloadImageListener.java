/*
 * Asks viewStart's user to confirm reloading the original image. The dialog is not cancelable, so
 * back or outside taps do nothing and only Yes or No closes it.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.view.View;

final class ReloadImageListener implements View.OnClickListener {
	final viewStart owner;

	ReloadImageListener(viewStart viewStart) {
		owner = viewStart;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(owner).setTitle("Reload")
		.setMessage("Are you sure you want to load the original image? All changes will be lost.")
		.setPositiveButton("Yes", new ResetDialogListener(this))
		.setNegativeButton("No", new NoOpClickListener3(this))
		.setCancelable(false).create().show();
		
	}
}
