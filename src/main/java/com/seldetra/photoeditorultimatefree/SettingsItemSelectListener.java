/*
 * When a spinner row is picked, finds its item in the owner's sortNames and stores the entry at
 * the same index of sortValues in sortOrder, so the arrays must be parallel. The first match wins,
 * no match leaves sortOrder unchanged, and clearing the selection does nothing.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class SettingsItemSelectListener implements AdapterView.OnItemSelectedListener
{
	  
	private viewEditSettings owner;
	  
	SettingsItemSelectListener(viewEditSettings owner)
	{
		this.owner = owner;
	}
	  
	@Override
	public final void onItemSelected(AdapterView adapterView, View view, int position, long id)
	{
		TextView selectedTextView = (TextView)view;
		for (int i = 0; i < owner.sortNames.length; i++) {
			if (owner.sortNames[i].equals(adapterView.getItemAtPosition(position)))
			{
				owner.sortOrder = owner.sortValues[i];
				break;
			}
		}
	}
	  
	@Override
	public final void onNothingSelected(AdapterView adapterView) {}

}
