package com.seldetra.photoeditorultimatefree;

/**
 * Adds a "Done..." line to the rotate editor's progress dialog; errors from the dialog are
 * swallowed.
 */
final class DoneStatusRunnable2 implements Runnable
{
	private BitmapResizeTask holder;

	DoneStatusRunnable2(BitmapResizeTask parent)
	{
		holder = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			holder.host.owner.progressDialog.appendMessage("Done...");
		}
		catch (Exception ex)
		{
		}
	}
}
