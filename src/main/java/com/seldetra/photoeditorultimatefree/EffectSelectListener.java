/*
 * Handles a pick from the effect list. The row index selects a name from
 * BasicEffects.getFilterNames(), and that name is kept in the owner's filterName. Five names each
 * open an options dialog built by the owner's dialogFactory, wired with a Continue button, a
 * Cancel button and a cancel handler. Otherwise the filter runs at once through
 * runFilterInBackground.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class EffectSelectListener implements DialogInterface.OnClickListener
{

	private viewEditColor owner;
  
	EffectSelectListener(viewEditColor vec)
	{
		owner = vec;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton)
	{
		// whichButton is used as an index into getFilterNames(), so the list's rows must follow
		// that array's order.
		String selectedOption = BasicEffects.getFilterNames()[whichButton];
		owner.filterName = selectedOption;
		if (owner.filterName == "Color filter")
		{
			// The Continue handler reads dialogFactory's firstCheck, secondCheck and thirdCheck,
			// so those must come from the dialog built here. Cancel and cancelling both finish the
			// editor.
			AlertDialog.Builder dialogBuilder = owner.dialogFactory.colorFilterDialog(owner);
			dialogBuilder.setPositiveButton("Continue", new ColorFilterConfirmListener(owner));
			dialogBuilder.setNegativeButton("Cancel", new ColorNegativeListener(owner));
			dialogBuilder.setOnCancelListener(new ColorCancelListener2(owner));
			dialogBuilder.show();
		}
		else if (owner.filterName == "Grayscale")
		{
			// The Continue handler reads only dialogFactory.firstCheck, storing it into
			// session.useWeights before running the filter.
			AlertDialog.Builder dialogBuilder = owner.dialogFactory.grayscaleDialog(owner);
			dialogBuilder.setPositiveButton("Continue", new GrayscaleConfirmListener(owner));
			dialogBuilder.setNegativeButton("Cancel", new GrayscaleNegativeListener(owner));
			dialogBuilder.setOnCancelListener(new GrayscaleCancelListener(owner));
			dialogBuilder.show();
		}
		else if (owner.filterName == "Quantize")
		{
			AlertDialog.Builder dialogBuilder = owner.dialogFactory.quantizeDialog(owner);
			dialogBuilder.setPositiveButton("Continue", new ContrastValueClickListener(owner));
			dialogBuilder.setNegativeButton("Cancel", new ExitClickListener2(owner));
			dialogBuilder.setOnCancelListener(new CancelDismissListener(owner));
			dialogBuilder.show();
		}
		else if (owner.filterName == "Swap")
		{
			AlertDialog.Builder dialogBuilder = owner.dialogFactory.swapDialog(owner);
			dialogBuilder.setPositiveButton("Continue", new ApplyFlagsClickListener(owner));
			dialogBuilder.setNegativeButton("Cancel", new NegativeCloseListener(owner));
			dialogBuilder.setOnCancelListener(new CancelExitListener(owner));
			dialogBuilder.show();
		}
		else if (owner.filterName == "Transparency")
		{
			AlertDialog.Builder dialogBuilder = owner.dialogFactory.alphaDialog(owner);
			dialogBuilder.setPositiveButton("Continue", new SetValueClickListener(owner));
			dialogBuilder.setNegativeButton("Cancel", new OkCloseListener(owner));
			dialogBuilder.setOnCancelListener(new CancelCloseListener(owner));
			dialogBuilder.show();
		}
		else
		{
			// Names without options skip any dialog and start processing directly.
			owner.runFilterInBackground();
		}
	}
	
}
