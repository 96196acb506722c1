/*
 * Dialog handler that tears down viewStart and returns to viewStartupscreen. It empties three
 * layouts, recycles bmp1 and bmp2, calls releaseResources, starts the startup screen and finishes
 * the activity.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;
import android.content.Intent;

final class ResetAndExitListener implements DialogInterface.OnClickListener {

    private viewStart activity;

    ResetAndExitListener(viewStart activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Each teardown step has its own try, so one failure does not stop the rest.
        try {
            this.activity.rootLayout.removeAllViews();
        } catch (Exception e) {}
        try {
            this.activity.imageFrame.removeAllViews();
        } catch (Exception e) {}
        try {
            this.activity.toolbarLayout.removeAllViews();
        } catch (Exception e) {}
        try {
            DataAll.recycleBitmaps("bmp1");
        } catch (Exception e) {}
        try {
            DataAll.recycleBitmaps("bmp2");
        } catch (Exception e) {}
        // releaseResources is not guarded, so an exception here stops the move to the startup
        // screen.
        this.activity.releaseResources();
        Intent backHome = new Intent(this.activity, viewStartupscreen.class);
        this.activity.startActivity(backHome);
        // finish after startActivity takes viewStart off the back stack.
        this.activity.finish();
    }
}
