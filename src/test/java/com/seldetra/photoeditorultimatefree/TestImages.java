package com.seldetra.photoeditorultimatefree;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Shared test set-up: real image files and the working state that viewStart hands an editor. */
final class TestImages {

	private TestImages() {
	}

	/** A w x h ARGB image of one colour. */
	static Bitmap solid(int w, int h, int color) {
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(color);
		return bmp;
	}

	/** Writes the bitmap as PNG to a file in the app's files dir and returns its path. */
	static String write(Bitmap bmp, String name) {
		String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), name).getPath();
		FileUtils.saveBitmap(bmp, path);
		return path;
	}

	static Bitmap read(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/** Makes bmp the opened and working image (path1, workingPath1, bitmap1), as the start screen does. */
	static DataAll setWorking(Bitmap bmp) {
		DataAll data = DataAll.getInstance();
		// Two separate files with the same pixels; fixed names mean each call overwrites the last.
		data.path1 = write(bmp, "opened.png");
		data.workingPath1 = write(bmp, "working.png");
		// A mutable copy, so edits to bitmap1 leave the caller's bitmap untouched.
		data.bitmap1 = bmp.copy(Bitmap.Config.ARGB_8888, true);
		return data;
	}

	/** The Intent viewStart sends to an editor screen. */
	static Intent editorIntent(Class<?> screen, String startedBy, int width, int height) {
		return new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra("_startedby", startedBy).putExtra("_width", width).putExtra("_height", height);
	}

	/** The first button under root labelled text, or null. */
	static Button button(View root, String text) {
		// Matches the whole label exactly and case-sensitively, searching depth-first, so a nested
		// match in an earlier child wins over a later sibling.
		if (root instanceof Button && text.equals(((Button) root).getText().toString()))
			return (Button) root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				Button found = button(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Lets worker threads finish and runs what they posted to the main looper. */
	static void settle() {
		// Always waits about 2 s (100 × 20 ms) whether or not any work is pending; an interrupt
		// returns early and skips the final idle.
		for (int i = 0; i < 100; i++) {
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
		ShadowLooper.idleMainLooper();
	}

	/** Runs the main looper until the condition holds (worker threads and timers post to it), for 20 s at most. */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				break;
			}
		}
		// A timeout fails the test here rather than returning to the caller.
		assertTrue(condition.getAsBoolean());
	}

	/** Clicks in the file chooser's list from "/" down the folders to path, as a user does. */
	static void browseTo(EffectDialogs chooser, String path) {
		List<String> steps = new ArrayList<String>();
		// The root itself is never a step: "/a/b/c.png" gives "/a", "/a/b", "/a/b/c.png", so the
		// list must already show "/".
		for (File f = new File(path); f.getParentFile() != null; f = f.getParentFile())
			steps.add(0, f.getPath());
		for (String step : steps) {
			// Each click reloads the list, so the index is looked up again for every step.
			int i = chooser.filePaths.indexOf(step);
			chooser.fileList.performItemClick(null, i, i);
		}
	}
}
