/*
 * Tests the launcher viewStartupscreen and the main screen viewStart. The startup tests give an
 * image as a path extra, as a content URI, as a missing file, or through the welcome dialog and
 * browser. nextScreen then drives the main looper, with short sleeps, until an activity is started
 * or about ten seconds of sleep have passed. The main-screen tests build viewStart with a working
 * image, click buttons and menu ids, and walk chooser dialogs recursively to list the screens they
 * open. Results are checked in the DataAll singleton, in started intents, and on disk. The @Before
 * step first sets up a plain Activity, ahead of any startup screen.
 */
package com.seldetra.photoeditorultimatefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The launcher viewStartupscreen (start and load an image) and the main screen viewStart. */
@RunWith(RobolectricTestRunner.class)
public class StartMainTest {

	/**
	 * A folder outside the app's dirs, used for an opened image kept apart from the working file.
	 */
	@Rule
	public TemporaryFolder outside = new TemporaryFolder();

	@Before
	public void firstWindow() {
		// The JVM's first window takes seconds to set up; the startup screen's 500 ms timer expects
		// its logo laid out by then, as on a device.
		Robolectric.buildActivity(Activity.class).setup();
	}

	private static Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	private static AlertDialog latest() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Runs the timers, worker threads and their posts until the screen starts another one. */
	private static Intent nextScreen(Activity screen) throws InterruptedException {
		// At most 500 rounds of 20 ms sleep, about 10 s, and null if nothing started; the
		// missing-image test relies on that null.
		Intent next = null;
		for (int i = 0; i < 500 && next == null; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
			next = shadowOf(screen).getNextStartedActivity();
		}
		return next;
	}

	private static String name(Intent started) {
		// The short class name is ".viewStart" for a class in the app package; dropping the dot
		// gives "viewStart". A null intent gives "nothing".
		return started == null ? "nothing" : started.getComponent().getShortClassName().substring(1);
	}

	private static viewStart startMain() {
		// Screen size 320 by 470; the rotation test expects 470 as the landscape width.
		return Robolectric.buildActivity(viewStart.class,
				intent(viewStart.class).putExtra("_width", 320).putExtra("_height", 470)).setup().get();
	}

	/**
	 * Unlike a stop-at-first search, every matching Button anywhere in the tree is clicked.
	 */
	private static void click(View root, String label) {
		if (root instanceof Button && label.equals(((Button) root).getText().toString())) {
			root.performClick();
			return;
		}
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				click(((ViewGroup) root).getChildAt(i), label);
	}

	private static void click(Activity activity, String label) {
		click(activity.getWindow().getDecorView(), label);
	}

	/** Presses a dialog button; the dialog hands the click on through the main looper. */
	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Checks the size and the centre pixel; for 40 by 30 that is pixel (20,15).
	 */
	private static void assertImage(String path, int w, int h, int color) {
		Bitmap bmp = TestImages.read(path);
		assertEquals(w, bmp.getWidth());
		assertEquals(h, bmp.getHeight());
		assertEquals(color, bmp.getPixel(w / 2, h / 2));
	}

	@Test
	public void imageGivenAtStartIsLoadedAndViewStartStarted() throws Exception {
		String png = TestImages.write(TestImages.solid(40, 30, 0xFFFF0000), "photo.png");
		// Stored before the startup screen starts, so data.sortType can only be 3 if the load
		// reads the settings.
		new Settings(RuntimeEnvironment.getApplication()).saveInt("sett_sort_type", 3);
		viewStartupscreen screen = Robolectric.buildActivity(viewStartupscreen.class,
				intent(viewStartupscreen.class).putExtra("_uri_imageT", png)).setup().get();
		Intent next = nextScreen(screen);

		assertEquals("viewStart", name(next));
		// The size extras are the startup screen's root layout size, measured once it was laid
		// out.
		assertEquals(screen.rootLayout.getWidth(), next.getIntExtra("_width", 0));
		assertEquals(screen.rootLayout.getHeight(), next.getIntExtra("_height", 0));
		DataAll data = DataAll.getInstance();
		assertEquals(png, data.path1);
		// The working file is a separate copy, not the given path.
		assertNotEquals(png, data.workingPath1);
		assertImage(data.workingPath1, 40, 30, 0xFFFF0000);
		assertEquals(40, data.bitmap1.getWidth());
		assertTrue(screen.isFinishing());
		// The stored settings are loaded, the browse sort order among them.
		assertEquals(3, data.sortType);
	}

	@Test
	public void contentUriGivenAtStartLoadsTheFileItNames() throws Exception {
		String png = TestImages.write(TestImages.solid(40, 30, 0xFF00FF00), "shared.png");
		// The content resolver returns a cursor whose DATA column holds the png path, so the URI
		// resolves to that file.
		Uri uri = Uri.parse("content://com.example.gallery/images/7");
		RoboCursor row = new RoboCursor();
		row.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
		row.setResults(new Object[][] { { png } });
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, row);
		viewStartupscreen screen = Robolectric.buildActivity(viewStartupscreen.class,
				intent(viewStartupscreen.class).setData(uri)).setup().get();

		assertEquals("viewStart", name(nextScreen(screen)));
		assertEquals(png, DataAll.getInstance().path1);
		assertImage(DataAll.getInstance().workingPath1, 40, 30, 0xFF00FF00);
	}

	@Test
	public void missingImageGivesErrorAndNoViewStart() throws Exception {
		// This file is never written.
		String missing = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.png").getPath();
		viewStartupscreen screen = Robolectric.buildActivity(viewStartupscreen.class,
				intent(viewStartupscreen.class).putExtra("_uri_imageT", missing)).setup().get();
		TestImages.waitFor(() -> latest() != null);
		assertTrue(shadowOf(latest()).getMessage().toString().startsWith("The image has not been loaded correctly"));
		assertNull(nextScreen(screen));
		// After a failed load the working path stays empty.
		assertEquals("", DataAll.getInstance().workingPath1);
	}

	@Test
	public void welcomeThenBrowsePicksTheFileThatIsLoaded() throws Exception {
		String png = TestImages.write(TestImages.solid(40, 30, 0xFF0000FF), "picked.png");
		viewStartupscreen screen = Robolectric.buildActivity(viewStartupscreen.class, intent(viewStartupscreen.class)).setup().get();
		AlertDialog welcome = latest();
		// The "don't show again" box is checked before OK, so mssg_startup is stored.
		screen.dialogFactory.firstCheck.setChecked(true);
		press(welcome, DialogInterface.BUTTON_POSITIVE);
		assertTrue(new Settings(screen).loadBoolean("mssg_startup", false));

		AlertDialog whatToDo = latest();
		assertEquals("What to do?", shadowOf(whatToDo).getTitle());
		// Clicks whatever index "Browse" has in menuOptions, so reordering the menu does not break
		// the test.
		shadowOf(whatToDo).clickOnItem(Arrays.asList(screen.menuOptions).indexOf("Browse"));
		// Waits until the browser replaces the "What to do?" dialog.
		TestImages.waitFor(() -> latest() != whatToDo);
		// The browser opens at "/": walk down the folders to the file and pick it.
		TestImages.browseTo(screen.dialogFactory, png);

		assertEquals("viewStart", name(nextScreen(screen)));
		assertEquals(png, DataAll.getInstance().path1);
		assertImage(DataAll.getInstance().workingPath1, 40, 30, 0xFF0000FF);
	}

	/** Clicks each item of the chooser; an item that opens another chooser is walked too. */
	private static List<String> pickEach(viewStart main, AlertDialog chooser) {
		List<String> opened = new ArrayList<String>();
		for (int i = 0; i < shadowOf(chooser).getItems().length; i++) {
			shadowOf(chooser).clickOnItem(i);
			Intent next = shadowOf(main).getNextStartedActivity();
			// If the click started no activity and a new dialog is now latest, that dialog is
			// walked recursively. Otherwise the recorded name gets the _effectT number and a space
			// plus _type_combine when those extras are present.
			if (next == null && latest() != chooser)
				opened.addAll(pickEach(main, latest()));
			else
				opened.add(name(next) + (next.hasExtra("_effectT") ? next.getIntExtra("_effectT", 0) : "")
						+ (next.hasExtra("_type_combine") ? " " + next.getStringExtra("_type_combine") : ""));
		}
		return opened;
	}

	/**
	 * Clicks the button, then walks the dialog it opened.
	 */
	private static List<String> choose(viewStart main, String button) {
		click(main, button);
		return pickEach(main, latest());
	}

	@Test
	public void buttonsAndMenuOpenTheirChoosersAndScreens() {
		TestImages.setWorking(TestImages.solid(40, 30, 0xFFFF0000));
		viewStart main = startMain();

		assertEquals(Arrays.asList("viewEditRotate", "viewEditFlip"), choose(main, "Rotate/Flip"));
		assertEquals(Arrays.asList("viewEditResize", "viewEditCrop"), choose(main, "Resize/Crop"));
		assertEquals(Arrays.asList("viewEditColor", "viewEditBrightness", "viewEditContrast", "viewEditGamma"),
				choose(main, "Color"));
		assertEquals(Arrays.asList("viewEditPaint", "viewEditDistortPartly1", "viewEditDistortPartly2", "viewEditDistortPartly3",
				"viewEditDistortPartly4", "viewEditDistortPartly5", "viewEditDistortPartly6", "viewEditPartlyColor", "viewEditClone"),
				choose(main, "Drawing"));
		assertEquals(Arrays.asList("viewEditCombine", "viewEditCombineHVD horizontal", "viewEditCombineHVD vertical",
				"viewEditCombineHVD diagonal", "viewEditCombineHVD intertwine"), choose(main, "Combine"));
		// These buttons start their screen at once, with no chooser.
		for (String[] opens : new String[][] { { "Effects", "viewEditDistort" }, { "Preview", "viewEditPreview" },
				{ "More features", "viewMoreFeatures" } }) {
			click(main, opens[0]);
			assertEquals(opens[1], name(shadowOf(main).getNextStartedActivity()));
		}
		click(main, "Save");
		// Save and Send open lists whose items equal the screen's saveOptions and shareOptions.
		assertEquals(Arrays.asList(main.saveOptions), Arrays.asList(shadowOf(latest()).getItems()));
		click(main, "Send");
		assertEquals(Arrays.asList(main.shareOptions), Arrays.asList(shadowOf(latest()).getItems()));

		// Menu ids: 1002 opens Settings; 1003 opens Info and passes savedPicNumber along.
		shadowOf(main).clickMenuItem(1002);
		assertEquals("viewEditSettings", name(shadowOf(main).getNextStartedActivity()));
		shadowOf(main).clickMenuItem(1003);
		Intent info = shadowOf(main).getNextStartedActivity();
		assertEquals("viewEditInfo", name(info));
		assertEquals(main.savedPicNumber, info.getIntExtra("_edited_image_numberT", 0));
	}

	@Test
	public void reloadAndOpenNewGoBackToTheStartupScreen() {
		DataAll data = TestImages.setWorking(TestImages.solid(40, 30, 0xFFFF0000));
		viewStart main = startMain();
		click(main, "Reload");
		// After Reload is confirmed, the startup screen gets the opened path back, the working
		// file is deleted and the main screen finishes.
		press(latest(), DialogInterface.BUTTON_POSITIVE);
		Intent reload = shadowOf(main).getNextStartedActivity();
		assertEquals("viewStartupscreen", name(reload));
		assertEquals(data.path1, reload.getStringExtra("_uri_imageT"));
		assertFalse(new File(data.workingPath1).exists());
		assertTrue(main.isFinishing());

		TestImages.setWorking(TestImages.solid(40, 30, 0xFFFF0000));
		main = startMain();
		shadowOf(main).clickMenuItem(1001);
		// Menu 1001, once confirmed, opens the startup screen with no extras at all.
		press(latest(), DialogInterface.BUTTON_POSITIVE);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals("viewStartupscreen", name(open));
		assertNull(open.getExtras());
		assertTrue(main.isFinishing());
	}

	@Test
	public void backWithPopupOnAsksBeforeQuitting() {
		TestImages.setWorking(TestImages.solid(40, 30, 0xFFFF0000));
		// Set before the screen starts, so back asks before quitting.
		DataAll.getInstance().popupOnClose = true;
		viewStart main = startMain();
		main.onBackPressed();
		AlertDialog question = latest();
		assertEquals("Are you sure you want to quit?", shadowOf(question).getMessage().toString());
		// Yes ends the process (System.exit); No keeps the screen.
		press(question, DialogInterface.BUTTON_NEGATIVE);
		// The negative answer keeps the screen and the working file.
		assertFalse(main.isFinishing());
		assertTrue(new File(DataAll.getInstance().workingPath1).exists());
	}

	@Test
	public void clearCacheEmptiesDirsAndRebuildsWorkingFileFromTheOpenedImage() throws Exception {
		DataAll data = TestImages.setWorking(TestImages.solid(40, 30, 0xFF0000FF));
		// The opened image is red while the working file is blue, so a red working file proves it
		// was rebuilt from the opened image.
		data.path1 = new File(outside.getRoot(), "opened.png").getPath();
		FileUtils.saveBitmap(TestImages.solid(40, 30, 0xFFFF0000), data.path1);
		String oldWorking = data.workingPath1;
		File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stale.tmp");
		assertTrue(cached.createNewFile());
		viewStart main = startMain();
		// Clears the flag so the later check sees only the redraw caused by menu 1004.
		shadowOf(main.previewView).clearWasInvalidated();

		shadowOf(main).clickMenuItem(1004);
		TestImages.settle();

		assertFalse(cached.exists());
		// The cache file and the old working file are both gone; the working file now has a new
		// path.
		assertFalse(new File(oldWorking).exists());
		assertNotEquals(oldWorking, data.workingPath1);
		assertImage(data.workingPath1, 40, 30, 0xFFFF0000);
		assertNotNull(data.bitmap1);
		assertFalse(data.processing);
		assertTrue(shadowOf(main.previewView).wasInvalidated());
	}

	@Test
	public void rotationRefitsBitmapToTheNewLayout() {
		// 600 by 400 working image, wider than either screen width.
		TestImages.setWorking(TestImages.solid(600, 400, 0xFFFF0000));
		ActivityController<viewStart> controller = Robolectric.buildActivity(viewStart.class,
				intent(viewStart.class).putExtra("_width", 320).putExtra("_height", 470)).setup();
		viewStart main = controller.get();
		RuntimeEnvironment.setQualifiers("+land");
		// The landscape qualifier is applied first, then passed to the screen as a configuration
		// change.
		controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		TestImages.settle();

		assertEquals(470, main.rootLayout.getWidth());
		assertEquals(470, DataAll.getInstance().bitmap1.getWidth());
		// The bitmap is scaled to the new 470 width: 400 * 470 / 600 = 313.3, stored as 313.
		assertEquals(313, DataAll.getInstance().bitmap1.getHeight());
	}
}
