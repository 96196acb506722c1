/*
 * Reports a failed bitmap reload: hides the activity's progress dialog (ignoring errors), then
 * shows the activity's message field in an "Error" dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class StartTaskErrorRunnable implements Runnable{
	private ReloadBitmapTask owner;
	StartTaskErrorRunnable(ReloadBitmapTask owner) {
		this.owner = owner;
	}
	
	public final void run() {
		try { owner.activity.progressHelper.hide(); } catch (Exception e) {}
		DialogHelper.showMessageDialog(owner.activity, "Error", owner.activity.message);
	}
}
