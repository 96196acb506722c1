/*
 * Dialog button handler that finishes the distort editor activity, returning to the previous
 * screen.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortOkCloseListener
  implements DialogInterface.OnClickListener
{
  private viewEditDistort owner;

  DistortOkCloseListener(viewEditDistort owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.finish();
  }
}
