package com.seldetra.photoeditorultimatefree;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

/**
 * Folder rows navigate into the folder, including "../". File rows record the path, dismiss the
 * chooser and continue. Position i indexes filePaths, which lines up with the shown rows.
 */
final class FileBrowserItemClickListener implements AdapterView.OnItemClickListener {
    private ImageChooserRunnable owner;

    FileBrowserItemClickListener(ImageChooserRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        File selectedFile = new File((String) this.owner.holder.activity.progressHelper.filePaths.get(i));
        if (selectedFile.isDirectory()) {
            // Unreadable folders get a message instead of an empty listing.
            if (selectedFile.canRead()) {
                this.owner.holder.activity.progressHelper.loadDirectory((String) this.owner.holder.activity.progressHelper.filePaths.get(i));
            } else {
                DialogHelper.showMessageDialog(this.owner.holder.activity, "Error", "\"" + selectedFile.getName() + "\" folder can't be read.");
            }
        } else {
            this.owner.holder.activity.drawOptions = (String) this.owner.holder.activity.progressHelper.filePaths.get(i);
            // The dialog may be null if it was never shown.
            if (this.owner.holder.activity.saveOptions != null) {
                this.owner.holder.activity.saveOptions.dismiss();
            }
            this.owner.holder.activity.onFileChosen();
        }
    }
}
