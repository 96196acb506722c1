/*
 * Click handler that opens a "Change settings" list dialog built from one of two menu arrays on
 * the resize view, picked by its ratioEnabled flag, with ResizeChooserListener receiving the
 * choice.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.view.View;

final class ResizeSettingsClickListener implements View.OnClickListener {
    final viewEditResize view;

    ResizeSettingsClickListener(viewEditResize owner) {
        this.view = owner;
    }

    @Override
    public final void onClick(View v) {
        // The chosen array is kept in the view's currentMenu field rather than a local, so it
        // stays readable after this method returns while the dialog is open.
        if (this.view.ratioEnabled) {
            this.view.currentMenu = this.view.menu_general;
        } else {
            this.view.currentMenu = this.view.menu_general2;
        }
        AlertDialog.Builder chooseDialog = new AlertDialog.Builder(this.view);
        chooseDialog.setTitle("Change settings");
        chooseDialog.setItems(this.view.currentMenu, new ResizeChooserListener(this));
        chooseDialog.create().show();
    }
}
