/*
 * Each test answers the screens' dialogs in the order they appear: the first-run message, the
 * effect list, the options dialog, the question whether to apply the effect to the preview first,
 * and the Back question. The saved flag decides whether the first-run message appears at all.
 * Effect settings typed into the dialogs end up in DataAll's FilterEffects instance, which the
 * last checks read directly. Results are checked on the working file decoded again from disk, and
 * on the preview bitmap.
 */
package com.seldetra.photoeditorultimatefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Effects on the whole image (viewEditDistort) and on a drawn area (viewEditDistortPartly). */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

	private static final int RED = 0xFFFF0000;
	private static final int BLUE = 0xFF0000FF;
	private static final int BLACK = 0xFF000000;

	@Before
	public void temporaryFile() {
		// viewStartupscreen's cache task gives every session this temporary file.
		DataAll.getInstance().tempPath = new File(RuntimeEnvironment.getApplication().getFilesDir(), "PEU_cache_temp").getPath();
	}

	private static AlertDialog latest() {
		// The latest dialog is cast to AlertDialog so that its buttons can be reached.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(int button) {
		latest().getButton(button).performClick();
		TestImages.settle();
	}

	private static viewEditDistort distort(boolean messageSeen) {
		// With the flag saved as true the first-run message is skipped, which is why distort(true)
		// goes straight to the effect list.
		new Settings(RuntimeEnvironment.getApplication()).saveBoolean("mssg_distort", messageSeen);
		return Robolectric.buildActivity(viewEditDistort.class,
				TestImages.editorIntent(viewEditDistort.class, "bmp1", 300, 300)).setup().get();
	}

	/** Picks a whole-image effect from the list; its index in FilterEffects.getEffectNames(). */
	private static void pick(String name) {
		// The index is looked up by name in FilterEffects.getEffectNames().
		shadowOf(latest()).clickOnItem(java.util.Arrays.asList(FilterEffects.getEffectNames()).indexOf(name));
	}

	@Test
	public void wholeImageBorderKeptThroughYes() {
		String working = TestImages.setWorking(TestImages.solid(8, 6, RED)).workingPath1;
		viewEditDistort screen = distort(false);
		click(DialogInterface.BUTTON_POSITIVE); // the first-run message
		pick("Border");
		screen.dialogHelper.borderColor = 0x0000FF; // as the colour picker leaves it
		screen.dialogHelper.valueInput.setText("2");
		// The first Yes confirms the border options and the second answers the preview question.
		// The preview grows to 8 + 2 * 2 = 12.
		click(DialogInterface.BUTTON_POSITIVE);
		click(DialogInterface.BUTTON_POSITIVE); // apply to the preview first
		assertEquals(12, DataAll.getInstance().bitmap1.getWidth());
		screen.onBackPressed();
		click(DialogInterface.BUTTON_POSITIVE);

		Bitmap out = TestImages.read(working);
		// The file is 12 x 10, its corner is the blue border, and (6,5) is image pixel (4,3),
		// which is red.
		assertEquals(12, out.getWidth());
		assertEquals(10, out.getHeight());
		assertEquals(BLUE, out.getPixel(0, 0));
		assertEquals(RED, out.getPixel(6, 5));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void wholeImageMirrorAppliedAtOnceKeptThroughYes() {
		String working = TestImages.setWorking(TestImages.solid(8, 6, RED)).workingPath1;
		viewEditDistort screen = distort(true);
		pick("Mirror");
		click(DialogInterface.BUTTON_POSITIVE); // the side stays "left"
		click(DialogInterface.BUTTON_NEGATIVE); // not to the preview: at once to the big image
		// Mirror doubles the width from 8 to 16 and keeps the height.
		assertEquals(16, DataAll.getInstance().bitmap1.getWidth());
		screen.onBackPressed();
		click(DialogInterface.BUTTON_POSITIVE);

		Bitmap out = TestImages.read(working);
		assertEquals(16, out.getWidth());
		assertEquals(6, out.getHeight());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void wholeImageCancelOrNoLeavesTheFile() {
		String working = TestImages.setWorking(TestImages.solid(8, 6, RED)).workingPath1;
		viewEditDistort screen = distort(false);
		// Cancelling the first-run message still leads on to the effect list.
		latest().cancel(); // back on the first-run message still offers the list
		TestImages.settle();
		pick("Border");
		// Cancel in the options dialog finishes the screen.
		click(DialogInterface.BUTTON_NEGATIVE); // the option dialog's Cancel
		assertTrue(screen.isFinishing());

		screen = distort(true);
		pick("Mirror");
		click(DialogInterface.BUTTON_POSITIVE);
		click(DialogInterface.BUTTON_NEGATIVE);
		screen.onBackPressed();
		click(DialogInterface.BUTTON_NEGATIVE); // do not continue with the changes
		assertTrue(screen.isFinishing());
		// After No, the preview is back to width 8 and the file keeps 8 x 6.
		assertEquals(8, DataAll.getInstance().bitmap1.getWidth());
		Bitmap out = TestImages.read(working);
		assertEquals(8, out.getWidth());
		assertEquals(6, out.getHeight());
	}

	@Test
	public void optionDialogsHandTheirValuesToTheEffects() {
		TestImages.setWorking(TestImages.solid(8, 6, RED));
		String[][] cases = { { "Jitter", "7" }, { "Tint", "2.5" }, { "Pixelate", "3" } };
		for (String[] c : cases) {
			viewEditDistort screen = distort(true);
			pick(c[0]);
			if (c[0].equals("Tint")) // a number field, so fractional and negative factors can be typed
				assertEquals(InputType.TYPE_CLASS_NUMBER, screen.dialogHelper.valueInput.getInputType() & InputType.TYPE_MASK_CLASS);
			screen.dialogHelper.valueInput.setText(c[1]);
			if (c[0].equals("Pixelate"))
				screen.dialogHelper.firstCheck.setChecked(true); // "Enable grid for the pixels."
			click(DialogInterface.BUTTON_POSITIVE);
		}
		FilterEffects settings = DataAll.getInstance().settings;
		// The values typed into the dialogs are stored in the shared FilterEffects instance.
		assertEquals(7, settings.jitterRadius);
		assertEquals(2.5f, settings.tintStrength, 0f);
		int[] pixels = new int[6 * 4];
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = i % 6 == 3 ? BLUE : RED;
		Bitmap stripes = Bitmap.createBitmap(pixels, 6, 4, Bitmap.Config.ARGB_8888);
		Bitmap out = settings.applyEffect("Pixelate", stripes, null);
		// Each pixel takes the colour where the next block of 3 starts; the grid blackens each
		// block's first column and first row.
		assertEquals(BLUE, out.getPixel(1, 1));
		// x = 3 starts the second block of 3, so the grid paints it black.
		assertEquals(BLACK, out.getPixel(3, 1));
		// y = 3 starts the second row of blocks, so that whole row is black.
		for (int x = 0; x < 6; x++)
			assertEquals("grid row, x " + x, BLACK, out.getPixel(x, 3));
	}

	@Test
	public void emptyValuesKeepTheSettingsAndGoOnToThePreviewChoice() {
		TestImages.setWorking(TestImages.solid(8, 6, RED));
		FilterEffects settings = DataAll.getInstance().settings;
		int jitter = settings.jitterRadius;
		float tint = settings.tintStrength;
		for (String effect : new String[] { "Border", "Jitter", "Pixelate", "Tint" }) {
			viewEditDistort screen = distort(true);
			pick(effect);
			screen.dialogHelper.valueInput.setText("");
			click(DialogInterface.BUTTON_POSITIVE);
			// Even with empty text, each dialog goes on to the preview question, and the stored
			// values stay unchanged.
			assertTrue(effect, shadowOf(latest()).getMessage().toString().startsWith("Do you want to apply the effect first"));
		}
		assertEquals(jitter, settings.jitterRadius);
		assertEquals(tint, settings.tintStrength, 0f);
	}

	private static viewEditDistortPartly partly(int shape, int effect) {
		// The flag is saved as false so the first-run message appears, and partly() answers it.
		new Settings(RuntimeEnvironment.getApplication()).saveBoolean("mssg_distortpartly", false);
		viewEditDistortPartly screen = Robolectric.buildActivity(viewEditDistortPartly.class,
				TestImages.editorIntent(viewEditDistortPartly.class, "bmp1", 300, 300)
						.putExtra("_shapeT", shape).putExtra("_effectT", effect)).setup().get();
		click(DialogInterface.BUTTON_POSITIVE); // the first-run message
		return screen; // settle() has let the 1 s timer place the image
	}

	private static void touch(View view, int x, int y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** Working image whose every pixel differs; its path. */
	private static String pattern() {
		Bitmap pattern = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 64; y++)
			for (int x = 0; x < 64; x++)
				pattern.setPixel(x, y, 0xFF000000 | (x * 4) << 16 | (y * 4) << 8);
		return TestImages.setWorking(pattern).workingPath1;
	}

	/** Pixelate (rectangle) on the 30 x 30 area centred on the image's (32,32), then back. */
	private static viewEditDistortPartly pixelateArea() {
		viewEditDistortPartly screen = partly(2, 5);
		int left = screen.imageLeft, top = screen.imageTop;
		// The first touch places the centre. After the button, the second touch, 15 pixels away on
		// each axis, sets the size, so the area runs from 17 to 47.
		touch(screen.imageView, left + 32, top + 32); // the centre
		screen.resizeButton.performClick();
		touch(screen.imageView, left + 47, top + 47); // the size
		screen.resizeButton.performClick();
		TestImages.settle();
		screen.onBackPressed();
		return screen;
	}

	@Test
	public void areaPixelateKeptThroughYesChangesOnlyTheArea() {
		String working = pattern();
		Bitmap before = DialogHelper.loadBitmap(working, false);
		viewEditDistortPartly screen = pixelateArea();
		click(DialogInterface.BUTTON_POSITIVE);

		Bitmap out = DialogHelper.loadBitmap(working, false);
		// Inside, blocks of 15 take the colour where the next block starts: 20 -> 30.
		assertEquals(before.getPixel(30, 30), out.getPixel(20, 20));
		assertNotEquals(before.getPixel(20, 20), out.getPixel(20, 20));
		for (int y = 0; y < 64; y++)
			for (int x = 0; x < 64; x++)
				if (x <= 17 || x >= 47 || y <= 17 || y >= 47)
					assertEquals(x + "," + y, before.getPixel(x, y), out.getPixel(x, y));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void areaNoLeavesTheFile() {
		String working = pattern();
		byte[] before = FileUtils.readFileBytes(working);
		viewEditDistortPartly screen = pixelateArea();
		click(DialogInterface.BUTTON_NEGATIVE);
		// No leaves the file byte for byte as it was.
		assertTrue(java.util.Arrays.equals(before, FileUtils.readFileBytes(working)));
		// The preview is back to the full 64 pixel width.
		assertEquals(64, DataAll.getInstance().bitmap1.getWidth());
		assertTrue(screen.isFinishing());
	}
}
