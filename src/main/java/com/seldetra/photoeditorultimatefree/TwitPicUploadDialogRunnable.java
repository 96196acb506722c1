/*
 * Builds and shows the TwitPic upload dialog for the start screen. It hides the progress dialog,
 * hands the activity and its image bytes to the screen's TwitpicDialog, and gives that object a
 * new progress helper and Settings. The stored username, password, post text and two flags are
 * loaded from Settings and shown as prefilled fields and check boxes. The input views are kept on
 * the uploader, which is also the object TwitpicSaveListener receives for the Upload button.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.LinearLayout;

final class TwitPicUploadDialogRunnable implements Runnable {
	private SendLoadImageRunnable owner;
	TwitPicUploadDialogRunnable(SendLoadImageRunnable owner) {
		this.owner = owner;
	}
	
	public final void run() {
		try { owner.owner.owner.owner.progressHelper.hide(); } catch (Exception e) {}
		// The uploader, the activity and the image bytes all come from the same start screen,
		// reached through four owner links.
		TwitpicDialog uploader = owner.owner.owner.owner.uploader;
		viewStart activity = owner.owner.owner.owner;
		byte[] imageBytes = owner.owner.owner.owner.imageBytes;
		// Must be set first: the progress helper, Settings, builder and every view below are
		// created from uploader.context.
		uploader.context = activity;
		uploader.imageBytes = imageBytes;
		uploader.progressHelper = new ProgressDialogHelper(uploader.context);
		uploader.preferences = new Settings(uploader.context);
		// login dialog, prefilled with the stored values
		AlertDialog.Builder builder = new AlertDialog.Builder(uploader.context);
		builder.setTitle("Upload to TwitPic");
		LinearLayout layout = new LinearLayout(uploader.context);
		layout.setOrientation(LinearLayout.VERTICAL);
		// When nothing is stored, the defaults are empty username, password and text, with post
		// text on and save off.
		uploader.username = uploader.preferences.loadString("up_twitpic_username", "");
		uploader.password = uploader.preferences.loadString("up_twitpic_password", "");
		uploader.extraText = uploader.preferences.loadString("up_twitpic_extratext", "");
		uploader.postText = uploader.preferences.loadBoolean("up_twitpic_posttext", true);
		uploader.saveInfo = uploader.preferences.loadBoolean("up_twitpic_save", false);
		layout.addView(ViewFactory.createTextView(uploader.context, "Username"));
		uploader.usernameInput = ViewFactory.createEditText(uploader.context, uploader.username);
		layout.addView(uploader.usernameInput);
		layout.addView(ViewFactory.createTextView(uploader.context, "Password"));
		uploader.passwordInput = ViewFactory.createEditText(uploader.context, uploader.password);
		EditText passwordInput = uploader.passwordInput;
		new PasswordTransformationMethod();
		// Masks the characters shown in the password field; the stored text is unchanged.
		passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
		layout.addView(uploader.passwordInput);
		layout.addView(ViewFactory.createTextView(uploader.context, "Post text"));
		uploader.extraTextInput = ViewFactory.createEditText(uploader.context, uploader.extraText);
		layout.addView(uploader.extraTextInput);
		uploader.postTextCheck = ViewFactory.createCheckBox(uploader.context, "Post the text.", uploader.postText);
		layout.addView(uploader.postTextCheck);
		uploader.saveCheck = ViewFactory.createCheckBox(uploader.context, "Save this information.", uploader.saveInfo);
		layout.addView(uploader.saveCheck);
		builder.setView(layout);
		// Only a positive button is set, so dismissing the dialog any other way runs none of the
		// uploader's code.
		builder.setPositiveButton("Upload", new TwitpicSaveListener(uploader));
		builder.show();
	}
}
