/*
 * Item click handler for the file chooser list, where the clicked position indexes the dialog
 * helper's filePaths, which loadDirectory fills in row order. A readable directory, including the
 * up entry, is reloaded into the same list, and an unreadable one shows an error naming it. A file
 * becomes selectedPath; the choice dialog is dismissed if present, then scheduleDelayedStart runs.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class FileBrowserItemClickListener implements AdapterView.OnItemClickListener {
    private ImageChooserRunnable owner;

    FileBrowserItemClickListener(ImageChooserRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        File selectedFile = new File((String) this.owner.holder.view.dialogHelper.filePaths.get(i));
        if (selectedFile.isDirectory()) {
            if (selectedFile.canRead()) {
                this.owner.holder.view.dialogHelper.loadDirectory((String) this.owner.holder.view.dialogHelper.filePaths.get(i));
            } else {
                DialogHelper.showMessageDialog(this.owner.holder.view, "Error", "\"" + selectedFile.getName() + "\" folder can't be read.");
            }
        } else {
            this.owner.holder.view.selectedPath = (String) this.owner.holder.view.dialogHelper.filePaths.get(i);
            if (this.owner.holder.view.choiceDialog != null) {
                this.owner.holder.view.choiceDialog.dismiss();
            }
            this.owner.holder.view.scheduleDelayedStart();
        }
    }
}
