/*
 * Handles the Apply button of the brightness screen. It marks the shared state as processing and
 * recycles and resizes the bitmap named by bitmapKey. "bmp1" uses the screen's stored size, while
 * "bmp2" uses bitmap2's current width and height. It then releases the screen, clears the flag and
 * leaves through the default back handling.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class BrightnessApplyListener implements DialogInterface.OnClickListener {
	
	private viewEditBrightness activity;
	 
	BrightnessApplyListener(viewEditBrightness brightness) {
		activity = brightness; 
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
 		
 		DataAll.getInstance().processing = true;

		if(activity.bitmapKey.equals("bmp1")) {
			DataAll.getInstance().recycleAndResize(activity.bitmapKey, activity.imageWidth, activity.imageHeight);
		} else {
			if(activity.bitmapKey.equals("bmp2")) {
				DataAll.getInstance().recycleAndResize(activity.bitmapKey, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
			}
		}
		activity.release();
		
		DataAll.getInstance().processing = false;

		// Leave the screen through the activity's default back handling
		viewEditBrightness.callSuperOnBackPressed(activity);
		
	}
	
}
