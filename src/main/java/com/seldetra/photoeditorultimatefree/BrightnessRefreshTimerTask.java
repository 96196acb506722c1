/*
 * When run by a Timer, copies the root layout's current width and height into the owner's image
 * size fields and requests redraws with postInvalidate, which works from the Timer's own thread.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class BrightnessRefreshTimerTask extends TimerTask{
	private viewEditBrightness owner;
	BrightnessRefreshTimerTask(viewEditBrightness brightness) {
		super();
		this.owner = brightness;
	}

	public final void run() {
		owner.imageWidth = owner.rootLayout.getWidth();
		owner.imageHeight = owner.rootLayout.getHeight();
		owner.previewView.postInvalidate();
		owner.rootLayout.postInvalidate();
	}
}
