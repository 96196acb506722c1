/*
 * Dialog choice that sets the distort editor's previewFirst flag and then starts processing. The
 * flag is written first so that processing reads the new value.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ContrastEnableListener
  implements DialogInterface.OnClickListener
{
  private viewEditDistort owner;

  ContrastEnableListener(viewEditDistort owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.previewFirst = true;
    this.owner.startProcessing();
  }
}
