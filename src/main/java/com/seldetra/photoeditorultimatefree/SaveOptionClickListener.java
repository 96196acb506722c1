/*
 * Acts on the option chosen from the activity's saveOptions. One option builds a save dialog
 * around the shared file browser, starting at the root path with a suggested file name. One copies
 * the working image into the Pictures folder and falls back to the storage root when that copy
 * fails. One targets the opened image's own path. Every existing target is confirmed before
 * overwriting, and each successful copy here adds the file to the media store and reports the
 * saved path.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Environment;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

final class SaveOptionClickListener implements DialogInterface.OnClickListener
{
	
	final SaveLocationClickListener owner;
	
	SaveOptionClickListener(SaveLocationClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int selectedOption)
	{
		// selectedOption is the clicked row, used as an index into saveOptions.
		String selectedOptionText = owner.activity.saveOptions[selectedOption];
		if (selectedOptionText == "Select save location")
		{
			// Set up the file browser and build the save dialog around it
			EffectDialogs browser = owner.activity.dialogFactory;
			viewStart activity = owner.activity;
			// The suggested name is built from savedPicNumber turned into a string.
			String fileName = DataAll.getInstance().buildOutputName(owner.activity.savedPicNumber + "");
			// The browser's shared fields are reset on every open: the activity as context, no
			// selected name, and the root path.
			browser.context = activity;
			browser.selectedName = null;
			browser.currentPath = "/";
			AlertDialog.Builder builder = new AlertDialog.Builder(browser.context);
			builder.setTitle("Save image");
			browser.dialogLayout = new LinearLayout(browser.context);
			browser.dialogLayout.setOrientation(LinearLayout.VERTICAL);
			TextView label = new TextView(browser.context);
			label.setText("Filename");
			browser.dialogLayout.addView(label);
			browser.fileNameInput = new EditText(browser.context);
			browser.fileNameInput.setText(fileName);
			browser.dialogLayout.addView(browser.fileNameInput);
			browser.titleView = new TextView(browser.context);
			browser.titleView.setId(1001);
			browser.fileList = new ListView(browser.context);
			browser.fileList.setCacheColorHint(Color.TRANSPARENT);
			browser.fileList.setOnItemClickListener(new FileBrowserItemClickListener2(browser));
			browser.dialogLayout.addView(browser.fileList);
			// Fills the list for currentPath; it must run after fileList exists and has its click
			// listener.
			browser.loadDirectory(browser.currentPath);
			builder.setView(browser.dialogLayout);
			builder.setPositiveButton("Save", new SaveFilenameClickListener(this));
			builder.setNegativeButton("Cancel", new DismissClickListener(this));
			owner.activity.dialog = builder.show();
		}
		else if (selectedOptionText == "Save to pictures folder")
		{
			// The target is the Pictures folder under external storage plus the built name, for
			// example /sdcard/Pictures/<name> when storage is at /sdcard.
			owner.activity.lastPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Pictures" + File.separator + DataAll.getInstance().buildOutputName(owner.activity.savedPicNumber + "");
			boolean fileExists = FileUtils.fileExists(owner.activity.lastPath);
			// An existing file triggers a Yes/No prompt. setCancelable(false) means it can only be
			// closed with a button, and lastPath already holds the target.
			if (fileExists == true)
			{
				new AlertDialog.Builder(owner.activity)
				.setTitle("Overwrite")
				.setMessage("There is already a picture in that folder with the same name. Do you want to overwrite it?")
				.setPositiveButton("Yes", new SaveImageRetryClickListener(this))
				.setNegativeButton("No", new NoOpClickListener(this))
				.setCancelable(false)
				.create().show();
			}
			else
			{
				// The working copy is copied byte for byte, and success is followed by media-store
				// registration and a message showing the path.
				boolean copyOK = FileUtils.copyFile(DataAll.getInstance().getWorkingPath1(), owner.activity.lastPath);
				if (copyOK == true)
				{
					DialogHelper.addImageToMediaStore(owner.activity, owner.activity.lastPath, DataAll.getInstance().buildOutputName(owner.activity.savedPicNumber + ""));
					DialogHelper.showMessageDialog(owner.activity, "Done", "The image has been saved to: " + owner.activity.lastPath);
				}
				else
				{
					// After a failed copy, the target moves to the storage root with the same
					// name, and the exists check and copy repeat there.
					owner.activity.lastPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + DataAll.getInstance().buildOutputName(owner.activity.savedPicNumber + "");
					boolean rootFileExists = FileUtils.fileExists(owner.activity.lastPath);
					if (rootFileExists == true)
					{
						new AlertDialog.Builder(owner.activity)
						.setTitle("Overwrite")
						.setMessage("There is already a picture in that folder with the same name. Do you want to overwrite it?")
						.setPositiveButton("Yes", new SaveImageClickListener(this))
						.setNegativeButton("No", new DialogCloseListener(this))
						.setCancelable(false)
						.create().show();
					}
					else
					{
						boolean rootCopyOK = FileUtils.copyFile(DataAll.getInstance().getWorkingPath1(), owner.activity.lastPath);
						if (rootCopyOK == true)
						{
							DialogHelper.addImageToMediaStore(owner.activity, owner.activity.lastPath, DataAll.getInstance().buildOutputName(owner.activity.savedPicNumber + ""));
							DialogHelper.showMessageDialog(owner.activity, "Done", "The image has been saved to: " + owner.activity.lastPath);
						}
						else
						{
							// Reached only when both the Pictures copy and the root copy have
							// failed.
							DialogHelper.showMessageDialog(owner.activity, "Error", "Error saving. Please try again later.");
						}
					}
				}
			}
		}
		else if (selectedOptionText == "Overwrite opened image")
		{
			// No file is touched in this branch; lastPath is set to the opened image's path and
			// only the confirmation dialog is shown.
			owner.activity.lastPath = DataAll.getInstance().path1;
			new AlertDialog.Builder(owner.activity)
			.setTitle("Overwrite")
			.setMessage("Are you sure you want to overwrite the loaded image?")
			.setPositiveButton("Yes", new SaveImageClickListener2(this))
			.setNegativeButton("No", new DialogDismissListener(this))
			.setCancelable(false)
			.create().show();
		}
	}
	
}
