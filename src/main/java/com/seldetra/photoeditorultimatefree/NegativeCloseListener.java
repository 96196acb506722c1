/*
 * Negative-button handler: pressing it finishes the activity, and this listener stores no changes.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class NegativeCloseListener
implements DialogInterface.OnClickListener
{
private viewEditColor activity;

NegativeCloseListener(viewEditColor activity)
{
this.activity = activity;
}

public final void onClick(DialogInterface dialog, int which)
{
this.activity.finish();
}
}
