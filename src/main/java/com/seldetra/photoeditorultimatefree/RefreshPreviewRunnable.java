/*
 * Success step: posts redraws of the image view and root layout, then hides the progress dialog;
 * an exception from hide is ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class RefreshPreviewRunnable implements Runnable
{
	private ExpandCanvasRunnable holder;

	RefreshPreviewRunnable(ExpandCanvasRunnable parent)
	{
		holder = parent;
	}

	@Override
	public final void run()
	{
		holder.holder.editor.imageView.postInvalidate();
		holder.holder.editor.rootLayout.postInvalidate();
		try
		{
			holder.holder.editor.progressDialog.hide();
			return;
		}
		catch (Exception ex)
		{
		}
	}
}
