/*
 * Posted to the UI thread by BrightnessRunnable on success; appends a done message to the progress
 * helper, ignoring failures.
 */
package com.seldetra.photoeditorultimatefree;

final class BrightnessDoneRunnable implements Runnable {
	private BrightnessRunnable holder;

	BrightnessDoneRunnable(BrightnessRunnable profile) {
		this.holder = profile;
	}

	@Override
	public final void run() {
		try { holder.holder.brightnessEditor.editorHelper.appendMessage("Done..."); } catch (Exception e) { }
	}
}
