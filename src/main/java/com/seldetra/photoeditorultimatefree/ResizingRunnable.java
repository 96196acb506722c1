/*
 * Appends "Resizing image..." to the editor's progress dialog through the parent task's host;
 * exceptions are ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class ResizingRunnable implements Runnable
{
	private ApplyTask holder;

	ResizingRunnable(ApplyTask parent)
	{
		holder = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			holder.host.editor.progressDialog.appendMessage("Resizing image...");
		}
		catch (Exception ex)
		{
		}
	}
}
