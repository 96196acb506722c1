package com.seldetra.photoeditorultimatefree;

/**
 * Stores the colour the user picks into the owner's highColor. No range check is done here.
 */
final class IntValueListener implements IndexSelectionCallback
{
	private OpenSecondDialogListener holder;

	IntValueListener(OpenSecondDialogListener parent)
	{
		holder = parent;
	}

	@Override
	public final void onColorSelected(int color)
	{
		holder.owner.highColor = color;
	}
}
