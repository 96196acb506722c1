/*
 * Appends "Creating preview image..." to the gamma editor's progress view; any exception from that
 * call is swallowed.
 */
package com.seldetra.photoeditorultimatefree;

final class PreviewStatusRunnable3 implements Runnable
{

	private GammaApplyTask owner;
	
	PreviewStatusRunnable3(GammaApplyTask task)
	{
		owner = task;
	}
	
	@Override
	public final void run()
	{
		try
		{
			owner.owner.editor.viewHelper.appendMessage("Creating preview image...");
		}
		catch (Exception e) {}
	}

}
