package com.seldetra.photoeditorultimatefree;

/**
 * Adds a "Creating preview image..." line to the rotate editor's progress dialog and ignores any
 * failure.
 */
final class PreviewCreatingRunnable implements Runnable
{
	private BitmapResizeTask holder;

	PreviewCreatingRunnable(BitmapResizeTask parent)
	{
		holder = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			holder.host.owner.progressDialog.appendMessage("Creating preview image...");
		}
		catch (Exception ex)
		{
		}
	}
}
