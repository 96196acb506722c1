/*
 * Handles a choice from the start screen's option list by reading the label at the tapped index of
 * resizeOptions. "Resize" opens viewEditResize and "Crop" opens viewEditCrop. Both receive
 * "_startedby" set to "bmp1", plus the root layout's current width and height as "_width" and
 * "_height". Any other label does nothing.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;
import android.content.Intent;

final class OptionSelectListener
implements DialogInterface.OnClickListener
{
private ShowOptionsClickListener owner;

OptionSelectListener(ShowOptionsClickListener owner)
{
this.owner = owner;
}

public final void onClick(DialogInterface dialog, int which)
{
String str = this.owner.activity.resizeOptions[which];
if (str == "Resize")
{
  Intent resizeIntent = new Intent(this.owner.activity, viewEditResize.class);
  resizeIntent.putExtra("_startedby", "bmp1");
  resizeIntent.putExtra("_width", this.owner.activity.rootLayout.getWidth());
  resizeIntent.putExtra("_height", this.owner.activity.rootLayout.getHeight());
  this.owner.activity.startActivity(resizeIntent);
  return;
}
if (str == "Crop")
{
  Intent cropIntent = new Intent(this.owner.activity, viewEditCrop.class);
  cropIntent.putExtra("_startedby", "bmp1");
  cropIntent.putExtra("_width", this.owner.activity.rootLayout.getWidth());
  cropIntent.putExtra("_height", this.owner.activity.rootLayout.getHeight());
  this.owner.activity.startActivity(cropIntent);
  return;
}
}
}
