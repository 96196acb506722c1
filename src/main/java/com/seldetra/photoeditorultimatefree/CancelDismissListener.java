/*
 * On dialog cancel the activity is finished; no state is saved or reset by this listener.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CancelDismissListener implements DialogInterface.OnCancelListener
{
private viewEditColor activity;

CancelDismissListener(viewEditColor activity)
{
	this.activity = activity;
}

public final void onCancel(DialogInterface dialog)
{
	this.activity.finish();
}
}
