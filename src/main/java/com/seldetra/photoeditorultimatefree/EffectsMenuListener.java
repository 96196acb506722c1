/*
 * Handles a pick from the effects list by opening the partial-distortion editor configured for the
 * chosen effect. The chosen label is read from the activity reached through the ToolMenuListener
 * that opened this list, and the same activity's preview size is handed to the new screen.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;
import android.content.Intent;

final class EffectsMenuListener implements android.content.DialogInterface.OnClickListener {

	private ToolMenuListener host;
	
	EffectsMenuListener(ToolMenuListener host) {
		this.host = host;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// which indexes effectOptions, so the order of that array decides which label each row
		// maps to.
		String method = this.host.host.activity.effectOptions[which];

		// Every branch starts viewEditDistortPartly with integer _shapeT and _effectT extras.
		// _shapeT is 1 for Bulge, Twirl, Wave and Time-warp and 2 for Jitter and Pixelate, and
		// _effectT runs 1 to 6 in the order the branches appear. Each branch also passes
		// _startedby "bmp1" and the preview view's current width and height.
		if (method == "Bulge") {
			Intent intent = new Intent(this.host.host.activity, viewEditDistortPartly.class);

			intent.putExtra("_shapeT", 1);
			intent.putExtra("_effectT", 1);

			intent.putExtra("_startedby", "bmp1");
			intent.putExtra("_width", this.host.host.activity.previewView.getWidth());
			intent.putExtra("_height", this.host.host.activity.previewView.getHeight());

			this.host.host.activity.startActivity(intent);
		}
		else if (method == "Twirl") {
			Intent intent = new Intent(this.host.host.activity, viewEditDistortPartly.class);

			intent.putExtra("_shapeT", 1);
			intent.putExtra("_effectT", 2);

			intent.putExtra("_startedby", "bmp1");
			intent.putExtra("_width", this.host.host.activity.previewView.getWidth());
			intent.putExtra("_height", this.host.host.activity.previewView.getHeight());

			this.host.host.activity.startActivity(intent);
		}
		else if (method == "Wave") {
			Intent intent = new Intent(this.host.host.activity, viewEditDistortPartly.class);

			intent.putExtra("_shapeT", 1);
			intent.putExtra("_effectT", 3);

			intent.putExtra("_startedby", "bmp1");
			intent.putExtra("_width", this.host.host.activity.previewView.getWidth());
			intent.putExtra("_height", this.host.host.activity.previewView.getHeight());

			this.host.host.activity.startActivity(intent);
		}
		else if (method == "Jitter") {
			Intent intent = new Intent(this.host.host.activity, viewEditDistortPartly.class);

			intent.putExtra("_shapeT", 2);
			intent.putExtra("_effectT", 4);

			intent.putExtra("_startedby", "bmp1");
			intent.putExtra("_width", this.host.host.activity.previewView.getWidth());
			intent.putExtra("_height", this.host.host.activity.previewView.getHeight());

			this.host.host.activity.startActivity(intent);
		}
		else if (method == "Pixelate") {
			Intent intent = new Intent(this.host.host.activity, viewEditDistortPartly.class);

			intent.putExtra("_shapeT", 2);
			intent.putExtra("_effectT", 5);

			intent.putExtra("_startedby", "bmp1");
			intent.putExtra("_width", this.host.host.activity.previewView.getWidth());
			intent.putExtra("_height", this.host.host.activity.previewView.getHeight());

			this.host.host.activity.startActivity(intent);
		}
		else if (method == "Time-warp") {
			Intent intent = new Intent(this.host.host.activity, viewEditDistortPartly.class);

			intent.putExtra("_shapeT", 1);
			intent.putExtra("_effectT", 6);

			intent.putExtra("_startedby", "bmp1");
			intent.putExtra("_width", this.host.host.activity.previewView.getWidth());
			intent.putExtra("_height", this.host.host.activity.previewView.getHeight());

			this.host.host.activity.startActivity(intent);
		}
	}
}
