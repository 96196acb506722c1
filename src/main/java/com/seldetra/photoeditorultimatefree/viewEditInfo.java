/*
 * Shows a read-only screen of facts about the image being edited: its output filename, its width
 * and height read from the working file, the original and working paths, and the app's cache and
 * files directories. onCreate reads everything from the shared DataAll instance and the intent,
 * stacks one text view per fact in a vertical layout, and only after setContentView shows a
 * progress dialog and starts an ImageInfoLoader thread that is handed this activity. onBackPressed
 * clears the views and drops helper references before the default back handling closes the screen.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class viewEditInfo extends Activity {

	ProgressDialogHelper progressHelper;

    // UI elements
    private LinearLayout topLayout;
    private FrameLayout contentFrame;
    private ImageView imageView;

    private ViewFactory viewFactory = new ViewFactory();

    String errorMessage = "";
    private String unusedName = "";
    private int imageNumber = 1;

    private Thread sizeThread;

    byte[] buffer = null;

    LinearLayout infoLayout;

    @Override
    public void onBackPressed() {
        // Each clean-up step sits in its own try, so a field that was never set or a failing call
        // does not stop the steps after it.
        try {
            imageView.setImageDrawable(null);
        } catch (Exception ignored) {}
        try {
            viewFactory = null;
        } catch (Exception ignored) {}
        try {
            progressHelper = null;
        } catch (Exception ignored) {}
        try {
            topLayout.removeAllViews();
        } catch (Exception ignored) {}
        try {
            contentFrame.removeAllViews();
        } catch (Exception ignored) {}
        try {
            infoLayout.removeAllViews();
        } catch (Exception ignored) {}
        buffer = null;
        // Dropped references are followed by a garbage-collection request and a memory log, then
        // the default back handling finishes the activity.
        System.gc();
        DialogHelper.logMemoryUsage();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // getExtras() must not be null here; a Bundle with no "_edited_image_numberT" entry gives
        // 0, which then feeds the filename shown below.
        imageNumber = this.getIntent().getExtras().getInt("_edited_image_numberT");
		progressHelper = new ProgressDialogHelper(this);
		
		// The shared processing flag is cleared on entry, so the app does not treat this screen as
		// busy.
		DataAll.getInstance().processing = false;
        
        // Lock the orientation to the current one
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            // Only landscape and portrait are pinned; any other reported orientation leaves the
            // requested orientation as it was.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Get image dimensions
        int[] results = DialogHelper.getImageSize(
            DataAll.getInstance().getWorkingPath1());

        // Create layout
        infoLayout = ViewFactory.createVerticalLayout(this);

        // Display info
        TextView infoText1 = ViewFactory.createTextView(this,
            "Filename: " + DataAll.getInstance().buildOutputName("" + imageNumber));
        // The filename comes from DataAll.buildOutputName, given the image number as a string,
        // e.g. "3" for image 3.
        infoLayout.addView(infoText1);

        // The array from getImageSize is read as width at index 0 and height at index 1.
        TextView infoText2 = ViewFactory.createTextView(this,
            "Width: " + results[0]);
        infoLayout.addView(infoText2);

        TextView infoText3 = ViewFactory.createTextView(this,
            "Height: " + results[1]);
        infoLayout.addView(infoText3);

        TextView infoText4 = ViewFactory.createTextView(this,
            "Location original: " + DataAll.getInstance().path1);
        infoLayout.addView(infoText4);

        TextView infoText5 = ViewFactory.createTextView(this,
            "Location temp: " + DataAll.getInstance().workingPath1);
        infoLayout.addView(infoText5);

        TextView infoText6 = ViewFactory.createTextView(this,
                "Cache dir: " + this.getCacheDir());
        infoLayout.addView(infoText6);

        TextView infoText7 = ViewFactory.createTextView(this,
                "Temp dir: "+ DialogHelper.getFilesDirPath(this));
        infoLayout.addView(infoText7);

        setContentView(infoLayout);

        // Calculate size in background
        try { progressHelper.hide(); } catch (Exception ignored) {}
        // Any dialog already showing is hidden before the new one opens; failures in either call
        // are ignored, so the text views stay usable.
        try { progressHelper.show("Calculating filesize..."); } catch (Exception ignored) {}

        // The loader starts only after setContentView, so the activity it receives already holds a
        // built infoLayout.
        sizeThread = new Thread(new ImageInfoLoader(this));
        sizeThread.start();
    }
}
