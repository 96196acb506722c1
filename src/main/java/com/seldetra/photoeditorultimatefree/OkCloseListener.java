/*
 * Positive-button handler that finishes the activity; nothing is read from the dialog or the
 * button index.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class OkCloseListener
implements DialogInterface.OnClickListener
{
private viewEditColor activity;

OkCloseListener(viewEditColor activity)
{
	super();
	this.activity = activity;
}

public final void onClick(DialogInterface dialog, int which)
{
	this.activity.finish();
}
}
