package com.seldetra.photoeditorultimatefree;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Maps the label shown in the spinner to the mirror value at the same index. The two arrays must
 * stay parallel.
 */
final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
	
	private EffectDialogs owner;

	ItemSelectionListener(EffectDialogs paramViewDialogFactory) {
		owner = paramViewDialogFactory;
	}

	@Override
	public final void onItemSelected(AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		
		TextView localTextView = (TextView) paramView;
		
		for (int i = 0; i < owner.mirrorLabels.length; i++) {
			// If no label matches, mirrorType keeps its previous value.
			if (owner.mirrorLabels[i].equals(localTextView.getText())) {
				owner.mirrorType = owner.mirrorValues[i];
				break;
			}
		}
		
	}

	@Override
	public final void onNothingSelected(AdapterView paramAdapterView) {
	}
}
