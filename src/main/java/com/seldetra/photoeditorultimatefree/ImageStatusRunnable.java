/*
 * Appends "Creating image..." to the gamma editor's progress view; any exception from that call is
 * swallowed.
 */
package com.seldetra.photoeditorultimatefree;

final class ImageStatusRunnable implements Runnable
{
	  
	private GammaApplyTask owner;
	  
	ImageStatusRunnable(GammaApplyTask task)
	{
		owner = task;
	}

	@Override
	public final void run()
	{
		try {
			owner.owner.editor.viewHelper.appendMessage("Creating image...");
		} catch (Exception e) {}
	}
}
