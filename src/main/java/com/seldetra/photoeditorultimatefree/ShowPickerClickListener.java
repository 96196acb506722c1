package com.seldetra.photoeditorultimatefree;

import android.view.View;

/**
 * Opens a color picker seeded with the dialog's middleColor; the picked color is written back
 * through IntSetterCallback.
 */
final class ShowPickerClickListener implements View.OnClickListener {
    final EffectDialogs target;

    ShowPickerClickListener(EffectDialogs dialog) {
        this.target = dialog;
    }

    @Override
    public final void onClick(final View view) {
        new ColorPickerDialog(target.context, new IntSetterCallback(this), target.middleColor).show();
    }
}
