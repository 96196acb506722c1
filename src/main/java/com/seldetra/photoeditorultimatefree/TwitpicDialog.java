/*
 * Holds the state of an image sharing form and uploads image bytes as a multipart POST.
 * uploadImage reports the formatted size to the progress helper, sends the bytes as image.jpg with
 * a key field, and takes a URL out of the response with DialogHelper.extractBetween. It copies
 * that URL to the clipboard and returns a message for the user; each failure path also returns a
 * message instead of throwing. The remaining fields hold form inputs and defaults.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.text.ClipboardManager;
import android.widget.CheckBox;
import android.widget.EditText;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;

public final class TwitpicDialog
{
    private ViewFactory viewFactory;
    CheckBox postTextCheck;
    CheckBox saveCheck;
    Thread uploadThread;
    byte[] imageBytes;
    EditText usernameInput;
    EditText extraTextInput;
    EditText passwordInput;
    Context context;
    ProgressDialogHelper progressHelper;
    Settings preferences;
    String resultUrl;
    String sizeText;
    private String pendingText;
    String password;
    String username;
    String extraText;
    String errorMessage;
    boolean saveInfo;
    boolean postText;
    
    /**
     * Defaults: empty strings, no saved info, and posting of text turned on.
     */
    public TwitpicDialog() {
        this.viewFactory = new ViewFactory();
        this.imageBytes = null;
        this.context = null;
        this.resultUrl = "";
        this.sizeText = "";
        this.pendingText = "";
        this.password = "";
        this.username = "";
        this.extraText = "";
        this.saveInfo = false;
        this.postText = true;
    }
    
    /**
     * Returns a message meant for the user, not the bare URL; success is decided by a non-empty
     * extracted string, and a null imageBytes ends in the Error: message.
     */
    public final String uploadImage(final byte[] imageBytes, final ProgressDialogHelper progressHelper, final Context context) {
        try {
            this.sizeText = FileUtils.formatSize(imageBytes.length);
            try {
                // Progress output is optional; a failing helper does not stop the upload.
                progressHelper.appendMessage("Uploading " + this.sizeText + "...");
            }
            catch (Exception ex) {}
            final ByteArrayBody byteArrayBody = new ByteArrayBody(imageBytes, "image.jpg");
            // Browser-compatible mode builds a form-data body like an HTML form upload, with one
            // part per addPart call.
            final MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            entity.addPart("image", byteArrayBody);
            entity.addPart("key", new StringBody("YOUR_IMGUR_API_KEY"));
            // Blocking network call made on the caller's thread; it returns the raw response text.
            final String response = HttpMultipartUploader.postMultipart(entity, "http://api.imgur.com/2/upload");
            // the image url is the text between the <original> tags of the response
            final String url = DialogHelper.extractBetween(response, "</original>", "<original>");
            if (!url.equals(null) && !url.equals("")) {
                // Any clipboard failure is ignored and the success message is still returned.
                try {
                    ((ClipboardManager)context.getSystemService("clipboard")).setText(url);
                }
                catch (Exception ex2) {}
                return "The image has been uploaded and the url has been copied to your clipboard. URL: " + url;
            }
            // The raw response is appended so the user can see the server's reply.
            return "Error uploading the image. Make sure you have an internet connection. Advanced output: " + response;
        }
        catch (Exception ex3) {
            // Any exception, including a network failure, becomes a returned message.
            return "Error: " + ex3.getMessage();
        }
    }
}
