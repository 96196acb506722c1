/*
 * Drives the resize and crop screens under Robolectric and checks how the width and height fields
 * follow the image ratio, what the Settings list does, and what Yes or No on leaving does to the
 * working file. startResize and cropRegion each store a fresh working image and start a screen;
 * type and touch feed input, and answer presses a button on the latest dialog and settles. Results
 * are read back from the working file or, for crop, from the temp file the crop writes before the
 * screen closes.
 */
package com.seldetra.photoeditorultimatefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ResizeCropTest {

	private static final int RED = 0xFFFF0000;
	private static final int WHITE = 0xFFFFFFFF;

	private static viewEditResize startResize(int w, int h) {
		TestImages.setWorking(TestImages.solid(w, h, WHITE));
		viewEditResize resize = Robolectric.buildActivity(viewEditResize.class,
				TestImages.editorIntent(viewEditResize.class, "bmp1", 320, 400)).setup().get();
		TestImages.settle();
		return resize;
	}

	/** Types into a field the way the user does: the field has the focus. */
	private static void type(TextView field, String text) {
		field.requestFocus();
		field.setText(text);
	}

	/**
	 * Depth-first search of the view tree for the first TextView whose text equals the given
	 * string; returns null when none matches.
	 */
	private static View findByText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = findByText(((ViewGroup) v).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Picks item i of the Settings button's list. */
	private static void settings(viewEditResize resize, int item) {
		findByText(resize.rootLayout, "Settings").performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		TestImages.settle();
	}

	private static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		TestImages.settle();
	}

	private static int[] size(String path) {
		Bitmap bmp = TestImages.read(path);
		return new int[] { bmp.getWidth(), bmp.getHeight() };
	}

	@Test
	public void resizeYesScalesWorkingFile() {
		viewEditResize resize = startResize(40, 30);
		assertEquals("40", resize.widthInput.getText().toString());
		type(resize.widthInput, "20");
		// With the 40 x 30 ratio kept, width 20 gives height 20 * 30 / 40 = 15.
		assertEquals("15", resize.heightInput.getText().toString());
		resize.onBackPressed();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(20, size(DataAll.getInstance().workingPath1)[0]);
		assertEquals(15, size(DataAll.getInstance().workingPath1)[1]);
		assertTrue(resize.isFinishing());
	}

	@Test
	public void ratioRuleBothWaysAndSettingsToggle() {
		viewEditResize resize = startResize(800, 600);
		type(resize.widthInput, "400");
		// For 800 x 600, width 400 gives height 300, and height 150 gives width 150 * 800 / 600 =
		// 200.
		assertEquals("300", resize.heightInput.getText().toString());
		type(resize.heightInput, "150");
		assertEquals("200", resize.widthInput.getText().toString());
		settings(resize, 0); // Disable ratio
		type(resize.widthInput, "100");
		// With the ratio off, the height keeps its last value, 150, when the width changes.
		assertEquals("150", resize.heightInput.getText().toString());
		settings(resize, 0); // Enable ratio
		type(resize.widthInput, "100");
		assertEquals("75", resize.heightInput.getText().toString());
	}

	@Test
	public void settingsMeasureAndFitScreen() {
		viewEditResize resize = startResize(40, 30);
		type(resize.widthInput, "20");
		settings(resize, 1); // Get image size
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		// Get image size reports the typed 20 x 15 but writes nothing, so the file is still 40
		// wide.
		assertTrue(shadowOf(info).getMessage().toString().endsWith("Image resolution: 20X15"));
		assertEquals(40, size(DataAll.getInstance().workingPath1)[0]);
		info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settings(resize, 2); // Fit screen size
		assertEquals("" + resize.rootLayout.getWidth(), resize.widthInput.getText().toString());
		// Fit screen sets the width to the layout width and derives the height through the 30 / 40
		// ratio, using integer division.
		assertEquals("" + resize.rootLayout.getWidth() * 3 / 4, resize.heightInput.getText().toString());
	}

	private static void touch(View v, float x, float y) {
		// Only a down event is sent; cropRegion sends one such press for each corner of the
		// region.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/**
	 * Starts the crop screen on a white 600x29 image with one red pixel at (187, 19) and crops the
	 * preview region (100, 10) + 50x4 to it. The preview is 320x15, so x scales by 600/320 and y by
	 * 29/15: the region is (187, 19) + 93x7 in the file.
	 */
	private static viewEditCrop cropRegion() {
		Bitmap image = TestImages.solid(600, 29, WHITE);
		image.setPixel(187, 19, RED);
		TestImages.setWorking(image);
		// tempPath is pointed into the app's files folder, so the crop result has a readable place
		// to go.
		DataAll.getInstance().tempPath = new File(RuntimeEnvironment.getApplication().getFilesDir(), "PEU_cache_temp_test").getPath();
		viewEditCrop crop = Robolectric.buildActivity(viewEditCrop.class,
				TestImages.editorIntent(viewEditCrop.class, "bmp1", 320, 400)).setup().get();
		TestImages.settle();
		assertEquals(320, DataAll.getInstance().bitmap1.getWidth());
		assertEquals(15, DataAll.getInstance().bitmap1.getHeight());
		// The 15-pixel-tall preview is centred in the screen height, so its row 0 sits at height /
		// 2 - 7 after integer division.
		int top = crop.height / 2 - 15 / 2;
		touch(crop.imageView, 100, top + 10);
		// The first click switches to draw mode after the first corner is pressed; the second
		// crops after the second corner.
		crop.cropButton.performClick(); // draw mode
		touch(crop.imageView, 150, top + 14);
		crop.cropButton.performClick(); // crop
		TestImages.settle();
		// File size of the region: 50 * 600 / 320 = 93.75 and 4 * 29 / 15 = 7.7, cut down to 93
		// and 7.
		assertEquals(93, size(DataAll.getInstance().tempPath)[0]);
		assertEquals(7, size(DataAll.getInstance().tempPath)[1]);
		return crop;
	}

	@Test
	public void cropYesWritesRegionFromItsTopLeftPixel() {
		viewEditCrop crop = cropRegion();
		crop.cropButton.performClick(); // close
		answer(DialogInterface.BUTTON_POSITIVE);
		Bitmap out = TestImages.read(DataAll.getInstance().workingPath1);
		assertEquals(93, out.getWidth());
		assertEquals(7, out.getHeight());
		// The red pixel from (187, 19) landing at (0, 0) shows that the region starts exactly at
		// its scaled top-left corner.
		assertEquals(RED, out.getPixel(0, 0));
		assertEquals(WHITE, out.getPixel(1, 1));
		assertTrue(crop.isFinishing());
		// After Yes the temp crop file is removed.
		assertTrue(!new File(DataAll.getInstance().tempPath).exists());
	}

	@Test
	public void noLeavesWorkingFileUnchanged() {
		viewEditResize resize = startResize(40, 30);
		type(resize.widthInput, "20");
		resize.onBackPressed();
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(40, size(DataAll.getInstance().workingPath1)[0]);
		assertTrue(resize.isFinishing());

		viewEditCrop crop = cropRegion();
		crop.onBackPressed();
		answer(DialogInterface.BUTTON_NEGATIVE);
		// No after a crop leaves the 600 x 29 working file as it was.
		assertEquals(600, size(DataAll.getInstance().workingPath1)[0]);
		assertEquals(29, size(DataAll.getInstance().workingPath1)[1]);
		assertTrue(crop.isFinishing());
	}
}
