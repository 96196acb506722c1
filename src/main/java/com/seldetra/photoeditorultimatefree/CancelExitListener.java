/*
 * Cancelling the dialog closes the activity through finish(); the dialog itself is not used.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CancelExitListener implements DialogInterface.OnCancelListener
{
private viewEditColor activity;

CancelExitListener(viewEditColor activity)
{
	this.activity = activity;
}

public final void onCancel(DialogInterface dialog)
{
	this.activity.finish();
}
}
