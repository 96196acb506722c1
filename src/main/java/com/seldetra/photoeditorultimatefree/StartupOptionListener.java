/*
 * Acts on the startup menu choice for where the first image comes from: camera capture, gallery
 * pick, delayed browse, or a fail-safe load. Each choice hands off to the startup screen through
 * an activity result, a scheduled timer task or a further dialog; an unrecognised label exits the
 * process.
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

final class StartupOptionListener implements android.content.DialogInterface.OnClickListener {

	final viewStartupscreen startupScreen;
	
	StartupOptionListener(viewStartupscreen startupScreen) {
		this.startupScreen = startupScreen;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// which indexes menuOptions, so that array's order decides which branch runs.
		String method = startupScreen.menuOptions[which];
		
		if (method == "Camera") {
			// Capture needs mounted external storage because the photo is written there.
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
	            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSS");
	            Date now = new Date();           
	            String currentDate = formatter.format(now);
	            // File name is "peu_" followed by a timestamp whose digits run from year down to
	            // fractions of a second, so rapid repeat captures get different names.
	            currentDate = "peu_" + currentDate;

	            // Stored on the screen so the result handler can find the file the camera wrote.
	            startupScreen.pendingPath = Environment.getExternalStorageDirectory() + File.separator + currentDate + ".jpg";

	            // "output" is the MediaStore extra that tells the camera app where to save the
	            // full image.
	            intent.putExtra("output", Uri.fromFile(new File(startupScreen.pendingPath)));

	            intent.putExtra("android.intent.extra.videoQuality", 1);
	            // The requestCamera code lets the screen's result handler tell this capture apart
	            // from a gallery pick.
	            startupScreen.startActivityForResult(intent, startupScreen.requestCamera);
			}
			else {
				DialogHelper.showInfoDialog(this.startupScreen, "Error", "The sdcard is not mounted so the camera image cannot be saved. Please make sure your sdcard is mounted. If this problem persists please contact support@mail.example. The application will now exit.");
			}
		}
		else if (method == "Pictures gallery") {
			// With mounted storage a second dialog offers storageOptions, and cancelling it goes
			// to ExitOnCancelListener; otherwise the picker opens straight on internal media.
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				new AlertDialog.Builder(startupScreen)
					.setTitle("Pictures gallery")
					.setItems(startupScreen.storageOptions, new GalleryPickListener2(this))
					.setOnCancelListener(new ExitOnCancelListener(this)).show();
			}
			else {
				Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                startupScreen.startActivityForResult(intent, startupScreen.requestGallery);
			}
		}
		else if (method == "Browse") {
			// Browsing starts 500 ms later from a Timer thread rather than inside this click.
			startupScreen.browseTimer = new Timer();
			startupScreen.browseTimer.schedule(new StartupUiTask(startupScreen), 500L);
		}
		else if (method == "Fail-safe") {
			AlertDialog.Builder f = new AlertDialog.Builder(startupScreen);
			f.setTitle("Fail-safe");
			f.setMessage("If you continue a small image will be loaded. After the image has been loaded you can change the settings of the application and set the max width and max height to lower values. That way if the application gave an error when loading large images you can prevent that. Do you want to continue?");
			f.setPositiveButton("Yes", new SaveIconListener(this));
			f.setNegativeButton("No", new ExitOnClickListener(this));
			// Not cancelable, so the user must answer Yes or No.
			f.setCancelable(false);

			f.create().show();
		}
		else {
			System.exit(0);
		}
	}
}
