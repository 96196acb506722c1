/*
 * Source-choice handler. The tapped entry of the owner's galleryOptions starts the system image
 * picker (ACTION_PICK) on the internal or external MediaStore images collection, for a result
 * under the owner's requestBrowseCode. Any other entry finishes the owner activity.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

final class GalleryPickListener3
  implements DialogInterface.OnClickListener
{
  private ImageSourceListener holder;

  GalleryPickListener3(ImageSourceListener owner)
  {
    this.holder = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // which is the tapped row, used as an index into galleryOptions.
    String command = this.holder.owner.galleryOptions[which];
    if (command == "Internal gallery") {
      Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.INTERNAL_CONTENT_URI);
      this.holder.owner.startActivityForResult(intent, this.holder.owner.requestBrowseCode);
    } else if (command == "External gallery") {
      Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      this.holder.owner.startActivityForResult(intent, this.holder.owner.requestBrowseCode);
    } else {
      this.holder.owner.finish();
    }
  }
}
