/*
 * These tests call the shared helpers directly, without opening editor screens. They cover the
 * application instance, effects applied by name, file copy and size formatting, the range checks
 * on number fields and the image size arithmetic. Each test builds its own inputs, mostly small
 * solid bitmaps written through TestImages.
 */
package com.seldetra.photoeditorultimatefree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.EditText;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

	@Test
	public void applicationFromManifestIsDataAll() {
		// Robolectric creates the application named in the manifest, so the instance exists before
		// any test code runs.
		assertNotNull(DataAll.getInstance());
	}

	@Test
	public void basicEffectsDispatchByName() {
		BasicEffects effects = new BasicEffects();
		Bitmap src = TestImages.solid(4, 3, 0xFF102030);
		// Each channel is taken from 255: 0x10, 0x20 and 0x30 become 0xEF, 0xDF and 0xCF.
		assertEquals(0xFFEFDFCF, effects.applyFilter("Invert", src, null).getPixel(2, 1));
		int gray = effects.applyFilter("Grayscale", src, null).getPixel(0, 0);
		// Grayscale sets blue, green and red to the same value.
		assertEquals(gray & 0xFF, (gray >> 8) & 0xFF);
		assertEquals(gray & 0xFF, (gray >> 16) & 0xFF);
		// A name without an effect hands back the input itself.
		assertSame(src, effects.applyFilter("Solarize", src, null));
	}

	@Test
	public void filterEffectsDispatchByName() {
		FilterEffects effects = new FilterEffects();
		effects.setBorder(0x0000FF, 2);
		Bitmap out = effects.applyEffect("Border", TestImages.solid(4, 3, 0xFFFF0000), null);
		// A 2 pixel border on each side turns 4 x 3 into 8 x 7. The corner is the border colour,
		// which comes back with full alpha although it was given without it. Point (3,3) is image
		// pixel (1,1), so it is red.
		assertEquals(8, out.getWidth());
		assertEquals(7, out.getHeight());
		assertEquals(0xFF0000FF, out.getPixel(0, 0));
		assertEquals(0xFFFF0000, out.getPixel(3, 3));
	}

	@Test
	public void fileUtilsCopyReadAndFormat() throws Exception {
		String src = TestImages.write(TestImages.solid(3, 2, 0xFF00FF00), "copy-src.png");
		String dst = new File(new File(src).getParent(), "copy-dst.png").getPath();
		assertTrue(FileUtils.copyFile(src, dst));
		assertArrayEquals(FileUtils.readFileBytes(src), FileUtils.readFileBytes(dst));
		// 123456 / 1024 is 120.5625, shown to two decimals as 120.57. 999 stays in bytes, and 0
		// gets an empty unit after "0.0".
		assertEquals("120.57 KB", FileUtils.formatSize(123456));
		assertEquals("999.0 Byte(s)", FileUtils.formatSize(999));
		assertEquals("0.0 ", FileUtils.formatSize(0));
	}

	@Test
	public void numberFieldsCheckTheTextAnEditLeaves() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Tint factor, 0.01 to 50: a fraction below one can be typed from an empty field.
		EffectDialogs dialogs = new EffectDialogs();
		dialogs.tintDialog(activity);
		EditText tint = dialogs.valueInput;
		tint.getText().clear();
		// Keys are typed one at a time, so each partial text, "0" and then "0.", must be accepted
		// for the whole value to get through.
		for (String key : new String[] { "0", ".", "5" })
			tint.append(key);
		assertEquals("0.5", tint.getText().toString());
		// 5.0 with a 5 put in after the first digit is 55.0, above 50: rejected.
		tint.setText("5.0");
		// An edit that would go out of range is refused as a whole, and the old text stays.
		tint.getText().insert(1, "5");
		assertEquals("5.0", tint.getText().toString());
		// Rotation angle, 0 to 360: 35 with a 7 put in the middle is 375.
		EditText angle = ViewFactory.createNumberEditText(activity, 35, 0, 360);
		// 375 is above 360 and refused, while 325 is inside the range and kept.
		angle.getText().insert(1, "7");
		assertEquals("35", angle.getText().toString());
		angle.getText().insert(1, "2");
		assertEquals("325", angle.getText().toString());
	}

	@Test
	public void dialogHelperSizesFromFile() {
		String path = TestImages.write(TestImages.solid(200, 100, 0xFF000000), "size.png");
		assertArrayEquals(new int[] {200, 100}, DialogHelper.getImageSize(path));
		// Fitting 200 x 100 into 50 x 50 scales by 0.25 to 50 x 25. Fitting it into 80 x 20 is
		// limited by the height, 20 / 100, which gives 40 x 20.
		assertArrayEquals(new int[] {50, 25}, DialogHelper.computeScaledSize(path, 50, 50));
		assertArrayEquals(new int[] {40, 20}, DialogHelper.computeScaledSize(path, 80, 20));
		// Smaller than the box: kept as it is.
		assertArrayEquals(new int[] {200, 100}, DialogHelper.computeScaledSize(path, 300, 300));
		Bitmap fitted = DialogHelper.scaleToFit(TestImages.solid(200, 100, 0xFF000000), 50, 50);
		assertEquals(50, fitted.getWidth());
		assertEquals(25, fitted.getHeight());
	}
}
