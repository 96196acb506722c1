/*
 * Color picker callback that stores the chosen color as the border color of the EffectDialogs
 * reached through its click listener.
 */
package com.seldetra.photoeditorultimatefree;

final class SetPositionCallback implements IndexSelectionCallback {
	private ShowColorDialogClickListener owner;

	SetPositionCallback(ShowColorDialogClickListener listener) {
		this.owner = listener;
	}
	
	@Override
	public final void onColorSelected(int color) {
		owner.target.borderColor = color;
	}
}
