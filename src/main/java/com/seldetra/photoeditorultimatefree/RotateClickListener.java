/*
 * Validates the typed rotation angle, accepting whole numbers from 0 through 360 inclusive, and
 * shows an error dialog otherwise. On valid input it resets the progress dialog to "Please
 * wait..." and starts RotateTask2 on a new worker thread.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class RotateClickListener
implements View.OnClickListener
{
final viewEditRotate activity;

RotateClickListener(viewEditRotate activity)
{
this.activity = activity;
}

public final void onClick(View view)
{
boolean invalid = false;
try
{
  this.activity.extraOffset = Integer.parseInt(this.activity.angleInput.getText().toString());
}
catch (Exception e)
{
  invalid = true;
}
// If parsing failed, extraOffset keeps its earlier value, but the invalid flag still stops the
// run.
if ((this.activity.extraOffset < 0) || (this.activity.extraOffset > 360))
  invalid = true;
if (invalid)
{
  DialogHelper.showMessageDialog(this.activity, "Error", "An error occured. The value you entered is not a positive integer between 0 and 360.");
  return;
}
try
{
  this.activity.progressDialog.hide();
}
catch (Exception e)
{
}
try
{
  this.activity.progressDialog.show("Please wait...");
}
catch (Exception e)
{
}
this.activity.worker = new Thread(new RotateTask2(this));
this.activity.worker.start();
}
}
