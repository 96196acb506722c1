/*
 * Dialog choice that clears the distort editor's previewFirst flag and then starts processing. The
 * flag is written first so that processing reads the new value.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ContrastDisableListener
  implements DialogInterface.OnClickListener
{
  private viewEditDistort owner;

  ContrastDisableListener(viewEditDistort owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.previewFirst = false;
    this.owner.startProcessing();
  }
}
