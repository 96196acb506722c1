/*
 * Sets mirrorType from the spinner: the selected view's text is matched against mirrorLabels, and
 * the value at the same index in mirrorValues is stored.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
	
	private EffectDialogs owner;

	ItemSelectionListener(EffectDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemSelected(AdapterView parent,
			View view, int position, long id) {
		
		TextView textView = (TextView) view;
		
		// When no label matches, mirrorType keeps its previous value; the first match wins.
		for (int i = 0; i < owner.mirrorLabels.length; i++) {
			if (owner.mirrorLabels[i].equals(textView.getText())) {
				owner.mirrorType = owner.mirrorValues[i];
				break;
			}
		}
		
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
