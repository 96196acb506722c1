/*
 * Dialog button listener with an empty onClick; the parent save listener is kept, and the dialog
 * closes by the platform's default button handling.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DialogDismissListener implements android.content.DialogInterface.OnClickListener
{
	private SaveOptionClickListener holder;

	DialogDismissListener(SaveOptionClickListener parent)
	{
		holder = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
