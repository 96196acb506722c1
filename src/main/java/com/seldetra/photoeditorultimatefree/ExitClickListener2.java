/*
 * Closes the activity with finish() whenever the dialog button it is attached to is pressed.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ExitClickListener2
implements DialogInterface.OnClickListener
{
private viewEditColor activity;

ExitClickListener2(viewEditColor activity)
{
	this.activity = activity;
}

public final void onClick(DialogInterface dialog, int which)
{
	this.activity.finish();
}
}
