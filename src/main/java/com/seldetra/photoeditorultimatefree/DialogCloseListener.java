/*
 * Dialog button listener that holds the parent save listener but does nothing on click, so the
 * platform's default dismissal simply closes the dialog.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DialogCloseListener implements android.content.DialogInterface.OnClickListener
{
	private SaveOptionClickListener holder;

	DialogCloseListener(SaveOptionClickListener parent)
	{
		holder = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
