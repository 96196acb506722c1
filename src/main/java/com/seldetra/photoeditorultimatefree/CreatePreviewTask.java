package com.seldetra.photoeditorultimatefree;

/**
 * Update the status of creating the preview image for UI.
*/
final class CreatePreviewTask implements Runnable {
    /** The ApplyEffectTask that owns us. */
    private ApplyEffectTask owner;

    /**
     * Constructor.
     * @param owner Parent ApplyEffectTask.
     */
    CreatePreviewTask(
            ApplyEffectTask owner) {
        this.owner = owner;
    }

    /**
     * Update and create message for the UI.
     */
    @Override
    public final void run() {
        try {
            // Only sets the status text. Errors are ignored because this step is informational.
            this.owner.partlyView.viewHelper.setStatus(
                    "Creating preview image...");
        } catch (Exception e) { }
    }
}
