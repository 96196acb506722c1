/*
 * On click, hides and reopens the owner's progress loader with a wait message, ignoring errors
 * from either call. It then starts ContrastApplyTask on a new worker thread stored in the view;
 * the task is given this listener.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class ContrastApplyClickListener implements View.OnClickListener {
	final viewEditContrast contrastView;

	ContrastApplyClickListener(viewEditContrast owner) {
		super();
		contrastView = owner;
	}

	public final void onClick(View view) {
		try {
			contrastView.contentLoader.hide();
		} catch (Exception e) {
		}
		try {
			contrastView.contentLoader.show("Please wait...");
		} catch (Exception e) {
		}
		contrastView.workerThread = new Thread(new ContrastApplyTask(this));
		contrastView.workerThread.start();
	}
}
