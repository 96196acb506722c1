/*
 * Opens an alert dialog titled "What do you want to do?" that lists the view's colorOptions;
 * FilterMenuListener, given this listener, handles the chosen item.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.view.View;

final class StartMenuClickListener
implements View.OnClickListener {
    final viewStart startView;

    StartMenuClickListener(viewStart startView) {
        this.startView = startView;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.startView);
        builder.setTitle("What do you want to do?");
        builder.setItems(this.startView.colorOptions, new FilterMenuListener(this));
        builder.create().show();
    }
}
