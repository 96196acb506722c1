package com.seldetra.photoeditorultimatefree;

/**
 * Stores the index picked in a selection list on the owning screen.
 */
final class ProgressListener2
implements IndexSelectionCallback {
    private OpenColorDialogListener editor;

    ProgressListener2(OpenColorDialogListener colorPickerDialogListener) {
        this.editor = colorPickerDialogListener;
    }

    @Override
    public final void onIndexSelected(int n2) {
        this.editor.owner.borderColor = n2;
    }
}
