/*
 * Click handler on the flip screen that shows a wait message and starts FilterApplyRunnable on a
 * new thread. It keeps that thread in the owner's worker field.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class FlipClickListener implements View.OnClickListener {
	final viewEditFlip owner;

	FlipClickListener(viewEditFlip flip) {
		this.owner = flip;
	}

	@Override
	public final void onClick(View view) {
		// The hide and show calls are guarded one by one, so a progress failure never stops the
		// worker from starting.
		try {
			this.owner.viewHelper.hide();
		} catch (Exception e) {
		}
		try {
			this.owner.viewHelper.show("Please wait...");
		} catch (Exception e) {
		}
		this.owner.worker = new Thread(new FilterApplyRunnable(
				this));
		this.owner.worker.start();
	}
}
