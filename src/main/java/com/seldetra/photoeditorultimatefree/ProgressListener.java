package com.seldetra.photoeditorultimatefree;

/**
 * Records the colour picked as the browser's borderColor.
 */
final class ProgressListener implements IndexSelectionCallback{
	private ShowDialogClickListener holder;
	
	ProgressListener(ShowDialogClickListener a) {
		holder = a;
	}
	@Override
    public final void onColorSelected(int color) {
    	holder.browser.borderColor = color;
    }
}
