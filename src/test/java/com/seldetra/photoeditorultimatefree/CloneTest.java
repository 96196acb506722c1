package com.seldetra.photoeditorultimatefree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Clone screen on a red/blue split image. The first touch places the source ring, Start toggles
 * drawing, and back then asks Yes or No.
 */
@RunWith(RobolectricTestRunner.class)
public class CloneTest {

	static final int RED = 0xFFFF0000;
	static final int BLUE = 0xFF0000FF;

	/** An 80x40 image, red on the left half and blue on the right, as the working image. */
	private static String working() {
		Bitmap bmp = TestImages.solid(80, 40, BLUE);
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 40; y++) {
				bmp.setPixel(x, y, RED);
			}
		}
		return TestImages.setWorking(bmp).getWorkingPath1();
	}

	/** Starts the screen as viewStart does, answers the info and transparency dialogs and waits for the load. */
	private static viewEditClone start(String transparency) {
		viewEditClone clone = Robolectric.buildActivity(viewEditClone.class,
				TestImages.editorIntent(viewEditClone.class, "bmp1", 200, 200)).setup().get();
		// The first Continue answers the info dialog; the second confirms the transparency typed
		// into the shared value field.
		click(DialogInterface.BUTTON_POSITIVE);
		clone.dialogFactory.valueInput.setText(transparency);
		click(DialogInterface.BUTTON_POSITIVE);
		TestImages.settle();
		return clone;
	}

	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the looper lets the next dialog show before getLatestAlertDialog is called again.
		ShadowLooper.idleMainLooper();
	}

	/** Touches the preview at image point (x, y), mapped through the image's place in the view. */
	private static void touch(viewEditClone clone, int x, int y) {
		// Only DOWN and UP are sent, so each touch is a single dab rather than a drag.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			clone.previewView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
					clone.imageLeft + x, clone.imageTop + y, 0));
		}
	}

	@Test
	public void strokeCopiesTheSourceAndYesSavesIt() {
		String path = working();
		viewEditClone clone = start("128");
		touch(clone, 20, 20); // step 1: the source ring on red
		clone.startButton.performClick();
		touch(clone, 60, 20); // step 2: one brush on blue
		clone.startButton.performClick(); // stop drawing; moving the ring again paints nothing
		touch(clone, 60, 35);
		clone.onBackPressed();
		click(DialogInterface.BUTTON_POSITIVE);
		TestImages.settle();

		Bitmap saved = TestImages.read(path);
		assertEquals(80, saved.getWidth());
		// Red at 128/255 over blue (255 * 127/255 truncates to 126); the blend writes one row up (y - 1).
		assertEquals(0xFF80007E, saved.getPixel(60, 19));
		// Still blue at (60, 34), because the touch at (60, 35) came after drawing was stopped.
		assertEquals(BLUE, saved.getPixel(60, 34));
		assertEquals(BLUE, saved.getPixel(79, 39));
		assertEquals(RED, saved.getPixel(0, 0));
		assertTrue(clone.isFinishing());
	}

	@Test
	public void backWithoutStrokeOrWithNoKeepsTheFile() throws Exception {
		String path = working();
		byte[] before = FileUtils.readFileBytes(path);
		viewEditClone clone = start("255");
		clone.onBackPressed(); // nothing changed: no question
		assertTrue(clone.isFinishing());
		assertArrayEquals(before, FileUtils.readFileBytes(path));

		clone = start("255");
		clone.startButton.performClick();
		touch(clone, 60, 20);
		clone.onBackPressed();
		click(DialogInterface.BUTTON_NEGATIVE);
		TestImages.settle();
		assertTrue(clone.isFinishing());
		assertArrayEquals(before, FileUtils.readFileBytes(path));
		// After No, the preview is still the 40-row image.
		assertEquals(40, DataAll.getInstance().bitmap1.getHeight());
	}

	@Test
	public void sizeMenuSetsTheBrushRadius() {
		String path = working();
		viewEditClone clone = start("255");
		shadowOf(clone).clickMenuItem(1001);
		clone.dialogFactory.valueInput.setText("3");
		click(DialogInterface.BUTTON_POSITIVE);
		clone.startButton.performClick();
		touch(clone, 60, 20); // the source stays where the screen placed it, on red
		clone.onBackPressed();
		click(DialogInterface.BUTTON_POSITIVE);
		TestImages.settle();

		Bitmap saved = TestImages.read(path);
		// With radius 3 around x = 60, x = 63 is painted and x = 65 is not.
		assertEquals(RED, saved.getPixel(60, 19));
		assertEquals(RED, saved.getPixel(63, 19));
		assertEquals(BLUE, saved.getPixel(65, 19));
	}

	@Test
	public void emptyTransparencyAndSizeKeepTheirValues() {
		working();
		viewEditClone clone = start(""); // the transparency dialog at the start, left empty
		shadowOf(clone).clickMenuItem(1001);
		clone.dialogFactory.valueInput.setText("");
		click(DialogInterface.BUTTON_POSITIVE);
		// Empty input keeps the defaults of 255 for transparency and 10 for size.
		assertEquals(255, clone.transparency);
		assertEquals(10, clone.drawingSize);
	}
}
