/*
 * Maps a tapped dialog row to an effect and passes that effect's name to selectEffect.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ChooserItemClickListener implements DialogInterface.OnClickListener{


		private DistortOptionsDismissListener owner;

		ChooserItemClickListener(DistortOptionsDismissListener owner)
		{
			this.owner = owner;
		}

		public final void onClick(DialogInterface dialog,
				int which) {
			// The row index is used directly, so row 2 selects the third name in getEffectNames().
			owner.owner.selectEffect(FilterEffects.getEffectNames()[which]);
		}

	};
