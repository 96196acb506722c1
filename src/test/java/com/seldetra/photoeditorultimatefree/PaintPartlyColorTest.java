/*
 * Drives the paint and partly-colour screens under Robolectric by tapping through their dialogs,
 * menus and canvas, then checks either the in-memory pixel buffer or the working file written on
 * save. Each test stores a solid working image with TestImages.setWorking, starts a screen with
 * start, and answers the opening dialogs in the order the screen shows them. The dialog helpers
 * always act on the latest alert dialog and idle the main looper after each click, so the click's
 * listener has run before the next step. Saved pixels are compared through a scale factor, because
 * the screen's buffer width can differ from the stored image width.
 */
package com.seldetra.photoeditorultimatefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PaintPartlyColorTest {

	private static final int BLUE = 0xFF0000FF;
	private static final int RED = 0xFFFF0000;
	private static final int WHITE = 0xFFFFFFFF;
	private static final int CYAN = 0xFF00FFFF;

	@Test
	public void paintStrokeIsSavedInThePickedColourOnALetterBoxedImage() {
		DataAll data = TestImages.setWorking(TestImages.solid(640, 320, BLUE));
		viewEditPaint paint = start(viewEditPaint.class);
		clickPositive(); // information: Continue, which opens the transparency dialog
		clickPositive(); // transparency: Set (255)
		// Menu item 1004 opens the colour wheel that pickOnWheel then works on.
		shadowOf(paint).clickMenuItem(1004);
		pickOnWheel(184, 100); // the ring at angle 0 is white
		// The two canvas offsets differ here, so mixing up the x and y offset would move the
		// stroke and fail the pixel checks.
		assertTrue(paint.minX != paint.minY);
		// Touch points are canvas coordinates, so the image offsets minX and minY are added to
		// reach buffer pixel (100, 50).
		touch(paint.canvas, paint.minX + 100, paint.minY + 50);
		paint.onBackPressed();
		clickPositive(); // keep the changes
		TestImages.settle();

		assertTrue(paint.isFinishing());
		Bitmap saved = TestImages.read(data.workingPath1);
		assertEquals(640, saved.getWidth());
		// Maps buffer coordinates to file coordinates; for example, with a buffer 320 wide the
		// scale is 2, so the stroke at (100, 50) is read at (200, 100).
		float scale = 640f / paint.bufferWidth;
		assertEquals(WHITE, saved.getPixel((int) (100 * scale), (int) (50 * scale)));
		// Buffer point (50, 100) lies about 71 pixels from the stroke, so it must keep the base
		// colour; the far corner (635, 315) checks the rest of the file.
		assertEquals(BLUE, saved.getPixel((int) (50 * scale), (int) (100 * scale)));
		assertEquals(BLUE, saved.getPixel(635, 315));
	}

	@Test
	public void paintMenusSetBrushSizeAndTransparency() {
		TestImages.setWorking(TestImages.solid(200, 100, WHITE));
		viewEditPaint paint = start(viewEditPaint.class);
		clickPositive();
		clickPositive();
		// The value typed after menu 1001 becomes the brush size and the one after 1003 the
		// transparency, as drawSize and transparency show in the empty-input test below.
		shadowOf(paint).clickMenuItem(1001);
		paint.effectDialogs.valueInput.setText("4");
		clickPositive();
		shadowOf(paint).clickMenuItem(1003);
		paint.effectDialogs.valueInput.setText("128");
		clickPositive();
		touch(paint.canvas, paint.minX + 50, paint.minY + 50);

		// Black at alpha 128 over white gives about half gray; 7 pixels off the centre is outside a size 4 brush.
		assertEquals(0xFF7E7E7E, paint.pixels[50 * paint.bufferWidth + 50]);
		assertEquals(WHITE, paint.pixels[50 * paint.bufferWidth + 57]);
	}

	@Test
	public void paintCloseThenNoKeepsTheWorkingFile() {
		DataAll data = TestImages.setWorking(TestImages.solid(200, 100, BLUE));
		viewEditPaint paint = start(viewEditPaint.class);
		clickPositive();
		clickPositive();
		touch(paint.canvas, paint.minX + 50, paint.minY + 50);
		// The close button asks whether to keep the changes; idling the looper lets that dialog
		// show before it is answered.
		TestImages.button(paint.getWindow().getDecorView(), "close").performClick();
		ShadowLooper.idleMainLooper();
		// Negative discards the stroke: the file keeps blue at (50, 50) and the preview bitmap
		// stays set.
		clickNegative();

		assertTrue(paint.isFinishing());
		assertEquals(BLUE, TestImages.read(data.workingPath1).getPixel(50, 50));
		assertNotNull(data.bitmap1);
	}

	@Test
	public void partlyColourStrokeShowsTheFillEffectOverTheBase() {
		DataAll data = TestImages.setWorking(TestImages.solid(640, 320, RED));
		viewEditPartlyColor partly = start(viewEditPartlyColor.class);
		clickPositive(); // information: Continue, which opens the effect list
		clickItem(5); // base: Grayscale
		clickPositive(); // its option left unchecked: the plain average, 85 for red
		clickItem(6); // fill: Invert
		TestImages.settle();
		touch(partly.canvas, partly.minX + 100, partly.minY + 50);
		// Invert turns red (255, 0, 0) into (0, 255, 255), cyan, under the stroke, while 50 pixels
		// to the right the grayscale base shows (255 + 0 + 0) / 3 = 85, that is 0x55 in each
		// channel.
		assertEquals(CYAN, partly.pixels[50 * partly.previewWidth + 100]);
		assertEquals(0xFF555555, partly.pixels[50 * partly.previewWidth + 150]);
		partly.onBackPressed();
		clickPositive();
		TestImages.settle();

		assertTrue(partly.isFinishing());
		Bitmap saved = TestImages.read(data.workingPath1);
		float scale = 640f / partly.previewWidth;
		// The saved file repeats both checks through the preview-to-file scale, with the far
		// corner standing for untouched base.
		assertEquals(CYAN, saved.getPixel((int) (100 * scale), (int) (50 * scale)));
		assertEquals(0xFF555555, saved.getPixel(635, 315));
	}

	@Test
	public void partlyColourTritoneMiddleColourReachesTheBase() {
		TestImages.setWorking(TestImages.solid(64, 32, RED));
		viewEditPartlyColor partly = start(viewEditPartlyColor.class);
		clickPositive();
		clickItem(11); // Tritone
		// The tritone dialog is held here so its positive button can still be pressed after the
		// colour wheel has been opened over it.
		AlertDialog tritone = ShadowAlertDialog.getLatestAlertDialog();
		TestImages.button(tritone.getWindow().getDecorView(), "Select color middle").performClick();
		pickOnWheel(100, 184); // a quarter turn: between magenta and blue
		tritone.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		clickItem(0); // fill: Nothing
		TestImages.settle();

		// Red has brightness 85, which tritone maps to exactly the middle colour.
		assertEquals(0xFFBF00FF, partly.pixels[0]);
	}

	@Test
	public void partlyColourEffectsGrayTintAndSmoothenGiveImages() {
		Bitmap src = TestImages.solid(8, 8, RED);
		// applySelectedEffect is static, so both effects run directly on an 8 x 8 bitmap with no
		// screen, and only a non-null result is required.
		assertNotNull(viewEditPartlyColor.applySelectedEffect(src, null, new BasicEffects(), new FilterEffects(), "Gray tint"));
		assertNotNull(viewEditPartlyColor.applySelectedEffect(src, null, new BasicEffects(), new FilterEffects(), "Smoothen"));
	}

	@Test
	public void partlyColourCloseThenNoKeepsTheWorkingFile() {
		DataAll data = TestImages.setWorking(TestImages.solid(200, 100, RED));
		viewEditPartlyColor partly = start(viewEditPartlyColor.class);
		clickPositive();
		clickItem(6);
		clickItem(0);
		TestImages.settle();
		touch(partly.canvas, partly.minX + 50, partly.minY + 50);
		TestImages.button(partly.getWindow().getDecorView(), "close").performClick();
		ShadowLooper.idleMainLooper();
		clickNegative();

		assertTrue(partly.isFinishing());
		assertEquals(RED, TestImages.read(data.workingPath1).getPixel(50, 50));
		assertNotNull(data.bitmap1);
	}

	@Test
	public void partlyColourDialogsKeepTheirValuesOnEmptyInput() {
		TestImages.setWorking(TestImages.solid(64, 32, RED));
		DataAll data = DataAll.getInstance();
		viewEditPartlyColor partly = start(viewEditPartlyColor.class);
		clickPositive();
		// The session's levels and alphaOffset are read before their dialogs, so the test can show
		// that an empty field leaves them unchanged.
		int levels = data.session.levels;
		int alphaOffset = data.session.alphaOffset;
		clickItem(7); // base: Quantize
		setEmpty(partly.effectDialogs);
		// selectionStep 2 shows the screen moved on to the fill list even though the quantize
		// field was empty.
		assertEquals(2, partly.selectionStep); // the fill list follows as before
		clickItem(10); // fill: Transparency
		setEmpty(partly.effectDialogs);
		TestImages.settle();
		assertEquals(levels, data.session.levels);
		assertEquals(alphaOffset, data.session.alphaOffset);
		shadowOf(partly).clickMenuItem(1001);
		setEmpty(partly.effectDialogs);
		shadowOf(partly).clickMenuItem(1003);
		setEmpty(partly.effectDialogs);
		// The brush size stays 10 and the transparency 255 after both empty inputs.
		assertEquals(10, partly.drawSize);
		assertEquals(255, partly.transparency);

		// A second screen is started to reach the base list again, this time for Tint.
		partly = start(viewEditPartlyColor.class);
		clickPositive();
		float tint = data.settings.tintStrength;
		clickItem(15); // base: Tint
		setEmpty(partly.effectDialogs);
		assertEquals(tint, data.settings.tintStrength, 0f);
		assertEquals(2, partly.selectionStep);
	}

	@Test
	public void brushAtTheRightEdgeLeavesTheLeftEdgeAlone() {
		TestImages.setWorking(TestImages.solid(200, 100, BLUE));
		viewEditPaint paint = start(viewEditPaint.class);
		clickPositive();
		clickPositive();
		// maxX is the last canvas column over the image; pixels[51 * width - 1] is row 50's last
		// pixel, index 50 * width + width - 1, painted black because no colour was picked.
		touch(paint.canvas, paint.maxX, paint.minY + 50);
		assertEquals(0xFF000000, paint.pixels[51 * paint.bufferWidth - 1]);
		// In the flat pixel array, column 0 of a row directly follows the previous row's last
		// column, so each row's first pixel is checked for spill from the edge dab.
		for (int y = 0; y < paint.bufferHeight; y++)
			assertEquals(BLUE, paint.pixels[y * paint.bufferWidth]);

		TestImages.setWorking(TestImages.solid(200, 100, RED));
		viewEditPartlyColor partly = start(viewEditPartlyColor.class);
		clickPositive();
		clickItem(0); // base: Nothing
		clickItem(6); // fill: Invert
		TestImages.settle();
		touch(partly.canvas, partly.maxX, partly.minY + 50);
		// The same edge check for the partly-colour screen: the dab shows inverted red, which is
		// cyan, and the left column stays red.
		assertEquals(CYAN, partly.pixels[51 * partly.previewWidth - 1]);
		for (int y = 0; y < partly.previewHeight; y++)
			assertEquals(RED, partly.pixels[y * partly.previewWidth]);
	}

	/** Starts the screen as viewStart does and lets its loading timer run. */
	private static <T extends Activity> T start(Class<T> screen) {
		// setup() takes the activity through create, start and resume before the loading timer is
		// settled.
		T activity = Robolectric.buildActivity(screen, TestImages.editorIntent(screen, "bmp1", 320, 400)).setup().get();
		TestImages.settle();
		return activity;
	}

	private static void clickPositive() {
		// Idling the main looper runs the posted work, so the next helper finds the dialog that
		// this click opened.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Empties the open dialog's number field and presses its positive button. */
	private static void setEmpty(EffectDialogs dialogs) {
		dialogs.valueInput.setText("");
		clickPositive();
	}

	private static void clickNegative() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static void clickItem(int index) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
		ShadowLooper.idleMainLooper();
	}

	private static void touch(View view, int x, int y) {
		// A down and an up at the same point make one tap; the event times are left at zero.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** On the open colour wheel: a press on the ring at (x, y), then a tap on the centre to confirm. */
	private static void pickOnWheel(int x, int y) {
		Dialog picker = ShadowDialog.getLatestDialog();
		// The wheel is the first child of the picker's content view, so touches reach it in its
		// own coordinates, where (100, 100) is the centre.
		View wheel = ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
		touch(wheel, x, y);
		touch(wheel, 100, 100);
		ShadowLooper.idleMainLooper();
	}

}
