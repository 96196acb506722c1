package com.seldetra.photoeditorultimatefree;

/**
 * Passes the selection on and closes the dialog.
 */
final class ItemSelectListener
implements IndexSelectionCallback {
    /** Container that the dialog is created by. */
    private ColorPickerDialog owner;

    /**
     * Constructor sets the parent.
     * @param owner The creator.
     */
    ItemSelectListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    /**
     * Forward the selection and close the dialog.
     * @param color The picked colour.
     */
    @Override
    public final void onColorSelected(final int color) {
        // The selection is forwarded before the dialog is dismissed, so the listener still gets the
        // colour if dismissing fails.
        this.owner.listener.onColorSelected(color);
        this.owner.dismiss();
    }
}
