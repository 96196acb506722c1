/*
 * Appends "Distorting..." to the view helper's message area, reached through the parent runnable;
 * exceptions are ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class DistortingRunnable implements Runnable
{
	private BitmapLoadRunnable holder;

	DistortingRunnable(BitmapLoadRunnable parent)
	{
		holder = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			holder.holder.view.viewHelper.appendMessage("Distorting...");
		}
		catch (Exception ex)
		{
		}
	}
}
