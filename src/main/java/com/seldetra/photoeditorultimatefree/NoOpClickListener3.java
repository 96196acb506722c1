/*
 * Dialog click handler with an empty body: pressing the button triggers no action here, and the
 * held ReloadImageListener is never read.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class NoOpClickListener3
  implements DialogInterface.OnClickListener
{
  private ReloadImageListener dialog;

  NoOpClickListener3(ReloadImageListener dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(DialogInterface dialogInterface, int which)
  {
  }
}
