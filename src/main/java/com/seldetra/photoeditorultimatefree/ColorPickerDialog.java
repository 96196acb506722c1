/*
 * Dialog that hosts a ColorWheelView seeded with the initial color. Picks made on the wheel go to
 * an ItemSelectListener built around this dialog, which can reach the listener field. The wheel is
 * created in onCreate, so it exists only once the dialog is first shown.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public final class ColorPickerDialog extends Dialog
{
    IndexSelectionCallback listener;
    private int initialColor;
    
    public ColorPickerDialog(final Context context, final IndexSelectionCallback listener, final int initialColor) {
        super(context);
        this.listener = listener;
        this.initialColor = initialColor;
    }
    
    @Override
    protected final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final ItemSelectListener itemSelectListener = new ItemSelectListener(this);
        this.setContentView(new ColorWheelView(this.getContext(), itemSelectListener, this.initialColor));
        this.setTitle("Pick a Color");
    }
}
