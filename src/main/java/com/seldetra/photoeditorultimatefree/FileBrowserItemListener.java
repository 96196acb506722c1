/*
 * Handles a tap in the combine screen's file browser, looking up the tapped path by position in
 * the dialog helper's filePaths.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class FileBrowserItemListener implements AdapterView.OnItemClickListener {
	FileBrowserItemListener(ImagePickerTask browser) {
		this.browser = browser;
	}
	
	private ImagePickerTask browser;

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		File selectedFile = new File((String) browser.host.combine.dialogHelper.filePaths.get(position));
		if (selectedFile.isDirectory()) {
			// A readable folder is loaded into the same list; an unreadable one shows an error and
			// nothing else changes.
			if (selectedFile.canRead())
				browser.host.combine.dialogHelper.loadDirectory((String) browser.host.combine.dialogHelper.filePaths.get(position));
			else {
	    		DialogHelper.showMessageDialog(browser.host.combine,"Error", "\"" + selectedFile.getName() + "\" folder can't be read.");
				return;
			}
		} else {
			// A file becomes selectedPath, the choice dialog is dismissed if one exists, and the
			// delayed start is scheduled.
			browser.host.combine.selectedPath = ((String) browser.host.combine.dialogHelper.filePaths.get(position));
			if (browser.host.combine.choiceDialog != null)
				browser.host.combine.choiceDialog.dismiss();
			browser.host.combine.scheduleDelayedStart();
		}
	}
}
