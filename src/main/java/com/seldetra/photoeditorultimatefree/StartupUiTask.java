package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

/**
 * Timer task that posts the next startup step
 * to the UI thread.
*/
final class StartupUiTask extends TimerTask {

    /** The activity that created us. */
    final viewStartupscreen owner;

    /**
     * Constructor to assign the activity.
     * @param owner The activity that created us.
     */
    StartupUiTask(
            final viewStartupscreen owner) {
        this.owner = owner;
    }

    /** Run the next step on the UI thread. */
    @Override
    public final void run() {
        // A TimerTask runs off the UI thread, so the picker step is posted to the UI thread
        // instead of being run here.
        this.owner.runOnUiThread(new ImagePickerRunnable(this));
    }
}
