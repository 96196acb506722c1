/*
 * Runnable that asks the image view and root layout, reached through the brightness task's owner
 * chain, to redraw, then hides the progress dialog, ignoring failures.
 */
package com.seldetra.photoeditorultimatefree;

final class RefreshViewsTask6 implements Runnable {
	RefreshViewsTask6(AdjustBrightnessTask task)
	{
		owner = task;
	}
  
  private AdjustBrightnessTask owner;
  
  @Override
  public final void run()
  {
      owner.owner.owner.imageView.postInvalidate();
      owner.owner.owner.rootLayout.postInvalidate();
      try {
        owner.owner.owner.progressDialog.hide();
      } catch (Exception e) { }
  }
}
