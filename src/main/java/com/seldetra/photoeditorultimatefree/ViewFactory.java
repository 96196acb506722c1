/*
 * Static builders for the programmatic layouts used by the app's screens. Each call returns a new
 * view that is not attached to any parent, with orientation, layout parameters or input settings
 * already set. The parameter type matches the intended parent: FrameLayout.LayoutParams for
 * children of a frame, LinearLayout.LayoutParams for children of a linear layout. Buttons and edit
 * texts take their background alpha from DataAll.backgroundAlpha, which is read once when each
 * view is built.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ViewFactory
{
    /**
     * Full-width vertical column sized to its content, with FrameLayout params so it sits as a
     * child of a FrameLayout.
     */
    public static LinearLayout createStretchLayout(final Context context) {
        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }
    
    /**
     * Vertical layout that fills its parent with weight 1, so inside a LinearLayout it takes its
     * share of the leftover space next to other weighted children.
     */
    public static LinearLayout createWeightedVerticalLayout(final Context context) {
        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, 1.0f));
        return linearLayout;
    }
    
    /**
     * Vertical layout with no params set; the parent supplies its default params when the view is
     * added.
     */
    public static LinearLayout createVerticalLayout(final Context context) {
        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }
    
    /**
     * Single-line field for signed integers with weight 1, filled with the given number and
     * limited by RangeInputFilter(min, max); the int is shown through string concatenation.
     */
    public static EditText createWeightedNumberEditText(final Context context, final int text, final int min, final int max) {
        final EditText editText = new EditText(context);
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        editText.setText("" + text);
        editText.setSingleLine();
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText.getBackground().setAlpha(DataAll.getInstance().backgroundAlpha);
        editText.setFilters(new InputFilter[] { new RangeInputFilter(min, max) });
        return editText;
    }
    
    /**
     * Same setup as the weighted variant but without layout params, so it takes the parent's
     * defaults.
     */
    public static EditText createNumberEditText(final Context context, final int text, final int min, final int max) {
        final EditText editText = new EditText(context);
        editText.setText("" + text);
        editText.setSingleLine();
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText.getBackground().setAlpha(DataAll.getInstance().backgroundAlpha);
        editText.setFilters(new InputFilter[] { new RangeInputFilter(min, max) });
        return editText;
    }
    
    /**
     * Plain single-line text field; concatenating with an empty string turns a null s into the
     * text "null".
     */
    public static EditText createEditText(final Context context, final String s) {
        final EditText editText = new EditText(context);
        editText.setText("" + s);
        editText.setSingleLine();
        editText.getBackground().setAlpha(DataAll.getInstance().backgroundAlpha);
        return editText;
    }
    
    /**
     * Builds the same configuration as createNumberEditText: no layout params, signed number input
     * and a range filter.
     */
    public static EditText createRangedNumberEditText(final Context context, final int text, final int min, final int max) {
        final EditText editText = new EditText(context);
        editText.setText("" + text);
        editText.setSingleLine();
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText.getBackground().setAlpha(DataAll.getInstance().backgroundAlpha);
        editText.setFilters(new InputFilter[] { new RangeInputFilter(min, max) });
        return editText;
    }
    
    /**
     * Full-width horizontal row sized to its content, using LinearLayout params for a linear
     * parent.
     */
    public static LinearLayout createHorizontalLayout(final Context context) {
        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }
    
    /**
     * Full-width weighted button; every button made by this method gets the same id, 101.
     */
    public static Button createIdButton(final Context context) {
        final Button button = new Button(context);
        button.setId(101);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        button.getBackground().setAlpha(DataAll.getInstance().backgroundAlpha);
        return button;
    }
    
    public static TextView createTextView(final Context context, final String text) {
        final TextView textView = new TextView(context);
        textView.setText(text);
        return textView;
    }
    
    public static ScrollView createScrollView(final Context context) {
        return new ScrollView(context);
    }
    
    /**
     * b sets the starting checked state.
     */
    public static CheckBox createCheckBox(final Context context, final String text, final boolean b) {
        final CheckBox checkBox = new CheckBox(context);
        checkBox.setText(text);
        checkBox.setChecked(b);
        return checkBox;
    }
    
    /**
     * Invisible weighted button labeled "temp"; INVISIBLE still takes up layout space, so it fills
     * its share of a row without being seen.
     */
    public static Button createHiddenButton(final Context context) {
        final Button button = new Button(context);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        button.setText("temp");
        button.getBackground().setAlpha(DataAll.getInstance().backgroundAlpha);
        button.setVisibility(View.INVISIBLE);
        return button;
    }
    
    /**
     * Full-width vertical layout held at the bottom of a FrameLayout parent by the gravity on its
     * params.
     */
    public static LinearLayout createBottomLayout(final Context context) {
        final LinearLayout linearLayout = new LinearLayout(context);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }
    
    /**
     * Frame that fills its parent with weight 1 inside a LinearLayout.
     */
    public static FrameLayout createWeightedFrameLayout(final Context context) {
        final FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, 1.0f));
        return frameLayout;
    }
}
