package com.seldetra.photoeditorultimatefree;

/**
 * Final step of a successful resize: redraws the width input and image view, then hides the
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
		holder.resizeHolder.editor.widthInput.postInvalidate();
		holder.resizeHolder.editor.imageView.postInvalidate();
		// The redraw calls above run first, so the views refresh even if hiding the dialog throws.
		try
		{
			holder.resizeHolder.editor.progressDialog.hide();
		}
		catch (Exception ex)
		{
		}
	}
}
