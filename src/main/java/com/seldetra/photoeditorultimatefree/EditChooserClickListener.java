package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.view.View;

/**
 * Listener that shows the rotate and flip choices.
*/
final class EditChooserClickListener implements View.OnClickListener {

    /** The viewStart activity that launched this. */
    final viewStart owner;

    /**
     * Constructor to assign the activity.
     * @param owner The container.
     */
    EditChooserClickListener(
            final viewStart owner) {
        this.owner = owner;
    }
    /**
     * Click listener.
     * This method shows the list of choices.
     *
     * @param view The view clicked.
     */
    @Override
    public final void onClick(final View view) {
    	// The items come from owner.rotateOptions, and RotateFlipChooser looks up the tapped index
    	// in that same array.
    	final AlertDialog.Builder b = new AlertDialog.Builder(this.owner);
		b.setTitle("What do you want to do?");
		b.setItems(this.owner.rotateOptions,
				new RotateFlipChooser(this));
		b.create().show();
    }
}
