/*
 * Commits the edit and leaves the screen. With the processing flag raised, it resizes the stored
 * bitmap through recycleAndResize, releases the activity's resources and clears the flag, then
 * calls the activity's superclass back handling.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ApplyValueClickListener
implements DialogInterface.OnClickListener
{
private viewEditColor activity;

ApplyValueClickListener(viewEditColor activity)
{
	this.activity = activity;
}

public final void onClick(DialogInterface dialog, int which)
{
	DataAll.getInstance().processing=true;
	
	if (this.activity.bitmapKey.equals("bmp1")) {
		// bmp1 is resized to the activity's own imageWidth and imageHeight, while bmp2 keeps
		// bitmap2's current size.
		DataAll.getInstance().recycleAndResize(this.activity.bitmapKey, this.activity.imageWidth, this.activity.imageHeight);
	} else if (this.activity.bitmapKey.equals("bmp2")) {
		System.gc();
		DataAll.getInstance().recycleAndResize(this.activity.bitmapKey, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
	}
	this.activity.release();

	DataAll.getInstance().processing=false;

	viewEditColor.callSuperOnBackPressed(this.activity);
}
}
