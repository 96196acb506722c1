/*
 * Dialog click handler that copies the first working image file to the activity's lastPath. If
 * copyFile reports success, the copy is added to the media store and its path is shown to the
 * user; otherwise an error dialog is shown.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class SaveImageClickListener2 implements android.content.DialogInterface.OnClickListener
{
	private SaveOptionClickListener holder;

	SaveImageClickListener2(SaveOptionClickListener parent)
	{
		holder = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		if (FileUtils.copyFile(DataAll.getInstance().getWorkingPath1(), holder.owner.activity.lastPath))
		{
			DialogHelper.addImageToMediaStore(holder.owner.activity, holder.owner.activity.lastPath, "");
			DialogHelper.showMessageDialog(holder.owner.activity, "Done", "The image has been saved to: "
					+ holder.owner.activity.lastPath);
			// Return here so that the error dialog below appears only when the copy fails.
			return;
		}
		DialogHelper.showMessageDialog(holder.owner.activity, "Error", "Error saving. Please try again later.");
	}
}
