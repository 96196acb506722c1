/*
 * Dialog button handler that tears down the editor and returns to the startup screen. It clears
 * the three layouts and recycles both bitmaps, each step in its own try so that one failure does
 * not stop the rest. It then releases the editor's resources, starts viewStartupscreen with
 * DataAll's path1 as the "_uri_imageT" extra, and finishes the editor.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;
import android.content.Intent;

final class ResetDialogListener implements DialogInterface.OnClickListener {
	ResetDialogListener(ReloadImageListener paramReloadImageListener) {
		activity = paramReloadImageListener;
	}
  
	private ReloadImageListener activity;

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		try {
			activity.owner.rootLayout.removeAllViews();
		} catch (Exception e) { }
		try {
			activity.owner.imageFrame.removeAllViews();
		} catch (Exception e) { }
		try {
			activity.owner.toolbarLayout.removeAllViews();
		} catch (Exception e) { }
		
		try {
			DataAll.recycleBitmaps("bmp1");
		} catch (Exception e) {}
		try {
			DataAll.recycleBitmaps("bmp2");
		} catch (Exception e) {}
    
		activity.owner.releaseResources();
		
		Intent intent = new Intent(activity.owner, viewStartupscreen.class);
		intent.putExtra("_uri_imageT", DataAll.getInstance().path1);
		activity.owner.startActivity(intent);
		activity.owner.finish();
	}
}
