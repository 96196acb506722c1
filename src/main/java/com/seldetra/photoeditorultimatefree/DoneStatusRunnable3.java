/*
 * Appends "Done..." to the gamma editor's progress view on the UI thread; any exception from that
 * call is swallowed.
 */
package com.seldetra.photoeditorultimatefree;

final class DoneStatusRunnable3 implements Runnable
{

	private GammaApplyTask owner;
	
	DoneStatusRunnable3(GammaApplyTask task)
	{
		owner = task;
	}
	
	@Override
	public final void run()
	{
		try
		{
			owner.owner.editor.viewHelper.appendMessage("Done...");
		}
		catch (Exception e) {}
	}

}
