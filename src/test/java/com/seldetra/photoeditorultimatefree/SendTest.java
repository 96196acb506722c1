/*
 * Tests the main screen's Send list against a local UploadServer. Before each test the server is
 * started, the "upload.base" system property is set to its address, a 40 by 30 solid image becomes
 * the working file, and viewStart is built. Each test clicks Send and picks an entry by index.
 * Results are read back from started intents, dialogs, the clipboard, and the bytes the server
 * stored under the name at the end of the returned URL. tearDown clears the property and stops the
 * server, so each test gets a fresh base address.
 */
package com.seldetra.photoeditorultimatefree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import uploadserver.UploadServer;

/** viewStart's "Send": Share it!, Upload to TwitPic and Upload to Imgur (against the local stand-in server). */
@RunWith(RobolectricTestRunner.class)
public class SendTest {

	/**
	 * Per-test server; its port forms the expected URL prefix, and it returns uploaded bytes by
	 * name.
	 */
	private UploadServer server;
	private viewStart start;

	@Before
	public void setUp() throws Exception {
		// Built with port 0; the port actually used is read back through getPort, both here and in
		// the URL assertions.
		server = new UploadServer(0);
		// The clipboard URLs asserted below must start with this base, so it is set before the
		// activity exists and before any upload can begin.
		System.setProperty("upload.base", "http://127.0.0.1:" + server.getPort());
		// This working file is the reference that every shared copy and uploaded body is compared
		// against byte for byte.
		TestImages.setWorking(TestImages.solid(40, 30, 0xFF336699));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), viewStart.class)
				.putExtra("_width", 320).putExtra("_height", 480);
		start = Robolectric.buildActivity(viewStart.class, intent).setup().get();
	}

	@After
	public void tearDown() {
		// Cleared so the property does not outlive this test; stopping the server releases its
		// port.
		System.clearProperty("upload.base");
		server.stop();
	}

	/** Clicks "Send" and picks the given entry of the list dialog. */
	private void send(int option) {
		// Every Button labelled "Send" in the window is clicked; the latest alert dialog is then
		// taken to be the list it opened, so index 0 shares, 1 opens the login, and 2 uploads
		// directly.
		for (View v : views(start.getWindow().getDecorView()))
			if (v instanceof Button && "Send".equals(((Button) v).getText().toString()))
				v.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
	}

	/**
	 * Depth-first list of root followed by all its descendants, in child order.
	 */
	private static List<View> views(View root) {
		List<View> out = new ArrayList<View>();
		out.add(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				out.addAll(views(((ViewGroup) root).getChildAt(i)));
		return out;
	}


	private String clipboard() {
		CharSequence text = ((ClipboardManager) start.getSystemService(Context.CLIPBOARD_SERVICE)).getText();
		// A missing clip becomes "", so the polling conditions can test isEmpty without a null
		// check.
		return text == null ? "" : text.toString();
	}

	private byte[] working() throws Exception {
		return Files.readAllBytes(new File(DataAll.getInstance().getWorkingPath1()).toPath());
	}

	/** The bytes the stand-in serves at the URL it replied with. */
	private byte[] uploaded(String url) {
		return server.getImage(url.substring(url.lastIndexOf('/') + 1));
	}

	/** Waits for the TwitPic login dialog, fills it in and presses "Upload". */
	private void twitpicLogin(String user, String password) throws Exception {
		send(1);
		// The Send list is still the latest dialog right after send(1); waiting for a positive
		// button labelled "Upload" tells the login dialog apart from it.
		TestImages.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null
				&& "Upload".equals(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()));
		AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
		List<EditText> fields = new ArrayList<EditText>();
		// EditTexts are collected in tree order, so the first three are taken as user, password
		// and the message text.
		for (View v : views(login.getWindow().getDecorView()))
			if (v instanceof EditText)
				fields.add((EditText) v);
		fields.get(0).setText(user);
		fields.get(1).setText(password);
		fields.get(2).setText("hello");
		login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the click posted to the main looper before the caller starts polling.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void shareSendsTheChooserWithTheCopiedFile() throws Exception {
		send(0);
		// Lets the posted share work run so the chooser intent is recorded.
		ShadowLooper.idleMainLooper();
		Intent chooser = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent sendIntent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, sendIntent.getAction());
		assertEquals("image/jpeg", sendIntent.getType());
		Uri stream = sendIntent.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("file", stream.getScheme());
		// The file behind the file URI must hold exactly the working file's bytes.
		assertArrayEquals(working(), Files.readAllBytes(new File(stream.getPath()).toPath()));
	}

	@Test
	public void twitpicUploadPutsTheUrlInTheClipboard() throws Exception {
		twitpicLogin("user", "secret");
		// The upload completes off the main thread, so the clipboard is polled until it is
		// non-empty.
		TestImages.waitFor(() -> !clipboard().isEmpty());
		assertTrue(clipboard().startsWith("http://127.0.0.1:" + server.getPort() + "/"));
		assertArrayEquals(working(), uploaded(clipboard()));
	}

	@Test
	public void twitpicWithoutPasswordShowsTheServersReply() throws Exception {
		twitpicLogin("user", "");
		// The latest dialog after login is cast to ProgressDialog; its message is then replaced
		// with the result.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		// "Advanced output:" marks the final message, which includes the server's raw failure
		// reply.
		TestImages.waitFor(() -> String.valueOf(shadowOf(progress).getMessage()).contains("Advanced output:"));
		String message = String.valueOf(shadowOf(progress).getMessage());
		assertTrue(message, message.contains("Error uploading the image."));
		assertTrue(message, message.contains("<rsp stat=\"fail\"><err code=\"1001\" msg=\"Missing or empty password\" /></rsp>"));
		// A failed upload leaves the clipboard empty.
		assertEquals("", clipboard());
	}

	@Test
	public void imgurUploadPutsTheUrlInTheClipboardAndShowsDone() throws Exception {
		send(2);
		// Both conditions are awaited, because the URL and the "Done" dialog may not appear at the
		// same moment.
		TestImages.waitFor(() -> !clipboard().isEmpty() && ShadowAlertDialog.getLatestAlertDialog() != null
				&& "Done".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		assertTrue(clipboard().startsWith("http://127.0.0.1:" + server.getPort() + "/"));
		// The dialog's message ends with the same URL that was copied.
		assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).endsWith("URL: " + clipboard()));
		assertArrayEquals(working(), uploaded(clipboard()));
	}
}
