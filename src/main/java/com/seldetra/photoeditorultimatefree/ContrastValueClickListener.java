package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Parses the contrast input and reruns the filter. Bad input throws before the filter starts.
 */
final class ContrastValueClickListener
implements DialogInterface.OnClickListener
{
private viewEditColor activity;

ContrastValueClickListener(viewEditColor activity)
{
	this.activity = activity;
}

public final void onClick(DialogInterface dialog, int which)
{
	DataAll.getInstance().session.levels = Integer.parseInt(this.activity.dialogFactory.valueInput.getText().toString());
	this.activity.runFilterInBackground();
}
}
