/*
 * Each test writes a working image through TestImages and opens one editor screen on the first
 * image. It then clicks buttons by their visible text and lets TestImages.settle run the queued
 * work. Results are read from two places: the preview in DataAll.getInstance().bitmap1 and the
 * working file, which is decoded again from disk. DataAll is one shared instance, so every test
 * and loop pass must call TestImages.setWorking before it starts a screen.
 */
package com.seldetra.photoeditorultimatefree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Colour → Brightness / Contrast / Gamma: the + and - buttons preview, back → Yes writes the working
 * file, back → No restores it. Channel values are ones RGB_565 keeps exactly (the editors decode the
 * working file in that format), so results can be checked to the unit.
 */
@RunWith(RobolectricTestRunner.class)
public class BrightnessContrastGammaTest {

	/** A grey that survives RGB_565 decoding unchanged: red/blue 132, green 130. */
	private static final int GREY = 0xFF848284;
	/** A darker grey, also exact in RGB_565: red/blue 99, green 97. */
	private static final int DARK = 0xFF636163;

	/**
	 * setup() takes the activity through create, start and resume, so the screen has loaded the
	 * image and shown its buttons before the test presses anything.
	 */
	private static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen, TestImages.editorIntent(screen, "bmp1", 100, 100)).setup().get();
	}


	/**
	 * The button is looked up by its label anywhere under the decor view. The settle call lets the
	 * click's background work and its UI posts finish before the next press or assertion.
	 */
	private static void press(Activity screen, String text) {
		TestImages.button(screen.getWindow().getDecorView(), text).performClick();
		TestImages.settle();
	}

	/** Back on a changed image, then the Yes or No button of the "You changed the image" dialog. */
	private static void backAndChoose(Activity screen, int which) {
		// Back only asks the question when the image was changed; the other tests in this file
		// check the case where it was not.
		screen.onBackPressed();
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		// The title check makes sure the dialog answered next is the choice dialog and not an
		// error dialog.
		assertEquals("Choice", shadowOf(choice).getTitle().toString());
		choice.getButton(which).performClick();
		TestImages.settle();
	}

	/**
	 * This reads the file on disk, so it checks what was saved rather than what the preview shows.
	 */
	private static int working(int x, int y) {
		return TestImages.read(DataAll.getInstance().getWorkingPath1()).getPixel(x, y);
	}

	/** Left half DARK, right half GREY. */
	private static Bitmap twoGreys() {
		Bitmap bmp = TestImages.solid(40, 20, GREY);
		// The rectangle spans x 0 to 19, so x 20 to 39 stay GREY; pixels sampled well inside
		// either half avoid the edge.
		new Canvas(bmp).drawRect(0, 0, 20, 20, paint(DARK));
		return bmp;
	}

	private static Paint paint(int color) {
		Paint p = new Paint();
		p.setColor(color);
		return p;
	}

	@Test
	public void brightnessTwoNetStepsThenYesRaisesGreyBy20() {
		TestImages.setWorking(TestImages.solid(40, 30, GREY));
		viewEditBrightness screen = start(viewEditBrightness.class);
		press(screen, "Increase");
		press(screen, "Decrease");
		press(screen, "Increase");
		press(screen, "Increase");
		// The preview holds the cumulative level, not three compounded steps.
		assertEquals(0xFF989698, DataAll.getInstance().bitmap1.getPixel(5, 5));
		backAndChoose(screen, DialogInterface.BUTTON_POSITIVE);
		// On a solid image the saved pixel at (20,15) matches the preview pixel at (5,5). The
		// width check shows the full 40 pixel file was written, not a scaled copy.
		assertEquals(0xFF989698, working(20, 15));
		assertEquals(40, TestImages.read(DataAll.getInstance().getWorkingPath1()).getWidth());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void contrastIncreaseThenYesSpreadsTwoGreysApart() {
		TestImages.setWorking(twoGreys());
		viewEditContrast screen = start(viewEditContrast.class);
		press(screen, "Increase");
		backAndChoose(screen, DialogInterface.BUTTON_POSITIVE);
		// factor 1.2: 99 → 118, 97 → 116; 132 → 158, 130 → 156
		assertEquals(0xFF767476, working(5, 10));
		assertEquals(0xFF9E9C9E, working(35, 10));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void contrastUpThenDownPreviewsTheOriginalAndLeavesNothingToSave() throws Exception {
		TestImages.setWorking(twoGreys());
		byte[] before = FileUtils.readFileBytes(DataAll.getInstance().getWorkingPath1());
		viewEditContrast screen = start(viewEditContrast.class);
		press(screen, "Increase");
		press(screen, "Decrease");
		Bitmap preview = DataAll.getInstance().bitmap1;
		// The preview can be scaled, so it is sampled at 1/8 and 7/8 of its width, the middles of
		// the dark and grey halves.
		assertEquals(DARK, preview.getPixel(preview.getWidth() / 8, preview.getHeight() / 2));
		assertEquals(GREY, preview.getPixel(preview.getWidth() * 7 / 8, preview.getHeight() / 2));
		// The last dialog so far is kept here. It is still the latest after Back, so Back opened
		// no choice dialog.
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		screen.onBackPressed();
		assertSame(progress, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(screen.isFinishing());
		assertArrayEquals(before, FileUtils.readFileBytes(DataAll.getInstance().getWorkingPath1()));
	}

	@Test
	public void gammaNetUpThenYesBrightensGrey() {
		TestImages.setWorking(TestImages.solid(40, 30, GREY));
		viewEditGamma screen = start(viewEditGamma.class);
		press(screen, "Increase");
		press(screen, "Increase");
		press(screen, "Decrease");
		int previewed = DataAll.getInstance().bitmap1.getPixel(5, 5);
		// The blue channel is above 0x84 (132), the grey's starting value, so one net gamma step
		// brightened it.
		assertTrue((previewed & 0xFF) > 0x84);
		backAndChoose(screen, DialogInterface.BUTTON_POSITIVE);
		int saved = working(20, 15);
		// The saved pixel equals the previewed one, so Yes writes the same level the preview
		// showed.
		assertEquals(previewed, saved);
		assertTrue(((saved >> 16) & 0xFF) > 0x84 && ((saved >> 8) & 0xFF) > 0x82 && (saved & 0xFF) > 0x84);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void noLeavesTheWorkingFileAndRestoresThePreview() throws Exception {
		// Each class runs the same flow. The working file is set again on each pass because the
		// DataAll instance is shared.
		for (Class<? extends Activity> type : new Class[] {viewEditBrightness.class, viewEditContrast.class, viewEditGamma.class}) {
			TestImages.setWorking(TestImages.solid(40, 30, GREY));
			byte[] before = FileUtils.readFileBytes(DataAll.getInstance().getWorkingPath1());
			Activity screen = start(type);
			press(screen, "Increase");
			// The check first confirms Increase really changed the preview, so restoring it
			// afterwards means something.
			assertFalse(type.getSimpleName(), DataAll.getInstance().bitmap1.getPixel(5, 5) == GREY);
			backAndChoose(screen, DialogInterface.BUTTON_NEGATIVE);
			assertArrayEquals(type.getSimpleName(), before, FileUtils.readFileBytes(DataAll.getInstance().getWorkingPath1()));
			// After No, the preview holds the grey again as well as the file being unchanged.
			assertEquals(type.getSimpleName(), GREY, DataAll.getInstance().bitmap1.getPixel(5, 5));
			assertTrue(type.getSimpleName(), screen.isFinishing());
		}
	}

	@Test
	public void missingWorkingFileShowsTheWorkersErrorText() {
		for (Class<? extends Activity> type : new Class[] {viewEditBrightness.class, viewEditContrast.class, viewEditGamma.class}) {
			TestImages.setWorking(TestImages.solid(40, 30, GREY));
			Activity screen = start(type);
			// The file is deleted after the screen has loaded it, so the failure only shows up
			// when a press or Yes touches the file again.
			new File(DataAll.getInstance().getWorkingPath1()).delete();
			for (String step : new String[] {"Increase", "Decrease", "Increase"}) {
				press(screen, step);
				assertErrorShown(type.getSimpleName() + " " + step);
			}
			backAndChoose(screen, DialogInterface.BUTTON_POSITIVE);
			assertErrorShown(type.getSimpleName() + " Yes");
			// An error on Yes leaves the screen open instead of finishing it.
			assertFalse(screen.isFinishing());
		}
	}

	/** A new "Error" dialog whose text is the one the worker wrote (the exception's text). */
	private static void assertErrorShown(String what) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(what, dialog.isShowing());
		assertEquals(what, "Error", shadowOf(dialog).getTitle().toString());
		CharSequence text = shadowOf(dialog).getMessage();
		// Only the word null has to appear, so the check does not rely on the rest of the
		// exception's text.
		assertTrue(what + ": " + text, text != null && text.toString().contains("null"));
		dialog.dismiss();
	}
}
