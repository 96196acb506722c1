/*
 * Dialog button handler that closes the distort editor by finishing its activity, whichever button
 * it is attached to.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortDismissListener
  implements DialogInterface.OnClickListener
{
  private viewEditDistort owner;

  DistortDismissListener(viewEditDistort owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.finish();
  }
}
