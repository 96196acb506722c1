/*
 * Acts on the item picked in the combine screen's source dialog, found by index in dialogItems.
 * Camera starts an image capture that writes to a timestamped file on external storage and keeps
 * that path in pendingPath. Pictures gallery offers the internal or external gallery when storage
 * is mounted, and otherwise opens the internal store directly. Browse starts the file browser
 * after a delay, and any other item finishes the activity.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

final class ImageSourceListener implements DialogInterface.OnClickListener {
	ImageSourceListener(viewEditCombine owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final String item = owner.dialogItems[which];
		if (item == "Camera") {
			// Capture needs mounted external storage because its output file lives there; without
			// it an error dialog is shown and nothing launches.
			if (Environment.getExternalStorageState().equals("mounted")) {
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
				String fileName = "peu_" + dateFormat.format(new Date());
				owner.pendingPath = Environment.getExternalStorageDirectory() + File.separator + fileName + ".jpg";
				// The output extra asks the camera app to write the full picture to this file.
				intent.putExtra("output", Uri.fromFile(new File(owner.pendingPath)));
				intent.putExtra("android.intent.extra.videoQuality", 1);
				owner.startActivityForResult(intent, owner.requestCameraCode);
				return;
			}
    		DialogHelper.showMessageDialog(owner, "Error", "The sdcard is not mounted so the camera image cannot be saved. Please make sure your sdcard is mounted. If this problem persists please contact support@mail.example.");
			return;
		}
		if (item == "Pictures gallery") {		
			if (Environment.getExternalStorageState().equals("mounted")) {
				AlertDialog.Builder galleryBuilder = new AlertDialog.Builder(
						owner);
				galleryBuilder.setTitle("Pictures gallery");
				galleryBuilder.setItems(owner.galleryOptions,
						new GalleryPickListener3(this));
				galleryBuilder.show();
			} else {
				Intent intent = new Intent("android.intent.action.PICK",
						MediaStore.Images.Media.INTERNAL_CONTENT_URI);
				owner.startActivityForResult(intent,
						owner.requestBrowseCode);
			}
		} else if (item == "Browse") {
			owner.delayTimer = new Timer();
			// The browser starts from a timer task 500 ms later; the timer is kept in delayTimer.
			owner.delayTimer.schedule(new CombineTimerTask(owner), 500L);
		} else
			owner.finish();
	}
	
	final viewEditCombine owner;
}
