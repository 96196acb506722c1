/*
 * Click handler that clears the editor helper's message, shows "Please wait..." and then starts
 * BrightnessStepRunnable on a new thread stored in the view's worker field.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class BrightnessApplyClickListener implements View.OnClickListener {
    final viewEditBrightness brightnessView;

    BrightnessApplyClickListener(viewEditBrightness brightness) {
        this.brightnessView = brightness;
    }

    @Override
    public final void onClick(View v) {
        // Each helper call has its own try, so a failing hide still lets show run and the worker
        // still start.
        try {
            this.brightnessView.editorHelper.hide();
        } catch (Exception e) {
        }
        try {
            this.brightnessView.editorHelper.show("Please wait...");
        } catch (Exception e2) {
        }
        this.brightnessView.worker = new Thread(new BrightnessStepRunnable(this));
        this.brightnessView.worker.start();
    }
}
