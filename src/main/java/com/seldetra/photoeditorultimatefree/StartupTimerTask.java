package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

/**
 * Timer task that starts the startup loader thread.
*/
final class StartupTimerTask extends TimerTask {

    /** The activity that created us. */
    final viewStartupscreen owner;

    /**
     * Constructor to assign the activity.
     * @param owner The activity that created us.
     */
    StartupTimerTask(
            final viewStartupscreen owner) {
        this.owner = owner;
    }

    /** Finish image load. */
    @Override
    public final void run() {
        //The loading work runs in its own thread.
        this.owner.loaderThread =
                new Thread(new CacheSaveTask(
                this));

        this.owner.loaderThread.start();
    }
}
