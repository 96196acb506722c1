/*
 * Dialog OK handler that resets the editor's progress display to "Please wait..." and starts a
 * worker thread running BitmapTask. The hide and the show each ignore their own failure.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortThreadStarter
  implements DialogInterface.OnClickListener
{
  final viewEditDistort owner;

  DistortThreadStarter(viewEditDistort owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    try {
      this.owner.viewHelper.hide();
    }
    catch (Exception e)
    {
    }try {
      this.owner.viewHelper.show("Please wait...");
    }
    catch (Exception e)
    {
    }this.owner.worker = new Thread(new BitmapTask(this));
    this.owner.worker.start();
  }
}
