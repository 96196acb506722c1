/*
 * Text watcher that rewrites the height field to keep the working image's aspect ratio, but only
 * when ratio lock is on and the width field has focus; the other two callbacks do nothing.
 */
package com.seldetra.photoeditorultimatefree;

import android.text.Editable;
import android.text.TextWatcher;

final class ResizeTextWatcher implements TextWatcher {
    private viewEditResize owner;

    ResizeTextWatcher(viewEditResize owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (this.owner.ratioEnabled && this.owner.widthInput.hasFocus()) {
            try {
                // Height is the original height divided by the original width, times the typed
                // width, truncated to int: a 1000x500 image with width 300 gives 150. An
                // unparseable width leaves the height unchanged.
                this.owner.heightInput.setText(new StringBuilder(String.valueOf((int) ((((float) DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath1())[1]) / ((float) DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath1())[0])) * Float.parseFloat(this.owner.widthInput.getText().toString())))).toString());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
