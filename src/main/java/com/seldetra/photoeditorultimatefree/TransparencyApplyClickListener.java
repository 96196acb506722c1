/*
 * On click, hides and reopens the owner's progress dialog with a wait message, ignoring errors
 * from either call. It then starts AdjustBrightnessTask on a new worker thread held by the owner;
 * the task is given this listener.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class TransparencyApplyClickListener implements View.OnClickListener{
    final viewEditTransparency owner;
        
    TransparencyApplyClickListener(viewEditTransparency owner) {
        this.owner = owner;
    }
    
    public final void onClick(View view) {    	
    	
		// show progress
		try {
			owner.progressDialog.hide();
		} catch (Exception e) {
		}
		try {
			owner.progressDialog.show("Please wait...");
		} catch (Exception e) {
		}
		
		// execute filter
		owner.worker = new Thread(new AdjustBrightnessTask(this));
		owner.worker.start();
	}
}
