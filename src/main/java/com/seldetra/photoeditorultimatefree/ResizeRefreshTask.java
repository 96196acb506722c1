/*
 * Timer task that copies the root layout's size into the requested width and height once layout
 * reports non-zero values, then asks both views to redraw. postInvalidate is used because the
 * timer runs off the UI thread.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class ResizeRefreshTask extends TimerTask
{
    private viewEditResizeButtons buttons;

    ResizeRefreshTask(viewEditResizeButtons buttons)
    {
      super();
      this.buttons = buttons;
    }

    public final void run()
    {
      if ((buttons.rootLayout.getWidth() != 0) && (buttons.rootLayout.getHeight() != 0))
      {
        this.buttons.requestedWidth = buttons.rootLayout.getWidth();
        this.buttons.requestedHeight = buttons.rootLayout.getHeight();
      }
      this.buttons.imageView.postInvalidate();
      this.buttons.rootLayout.postInvalidate();
    }
}
