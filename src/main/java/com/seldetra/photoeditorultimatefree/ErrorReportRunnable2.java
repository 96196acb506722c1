package com.seldetra.photoeditorultimatefree;

/**
 * Failure path of a rotate: hides the progress dialog and shows the stored error message.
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
			holder.host.owner.progressDialog.hide();
		}
		catch (Exception ex)
		{
		}
		// This runs outside the try, so it still runs if hiding the dialog failed.
		DialogHelper.showMessageDialog(holder.host.owner, "Error", holder.host.owner.errorMessage);
	}
}
