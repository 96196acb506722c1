package com.seldetra.photoeditorultimatefree;

import android.view.View;

/**
 * Opens a colour picker that starts from highColor. The result goes through IntValueListener.
 */
final class OpenSecondDialogListener implements View.OnClickListener {
	OpenSecondDialogListener(EffectDialogs dialogFactory) {
		super();
		this.owner = dialogFactory;
	}

	@Override
	public final void onClick(View view) {
		new ColorPickerDialog(owner.context, new IntValueListener(this),
				owner.highColor).show();
	}

	final EffectDialogs owner;
}
