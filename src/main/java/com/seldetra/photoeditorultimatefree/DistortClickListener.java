/*
 * Drives the single button of viewEditDistortPartly through three steps. Step 1 arms shape
 * drawing, step 2 applies the effect on a background ApplyEffectTask thread once a shape exists,
 * and step 3 leaves the screen.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class DistortClickListener implements View.OnClickListener {
	private viewEditDistortPartly owner;
	
	DistortClickListener(viewEditDistortPartly owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (owner.step == 1) {
			owner.step = 2;
			owner.resizeButton.setText("click to apply effect");
		} else if (owner.step == 2) {
			// A shape counts as drawn only when shapeWidth or shapeHeight is above zero.
			if (owner.shapeWidth > 0 || owner.shapeHeight > 0) {
				// The step and label change before the worker starts, so the next click goes
				// straight to step 3 and closes the screen.
				owner.imageChanged = true;
				owner.step = 3;
				owner.resizeButton.setText("close");

				try {
					owner.viewHelper.hide();
				} catch (Exception ex) {
				}

				try {
					owner.viewHelper.show("Please wait...");
				} catch (Exception ex) {
				}
				
				// The thread is kept in owner.worker; the wait dialog is hidden first so only one
				// is shown.
				owner.worker = new Thread(new ApplyEffectTask(owner));
				owner.worker.start();
			}
			else {
				DialogHelper.showMessageDialog(owner, "Error", "You have to draw a shape before you can apply the effect.");
			}
		} else if (owner.step == 3)
		{
			owner.onBackPressed();
		}
	}
}
