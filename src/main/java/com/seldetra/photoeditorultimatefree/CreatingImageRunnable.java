/*
 * Appends "Creating image..." to the resize view's progress dialog via the parent task's host;
 * exceptions are swallowed.
 */
package com.seldetra.photoeditorultimatefree;

final class CreatingImageRunnable implements Runnable
{
	private ImageResizeTask holder;

	CreatingImageRunnable(ImageResizeTask parent)
	{
		holder = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			holder.host.resizeView.progressDialog.appendMessage("Creating image...");
		}
		catch (Exception ex)
		{
		}
	}
}
