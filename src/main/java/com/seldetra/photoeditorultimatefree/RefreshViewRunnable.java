package com.seldetra.photoeditorultimatefree;

/**
 * Final step of a successful rotate: redraws the layout and image view, then hides the
 * progress dialog.
 */
final class RefreshViewRunnable implements Runnable
{
	private BitmapResizeTask holder;

	RefreshViewRunnable(BitmapResizeTask parent)
	{
		holder = parent;
	}

	@Override
	public final void run()
	{
		holder.host.owner.rootLayout.postInvalidate();
		holder.host.owner.imageView.postInvalidate();
		// The redraw calls above run first, so the views refresh even if hiding the dialog throws.
		try
		{
			holder.host.owner.progressDialog.hide();
		}
		catch (Exception ex)
		{
		}
	}
}
