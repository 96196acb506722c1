/*
 * Error path for resizing: hides the resize view's progress dialog, ignoring failures, then shows
 * its stored errorMessage in an "Error" dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class FailureStatusRunnable implements Runnable
{
	private ImageResizeTask holder;

	FailureStatusRunnable(ImageResizeTask parent)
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
		DialogHelper.showMessageDialog(holder.host.resizeView, "Error", holder.host.resizeView.errorMessage);
	}
}
