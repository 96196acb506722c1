/*
 * Click handler that shows a list dialog of the activity's saveOptions. Choosing an entry goes to
 * SaveOptionClickListener, which gets this listener to reach the activity.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.view.View;

final class SaveLocationClickListener implements View.OnClickListener {

    final viewStart activity;

    SaveLocationClickListener(viewStart activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Where do you want to save?");
        builder.setItems(this.activity.saveOptions, new SaveOptionClickListener(this));
        builder.create().show();
    }
}
