package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;

/**
 * Opens the image picker dialog limited to the listed extensions, starting at the root.
 */
final class ImageChooserRunnable implements Runnable {
	final UiThreadTimerTask holder;
	ImageChooserRunnable(UiThreadTimerTask holder) {
		this.holder = holder;
	}	
	@Override
    public final void run() {
        String[] formats = { ".jpg", ".png", ".jpeg", ".gif", ".tiff", ".bmp"  };
    	
        AlertDialog.Builder builder = holder.view.dialogHelper.fileChooserDialog(holder.view, "Select image", formats, "/");
        // The item listener is set after fileChooserDialog so it applies to the list that call built.
        holder.view.dialogHelper.fileList.setOnItemClickListener(new FileBrowserItemClickListener(this));
        builder.setOnCancelListener(new CancelFinishListener(this));
        
        // The shown dialog is kept so it can be dismissed when a file is picked.
        holder.view.choiceDialog = builder.show();
    }
}
