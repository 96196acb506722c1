package com.seldetra.photoeditorultimatefree;

/**
 * Resize success path: hides the dialog, calls the editor's release, then leaves the screen.
 */
final class ResizeDoneRunnable implements Runnable
{
	private ImageResizeTask holder;

	ResizeDoneRunnable(ImageResizeTask parent)
	{
		holder = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			holder.host.resizeView.progressDialog.hide();
		}
		catch (Exception ex)
		{
		}
		// Runs outside the try, so it still happens if hiding the dialog fails.
		holder.host.resizeView.release();
		viewEditResize.callSuperOnBackPressed(holder.host.resizeView);
	}
}
