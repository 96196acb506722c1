/*
 * Back-button listener that sets the colour view's modified flag before running its normal back
 * handling, so that handling sees the flag set.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class ColorBackListener
implements View.OnClickListener {
    private viewEditPartlyColor colorView;

    ColorBackListener(viewEditPartlyColor colorView) {
        this.colorView = colorView;
    }

    @Override
    public final void onClick(View view) {
        this.colorView.modified = true;
        this.colorView.onBackPressed();
    }
}
