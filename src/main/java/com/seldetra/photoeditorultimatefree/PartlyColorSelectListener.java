/*
 * Handles a tap in the partly-color effect list. It records the picked name, then opens that
 * effect's options dialog, or moves straight to the next selection step if the effect has no
 * options. Each options dialog comes from the owner's EffectDialogs helper and gets a Continue
 * button, a Cancel button and a cancel listener. For Quantize and Swap, Continue stores the
 * dialog's values in DataAll's session and calls advanceSelection, while Cancel and cancelling run
 * onBackPressed. The Tritone dialog is built here instead, with three color buttons.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;

final class PartlyColorSelectListener implements DialogInterface.OnClickListener{
	private viewEditPartlyColor owner;
	PartlyColorSelectListener(viewEditPartlyColor owner) {
		this.owner = owner;
	}
	
	/**
	 * Records the picked filter as the first or second one according to selectionStep; any other
	 * step changes only effectValue.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		// The tapped position indexes owner.effectNames, so the list the user saw must have been
		// built from that same array in the same order; otherwise the name picked would differ
		// from the one shown.
		String filterSelected = owner.effectNames[which];
		// Steps 1 and 2 write separate fields, so a pick in step 2 leaves firstFilter as it was.
		if(owner.selectionStep == 1) { owner.firstFilter = filterSelected; }
		else if(owner.selectionStep == 2) { owner.secondFilter = filterSelected; }
		// The branch below reads effectValue rather than filterSelected, so the dialog chosen and
		// any listener that reads effectValue later see the same name.
		owner.effectValue = filterSelected;
		
		// The == compares references, so a branch is taken only when effectValue is the same
		// String object as the literal. Other strings with equal text fall through to applying the
		// filter at once.
		if(owner.effectValue == "Color filter") {
			// The helper returns a builder already filled with this effect's inputs; only the
			// buttons and the cancel listener are added here, so each effect gets its own
			// handlers.
			AlertDialog.Builder colorEffectsOptionsDialog = owner.effectDialogs.colorFilterDialog(owner);
			colorEffectsOptionsDialog.setPositiveButton("Continue", new ColorApplyListener(owner));
			colorEffectsOptionsDialog.setNegativeButton("Cancel", new ColorBackPressListener(owner));
			colorEffectsOptionsDialog.setOnCancelListener(new ColorBackCancelListener(owner));
			colorEffectsOptionsDialog.show();
		} else if(owner.effectValue == "Grayscale") {
			// Cancel uses GrayscaleCancelButtonListener, which runs onBackPressed just as the
			// cancel listener path is meant to.
			AlertDialog.Builder grayscaleOptionsDialog = owner.effectDialogs.grayscaleDialog(owner);
			grayscaleOptionsDialog.setPositiveButton("Continue", new ColorToggleListener2(owner));
			grayscaleOptionsDialog.setNegativeButton("Cancel", new GrayscaleCancelButtonListener(owner));
			grayscaleOptionsDialog.setOnCancelListener(new ColorCancelListener3(owner));
			grayscaleOptionsDialog.show();
		} else if(owner.effectValue == "Quantize") {
			// Continue parses the helper's valueInput into session.levels and then advances;
			// Cancel and cancelling both go back through onBackPressed.
			AlertDialog.Builder quantizeOptionsDialog = owner.effectDialogs.quantizeDialog(owner);
			quantizeOptionsDialog.setPositiveButton("Continue", new QuantizeContinueButtonListener(owner));
			quantizeOptionsDialog.setNegativeButton("Cancel", new QuantizeCancelButtonListener(owner));
			quantizeOptionsDialog.setOnCancelListener(new QuantizeDismissListener(owner));
			quantizeOptionsDialog.show();
		} else if(owner.effectValue == "Swap") {
			// Continue passes the helper's three check boxes, in order, to session.setSwapChannels
			// and then advances.
			AlertDialog.Builder swapOptionsDialog = owner.effectDialogs.swapDialog(owner);
			swapOptionsDialog.setPositiveButton("Continue", new SwapContinueButtonListener(owner));
			swapOptionsDialog.setNegativeButton("Cancel", new SwapCancelButtonListener(owner));
			swapOptionsDialog.setOnCancelListener(new LevelCancelListener(owner));
			swapOptionsDialog.show();
		} else if(owner.effectValue == "Transparency") {
			// The remaining named cases follow the same pattern: each builder comes from the
			// matching EffectDialogs method and gets its own Continue, Cancel and cancel listener
			// classes.
			AlertDialog.Builder levelOptionsDialog = owner.effectDialogs.alphaDialog(owner);
			levelOptionsDialog.setPositiveButton("Continue", new LevelApplyListener(owner));
			levelOptionsDialog.setNegativeButton("Cancel", new LevelBackListener(owner));
			levelOptionsDialog.setOnCancelListener(new DismissBackListener(owner));
			levelOptionsDialog.show();
		} else if(owner.effectValue == "Border") {
			AlertDialog.Builder borderOptionsDialog = owner.effectDialogs.borderDialog(owner);
			borderOptionsDialog.setPositiveButton("Continue", new PointApplyListener(owner));
			borderOptionsDialog.setNegativeButton("Cancel", new CancelClickListener(owner));
			borderOptionsDialog.setOnCancelListener(new CloseCancelListener(owner));
			borderOptionsDialog.show();
		} else if(owner.effectValue == "Jitter") {
			AlertDialog.Builder jitterOptionsDialog = owner.effectDialogs.jitterDialog(owner);
			jitterOptionsDialog.setPositiveButton("Continue", new ColorLineWidthListener(owner));
			jitterOptionsDialog.setNegativeButton("Cancel", new ColorDialogBackListener(owner));
			jitterOptionsDialog.setOnCancelListener(new ColorCancelListener(owner));
			jitterOptionsDialog.show();
		} else if(owner.effectValue == "Mirror") {
			AlertDialog.Builder mirrorOptionsDialog = owner.effectDialogs.mirrorDialog(owner);
			mirrorOptionsDialog.setPositiveButton("Continue", new ColorToggleListener(owner));
			mirrorOptionsDialog.setNegativeButton("Cancel", new DoneClickListener(owner));
			mirrorOptionsDialog.setOnCancelListener(new SaveCancelListener(owner));
			mirrorOptionsDialog.show();
		} else if(owner.effectValue == "Pixelate") {
			AlertDialog.Builder pixelateOptionsDialog = owner.effectDialogs.pixelateDialog(owner);
			pixelateOptionsDialog.setPositiveButton("Continue", new SizeApplyListener(owner));
			pixelateOptionsDialog.setNegativeButton("Cancel", new PreviewClickListener(owner));
			pixelateOptionsDialog.setOnCancelListener(new ExitBackListener(owner));
			pixelateOptionsDialog.show();
		} else if(owner.effectValue == "Tint") {
			AlertDialog.Builder tintOptionsDialog = owner.effectDialogs.tintDialog(owner);
			tintOptionsDialog.setPositiveButton("Continue", new ZoomApplyListener(owner));
			tintOptionsDialog.setNegativeButton("Cancel", new CloseClickListener(owner));
			tintOptionsDialog.setOnCancelListener(new SettingsCancelListener(owner));
			tintOptionsDialog.show();
		} else if(owner.effectValue == "Tritone") {
			// tritone options: one color picker button per tone
			EffectDialogs helper = owner.effectDialogs;
			// Set first because the builder, the layout and all three buttons below are created
			// from helper.context.
			helper.context = owner;
			AlertDialog.Builder tritoneOptionsDialog = new AlertDialog.Builder(helper.context);
			tritoneOptionsDialog.setTitle("Tritone");
			LinearLayout layout = new LinearLayout(helper.context);
			layout.setOrientation(LinearLayout.VERTICAL);
			// The three tone colors start at white each time the dialog opens, so earlier picks do
			// not carry over.
			helper.borderColor = Color.WHITE;
			helper.middleColor = Color.WHITE;
			helper.highColor = Color.WHITE;
			// Buttons are added in low, middle, high order, so the vertical layout shows them top
			// to bottom in that order; each uses a different listener class that receives the
			// helper.
			Button lowButton = new Button(helper.context);
			lowButton.setText("Select color low");
			lowButton.setOnClickListener(new ShowDialogClickListener(helper));
			layout.addView(lowButton);
			Button middleButton = new Button(helper.context);
			middleButton.setText("Select color middle");
			middleButton.setOnClickListener(new ShowPickerClickListener(helper));
			layout.addView(middleButton);
			Button highButton = new Button(helper.context);
			highButton.setText("Select color high");
			highButton.setOnClickListener(new OpenSecondDialogListener(helper));
			layout.addView(highButton);
			tritoneOptionsDialog.setView(layout);
			// Continue, Cancel and cancel are wired as in the other cases, with listener classes
			// used only by the tritone dialog.
			tritoneOptionsDialog.setPositiveButton("Continue", new PointSaveListener(owner));
			tritoneOptionsDialog.setNegativeButton("Cancel", new HideClickListener(owner));
			tritoneOptionsDialog.setOnCancelListener(new ExitCancelListener(owner));
			tritoneOptionsDialog.show();
		} else {
			// A name without an options dialog goes straight to advanceSelection, the same call
			// the Quantize and Swap Continue listeners make after storing their values.
			owner.advanceSelection();
		}
	}
}
