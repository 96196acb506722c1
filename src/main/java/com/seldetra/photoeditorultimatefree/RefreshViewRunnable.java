package com.seldetra.photoeditorultimatefree;

/**
 * Final step of a successful resize: redraws the layout and image view, then hides the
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
		holder.resizeHolder.owner.rootLayout.postInvalidate();
		holder.resizeHolder.owner.imageView.postInvalidate();
		// The redraw calls above run first, so the views refresh even if hiding the dialog throws.
		try
		{
			holder.resizeHolder.owner.progressDialog.hide();
		}
		catch (Exception ex)
		{
		}
	}
}
