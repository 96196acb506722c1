package com.seldetra.photoeditorultimatefree;

import android.text.Editable;
import android.text.TextWatcher;

final class ResizeWidthTextWatcher implements TextWatcher{

	private viewEditResize owner;
	ResizeWidthTextWatcher(viewEditResize owner) {
		this.owner = owner;
	}
	
	
	/**
	 * Runs only when the ratio is locked and the height field has focus, so the width it writes
	 * does not start another update.
	 */
	public final void afterTextChanged(Editable s) {
		// keeps the aspect ratio: derives the width from the typed height
        if(owner.ratioEnabled==true && owner.heightInput.hasFocus()==true) {
        		try {
        			float ratio;
        			float width;
            		// Ratio is size[0] over size[1]; for example 800 and 600 give 1.33, and a
            		// typed 300 sets the other field to 400.
            		ratio = (float) DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath1())[0] / DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath1())[1];
            		width = (ratio * Float.parseFloat(owner.heightInput.getText().toString()));
            		// The result is truncated to an int. Empty or non-numeric text throws and is
            		// ignored, so the other field stays as it was.
            		owner.widthInput.setText(Integer.toString((int)width));
        		} catch (Exception e) {}
        }
	}
	
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
