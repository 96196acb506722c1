/*
 * Redraws the rotate screen's image and root views, then hides its progress dialog, ignoring any
 * error from hiding.
 */
package com.seldetra.photoeditorultimatefree;

final class RefreshRunnable implements Runnable {
	private RotateTask2 holder;
	
	RefreshRunnable(RotateTask2 holder) {
		this.holder = holder;
	}
	@Override
	public final void run() {
		holder.host.activity.imageView.postInvalidate();
		holder.host.activity.rootLayout.postInvalidate();
		
		try {
			holder.host.activity.progressDialog.hide();
		} catch (Exception e) {
		}
	}
}
