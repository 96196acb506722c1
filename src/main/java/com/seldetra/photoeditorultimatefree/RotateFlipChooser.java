package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * This is a rotate/flip selection dialog.
 */
final class RotateFlipChooser
implements DialogInterface.OnClickListener {
    /** A reference to the owner of this listener. */
    private EditChooserClickListener owner;

    /**
     * Constructor.
     * @param owner The owner of this click listener.
     */
    RotateFlipChooser(
            EditChooserClickListener owner) {
        this.owner = owner;
    }

    /**
     * Click listener.
     * @param dialog The dialog UI.
     * @param whichButton The button pressed.
     */
    @Override
    public final void onClick(
            final DialogInterface dialog,
            final int whichButton) {
        // whichButton indexes rotateOptions, so the dialog items must be that same array, which
        // EditChooserClickListener passes to setItems.
        final String op =
                this.owner.owner.rotateOptions[whichButton];
        // The option text is compared with ==, which matches only the same string instances held
        // in rotateOptions.
        if (op == "Rotate") {
            final Intent intent =
                    new Intent(this.owner.owner,
                    viewEditRotate.class);
            // "bmp1" tells the target activity to work on the first image. The root layout's size
            // is passed so it can size its view.
            intent.putExtra("_startedby", "bmp1");
            intent.putExtra("_width",
                    this.owner.owner.rootLayout.getWidth());
            intent.putExtra("_height",
                    this.owner.owner.rootLayout.getHeight());
            this.owner.owner.startActivity(intent);
        } else if (op == "Flip") {
            final Intent intent =
                    new Intent(this.owner.owner,
                    viewEditFlip.class);
            intent.putExtra("_startedby", "bmp1");
            intent.putExtra("_width",
                    this.owner.owner.rootLayout.getWidth());
            intent.putExtra("_height",
                    this.owner.owner.rootLayout.getHeight());
            this.owner.owner.startActivity(intent);
        }
    }
}
