/*
 * Appends "Creating preview image..." to the resize view's progress dialog through the parent
 * task's host; exceptions are swallowed.
 */
package com.seldetra.photoeditorultimatefree;

final class PreviewStatusRunnable2 implements Runnable
{
	private ImageResizeTask holder;

	PreviewStatusRunnable2(ImageResizeTask parent)
	{
		holder = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			holder.host.resizeView.progressDialog.appendMessage("Creating preview image...");
		}
		catch (Exception ex)
		{
		}
	}
}
