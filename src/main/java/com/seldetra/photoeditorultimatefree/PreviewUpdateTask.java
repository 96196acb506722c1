/*
 * Runnable that shows the bitmap freshly loaded from DataAll's first working path in the owner's
 * image view, then hides the progress dialog, ignoring hide failures.
 */
package com.seldetra.photoeditorultimatefree;

final class PreviewUpdateTask implements Runnable {
	PreviewUpdateTask(EditPreviewRunner owner)
	{
		this.owner = owner;
	}
  
  private EditPreviewRunner owner;
  
  @Override
  public final void run()
  {
      owner.owner.imageView.setImageBitmap(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false));
      try {
        owner.owner.progressDialog.hide();
      } catch (Exception e) { }
  }
}
