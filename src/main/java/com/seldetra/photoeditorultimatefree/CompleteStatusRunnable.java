/*
 * Appends "Done..." to the progress dialog of the editor reached through the parent's holder;
 * dialog failures are ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class CompleteStatusRunnable implements Runnable
{
	private ExpandCanvasRunnable holder;

	CompleteStatusRunnable(ExpandCanvasRunnable parent)
	{
		holder = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			holder.holder.editor.progressDialog.appendMessage("Done...");
		}
		catch (Exception ex)
		{
		}
	}
}
