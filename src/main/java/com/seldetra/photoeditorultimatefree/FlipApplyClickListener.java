/*
 * On click, hides and reopens the owner's progress helper with a wait message, ignoring errors
 * from either call. It then starts ApplyFilterTask on a new worker thread held by the owner.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class FlipApplyClickListener implements View.OnClickListener{
    final viewEditFlip owner;
        
    FlipApplyClickListener(viewEditFlip owner) {
        this.owner = owner;
    }
    
    public final void onClick(View view) {
    	
		// show progress
		try {
			owner.viewHelper.hide();
		} catch (Exception e) {
		}
		try {
			owner.viewHelper.show("Please wait...");
		} catch (Exception e) {
		}
		
		// execute filter
		owner.worker = new Thread(new ApplyFilterTask(this));
		owner.worker.start();
	}
}
