package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Reads the brightness value from the dialog input and reruns the filter in the background.
 */
final class SetValueClickListener
implements DialogInterface.OnClickListener
{
private viewEditColor activity;

SetValueClickListener(viewEditColor activity)
{
	this.activity = activity;
}

public final void onClick(DialogInterface dialog, int which)
{
	// Non-numeric or empty input keeps the previous value, and the filter still runs.
	try {
		DataAll.getInstance().session.alphaOffset = Integer.parseInt(this.activity.dialogFactory.valueInput.getText().toString());
	} catch (Exception e) {
	}
	this.activity.runFilterInBackground();
}
}
