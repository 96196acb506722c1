/*
 * Dialog button handler that leaves the distort editor by finishing its activity; the dialog's
 * result is not used.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortExitListener
  implements DialogInterface.OnClickListener
{
  private viewEditDistort owner;

  DistortExitListener(viewEditDistort owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.finish();
  }
}
