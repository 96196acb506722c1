/*
 * Opens the colour-adjustment editor that matches the label picked from the start screen's colour
 * menu. Each choice launches its own activity with _startedby "bmp1" and the preview view's
 * current width and height as extras.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;
import android.content.Intent;

final class FilterMenuListener implements android.content.DialogInterface.OnClickListener {

	private StartMenuClickListener host;
	
	FilterMenuListener(StartMenuClickListener host) {
		this.host = host;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// which indexes colorOptions, so that array's order decides which editor each row opens.
		String method = this.host.startView.colorOptions[which];
		
		// The four branches differ only in the activity class they start; a label matching none of
		// them starts nothing.
		if (method == "Color filters") {			
			Intent intent = new Intent(this.host.startView, viewEditColor.class);

			intent.putExtra("_startedby", "bmp1");
			intent.putExtra("_width", this.host.startView.previewView.getWidth());
			intent.putExtra("_height", this.host.startView.previewView.getHeight());

			this.host.startView.startActivity(intent);
		}
		else if (method == "Brightness") {
			Intent intent = new Intent(this.host.startView, viewEditBrightness.class);

			intent.putExtra("_startedby", "bmp1");
			intent.putExtra("_width", this.host.startView.previewView.getWidth());
			intent.putExtra("_height", this.host.startView.previewView.getHeight());

			this.host.startView.startActivity(intent);
		}
		else if (method == "Contrast") {
			Intent intent = new Intent(this.host.startView, viewEditContrast.class);

			intent.putExtra("_startedby", "bmp1");	
			intent.putExtra("_width", this.host.startView.previewView.getWidth());
			intent.putExtra("_height", this.host.startView.previewView.getHeight());

			this.host.startView.startActivity(intent);
		}
		else if (method == "Gamma") {
			Intent intent = new Intent(this.host.startView, viewEditGamma.class);

			intent.putExtra("_startedby", "bmp1");		
			intent.putExtra("_width", this.host.startView.previewView.getWidth());
			intent.putExtra("_height", this.host.startView.previewView.getHeight());

			this.host.startView.startActivity(intent);
		}
	}
}
