/*
 * Finishes the activity when the dialog is cancelled, for example with the back key; nothing else
 * is done.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CancelCloseListener
implements DialogInterface.OnCancelListener
{
private viewEditColor activity;

CancelCloseListener(viewEditColor activity)
{
this.activity = activity;
}

public final void onCancel(DialogInterface dialog)
{
this.activity.finish();
}
}
