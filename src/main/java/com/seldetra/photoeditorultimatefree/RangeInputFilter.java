package com.seldetra.photoeditorultimatefree;

import android.text.InputFilter;

/**
 * Class implementation to restrict edit text input to a range of values.
 */
public final class RangeInputFilter implements InputFilter {
  private int lowerBound;
  private int upperBound;

  /**
   * Sets the upper and lower bounds for the valid range of values.
   * @param lower The lower value for the range restricted input.
   * @param upper The upper value for the range restricted input.
   */
  public RangeInputFilter(int lower, int upper) {
    this.lowerBound=lower;
    this.upperBound=upper;
  }

  /**
   * Checks whether the text to be inserted to the edit text control is
   * valid or not and returns the decision in an appropriate form.
   * @param source The text to insert.
   * @param start The start index of the text to insert.
   * @param end The end index of the text to insert.
   * @param dest The current control input.
   * @param dstart The start index for inserting the text.
   * @param dend The end index of the text.
   */
  @Override
  public final CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
    // A deletion is accepted, so the field can be cleared and a new value typed.
    if (start==end) {
      return null;
    }
    // The candidate is the text the edit leaves: the new text replaces dest from dstart to dend,
    // e.g. "1" then "5" gives 15.
    String text=dest.subSequence(0,dstart)+source.subSequence(start,end).toString()+dest.subSequence(dend,dest.length());
    try {
      boolean valid=true;
      int input=Integer.parseInt(text);
      // The bounds may be given in either order. Both are inclusive.
      if (this.upperBound>this.lowerBound) {
        if (input<this.lowerBound||input>this.upperBound) {
          valid=false;
        }
      } else {
        if (input<this.upperBound||input>this.lowerBound) {
          valid=false;
        }
      }
      if (valid) {
        // Null accepts the insertion unchanged. An empty string rejects it, as it does for
        // non-numeric or int-overflowing input.
        return null;
      }
    } catch(NumberFormatException nfe) {}
    return "";
  }
}
