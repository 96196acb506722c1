/*
 * Click handler that shows a "What do you want to do?" list built from the activity's
 * combineOptions, with a ToolMenuClickListener built on this listener handling the chosen item.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.view.View;

final class ShowActionsDialogListener implements View.OnClickListener {
	ShowActionsDialogListener(viewStart activity) {
		this.activity = activity;
	}

	final viewStart activity;
  
	@Override
	public final void onClick(View v)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("What do you want to do?");
		builder.setItems(activity.combineOptions, new ToolMenuClickListener(this));

		builder.create().show();
	}
}
