/*
 * Posted by BrightnessRunnable on failure: hides the progress helper, then shows the editor's
 * stored errorMessage in an error dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class BrightnessErrorRunnable implements Runnable {
	private BrightnessRunnable holder;

	BrightnessErrorRunnable(BrightnessRunnable profile) {
		this.holder = profile;
	}

	@Override
	public final void run() {
		try { holder.holder.brightnessEditor.editorHelper.hide(); } catch (Exception e) { }
		DialogHelper.showMessageDialog(holder.holder.brightnessEditor, "Error", holder.holder.brightnessEditor.errorMessage);
	}
}
