/*
 * Validates the typed rotation angle, then shows a wait dialog and starts a BitmapResizeTask
 * thread for viewEditRotate.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class RotateApplyListener implements View.OnClickListener {
	final viewEditRotate owner;

	RotateApplyListener(viewEditRotate owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		boolean isError = false;
		
		try {
			// The value is stored in extraOffset before validation, so an out-of-range entry such
			// as 400 stays there even though the click is rejected; a parse failure keeps the old
			// value.
			owner.extraOffset = Integer.parseInt(owner.angleInput.getText().toString());
		} catch (Exception ex) { isError = true; }
		
		// Accepted range is 0 through 360 inclusive.
		if (owner.extraOffset < 0)
			isError = true;
		if (owner.extraOffset > 360)
			isError = true;
		
		if (isError) {
			DialogHelper.showMessageDialog(owner, "Error", "An error occured."
					+ " The value you entered is not a positive integer between 0 and 360.");
			return;
		}
		
		try {
			owner.progressDialog.hide();
		} catch (Exception ex) {
		}

		try {
			owner.progressDialog.show("Please wait...");
		} catch (Exception ex) {
		}

		owner.worker = new Thread(new BitmapResizeTask(this));
		owner.worker.start();
	}	
}
