/*
 * Opens a colour picker that starts from the owner's borderColor and reports the choice to
 * ProgressListener2.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class OpenColorDialogListener implements View.OnClickListener {
	OpenColorDialogListener(EffectDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		new ColorPickerDialog(owner.context, new ProgressListener2(this), owner.borderColor).show();
	}
	
	final EffectDialogs owner;
}
