package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Saves the red, green and blue checkbox states as channel flags, then reruns the filter.
 */
final class ApplyFlagsClickListener
implements DialogInterface.OnClickListener
{
private viewEditColor activity;

ApplyFlagsClickListener(viewEditColor activity)
{
	this.activity = activity;
}

public final void onClick(DialogInterface dialog, int which)
{
	DataAll.getInstance().session.setChannels(this.activity.dialogFactory.redCheckBox.isChecked(), this.activity.dialogFactory.greenCheckBox.isChecked(), this.activity.dialogFactory.blueCheckBox.isChecked());
	this.activity.runFilterInBackground();
}
}
