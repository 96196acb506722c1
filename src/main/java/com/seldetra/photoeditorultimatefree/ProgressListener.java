package com.seldetra.photoeditorultimatefree;

/**
 * Records the index picked in the browser.
 */
final class ProgressListener implements IndexSelectionCallback{
	private ShowDialogClickListener holder;
	
	ProgressListener(ShowDialogClickListener a) {
		holder = a;
	}
	@Override
    public final void onIndexSelected(int index) {
    	holder.browser.selectedIndex = index;
    }
}
