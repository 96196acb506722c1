/*
 * Handles taps in the picker's file list. The tapped position indexes dialogFactory.filePaths; a
 * folder reloads the list or, if unreadable, shows an error. A file is recorded as selectedPath
 * before the dialog closes and scheduleStart runs.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class FileBrowseItemClickListener implements AdapterView.OnItemClickListener {
	private ImagePickerRunnable picker;
	
	FileBrowseItemClickListener(ImagePickerRunnable picker) {
		this.picker = picker;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view, int which, long l) {

		File file = new File((String) picker.holder.owner.dialogFactory.filePaths.get(which));
                        	
		if (file.isDirectory())
		{
			if (file.canRead()) {
				picker.holder.owner.dialogFactory.loadDirectory((String) picker.holder.owner.dialogFactory.filePaths.get(which));
			} else {
				DialogHelper.showMessageDialog(picker.holder.owner, "Error", "\""+file.getName()+"\" folder can't be read.");
			}
		}
		else
		{
			// The path is stored before scheduleStart runs, because that method uses the stored
			// path.
			picker.holder.owner.selectedPath = (String) picker.holder.owner.dialogFactory.filePaths.get(which);
						
			// The dialog reference may be null, so it is only dismissed when present.
			if (picker.holder.owner.dialog != null)
				picker.holder.owner.dialog.dismiss();
			picker.holder.owner.scheduleStart();
		}
    }
}
