package com.seldetra.photoeditorultimatefree;

/**
 * Failure path of a resize: hides the progress dialog and shows the stored error message.
 */
final class ErrorReportRunnable2 implements Runnable
{
	private BitmapResizeTask holder;

	ErrorReportRunnable2(BitmapResizeTask parent)
	{
		holder = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			holder.resizeHolder.owner.progressDialog.hide();
		}
		catch (Exception ex)
		{
		}
		// This runs outside the try, so it still runs if hiding the dialog failed.
		DialogHelper.showMessageDialog(holder.resizeHolder.owner, "Error", holder.resizeHolder.owner.errorMessage);
	}
}
