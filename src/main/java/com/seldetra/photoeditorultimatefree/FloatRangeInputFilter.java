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
        // A deletion is accepted, so the field can be cleared and a new value typed.
        if (start == end) {
            return null;
        }
        // The new text replaces dest from dstart to dend. So for "5" followed by "1", 51 is tested
        // and rejected because it is above 50.
        String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        try {
            float input = Float.parseFloat(text);
            // From 0 up to min is accepted too, as the start of a fraction such as "0" or "0.0".
            if ((this.max > this.min && input >= 0 && input <= this.max) || (this.max <= this.min && input >= this.max && input <= this.min)) {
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
