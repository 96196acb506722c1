/*
 * Uploads the owner's imageBytes as a multipart POST to the Twitpic upload endpoint with the
 * stored username and password, adding extraText as the message only when postText is true. The
 * server reply is searched for the media URL. When a URL is found it is copied to the clipboard
 * and shown; otherwise the raw reply is shown. Messages reach the screen through showMessage on
 * the UI thread, and each outcome waits about a second before hiding progressHelper. The message
 * and credentials are wiped and postText is set back to true after both a finished upload and a
 * caught exception.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;

final class TwitpicUploadTask implements Runnable {
    TwitpicUploadTask(TwitpicSaveListener owner)
    {
        this.owner = owner;
    }

    private TwitpicSaveListener owner;

    @Override
    public final void run()
    {
        try {
	        String response = "";
	        // The formatted size is kept in sizeText and shown in the progress message.
	        owner.owner.sizeText = FileUtils.formatSize(owner.owner.imageBytes.length);
	        try {
                showMessage("Uploading " + owner.owner.sizeText + "...");
            } catch (Exception e) { }
	        
            // Both branches send the image as part "media", named image.jpg, with the same
            // credentials to the same URL; only this branch adds the "message" part.
            if(owner.owner.postText){
        	    ByteArrayBody bab = new ByteArrayBody(owner.owner.imageBytes, "image.jpg");
                // BROWSER_COMPATIBLE mode writes the part headers the way web browsers do.
                MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                reqEntity.addPart("media", bab);
                reqEntity.addPart("username", new StringBody(owner.owner.username));
                reqEntity.addPart("password", new StringBody(owner.owner.password));
                reqEntity.addPart("message", new StringBody(owner.owner.extraText));
                response = HttpMultipartUploader.postMultipart(reqEntity, "https://twitpic.com/api/uploadAndPost");
            }else{
        	    ByteArrayBody bab = new ByteArrayBody(owner.owner.imageBytes, "image.jpg");
                MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                reqEntity.addPart("media", bab);
                reqEntity.addPart("username", new StringBody(owner.owner.username));
                reqEntity.addPart("password", new StringBody(owner.owner.password));
                response = HttpMultipartUploader.postMultipart(reqEntity, "https://twitpic.com/api/uploadAndPost");
            }
	        
	        // An empty result from extractBetween sends control to the error branch, which shows
	        // the reply itself.
	        String imageUrl = DialogHelper.extractBetween(response, "</mediaurl>", "<mediaurl>");
	        
	        if(!imageUrl.equals(null) && !imageUrl.equals("")){
                try {
                    //copy to clipboard
                    ClipboardManager myClip;
                    // A clipboard failure is ignored so that the success message still appears.
                    myClip = (ClipboardManager) owner.owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
                    myClip.setText(imageUrl);
                } catch (Exception e) { }
	        	try {
                    showMessage("The image has been uploaded. URL: " + imageUrl);
                } catch (Exception e) { }
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) { }
                try {
                    owner.owner.progressHelper.hide();
                } catch (Exception e) { }
	        }else{
	        	// error.
	        	try {
                    // The raw reply is appended so that the server's own error text is visible.
                    showMessage("Error uploading the image. Make sure you have an internet connection and filled in the correct login information. Advanced output: " + response);
                } catch (Exception e) { }
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) { }
                try {
                    owner.owner.progressHelper.hide();
                } catch (Exception e) { }
	        }
	        
            // cleanup
            owner.owner.extraText = "";
            // These are cleared after every finished attempt, success or not, so the credentials
            // do not stay on the owner.
            owner.owner.username = "";
            owner.owner.password = "";
            owner.owner.postText = true;
        } catch(Exception e) {
            // In case of unexpected error cleanup stuff and display error message.
            owner.owner.extraText = "";
            owner.owner.username = "";
            owner.owner.password = "";
            owner.owner.postText = true;
            owner.owner.errorMessage = e.getMessage();
            
            try {
                showMessage(owner.owner.errorMessage);
            } catch (Exception e1) { }
            try {
                Thread.sleep(1000L);
            } catch (Exception e1) { }
            try {
                owner.owner.progressHelper.hide();
            } catch (Exception e1) { }
            
            // return skips the final hide below, because the catch has already hidden
            // progressHelper.
            return;
        }
        try {
	        // Reached only when no exception occurred; each branch above has already tried a hide,
	        // and a failure of this repeat call is ignored as well.
	        owner.owner.progressHelper.hide();
        } catch (Exception e) { }
    }

    // A progress text changes views, so it is shown from the UI thread.
    private void showMessage(String text)
    {
        ((Activity) owner.owner.context).runOnUiThread(new UploadMessageRunnable(owner.owner, text));
    }
}
