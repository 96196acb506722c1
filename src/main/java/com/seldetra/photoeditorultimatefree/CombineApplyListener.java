package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CombineApplyListener implements DialogInterface.OnClickListener {
	
	private viewEditCombine combine;
	
	CombineApplyListener(viewEditCombine combine) {
		this.combine = combine;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The processing flag keeps views from drawing bitmaps while they are freed and resized.
		// It is cleared before superOnBackPressed.
		DataAll.getInstance().processing = true;
		DataAll.recycleBitmaps("all");
		DataAll.getInstance().resizeBitmap(combine.bitmapKey, combine.imageWidth, combine.imageHeight);
		combine.releaseResources();
        
		DataAll.getInstance().processing = false;
		combine.superOnBackPressed();
	}
}
