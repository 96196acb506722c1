/*
 * Tests the rotate and flip screens on a 40 x 20 blue image with a red 4 x 4 top-left block,
 * tracking where that block lands in the preview bitmap1 and in the saved working file. click
 * presses a named button and settles; answer presses back and then a button on the confirm dialog,
 * so the file is written only on positive. Pairs of turns or flips that cancel out are expected to
 * finish the screen on back with no dialog showing.
 */
package com.seldetra.photoeditorultimatefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RotateFlipTest {

	private static final int RED = 0xFFFF0000;
	private static final int BLUE = 0xFF0000FF;

	/** A 40 x 20 blue working image with a red 4 x 4 block in its top-left corner. */
	private static DataAll working() {
		Bitmap bmp = TestImages.solid(40, 20, BLUE);
		for (int x = 0; x < 4; x++)
			for (int y = 0; y < 4; y++)
				bmp.setPixel(x, y, RED);
		return TestImages.setWorking(bmp);
	}

	private static <T extends Activity> T start(Class<T> screen) {
		// Unlike the other test classes, start does not settle; click settles after each button
		// instead.
		return Robolectric.buildActivity(screen, TestImages.editorIntent(screen, "bmp1", 320, 400)).setup().get();
	}


	private static void click(Activity screen, String text) {
		TestImages.button(screen.getWindow().getDecorView(), text).performClick();
		TestImages.settle();
	}

	private static void answer(Activity screen, int button) {
		screen.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		TestImages.settle();
	}

	@Test
	public void rotateClockwiseThenYesSavesTheTurnedFile() {
		DataAll data = working();
		viewEditRotate rotate = start(viewEditRotate.class);
		click(rotate, "Clockwise");
		answer(rotate, DialogInterface.BUTTON_POSITIVE);
		Bitmap saved = TestImages.read(data.getWorkingPath1());
		assertEquals(20, saved.getWidth());
		assertEquals(40, saved.getHeight());
		// A clockwise quarter turn takes the top-left corner to the top-right.
		assertEquals(RED, saved.getPixel(18, 1));
		assertEquals(BLUE, saved.getPixel(1, 1));
		assertTrue(rotate.isFinishing());
	}

	@Test
	public void counterClockwiseThenClockwiseLeavesNothingToSave() {
		DataAll data = working();
		viewEditRotate rotate = start(viewEditRotate.class);
		click(rotate, "Counter Clockwise");
		// The preview turns a quarter to the left: the top-left corner goes to the bottom-left.
		assertEquals(20, data.bitmap1.getWidth());
		// Counter clockwise maps (x, y) to (y, 39 - x), so the block lands in rows 36 to 39 of
		// columns 0 to 3.
		assertEquals(RED, data.bitmap1.getPixel(1, 38));
		click(rotate, "Clockwise");
		assertEquals(RED, data.bitmap1.getPixel(1, 1));
		rotate.onBackPressed();
		// The two quarter turns cancel, so back finishes the screen without showing the keep
		// dialog, and the file stays 40 wide.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(rotate.isFinishing());
		assertEquals(40, TestImages.read(data.getWorkingPath1()).getWidth());
	}

	@Test
	public void rotateFailureShowsTheWorkerErrorText() {
		DataAll data = working();
		viewEditRotate rotate = start(viewEditRotate.class);
		// Deleting the working file makes the rotation fail, so the screen must show its error
		// text in a dialog.
		new File(data.getWorkingPath1()).delete();
		click(rotate, "Counter Clockwise");
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		// The message, including its spelling, is matched exactly from the start.
		assertTrue(rotate.errorMessage.startsWith("An error occured."));
		assertEquals(rotate.errorMessage, shadowOf(error).getMessage().toString());
		// Only the progress is hidden: the screen stays whole.
		assertEquals(1, rotate.rootLayout.getChildCount());
		assertFalse(rotate.isFinishing());
	}

	@Test
	public void eachFlipDirectionMovesTheCornerOnSave() {
		String[] buttons = {"Horizontal", "Vertical", "Diagonal"};
		// Horizontal maps x to 39 - x, vertical maps y to 19 - y, and diagonal does both, so the
		// block's (1, 1) pixel lands at (38, 1), (1, 18) and (38, 18).
		int[][] corners = {{38, 1}, {1, 18}, {38, 18}};
		for (int i = 0; i < buttons.length; i++) {
			// A fresh working image and screen for each direction, so the flips do not add up.
			DataAll data = working();
			viewEditFlip flip = start(viewEditFlip.class);
			click(flip, buttons[i]);
			answer(flip, DialogInterface.BUTTON_POSITIVE);
			Bitmap saved = TestImages.read(data.getWorkingPath1());
			assertEquals(buttons[i], RED, saved.getPixel(corners[i][0], corners[i][1]));
			assertEquals(buttons[i], BLUE, saved.getPixel(1, 1));
			assertTrue(flip.isFinishing());
		}
	}

	@Test
	public void flipTwiceLeavesNothingToSave() {
		DataAll data = working();
		viewEditFlip flip = start(viewEditFlip.class);
		click(flip, "Vertical");
		assertEquals(RED, data.bitmap1.getPixel(1, 18));
		click(flip, "Vertical");
		flip.onBackPressed();
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(flip.isFinishing());
	}

	@Test
	public void noLeavesTheFileUnchangedAndRestoresThePreview() {
		DataAll data = working();
		viewEditRotate rotate = start(viewEditRotate.class);
		click(rotate, "Clockwise");
		answer(rotate, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(rotate.isFinishing());
		// After No the preview is back to its original 40 x 20 shape, and the next screen starts
		// from it.
		assertEquals(40, data.bitmap1.getWidth());
		viewEditFlip flip = start(viewEditFlip.class);
		click(flip, "Horizontal");
		answer(flip, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(flip.isFinishing());
		// Both the preview and the file keep the red block at the top left.
		assertEquals(RED, data.bitmap1.getPixel(1, 1));
		Bitmap saved = TestImages.read(data.getWorkingPath1());
		assertEquals(40, saved.getWidth());
		assertEquals(RED, saved.getPixel(1, 1));
	}
}
