/*
 * Dialog OK handler that copies the three checkbox states, in the order first, second, third, into
 * the session's channel-swap settings, then reruns the filter in the background so the new flags
 * show on the image.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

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
	DataAll.getInstance().session.setSwapChannels(this.activity.dialogFactory.firstCheck.isChecked(), this.activity.dialogFactory.secondCheck.isChecked(), this.activity.dialogFactory.thirdCheck.isChecked());
	this.activity.runFilterInBackground();
}
}
