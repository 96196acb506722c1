package com.seldetra.photoeditorultimatefree;

/**
 * Stores the colour picked in the colour picker as the owner's border colour.
 */
final class ProgressListener2
implements IndexSelectionCallback {
    private OpenColorDialogListener owner;

    ProgressListener2(OpenColorDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onColorSelected(int color) {
        this.owner.owner.borderColor = color;
    }
}
