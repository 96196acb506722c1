/*
 * Serves as the swap options dialog's Continue button: it passes the three check box states, in
 * first, second, third order, to session.setSwapChannels, then advances the owner's effect
 * selection.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class SwapContinueButtonListener implements DialogInterface.OnClickListener{
	private viewEditPartlyColor owner;
	SwapContinueButtonListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		DataAll.getInstance().session.setSwapChannels(owner.effectDialogs.firstCheck.isChecked(), owner.effectDialogs.secondCheck.isChecked(), owner.effectDialogs.thirdCheck.isChecked());
		owner.advanceSelection();
	}
}
