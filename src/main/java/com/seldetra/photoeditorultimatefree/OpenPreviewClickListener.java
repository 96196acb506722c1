/*
 * Click handler that opens viewEditPreview from the viewStart activity with an explicit Intent
 * carrying no extras; viewStart is not finished.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Intent;
import android.view.View;

final class OpenPreviewClickListener implements View.OnClickListener {

    private viewStart activity;

    OpenPreviewClickListener(viewStart activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, viewEditPreview.class);
        this.activity.startActivity(intent);
    }
}
