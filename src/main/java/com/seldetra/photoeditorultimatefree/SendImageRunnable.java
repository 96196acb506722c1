/*
 * Copies the current working image to a numbered file in the external storage root. If the copy
 * succeeds, it opens a chooser to send that file as a JPEG attachment with a fixed subject and
 * body; otherwise it shows a plain error dialog. The copy's path is kept in savePath on the
 * activity reached as owner.owner.owner.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

final class SendImageRunnable implements Runnable
{
    private ShareChooserListener owner;

    SendImageRunnable(ShareChooserListener owner){
        
        this.owner=owner;
    
    }
    
    public final void run() {
        
		// The file name comes from buildOutputName, given savedPicNumber as text.
		owner.owner.owner.savePath= Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + DataAll.getInstance().buildOutputName( String.valueOf(owner.owner.owner.savedPicNumber) );
		
		// The chooser opens only after copyFile reports success, so the attachment always refers
		// to a written copy.
		if ( FileUtils.copyFile( DataAll.getInstance().getWorkingPath1(), owner.owner.owner.savePath ) ){
			
			Intent sendIntent = new Intent(Intent.ACTION_SEND); 
	        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Image created with PEU"); 
	        sendIntent.putExtra(Intent.EXTRA_TEXT, "\n\nAttached is an image created with Android Photo Editor Ultimate"); 
	        sendIntent.setType("image/jpeg"); 
	        // EXTRA_STREAM points at the copy just written, built as a file: URI from savePath.
	        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + owner.owner.owner.savePath));    
	        owner.owner.owner.startActivity(Intent.createChooser(sendIntent, "Send Email"));
	
	        
		} else {
			// ERROR MSG
			DialogHelper.showMessageDialog(owner.owner.owner, "Error", "Error");
		}
                
    }
}
