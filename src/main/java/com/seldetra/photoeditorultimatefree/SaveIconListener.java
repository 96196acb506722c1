package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Save the app icon to local storage
 * and start with it as the image.
*/
final class SaveIconListener implements
        DialogInterface.OnClickListener {

    /** The listener that spawned us. */
    private StartupOptionListener owner;

    /**
     * Constructor to assign owner.
     * @param owner The StartupOptionListener that spawned us.
     */
    SaveIconListener(
            StartupOptionListener owner) {
        this.owner = owner;
    }

    /**
     * Save the icon and schedule the start.
     * @param dialog The dialog that spawned us.
     * @param whichButton The button pressed.
     */
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
    	// The pattern ends in milliseconds, so each tap gets its own file name, for example
    	// PEU_cache_icon_2024010112000012.
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSS");
    	//Save the icon drawable to the cache directory.
    	this.owner.startupScreen.
    			startupPath = DialogHelper.getFilesDirPath(this.owner.startupScreen) + "/" + "PEU_cache_icon_"+sdf.format(new Date());
        final Bitmap testImage =
        		BitmapFactory.decodeResource(
        				this.owner.startupScreen.getResources(), R.drawable.icon);
        // The icon is saved as JPEG at the app's configured quality.
        FileUtils.saveBitmapWithQuality(
        		testImage,
        		this.owner.startupScreen.startupPath, DataAll.getInstance().jpegQuality);
        // selectedPath is set only after the file exists, so the scheduled start loads a file that
        // is already written.
        this.owner.startupScreen.selectedPath =
        		this.owner.startupScreen.startupPath;
        this.owner.startupScreen.scheduleStart();
    }
}
