/*
 * Dispatches a pick from the drawing-tools list. Paint, Partly color and Clone each start their
 * editor with _startedby "bmp1" and the preview size, while Effects opens a second list handled by
 * EffectsMenuListener.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

final class ToolMenuListener implements android.content.DialogInterface.OnClickListener {

	final ChoiceDialogClickListener host;
	
	ToolMenuListener(ChoiceDialogClickListener host) {
		this.host = host;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// which indexes drawOptions on the activity reached through the ChoiceDialogClickListener
		// host.
		String method = this.host.activity.drawOptions[which];

		if (method == "Paint") {
			Intent intent = new Intent(this.host.activity, viewEditPaint.class);
			intent.putExtra("_startedby", "bmp1");
			intent.putExtra("_width", this.host.activity.previewView.getWidth());
			intent.putExtra("_height", this.host.activity.previewView.getHeight());

			this.host.activity.startActivity(intent);
		}
		else if (method == "Effects") {
			// EffectsMenuListener gets this listener, so it reaches the same activity through
			// host.host.
			AlertDialog.Builder builder = new AlertDialog.Builder(this.host.activity);
			builder.setTitle("What do you want to do?");
			builder.setItems(this.host.activity.effectOptions, new EffectsMenuListener(this));

			builder.create().show();
		}
		else if (method == "Partly color") {
			Intent intent = new Intent(this.host.activity, viewEditPartlyColor.class);
			intent.putExtra("_startedby", "bmp1");
			intent.putExtra("_width", this.host.activity.previewView.getWidth());
			intent.putExtra("_height", this.host.activity.previewView.getHeight());

			this.host.activity.startActivity(intent);
		}
		else if (method == "Clone") {
			Intent intent = new Intent(this.host.activity, viewEditClone.class);
			intent.putExtra("_startedby", "bmp1");
			intent.putExtra("_width", this.host.activity.previewView.getWidth());
			intent.putExtra("_height", this.host.activity.previewView.getHeight());

			this.host.activity.startActivity(intent);
		}
	}
}
