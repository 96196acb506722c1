package com.seldetra.photoeditorultimatefree;

/**
 * Stores the colour picked in the colour picker as the owner's border colour.
 */
final class ProgressListener2
implements IndexSelectionCallback {
    private OpenColorDialogListener editor;

    ProgressListener2(OpenColorDialogListener colorPickerDialogListener) {
        this.editor = colorPickerDialogListener;
    }

    @Override
    public final void onColorSelected(int color) {
        this.editor.owner.borderColor = color;
    }
}
