/*
 * These tests cover the screens that merge two images or change the second one: dragging an
 * overlay, joining side by side or one above the other, transparency, and step resizing. Timers
 * and workers run on their own threads, so each step waits with TestImages.waitFor and then idles
 * the main looper to run what they posted. Input is given in view coordinates, and the saved
 * working file is checked at full size.
 */
package com.seldetra.photoeditorultimatefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CombineTest {

	private static final int RED = 0xFFFF0000;
	private static final int BLUE = 0xFF0000FF;
	private static final int WHITE = 0xFFFFFFFF;

	/** Runs the main looper until cond holds (timers and workers run on their own threads). */

	private static void answer(int button) {
		// Idling the main looper runs whatever the click handler posted before the test moves on.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static <T extends Activity> T start(Class<T> screen, String type) {
		// The opened size passed in is 320 x 400. The combine type extra is added only when a type
		// is given.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("_width", 320).putExtra("_height", 400);
		if (type != null)
			intent.putExtra("_type_combine", type);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}


	/** Chooses Browse in the source dialog, then clicks from "/" down the folders to the file. */
	private static void browse(String[] items, EffectDialogs chooser, String path) {
		// Browse is found by name among the screen's own dialog items.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Arrays.asList(items).indexOf("Browse"));
		// The file list fills in the background, so browsing starts only once it exists.
		TestImages.waitFor(() -> chooser.fileList != null);
		TestImages.browseTo(chooser, path);
	}

	private static int distance(int c1, int c2) {
		// This is the sum of the absolute red, green and blue differences, and alpha is ignored.
		// For example, RED against 0xFFF80000 gives 7.
		return Math.abs(Color.red(c1) - Color.red(c2)) + Math.abs(Color.green(c1) - Color.green(c2)) + Math.abs(Color.blue(c1) - Color.blue(c2));
	}

	@Test
	public void overlayPastesDraggedSquareWhereItWasDropped() {
		DataAll data = TestImages.setWorking(TestImages.solid(640, 400, WHITE));
		String square = TestImages.write(TestImages.solid(10, 10, RED), "square.png");
		viewEditCombine combine = start(viewEditCombine.class, null);
		// A non-zero offsetX is taken as the sign that the first layout pass has placed the image.
		TestImages.waitFor(() -> combine.offsetX != 0); // the screen's first layout pass has run
		answer(DialogInterface.BUTTON_POSITIVE); // information: Continue
		browse(combine.dialogItems, combine.dialogHelper, square);
		// The test waits until both bitmaps are loaded and processing has ended before it touches
		// the preview.
		TestImages.waitFor(() -> data.bitmap2 != null && data.bitmap1 != null && !data.processing);
		assertEquals(square, data.path2);
		Bitmap preview = data.bitmap1;
		// Integer division gives the full-size to preview ratio; for example, a 320 wide preview
		// gives 2.
		int scale = 640 / preview.getWidth();
		// dropped on the right edge, so part of the square hangs over it
		int x = combine.dragX + preview.getWidth() - 1, y = combine.dragY + preview.getHeight() / 2;
		long t = SystemClock.uptimeMillis();
		combine.imageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// The view is drawn once into a throwaway bitmap after the touch and before Back.
		combine.imageView.draw(new Canvas(Bitmap.createBitmap(combine.imageView.getWidth(), combine.imageView.getHeight(), Bitmap.Config.ARGB_8888)));
		combine.onBackPressed();
		answer(DialogInterface.BUTTON_POSITIVE);
		TestImages.waitFor(combine::isFinishing);
		Bitmap out = TestImages.read(data.workingPath1);
		assertEquals(640, out.getWidth());
		assertEquals(400, out.getHeight());
		// Subtracting the drag offset and multiplying by the scale maps the drop point back to
		// full size. A tolerance of 8 allows for scaling.
		assertTrue(distance(RED, out.getPixel((x - combine.dragX) * scale, (y - combine.dragY) * scale)) < 8);
		// The point 30 pixels to the left of the drop point is still white, so the square did not
		// spread that far.
		assertEquals(WHITE, out.getPixel((x - combine.dragX) * scale - 30, (y - combine.dragY) * scale));
		// Every row of the left edge stays white, because the square hangs over the right edge
		// only.
		for (int row = 0; row < 400; row++)
			assertEquals("left edge, row " + row, WHITE, out.getPixel(0, row));
	}

	/** Combines the working image with a second one picked through Browse, answers Yes and returns the working file. */
	private static Bitmap combineHVD(String type, Bitmap first, Bitmap second) {
		DataAll data = TestImages.setWorking(first);
		// The temporary file is set here, as the startup screen's cache task would set it.
		data.tempPath = new File(RuntimeEnvironment.getApplication().getFilesDir(), "PEU_cache_temp_test").getPath();
		String path = TestImages.write(second, "second.png");
		viewEditCombineHVD hvd = start(viewEditCombineHVD.class, type);
		answer(DialogInterface.BUTTON_POSITIVE); // border: Continue
		browse(hvd.dialogItems, hvd.dialogHelper, path);
		// The test waits until the worker thread has ended, then idles the looper so its result
		// reaches the screen before Back.
		TestImages.waitFor(() -> hvd.workerThread != null && !hvd.workerThread.isAlive());
		ShadowLooper.idleMainLooper();
		hvd.onBackPressed();
		answer(DialogInterface.BUTTON_POSITIVE);
		TestImages.waitFor(hvd::isFinishing);
		return TestImages.read(data.workingPath1);
	}

	@Test
	public void horizontalPutsTheImagesSideBySide() {
		// Widths add up, 40 + 60 = 100. Column 35 lies in the red image and column 45 in the blue
		// one.
		Bitmap out = combineHVD("horizontal", TestImages.solid(40, 30, RED), TestImages.solid(60, 30, BLUE));
		assertEquals(100, out.getWidth());
		assertEquals(30, out.getHeight());
		assertEquals(RED, out.getPixel(35, 15));
		assertEquals(BLUE, out.getPixel(45, 15));
	}

	/** The second image is wider: it is scaled to the first one's width, not cut off. */
	@Test
	public void verticalMatchesWidthsAndSumsHeights() {
		// The 80 x 30 image is scaled to width 40, which makes it 15 high, and 60 + 15 = 75. Row
		// 55 is red and row 70 is blue.
		Bitmap out = combineHVD("vertical", TestImages.solid(40, 60, RED), TestImages.solid(80, 30, BLUE));
		assertEquals(40, out.getWidth());
		assertEquals(75, out.getHeight());
		assertEquals(RED, out.getPixel(20, 55));
		assertEquals(BLUE, out.getPixel(35, 70));
	}

	@Test
	public void transparencyLowersAlphaOfSecondWorkingFile() {
		DataAll data = TestImages.setWorking(TestImages.solid(40, 30, WHITE));
		data.workingPath2 = TestImages.write(TestImages.solid(10, 10, RED), "second.png");
		data.bitmap2 = TestImages.read(data.workingPath2);
		viewEditTransparency screen = Robolectric.buildActivity(viewEditTransparency.class,
				TestImages.editorIntent(viewEditTransparency.class, "bmp2", 320, 400)).setup().get();
		// One "+" press lowers alpha from 255 to 245, and the colour channels stay the same.
		TestImages.button(screen.rootLayout, "+").performClick();
		TestImages.waitFor(() -> !screen.worker.isAlive());
		ShadowLooper.idleMainLooper();
		assertEquals(245, Color.alpha(data.bitmap2.getPixel(5, 5)));
		screen.onBackPressed();
		answer(DialogInterface.BUTTON_POSITIVE);
		TestImages.waitFor(screen::isFinishing);
		Bitmap out = TestImages.read(data.workingPath2);
		assertEquals(245, Color.alpha(out.getPixel(5, 5)));
		assertEquals(255, Color.red(out.getPixel(5, 5)));
	}

	/** Opens the step resize screen on bmp2, presses "-" steps times, goes back and answers button. */
	private static void stepResize(int steps, int button) {
		viewEditResizeButtons screen = Robolectric.buildActivity(viewEditResizeButtons.class,
				TestImages.editorIntent(viewEditResizeButtons.class, "bmp2", 320, 400)).setup().get();
		for (int i = 0; i < steps; i++) {
			TestImages.button(screen.rootLayout, "-").performClick();
			// Each press waits for its worker to end before the next press, so steps do not
			// overlap.
			TestImages.waitFor(() -> !screen.worker.isAlive());
			ShadowLooper.idleMainLooper();
		}
		screen.onBackPressed();
		answer(button);
		TestImages.waitFor(screen::isFinishing);
	}

	/** Each "-" is one more step of 14 below the opened size; No gives back the opened size. */
	@Test
	public void stepResizeShrinksSecondImage() {
		DataAll data = TestImages.setWorking(TestImages.solid(40, 30, WHITE));
		data.workingPath2 = TestImages.write(TestImages.solid(100, 50, RED), "second.png");
		data.bitmap2 = TestImages.read(data.workingPath2);
		// No restores the opened 100 x 50.
		stepResize(1, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(100, data.bitmap2.getWidth());
		assertEquals(50, data.bitmap2.getHeight());
		// Two steps of 14 give a box of 100 - 28 = 72 by 50 - 28 = 22. The height is the tighter
		// limit, so the width follows the ratio down to the 43 asserted below.
		stepResize(2, DialogInterface.BUTTON_POSITIVE); // fits 72 x 22
		assertEquals(43, data.bitmap2.getWidth());
		assertEquals(22, data.bitmap2.getHeight());
	}

	/** Empty text in the line width dialog keeps the old width. */
	@Test
	public void lineWidthDialogKeepsWidthOnEmptyText() {
		TestImages.setWorking(TestImages.solid(40, 30, WHITE));
		viewEditCombine combine = start(viewEditCombine.class, null);
		// The init timer is cancelled so that it cannot run during this test.
		combine.initTimer.cancel();
		// Item id 0x3E9 is 1001.
		combine.onOptionsItemSelected(new RoboMenuItem(0x3E9));
		combine.dialogHelper.valueInput.setText("");
		answer(DialogInterface.BUTTON_POSITIVE);
		// 5 is the width the screen already had; empty text leaves it unchanged.
		assertEquals(5, combine.lineWidth);
	}

	/** The layout task run before the first layout pass sizes bitmap1 to the opened size, not to the empty container. */
	@Test
	public void layoutTaskBeforeLayoutUsesOpenedSize() {
		DataAll data = TestImages.setWorking(TestImages.solid(640, 400, WHITE));
		viewEditCombine combine = Robolectric.buildActivity(viewEditCombine.class,
				new Intent(RuntimeEnvironment.getApplication(), viewEditCombine.class).putExtra("_width", 320).putExtra("_height", 400)).create().get();
		combine.initTimer.cancel();
		// The layout task is run directly on the test thread.
		new CombineLayoutTask(combine).run();
		assertEquals(320, data.bitmap1.getWidth());
		assertFalse(data.processing);
	}
}
