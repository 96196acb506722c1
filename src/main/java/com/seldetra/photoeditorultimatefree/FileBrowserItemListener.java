package com.seldetra.photoeditorultimatefree;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class FileBrowserItemListener implements AdapterView.OnItemClickListener {
	FileBrowserItemListener(ImagePickerTask paramViewImagePickerTask) {
		browser = paramViewImagePickerTask;
	}
	
	private ImagePickerTask browser;

	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
		// filePaths must line up with the list positions.
		File localFile = new File((String) browser.host.combine.dialogHelper.filePaths.get(paramInt));
		if (localFile.isDirectory()) {
			// An unreadable folder shows an error and nothing is loaded.
			if (localFile.canRead())
				browser.host.combine.dialogHelper.loadDirectory((String) browser.host.combine.dialogHelper.filePaths.get(paramInt));
			else {
	    		DialogHelper.showMessageDialog(browser.host.combine,"Error", "\"" + localFile.getName() + "\" folder can't be read.");
				return;
			}
		} else {
			browser.host.combine.selectedPath = ((String) browser.host.combine.dialogHelper.filePaths.get(paramInt));
			// For a file, the path is stored, the dialog closed, and the start scheduled.
			if (browser.host.combine.choiceDialog != null)
				browser.host.combine.choiceDialog.dismiss();
			browser.host.combine.scheduleDelayedStart();
		}
	}
}
