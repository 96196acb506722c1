package com.seldetra.photoeditorultimatefree;

/**
 * Stores the picker's selected colour as the target's middleColor.
 */
final class IntSetterCallback
implements IndexSelectionCallback
{
private ShowPickerClickListener owner;

IntSetterCallback(ShowPickerClickListener owner)
{
this.owner = owner;
}

@Override
public final void onColorSelected(int color)
{
this.owner.target.middleColor = color;
}
}
