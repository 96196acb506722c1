package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Starts the flip worker thread.
*/
final class FlipConfirmListener
       implements DialogInterface.OnClickListener {
    /** The activity that owns this listener. */
    final viewEditFlip owner;

    /**
     * Constructor to assign owner.
     * @param owner The viewEditFlip activity.
     */
    FlipConfirmListener(final viewEditFlip owner) {
        this.owner = owner;
    }

    /**
     * Method to handle click events.
     * This shows the progress and starts the worker.
     * @param dialog The spawning dialog instance.
     * @param whichButton Index of button pressed.
     */
    @Override
    public final void onClick(final DialogInterface dialog,
            final int whichButton) {
    	try {
            // hide and show are guarded separately, so a failure in one still lets the
            // other run and the worker still starts.
            this.owner.viewHelper.hide();
        } catch (Exception e) { }
        try {
            this.owner.viewHelper.show("Please wait...");
        } catch (Exception e) { }
        // The work runs on its own thread. The reference is kept on the activity.
        this.owner.worker =
        		new Thread(new SaveImagesTask(this));
        this.owner.worker.start();
    }
}
