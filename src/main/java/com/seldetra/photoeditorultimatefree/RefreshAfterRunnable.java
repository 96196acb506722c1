/*
 * Posted by BrightnessRunnable after success: requests redraws of the preview and root layout,
 * then hides the progress helper, ignoring failures of the hide.
 */
package com.seldetra.photoeditorultimatefree;

final class RefreshAfterRunnable implements Runnable {
	private BrightnessRunnable holder;

	RefreshAfterRunnable(BrightnessRunnable profile) {
		this.holder = profile;
	}

	@Override
	public final void run() {
		holder.holder.brightnessEditor.previewView.postInvalidate();
		holder.holder.brightnessEditor.rootLayout.postInvalidate();
		try { holder.holder.brightnessEditor.editorHelper.hide(); } catch (Exception e) { }
	}
}
