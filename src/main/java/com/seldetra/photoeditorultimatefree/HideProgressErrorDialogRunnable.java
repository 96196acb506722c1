package com.seldetra.photoeditorultimatefree;

/**
 * Releases the progress UI and reports statusText as an error after a failed exposure run.
 */
final class HideProgressErrorDialogRunnable implements Runnable {

    private ExposureAdjustTask host;

    HideProgressErrorDialogRunnable(ExposureAdjustTask host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            this.host.owner.brightnessEditor.editorHelper.release();
        }
        catch(Exception e) {
        }
        // This runs after the guarded release, so the error dialog is always attempted.
        DialogHelper.showMessageDialog(this.host.owner.brightnessEditor, "Error", this.host.owner.brightnessEditor.statusText);
    }
}
