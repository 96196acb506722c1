/*
 * Tests the Settings, Info, Preview, More features and FieldListBrowse screens, each built
 * directly from an intent. Helpers walk the window's view tree to find fields and buttons, click
 * buttons by label, type into fields, and press dialog buttons and then drain the main looper so
 * the posted handling has run. Outcomes are read from Settings and the DataAll singleton, from
 * started intents, and from ShadowAlertDialog.getLatestAlertDialog. Tests that check that no
 * dialog appeared compare this latest dialog with an earlier one, because it keeps its old value
 * when nothing new is shown.
 */
package com.seldetra.photoeditorultimatefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Settings, Info, Preview, More features and FieldListBrowse, started as viewStart starts them. */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

	/**
	 * setup runs the whole start lifecycle, so a dialog shown while the screen starts is already
	 * the latest one on return.
	 */
	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	/**
	 * A fresh Settings each call reads back what the screen has stored.
	 */
	private static Settings prefs() {
		return new Settings(RuntimeEnvironment.getApplication());
	}

	/** Every view of the given kind under root, in order. */
	private static <V extends View> List<V> views(View root, Class<V> kind) {
		List<V> out = new ArrayList<V>();
		// The root itself is included, so the list is a pre-order walk.
		if (kind.isInstance(root))
			out.add(kind.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				out.addAll(views(((ViewGroup) root).getChildAt(i), kind));
		return out;
	}

	private static List<TextView> texts(View root) {
		return views(root, TextView.class);
	}

	private static void click(Activity activity, String label) {
		for (TextView v : texts(activity.getWindow().getDecorView()))
			if (v instanceof Button && label.equals(v.getText().toString())) {
				v.performClick();
				return;
			}
		// Fails the test rather than returning quietly, so a renamed button is caught at once.
		fail("no button " + label);
	}

	/** Clears the field and types the text, as a user does (the range filter sees each change). */
	private static void type(EditText field, String text) {
		// Clearing first passes the empty value through the field's filters, which the
		// empty-number test relies on.
		field.getText().clear();
		field.append(text);
	}

	private static void button(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// The dialog's click is handled through the main looper, so the looper is drained before
		// callers assert.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void settingsInfoDontShowAgainIsSaved() {
		viewEditSettings settings = start(viewEditSettings.class, intent(viewEditSettings.class));
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		// The "don't show again" box is checked before OK, so closing the dialog stores
		// mssg_settings.
		settings.dialogHelper.firstCheck.setChecked(true);
		button(info, DialogInterface.BUTTON_POSITIVE);
		assertTrue(prefs().loadBoolean("mssg_settings", false));

		start(viewEditSettings.class, intent(viewEditSettings.class));
		// No new dialog on the second start, so the info stays hidden once saved.
		assertSame(info, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void settingsSaveChangedMaxWidthYesStoresIt() {
		viewEditSettings settings = start(viewEditSettings.class, intent(viewEditSettings.class));
		// The info dialog is closed first, so the next latest dialog is the save question.
		button(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		type(settings.maxWidthInput, "900");
		settings.filenameInput.setText("pic_%number%");
		views(settings.getWindow().getDecorView(), Spinner.class).get(0).setSelection(2);
		click(settings, "Save");
		// The width changed, so Save asks a question; its positive button applies and stores the
		// values.
		button(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

		// The live DataAll value and the stored preference must both change.
		assertEquals(900, DataAll.getInstance().maxWidth);
		assertEquals(900, prefs().loadInt("sett_max_width", -1));
		assertEquals("pic_%number%", prefs().loadString("sett_filename", ""));
		assertEquals("pic_%number%", DataAll.getInstance().fileNamePattern);
		// "Date Asc." is sort code 3.
		assertEquals(3, prefs().loadInt("sett_sort_type", -1));
		assertEquals(3, DataAll.getInstance().sortType);
		assertTrue(settings.isFinishing());
	}

	@Test
	public void settingsNoKeepsOldSizeAndUnchangedSaveClosesAtOnce() {
		viewEditSettings settings = start(viewEditSettings.class, intent(viewEditSettings.class));
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		button(info, DialogInterface.BUTTON_POSITIVE);
		type(settings.maxWidthInput, "900");
		click(settings, "Save");
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(info, choice);
		// The negative answer keeps the old width of 700; the -1 default shows that nothing was
		// stored.
		button(choice, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(700, DataAll.getInstance().maxWidth);
		assertEquals(-1, prefs().loadInt("sett_max_width", -1));
		assertTrue(settings.isFinishing());

		// Nothing of width, height or quality changed: no question, the screen closes.
		viewEditSettings again = start(viewEditSettings.class, intent(viewEditSettings.class));
		AlertDialog info2 = ShadowAlertDialog.getLatestAlertDialog();
		button(info2, DialogInterface.BUTTON_POSITIVE);
		click(again, "Save");
		// With no change there is no new dialog: the latest one is still the info dialog.
		assertEquals(info2, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(again.isFinishing());
	}

	@Test
	public void settingsSaveWithAnEmptyNumberKeepsTheScreenAndChangesNothing() {
		// Each pass starts a fresh screen and empties one of the four number fields, while a
		// filename change reveals whether anything was saved.
		EditText[] fields = null;
		for (int i = 0; i < 4; i++) {
			viewEditSettings settings = start(viewEditSettings.class, intent(viewEditSettings.class));
			AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
			button(info, DialogInterface.BUTTON_POSITIVE);
			fields = new EditText[] { settings.previewCountInput, settings.maxWidthInput, settings.maxHeightInput, settings.qualityInput };
			settings.filenameInput.setText("pic_%number%");
			type(fields[i], "");
			click(settings, "Save");
			// No dialog and no finish: Save refuses while a number field is empty.
			assertSame(info, ShadowAlertDialog.getLatestAlertDialog());
			assertFalse(settings.isFinishing());
			// Neither the stored filename nor the live pattern took the new value, so nothing was
			// saved.
			assertEquals("", prefs().loadString("sett_filename", ""));
			assertFalse("pic_%number%".equals(DataAll.getInstance().fileNamePattern));
		}
		// Typing over a selection checks the text it leaves: 50 selected, then 7, gives 7.
		fields[3].setText("50");
		// Characters 0 to 2 ("50") are replaced by "7", and the filter must accept the resulting
		// text.
		fields[3].getText().replace(0, 2, "7");
		assertEquals("7", fields[3].getText().toString());
	}

	@Test
	public void infoShowsSizeOfWorkingFile() {
		DataAll data = TestImages.setWorking(TestImages.solid(30, 20, 0xFF336699));
		// The extra 3 is passed as the saved-picture number, as viewStart sends it.
		viewEditInfo info = start(viewEditInfo.class, intent(viewEditInfo.class).putExtra("_edited_image_numberT", 3));
		// Waits for background loading before the text views are read.
		TestImages.settle();
		List<String> lines = new ArrayList<String>();
		for (TextView v : texts(info.infoLayout))
			lines.add(v.getText().toString());
		assertTrue(lines.contains("Width: 30"));
		assertTrue(lines.contains("Height: 20"));
		// The last TextView is the size line, formatted by FileUtils.formatSize from the working
		// file's length.
		assertEquals("Size: " + FileUtils.formatSize(new File(data.workingPath1).length()), lines.get(lines.size() - 1));
	}

	private static void assertShowsWorkingImage(viewEditPreview preview) {
		// The shown drawable must be a BitmapDrawable; pixel (5,5) lies inside the 30 by 20 image
		// and must have the solid colour.
		Bitmap shown = ((BitmapDrawable) preview.imageView.getDrawable()).getBitmap();
		assertEquals(30, shown.getWidth());
		assertEquals(20, shown.getHeight());
		assertEquals(0xFF336699, shown.getPixel(5, 5));
	}

	@Test
	public void previewShowsWorkingImageAndDontShowAgainIsSaved() {
		TestImages.setWorking(TestImages.solid(30, 20, 0xFF336699));
		viewEditPreview preview = start(viewEditPreview.class, intent(viewEditPreview.class));
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		// The box is checked before OK so that mssg_preview is stored.
		preview.dialogHelper.firstCheck.setChecked(true);
		button(info, DialogInterface.BUTTON_POSITIVE);
		TestImages.settle();
		assertShowsWorkingImage(preview);
		assertTrue(prefs().loadBoolean("mssg_preview", false));

		// Next time no message: the preview is built at once.
		viewEditPreview again = start(viewEditPreview.class, intent(viewEditPreview.class));
		TestImages.settle();
		assertShowsWorkingImage(again);
	}

	@Test
	public void previewInfoCancelledStillShowsImage() {
		TestImages.setWorking(TestImages.solid(30, 20, 0xFF336699));
		viewEditPreview preview = start(viewEditPreview.class, intent(viewEditPreview.class));
		// Cancelling instead of pressing a button must still build the image, keep the screen open
		// and store no flag.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		TestImages.settle();
		assertShowsWorkingImage(preview);
		assertFalse(preview.isFinishing());
		assertFalse(prefs().loadBoolean("mssg_preview", false));
	}

	@Test
	public void moreFeaturesSendsMarketIntent() {
		viewMoreFeatures more = start(viewMoreFeatures.class, intent(viewMoreFeatures.class));
		click(more, "Show on MarketPlace");
		Intent sent = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		// The VIEW intent's data string must be exactly this store URI.
		assertEquals("market://details?id=com.example.photoeditor", sent.getDataString());
	}

	private static List<Object> rows(FieldListBrowse browse) {
		// Items are read from the adapter in position order; these are the row labels.
		ListAdapter adapter = browse.getListView().getAdapter();
		List<Object> out = new ArrayList<Object>();
		for (int i = 0; i < adapter.getCount(); i++)
			out.add(adapter.getItem(i));
		return out;
	}

	private static void open(FieldListBrowse browse, String row) {
		// The row must be present; performItemClick is given a null view and uses the position as
		// the id.
		int position = rows(browse).indexOf(row);
		assertTrue("no row " + row, position >= 0);
		browse.getListView().performItemClick(null, position, position);
	}

	@Test
	public void fieldListBrowseListsAndOpensFolders() throws Exception {
		// Folder "browse" under the app's files dir holds sub/, a.png and sub/b.png.
		File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "browse");
		new File(folder, "sub").mkdirs();
		TestImages.write(TestImages.solid(2, 2, 0xFF000000), "browse/a.png");
		TestImages.write(TestImages.solid(2, 2, 0xFF000000), "browse/sub/b.png");

		FieldListBrowse browse = start(FieldListBrowse.class, intent(FieldListBrowse.class));
		// From the root down to the folder made above, one click per folder.
		for (String name : folder.getAbsolutePath().substring(1).split("/"))
			open(browse, name + "/");
		List<Object> listed = rows(browse);
		// 4 rows: "/" and "../" first, then "sub/" and "a.png", whose order is not checked.
		assertEquals(4, listed.size());
		assertEquals("/", listed.get(0));
		assertEquals("../", listed.get(1));
		assertTrue(listed.contains("sub/") && listed.contains("a.png"));
		// A row shows its name.
		View row = browse.getListView().getAdapter().getView(2, null, browse.getListView());
		assertEquals(listed.get(2), ((TextView) row).getText().toString());

		open(browse, "sub/");
		// Inside sub: "/", "../" and "b.png".
		assertEquals(3, rows(browse).size());
		open(browse, "b.png");
		// Picking a file opens a dialog titled with the name in brackets.
		assertEquals("[b.png]", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		open(browse, "../");
		// "../" leads back to the browse folder's 4 rows.
		assertEquals(listed.size(), rows(browse).size());
	}
}
