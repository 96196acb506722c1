package com.seldetra.photoeditorultimatefree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Starts the app: the launcher viewStartupscreen, with the image of -Dimage=PATH as its _uri_imageT
 * extra, then viewStart once the image has loaded. Prints what came up. Not a test; run it with
 * mvn -B -q test -Dtest=StartApp -Dimage=/path/to/photo.png
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Without -Dimage the wait below is skipped and whatever dialog the startup screen shows
		// is printed.
		String image = System.getProperty("image", "");
		// The JVM's first window takes seconds to set up; the startup screen's 500 ms timer expects
		// its logo laid out by then, as on a device. So one window is set up first.
		Robolectric.buildActivity(Activity.class).setup();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), viewStartupscreen.class);
		if (image.length() > 0)
			intent.putExtra("_uri_imageT", new File(image).getAbsolutePath());
		viewStartupscreen startup = Robolectric.buildActivity(viewStartupscreen.class, intent).setup().get();
		System.out.println("Started " + startup.getClass().getSimpleName() + (image.length() > 0 ? " with " + image : ""));

		// The load runs on a timer and a worker thread that post to the main looper; it ends in
		// viewStart being started, or in an error dialog.
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		Intent next = null;
		// At most 500 rounds of 20 ms, about 10 s. The loop ends when a screen starts or a new
		// dialog appears.
		for (int i = 0; i < 500 && image.length() > 0 && next == null && shown == ShadowAlertDialog.getLatestAlertDialog(); i++) {
			ShadowLooper.idleMainLooper();
			// The sleep gives the worker thread time to run and post back.
			Thread.sleep(20);
			next = shadowOf(startup).getNextStartedActivity();
		}
		// No next screen: print the dialog that stopped the wait, or "No dialog".
		if (next == null) {
			print(ShadowAlertDialog.getLatestAlertDialog());
			return;
		}

		// viewStart is started with the intent the startup screen sent, so it gets the measured
		// _width and _height.
		viewStart main = Robolectric.buildActivity(viewStart.class, next).setup().get();
		StringBuilder labels = new StringBuilder();
		for (TextView v : texts(main.getWindow().getDecorView()))
			if (v instanceof Button && v.getVisibility() == View.VISIBLE && v.getText().length() > 0)
				labels.append(labels.length() > 0 ? ", " : "").append(v.getText());
		DataAll data = DataAll.getInstance();
		// The size array is width first, then height.
		int[] size = DialogHelper.getImageSize(data.workingPath1);
		System.out.println("Up: " + main.getClass().getSimpleName() + " (" + next.getIntExtra("_width", 0) + "x" + next.getIntExtra("_height", 0) + ")");
		System.out.println("Buttons: " + labels);
		System.out.println("Image: " + data.path1);
		System.out.println("Working image: " + data.workingPath1 + " (" + size[0] + "x" + size[1] + ")");
		System.out.println("Shown bitmap: " + data.bitmap1.getWidth() + "x" + data.bitmap1.getHeight());
	}

	/** The dialog's title, then its message, the texts of its own view, or its items. */
	private static void print(AlertDialog dialog) {
		if (dialog == null) {
			System.out.println("No dialog");
			return;
		}
		System.out.println("Dialog: " + shadowOf(dialog).getTitle());
		// The message can be null or empty; only a real one is printed.
		if (shadowOf(dialog).getMessage() != null && shadowOf(dialog).getMessage().length() > 0)
			System.out.println(shadowOf(dialog).getMessage());
		if (shadowOf(dialog).getView() != null)
			for (TextView v : texts(shadowOf(dialog).getView()))
				System.out.println(v.getText());
		// Items are printed only for list dialogs.
		if (dialog.getListView() != null)
			for (CharSequence item : shadowOf(dialog).getItems())
				System.out.println("- " + item);
	}

	private static List<TextView> texts(View root) {
		List<TextView> out = new ArrayList<TextView>();
		// Buttons are TextViews too, so their labels are printed with the rest.
		if (root instanceof TextView)
			out.add((TextView) root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) root).getChildAt(i)));
		return out;
	}
}
