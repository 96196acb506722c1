/*
 * Edits the app-wide settings held in the DataAll singleton. These are image quality (1 to 100),
 * the file name pattern, browse sort order, preview images per page (1 to 100), two checkboxes,
 * and maximum load width and height (1 to 10000). onCreate fills each control from DataAll and
 * stacks them in one vertical layout inside a scroll view. It then adds a Save button whose
 * listener gets this activity. The controls are package-visible so that this listener and the
 * spinner listener can read them. onBackPressed writes no setting itself: it only releases views
 * and helpers and finishes. A hint dialog appears while the stored "mssg_settings" flag is false.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

public class viewEditSettings extends Activity {

	Settings prefs;
	private ProgressDialogHelper progressDialog;
	private ViewFactory layoutFactory = new ViewFactory();
	EffectDialogs dialogHelper = new EffectDialogs();
	private String pendingPath = "";
	private String pendingName = "";

	private ImageView imageView;

	private LinearLayout contentLayout;
	private LinearLayout scrollWrapper;
	private ScrollView scrollView;
	private FrameLayout imageFrame;
	private LinearLayout buttonRow;

	EditText qualityInput;
	EditText filenameInput;
	private Spinner sortSpinner;
	/**
	 * sortNames and sortValues run in parallel, so position i shows name i and stands for code i +
	 * 1. For example, "Date Asc." at position 2 stands for code 3.
	 */
	String[] sortNames;
	int[] sortValues;
	/**
	 * Starts as 1, and onCreate sets it to the stored sort code.
	 */
	int sortOrder = 1;
	CheckBox popupCheckBox;
	CheckBox previewCheckBox;
	EditText maxWidthInput;
	EditText maxHeightInput;
	EditText previewCountInput;

	/**
	 * Each step has its own try, so a null field or a failing call does not stop the steps after
	 * it.
	 */
	public final void release() {
		try {
			imageView.setImageDrawable(null);
		} catch (Exception e) {
		}
		try {
			prefs = null;
		} catch (Exception e) {
		}
		try {
			dialogHelper = null;
		} catch (Exception e) {
		}
		try {
			layoutFactory = null;
		} catch (Exception e) {
		}
		try {
			progressDialog = null;
		} catch (Exception e) {
		}
		try {
			scrollView.removeAllViews();
		} catch (Exception e) {
		}
		try {
			imageFrame.removeAllViews();
		} catch (Exception e) {
		}
		try {
			buttonRow.removeAllViews();
		} catch (Exception e) {
		}
		try {
			scrollWrapper.removeAllViews();
		} catch (Exception e) {
		}
		try {
			imageFrame.removeAllViews();
		} catch (Exception e) {
		}
		try {
			contentLayout.removeAllViews();
		} catch (Exception e) {
		}
		System.gc();
	}

	@Override
	public void onBackPressed() {
		// release all memory
		release();
		super.onBackPressed();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which is called near the end of this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog = new ProgressDialogHelper(this);
		prefs = new Settings(this);
		DataAll.getInstance().processing = false;
		// set orientation
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// root layout
		contentLayout = ViewFactory.createVerticalLayout(this);
		scrollWrapper = ViewFactory.createVerticalLayout(this);
		scrollView = ViewFactory.createScrollView(this);
		// contentLayout is the ScrollView's one direct child. All the controls go into it, so the
		// whole form scrolls, and scrollWrapper becomes the content view.
		scrollView.addView(contentLayout);
		scrollWrapper.addView(scrollView);
		contentLayout.addView(ViewFactory.createTextView(this, "The quality will be applied when you load an image.\n"));
		contentLayout.addView(ViewFactory.createTextView(this, "Image quality"));
		// The field is filled from DataAll's jpegQuality and allows values from 1 to 100.
		qualityInput = ViewFactory.createNumberEditText(this, DataAll.getInstance().jpegQuality, 1, 100);
		contentLayout.addView(qualityInput);
		contentLayout.addView(ViewFactory.createTextView(this, "\nThe string %date% will be replaced with a date string and the string %number% with a number.\n"));
		contentLayout.addView(ViewFactory.createTextView(this, "Filename"));
		filenameInput = ViewFactory.createEditText(this, DataAll.getInstance().fileNamePattern);
		contentLayout.addView(filenameInput);
		sortSpinner = new Spinner(this);
		sortNames = new String[] { "Name Asc.", "Name Desc.", "Date Asc.", "Date Desc." };
		sortValues = new int[] { 1, 2, 3, 4 };
		ArrayAdapter<String> typeSpinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sortNames);
		typeSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sortSpinner.setAdapter(typeSpinnerArrayAdapter);
		// The listener gets this activity, so a selection can reach sortOrder and the sort arrays.
		sortSpinner.setOnItemSelectedListener(new SettingsItemSelectListener(this));
		contentLayout.addView(ViewFactory.createTextView(this, "\nSelect how the files will be sorted when browsing"));
		contentLayout.addView(sortSpinner);
		// Reads the sort code from sortType; a value outside 1 to 4 gives an invalid selection.
		sortSpinner.setSelection(DataAll.getInstance().sortType - 1);
		sortOrder = DataAll.getInstance().sortType;
		contentLayout.addView(ViewFactory.createTextView(this, "\nAmount of preview images per page for clipart and fonts"));
		// The per-page preview count is read from browsePageSize and allowed from 1 to 100.
		previewCountInput = ViewFactory.createNumberEditText(this, DataAll.getInstance().browsePageSize, 1, 100);
		contentLayout.addView(previewCountInput);
		// Both checkboxes start from the values currently stored in DataAll.
		popupCheckBox = ViewFactory.createCheckBox(this, "Popup when closing", DataAll.getInstance().popupOnClose);
		contentLayout.addView(popupCheckBox);
		previewCheckBox = ViewFactory.createCheckBox(this, "Show a preview image when browsing file system", DataAll.getInstance().browsePreview);
		contentLayout.addView(previewCheckBox);
		contentLayout.addView(ViewFactory.createTextView(this, "\nThe image you load will be fit to the max width and height. A bigger value will cause all the effects to be applied slow since more needs to be processed. Also, higher values can make the application crash if your device runs out of memory.\n"));
		contentLayout.addView(ViewFactory.createTextView(this, "Image max width"));
		// The width and height fields each allow values from 1 to 10000.
		maxWidthInput = ViewFactory.createNumberEditText(this, DataAll.getInstance().maxWidth, 1, 10000);
		contentLayout.addView(maxWidthInput);
		contentLayout.addView(ViewFactory.createTextView(this, "Image max height"));
		maxHeightInput = ViewFactory.createNumberEditText(this, DataAll.getInstance().maxHeight, 1, 10000);
		contentLayout.addView(maxHeightInput);
		// buttonrow
		buttonRow = ViewFactory.createHorizontalLayout(this);
		Button savebt = ViewFactory.createIdButton(this);
		savebt.setText("Save");
		// Save goes to a SettingsSaveClickListener2 built on this activity. It is the only control
		// here that is handed the edited values.
		savebt.setOnClickListener(new SettingsSaveClickListener2(this));
		// button row
		buttonRow.addView(ViewFactory.createHiddenButton(this));
		buttonRow.addView(savebt);
		buttonRow.addView(ViewFactory.createHiddenButton(this));
		// The button row sits inside contentLayout, so it scrolls with the fields and ends up
		// below the last one.
		contentLayout.addView(buttonRow);
		setContentView(scrollWrapper);
		// alert dialog
		if (prefs.loadBoolean("mssg_settings", false) == false) {
			// The dialog does not block the form. Its Continue button goes to a
			// SettingsSaveListener built on this activity.
			AlertDialog.Builder builder = dialogHelper.messageDialog(this, "Information", "If you change the quality, max width and/or max height you have to reload the image for the settings to apply.");
			builder.setPositiveButton("Continue", new SettingsSaveListener(this));
			builder.show();
		}
	}

}
