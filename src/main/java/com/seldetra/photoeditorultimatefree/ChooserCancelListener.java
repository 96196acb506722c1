/*
 * Closes the activity held by the owning DistortOptionsDismissListener when the dialog this
 * listener is attached to is cancelled.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ChooserCancelListener implements DialogInterface.OnCancelListener{

		private DistortOptionsDismissListener owner;

		ChooserCancelListener(DistortOptionsDismissListener owner)
		{
			this.owner = owner;
		}

		public final void onCancel(DialogInterface dialog) {
			owner.owner.finish();
	}

	};
