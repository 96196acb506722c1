package com.seldetra.photoeditorultimatefree;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only if the existing text plus the new characters still parses to a float within
 * min..max, in whichever order the bounds are set.
 */
public final class FloatRangeInputFilter implements InputFilter {
    private float min = 0.01f;
    private float max = 50.0f;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The new text is appended to the end of dest and dstart is ignored. So for "5"
            // followed by "1", 51 is tested and rejected because it is above 50.
            float input = Float.parseFloat(dest.toString() + source.toString());
            if ((this.max > this.min && input >= this.min && input <= this.max) || (this.max <= this.min && input >= this.max && input <= this.min)) {
                return null;
            }
            // An empty string rejects the input. Input that does not parse, such as a lone ".", is
            // rejected the same way.
            return "";
        } catch (NumberFormatException nfe) {
            return "";
        }
    }
}
