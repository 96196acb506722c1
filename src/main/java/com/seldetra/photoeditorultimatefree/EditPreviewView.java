/*
 * Draws the shared bitmap chosen by the editor's bitmapKey ("bmp1" or "bmp2") from the DataAll
 * singleton and outlines it with the editor's borderPaint. The bitmap is centered inside the
 * editor's imageWidth by imageHeight area on each axis where it is smaller, and pinned to the left
 * or top edge where it is not. Nothing is drawn while DataAll's processing flag is set, which the
 * editor raises while it resizes the bitmap.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

final class EditPreviewView extends ImageView {
    // Reference to the parent viewEditBrightness activity for accessing shared UI state.
    private viewEditBrightness editor;

    /**
     * Sets up brightness preview container view.
     */
    EditPreviewView(viewEditBrightness editor, Context context) {
        super(context);
        this.editor = editor;
    }

    /**
     * Draws the bounded brightness preview bitmap.
     */
    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // The processing check keeps this from drawing a bitmap that the editor is recycling
            // and replacing at that moment.
            if (!DataAll.getInstance().processing && editor.bitmapKey.equals("bmp1")) {
                // A recycled bitmap cannot be drawn, so a null or recycled buffer leaves the view
                // showing only what super.onDraw painted.
                if (DataAll.getInstance().bitmap1 != null && !DataAll.getInstance().bitmap1.isRecycled()) {
                    int left = 0;
                    if (DataAll.getInstance().bitmap1.getWidth() < editor.imageWidth) {
                        // Centering offset, for example imageWidth 400 and bitmap width 300 give
                        // 200 - 150 = 50.
                        left = editor.imageWidth / 2 - DataAll.getInstance().bitmap1.getWidth() / 2;
                    }
                    int top = 0;
                    if (DataAll.getInstance().bitmap1.getHeight() < editor.imageHeight) {
                        top = editor.imageHeight / 2 - DataAll.getInstance().bitmap1.getHeight() / 2;
                    }
                    canvas.drawBitmap(DataAll.getInstance().bitmap1, left, top, null);
                    // The two rectangles, one inset by a pixel, give a border two pixels thick
                    // from the one-pixel stroke.
                    canvas.drawRect(left + 1, top + 1, left + DataAll.getInstance().bitmap1.getWidth() - 1, top + DataAll.getInstance().bitmap1.getHeight() - 1, editor.borderPaint);
                    canvas.drawRect(left, top, left + DataAll.getInstance().bitmap1.getWidth(), top + DataAll.getInstance().bitmap1.getHeight(), editor.borderPaint);
                }
            } else if (!DataAll.getInstance().processing && editor.bitmapKey.equals("bmp2")) {
                if (DataAll.getInstance().bitmap2 != null && !DataAll.getInstance().bitmap2.isRecycled()) {
                    int left = 0;
                    if (DataAll.getInstance().bitmap2.getWidth() < editor.imageWidth) {
                        left = editor.imageWidth / 2 - DataAll.getInstance().bitmap2.getWidth() / 2;
                    }
                    int top = 0;
                    if (DataAll.getInstance().bitmap2.getHeight() < editor.imageHeight) {
                        top = editor.imageHeight / 2 - DataAll.getInstance().bitmap2.getHeight() / 2;
                    }
                    canvas.drawBitmap(DataAll.getInstance().bitmap2, left, top, null);
                    canvas.drawRect(left + 1, top + 1, left + DataAll.getInstance().bitmap2.getWidth() - 1, top + DataAll.getInstance().bitmap2.getHeight() - 1, editor.borderPaint);
                    canvas.drawRect(left, top, left + DataAll.getInstance().bitmap2.getWidth(), top + DataAll.getInstance().bitmap2.getHeight(), editor.borderPaint);
                }
            }
        } catch (Exception e) {

        }
    }
}
