package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Parses the contrast input and reruns the filter. Empty or non-numeric input keeps the previous
 * value.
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
	try {
		DataAll.getInstance().session.levels = Integer.parseInt(this.activity.dialogFactory.valueInput.getText().toString());
	} catch (Exception e) {
	}
	this.activity.runFilterInBackground();
}
}
