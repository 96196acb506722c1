/*
 * Creates a new Timer on the combine activity and schedules one CombineLayoutTask run 500 ms
 * later, on the Timer's thread rather than the UI thread.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.Timer;

final class StartTimerRunnable implements Runnable {

    private SaveCacheTask host;

    StartTimerRunnable(SaveCacheTask host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.owner.combine.delayTimer = new Timer();
        this.host.owner.combine.delayTimer.schedule(new CombineLayoutTask(this.host.owner.combine), 500L);
    }
}
