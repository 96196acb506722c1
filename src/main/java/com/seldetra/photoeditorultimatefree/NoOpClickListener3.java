package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Dialog button that only dismisses, because the handler body is empty.
 */
final class NoOpClickListener3
  implements DialogInterface.OnClickListener
{
  private ReloadImageListener owner;

  NoOpClickListener3(ReloadImageListener owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialogInterface, int which)
  {
  }
}
