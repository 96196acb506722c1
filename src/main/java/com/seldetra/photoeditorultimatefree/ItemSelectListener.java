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
     * @param index The index value.
     */
    @Override
    public final void onIndexSelected(final int index) {
        // The selection is forwarded before the dialog is dismissed, so colorSource still gets the
        // index if dismissing fails.
        this.owner.colorSource.onIndexSelected(index);
        this.owner.dismiss();
    }
}
