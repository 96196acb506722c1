/*
 * Reports a failed combine task: hides the view's content loader (ignoring errors), then shows the
 * view's errorMessage in an "Error" dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class PreviewErrorRunnable2 implements Runnable {
	private ImageCombineTask owner;
	PreviewErrorRunnable2(ImageCombineTask owner) {
		this.owner = owner;
	}
	
	public final void run() {
		try { owner.owner.view.contentLoader.hide(); } catch (Exception e) {}
		DialogHelper.showMessageDialog(owner.owner.view, "Error", owner.owner.view.errorMessage);
	}
}
