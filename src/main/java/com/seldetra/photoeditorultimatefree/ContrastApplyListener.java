/*
 * Click handler that hides the activity's content loader and shows it again with "Please wait...",
 * ignoring a failure in either call, then starts an ExposureAdjustTask on a new Thread kept in the
 * activity's workerThread.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class ContrastApplyListener implements View.OnClickListener {
	ContrastApplyListener(viewEditContrast contrast) {
		activity = contrast;
	}
  
	final viewEditContrast activity;
  
	@Override
	public final void onClick(View v)
	{
		try {
            activity.contentLoader.hide();
        } catch (Exception e) { }
        try {
            activity.contentLoader.show("Please wait...");
        } catch (Exception e) { }
        
		activity.workerThread = new Thread(new ExposureAdjustTask(this));
		activity.workerThread.start();
	}
}
