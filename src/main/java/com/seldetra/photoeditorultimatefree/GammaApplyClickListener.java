/*
 * Click handler that hides and re-shows the gamma editor's viewHelper with "Please wait...",
 * swallowing failures. It then starts ProgressRunnable on a new thread kept in gammaEditor.worker.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class GammaApplyClickListener implements View.OnClickListener {

    final viewEditGamma gammaEditor;

    GammaApplyClickListener(viewEditGamma gammaEditor)
    {
        this.gammaEditor = gammaEditor;
    }

    @Override
    public final void onClick(View view) {
        try {
            gammaEditor.viewHelper.hide();
        } catch (Exception e) {}
        try {
            gammaEditor.viewHelper.show("Please wait...");
        } catch (Exception e) {
        }
        gammaEditor.worker = new Thread(new ProgressRunnable(this));
        gammaEditor.worker.start();
    }
}
