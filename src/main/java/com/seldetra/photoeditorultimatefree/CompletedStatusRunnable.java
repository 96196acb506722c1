/*
 * Appends "Done..." to the resize view's progress dialog, reached through the parent task's host;
 * exceptions are swallowed.
 */
package com.seldetra.photoeditorultimatefree;

final class CompletedStatusRunnable implements Runnable
{
	private ImageResizeTask holder;

	CompletedStatusRunnable(ImageResizeTask parent)
	{
		holder = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			holder.host.resizeView.progressDialog.appendMessage("Done...");
		}
		catch (Exception ex)
		{
		}
	}
}
