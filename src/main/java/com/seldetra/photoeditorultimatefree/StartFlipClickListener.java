/*
 * Resets the progress helper to "Please wait..." by hiding and then showing it, with each failure
 * ignored, and starts FlipApplyTask on a new thread kept in the activity's worker field.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class StartFlipClickListener implements View.OnClickListener
{
final viewEditFlip activity;

StartFlipClickListener(viewEditFlip activity)
{
this.activity = activity;
}

public final void onClick(View view)
{
try
{
  this.activity.viewHelper.hide();
}
catch (Exception e)
{
}
try
{
  this.activity.viewHelper.show("Please wait...");
}
catch (Exception e)
{
}
this.activity.worker = new Thread(new FlipApplyTask(this));
this.activity.worker.start();
}
}
