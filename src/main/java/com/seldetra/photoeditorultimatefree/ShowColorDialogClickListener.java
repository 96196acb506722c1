/*
 * Opens a color picker seeded with the dialog's current borderColor; SetPositionCallback writes
 * the picked color back to borderColor.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class ShowColorDialogClickListener implements View.OnClickListener {
	final EffectDialogs target;

	ShowColorDialogClickListener(EffectDialogs dialog) {
		this.target = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		new ColorPickerDialog(target.context, new SetPositionCallback(this), target.borderColor).show();
	}
}
