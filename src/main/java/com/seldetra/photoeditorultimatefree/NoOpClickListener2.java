/*
 * Dialog click listener that ignores every click, leaving the dialog's default dismissal as the
 * only effect.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class NoOpClickListener2 implements android.content.DialogInterface.OnClickListener {
	
	NoOpClickListener2() { }

	public final void onClick(DialogInterface dialog, int whichButton) {
		// Do nothing
	}

}
