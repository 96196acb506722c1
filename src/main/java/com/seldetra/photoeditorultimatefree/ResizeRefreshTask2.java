/*
 * Timer task that copies the root layout's size into initialWidth and initialHeight only once both
 * are non-zero, so earlier values survive until layout has happened. It then requests redraws with
 * postInvalidate, which may be called off the UI thread.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class ResizeRefreshTask2 extends TimerTask
{
	  
	private viewEditResize owner;
	  
	ResizeRefreshTask2(viewEditResize resize)
	{
		owner = resize;
	}
	  
	@Override
	public final void run()
	{
		if ((owner.rootLayout.getWidth() != 0) && (owner.rootLayout.getHeight() != 0))
		{
			owner.initialWidth = owner.rootLayout.getWidth();
			owner.initialHeight = owner.rootLayout.getHeight();
		}
		owner.imageView.postInvalidate();
		owner.rootLayout.postInvalidate();
	}
	  
}
