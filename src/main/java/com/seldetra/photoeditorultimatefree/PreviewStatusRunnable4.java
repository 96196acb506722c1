/*
 * Appends "Creating preview image..." to the combine view's content loader and ignores any
 * exception that call throws.
 */
package com.seldetra.photoeditorultimatefree;

final class PreviewStatusRunnable4 implements Runnable {
	private ImageCombineTask owner;
	PreviewStatusRunnable4(ImageCombineTask owner) {
		this.owner = owner;
	}
	
	public final void run() {	
		try { owner.owner.view.contentLoader.appendMessage("Creating preview image..."); } catch (Exception e) {}
	}
}
