/*
 * Click handler that sets the activity's hasUnsavedChanges flag to true and then calls its
 * onBackPressed, so the back handling sees the flag set.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {
    BackButtonListener(viewEditCombine activity)
    {
        this.activity = activity;
    }

    private viewEditCombine activity;

    @Override
    public final void onClick(View view)
    {
        activity.hasUnsavedChanges = true;
        activity.onBackPressed();
    }
}
