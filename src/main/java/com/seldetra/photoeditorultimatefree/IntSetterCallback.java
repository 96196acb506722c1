package com.seldetra.photoeditorultimatefree;

/**
 * Stores the picker's selected index as the target's undo depth.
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
public final void onIndexSelected(int index)
{
this.owner.target.undoDepth = index;
}
}
