/*
 * Click listener that builds and shows a titled list dialog from the activity's drawOptions; the
 * picked item goes to a ToolMenuListener, which receives this listener so it can reach the
 * activity.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.view.View;

final class ChoiceDialogClickListener implements View.OnClickListener {
    final viewStart activity;

    ChoiceDialogClickListener(viewStart activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("What do you want to do?");
        builder.setItems(this.activity.drawOptions, new ToolMenuListener(this));
        builder.create().show();
    }
}
