/*
 * Click handler that resets the editor's progress helper to a fresh "Please wait..." display and
 * starts BrightnessRunnable on a new worker thread, which it keeps in the editor's worker field.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class BrightnessApplyClickListener2 implements View.OnClickListener {

    final viewEditBrightness brightnessEditor;

    BrightnessApplyClickListener2(viewEditBrightness brightnessEditor)
    {
        this.brightnessEditor = brightnessEditor;
    }

    @Override
    public final void onClick(View view) {
        // Failures of hide and show are swallowed so the worker still starts.
        try {
            this.brightnessEditor.editorHelper.hide();
        } catch (Exception e) {}
        try {
            this.brightnessEditor.editorHelper.show("Please wait...");
        } catch (Exception e) {
        }
        this.brightnessEditor.worker = new Thread(new BrightnessRunnable(this));
        this.brightnessEditor.worker.start();
    }
}
