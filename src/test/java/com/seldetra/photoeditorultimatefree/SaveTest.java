/*
 * Checks the three options of the start screen's Save list: browsing to a folder and typing a
 * name, saving a numbered name into Pictures or the storage root, and overwriting the file the
 * image was opened from. Each test stores a 6 x 4 working image with one red pixel, opens the list
 * with save and answers the dialogs that follow. assertWorking then confirms the Done dialog and
 * that the written file has the working image's size and both marker pixels. When the target file
 * already exists, an Overwrite question comes first.
 */
package com.seldetra.photoeditorultimatefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** viewStart's "Save": the three options copy the working image to their file. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {

	private Bitmap working;
	private viewStart start;

	@Before
	public void setUp() {
		working = TestImages.solid(6, 4, 0xFF3366CC);
		// The single red pixel at (1, 2) lets assertWorking catch a flipped or shifted copy, not
		// just a wrong colour.
		working.setPixel(1, 2, 0xFFFF0000);
		TestImages.setWorking(working);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), viewStart.class)
				.putExtra("_width", 320).putExtra("_height", 400);
		start = Robolectric.buildActivity(viewStart.class, intent).setup().get();
	}


	/** Clicks "Save" and picks the option from the list dialog. */
	private void save(int option) {
		TestImages.button(start.getWindow().getDecorView(), "Save").performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
		ShadowLooper.idleMainLooper();
	}

	private static String title() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private void assertWorking(String path) {
		assertEquals("Done", title());
		Bitmap saved = TestImages.read(path);
		assertEquals(working.getWidth(), saved.getWidth());
		assertEquals(working.getHeight(), saved.getHeight());
		assertEquals(0xFF3366CC, saved.getPixel(0, 0));
		assertEquals(0xFFFF0000, saved.getPixel(1, 2));
	}

	/** "Select save location": walks the folder list from "/" to folder, types the name and saves. */
	private String saveAt(File folder, String name) {
		save(0);
		EffectDialogs browser = start.dialogFactory;
		// The path is split into its parts without the leading slash and opened one row at a time;
		// for /a/b the rows clicked are /a and then /a/b.
		String[] parts = folder.getAbsolutePath().substring(1).split("/");
		String path = "";
		for (String part : parts) {
			path = path + "/" + part;
			int row = browser.filePaths.indexOf(path);
			// A missing row fails with the browser's current folder in the message, so the listing
			// can be checked.
			if (row < 0)
				fail("no row " + path + " in " + browser.currentPath);
			shadowOf(browser.fileList).performItemClick(row);
		}
		assertEquals(folder.getAbsolutePath(), browser.currentPath);
		browser.fileNameInput.setText(name);
		start.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The save appends .jpg to the typed name, so the expected file is name.jpg in the folder.
		return new File(folder, name + ".jpg").getPath();
	}

	private static File folder(String name) {
		File dir = new File(Environment.getExternalStorageDirectory(), name);
		// mkdirs creates the folder under external storage, so the browser has a row to list for
		// it.
		dir.mkdirs();
		return dir;
	}

	@Test
	public void selectSaveLocationWritesTheTypedNameInTheChosenFolder() {
		String path = saveAt(folder("saved"), "mine");
		assertWorking(path);
	}

	/** A folder the browser cannot list (here one that is gone) opens with only the up row. */
	@Test
	public void aFolderThatCannotBeListedOpensWithOnlyTheUpRow() {
		File dir = folder("saved");
		String gone = new File(dir, "gone").getPath();
		save(0);
		start.dialogFactory.loadDirectory(gone);
		assertEquals(gone, start.dialogFactory.currentPath);
		// The only row left is the parent folder, the up row.
		assertEquals(Arrays.asList(dir.getPath()), start.dialogFactory.filePaths);
	}

	@Test
	public void saveToPicturesFolderWritesTheNumberedName() {
		File pictures = folder("Pictures");
		save(1);
		// The expected name comes from buildOutputName with the screen's savedPicNumber.
		assertWorking(new File(pictures, DataAll.getInstance().buildOutputName(start.savedPicNumber + "")).getPath());
	}

	@Test
	public void withoutAPicturesFolderTheSaveGoesToTheStorageRoot() {
		save(1);
		// With no Pictures folder created, the same numbered name goes to the storage root.
		assertWorking(new File(Environment.getExternalStorageDirectory(), DataAll.getInstance().buildOutputName(start.savedPicNumber + "")).getPath());
	}

	@Test
	public void overwriteOpenedImageWritesThePathItWasOpenedFrom() {
		// Option 2 writes back to this file; the green 2 x 2 image there makes the 6 x 4 result
		// easy to tell apart.
		String opened = TestImages.write(TestImages.solid(2, 2, 0xFF00FF00), "opened.png");
		save(2);
		assertEquals("Overwrite", title());
		press(DialogInterface.BUTTON_POSITIVE);
		assertWorking(opened);
	}

	@Test
	public void anExistingFileIsOverwrittenOnlyOnYes() {
		File dir = folder("saved");
		String path = new File(dir, "mine.jpg").getPath();
		// A green 2 x 2 file already sits at mine.jpg, so the save asks Overwrite; No must keep
		// its green pixel and Yes must replace the file.
		FileUtils.saveBitmap(TestImages.solid(2, 2, 0xFF00FF00), path);
		saveAt(dir, "mine");
		assertEquals("Overwrite", title());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0xFF00FF00, TestImages.read(path).getPixel(0, 0));
		saveAt(dir, "mine");
		assertEquals("Overwrite", title());
		press(DialogInterface.BUTTON_POSITIVE);
		assertWorking(path);
	}
}
