/*
 * Error path: hides the editor's progress dialog, ignoring any failure there, then shows the
 * stored errorMessage in an "Error" dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class ErrorStatusRunnable implements Runnable
{
	private ExpandCanvasRunnable holder;

	ErrorStatusRunnable(ExpandCanvasRunnable parent)
	{
		holder = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			holder.holder.editor.progressDialog.hide();
		}
		catch (Exception ex)
		{
		}
		DialogHelper.showMessageDialog(holder.holder.editor, "Error", holder.holder.editor.errorMessage);
	}
}
