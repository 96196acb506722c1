/*
 * These tests drive the colour filter screen: starting it shows a list of filters, picking one
 * either previews it at once or opens an options dialog, and Back with Yes or No saves or drops
 * the result. The fields data and screen are set by each start call and read by the helpers that
 * follow. Results are read as the pixel at (1,1) of the working file, decoded again from disk.
 */
package com.seldetra.photoeditorultimatefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ColorFilterTest {

	private static final int COLOR = 0xFF102031; // survives the RGB_565 load of the commit worker

	private DataAll data;
	private viewEditColor screen;

	/** Starts the screen as viewStart does, on 4x3 working images; returns its filter list. */
	private AlertDialog start(String startedBy) {
		// Both working images are prepared because a screen started by "bmp2" edits the second
		// one.
		data = TestImages.setWorking(TestImages.solid(4, 3, COLOR));
		data.workingPath2 = TestImages.write(TestImages.solid(4, 3, COLOR), "working2.png");
		data.bitmap2 = TestImages.solid(4, 3, COLOR);
		screen = Robolectric.buildActivity(viewEditColor.class,
				TestImages.editorIntent(viewEditColor.class, startedBy, 100, 100)).setup().get();
		// The latest dialog right after setup is the filter list the screen shows when it opens.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private AlertDialog choose(String startedBy, String filter) {
		// The position is looked up by name in BasicEffects.getFilterNames(), so the tests do not
		// depend on the order of that list.
		shadowOf(start(startedBy))
				.clickOnItem(Arrays.asList(BasicEffects.getFilterNames()).indexOf(filter));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Lets the preview finish, then Back and the given answer; returns the saved working file's pixel. */
	private int leave(int answer, String workingPath) {
		TestImages.settle();
		screen.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog(), answer);
		TestImages.settle();
		assertTrue(screen.isFinishing());
		Bitmap saved = TestImages.read(workingPath);
		// The width check shows the file kept its 4 pixel size after saving.
		assertEquals(4, saved.getWidth());
		return saved.getPixel(1, 1);
	}

	private int yesWithOptions(AlertDialog options) {
		click(options, DialogInterface.BUTTON_POSITIVE);
		return leave(DialogInterface.BUTTON_POSITIVE, data.workingPath1);
	}

	@Test
	public void plainFilterPreviewsThenYesSavesIt() {
		choose("bmp1", "Invert");
		TestImages.settle();
		// Invert takes each channel from 255: 255 - 16 = 239 (EF), 255 - 32 = 223 (DF), 255 - 49 =
		// 206 (CE).
		assertEquals(0xFFEFDFCE, data.bitmap1.getPixel(0, 0));
		assertEquals(0xFFEFDFCE, leave(DialogInterface.BUTTON_POSITIVE, data.workingPath1));
	}

	@Test
	public void noLeavesTheWorkingFileAndRestoresThePreview() {
		choose("bmp1", "Invert");
		// No leaves the file at COLOR, and the preview goes back to it too.
		assertEquals(COLOR, leave(DialogInterface.BUTTON_NEGATIVE, data.workingPath1));
		assertEquals(COLOR, data.bitmap1.getPixel(0, 0));
	}

	@Test
	public void optionDialogsSetTheirFilter() {
		AlertDialog options = choose("bmp1", "Color filter");
		screen.dialogFactory.firstCheck.setChecked(true);
		screen.dialogFactory.secondCheck.setChecked(false);
		screen.dialogFactory.thirdCheck.setChecked(false);
		// With only the first box ticked, red 0x10 becomes 0 while green 0x20 and blue 0x31 stay
		// as they were.
		assertEquals(0xFF002031, yesWithOptions(options));

		// unticked weights: the plain average (16+32+49)/3 = 32 on every channel
		assertEquals(0xFF202020, yesWithOptions(choose("bmp1", "Grayscale")));

		options = choose("bmp1", "Quantize");
		screen.dialogFactory.valueInput.setText("2");
		// With two levels these dark channel values all quantize down to 0.
		assertEquals(0xFF000000, yesWithOptions(options));
	}

	@Test
	public void emptyValuesKeepThePreviousOnesAndTheFilterRuns() {
		AlertDialog options = choose("bmp1", "Quantize");
		screen.dialogFactory.valueInput.setText("");
		click(options, DialogInterface.BUTTON_POSITIVE);
		TestImages.settle();
		// 6 is the level count already held in the session; empty text leaves it unchanged.
		assertEquals(6, data.session.levels);
		assertEquals(0xFF00002A, data.bitmap1.getPixel(1, 1)); // quantized to 6 levels: 49 -> 42

		// Transparency's listener (its dialog is not in the filter list)
		int alpha = data.session.alphaOffset;
		screen.dialogFactory.alphaDialog(screen);
		screen.dialogFactory.valueInput.setText("");
		// The listener is called directly with a null dialog, as the positive button would call
		// it.
		new SetValueClickListener(screen).onClick(null, DialogInterface.BUTTON_POSITIVE);
		TestImages.settle();
		assertEquals(alpha, data.session.alphaOffset);
	}

	@Test
	public void swapOnTheSecondImage() {
		AlertDialog options = choose("bmp2", "Swap");
		screen.dialogFactory.firstCheck.setChecked(false);
		screen.dialogFactory.secondCheck.setChecked(true);
		click(options, DialogInterface.BUTTON_POSITIVE);
		// Blue and green trade places, 0x102031 becomes 0x103120, and the result goes to the
		// second working file because the screen was started by "bmp2".
		assertEquals(0xFF103120, leave(DialogInterface.BUTTON_POSITIVE, data.workingPath2));
	}

	@Test
	public void cancelFinishes() {
		for (String filter : new String[] {"Color filter", "Grayscale", "Quantize", "Swap"}) {
			// Cancel in each options dialog finishes the screen.
			click(choose("bmp1", filter), DialogInterface.BUTTON_NEGATIVE);
			assertTrue(filter, screen.isFinishing());
		}
		// Cancelling the filter list itself also finishes the screen.
		start("bmp1").cancel();
		ShadowLooper.idleMainLooper();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void failedSaveShowsTheWorkersError() {
		choose("bmp1", "Invert");
		TestImages.settle();
		// The working path is pointed at a file that does not exist, so the save after Yes fails
		// and its error dialog is checked.
		data.workingPath1 = "/missing.png";
		screen.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		TestImages.settle();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith("An error occured."));
	}
}
