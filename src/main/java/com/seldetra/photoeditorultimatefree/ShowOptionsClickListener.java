/*
 * Opens a list dialog of the activity's resizeOptions labels; OptionSelectListener handles the
 * tapped index by reading the label from that same array.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.view.View;

final class ShowOptionsClickListener
implements View.OnClickListener
{
final viewStart activity;

ShowOptionsClickListener(viewStart activity)
{
this.activity = activity;
}

public final void onClick(View view)
{
AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
builder.setTitle("What do you want to do?");
builder.setItems(this.activity.resizeOptions, new OptionSelectListener(this));
builder.create().show();
}
}
