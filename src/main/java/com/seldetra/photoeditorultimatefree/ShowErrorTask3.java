package com.seldetra.photoeditorultimatefree;

/**
 * Task to update error UI.
*/
final class ShowErrorTask3 implements Runnable {
    /** The ApplyEffectTask that owns us. */
    private ApplyEffectTask owner;

    /**
     * Constructor to assign the owner.
     * @param owner The ApplyEffectTask.
     */
    ShowErrorTask3(
            ApplyEffectTask owner) {
        this.owner = owner;
    }

    /** Update UI. */
    @Override
    public final void run() {
        try {
            // Hides the progress UI first. A failure here is ignored so the error dialog is still
            // shown.
            this.owner.partlyView.viewHelper.hide();
        } catch (Exception e) { }
        // Shows the error message that the worker stored on the view before posting this task.
        DialogHelper.showMessageDialog(
                this.owner.partlyView,
                "Error",
                this.owner.partlyView.errorMessage);
    }
}
