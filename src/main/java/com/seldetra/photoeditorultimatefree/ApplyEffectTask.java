/*
 * Applies one distortion effect to a user-selected region of the working image at full resolution,
 * then refreshes the on-screen copy. run() raises the shared DataAll processing flag and maps the
 * selection drawn on the preview to full-image coordinates. It writes the centre and either a
 * radius or an area into the view's FilterEffects holder, then loads the image from
 * getWorkingPath1. It applies the effect chosen by effectType and passes the result to saveBitmap,
 * then posts CreatePreviewTask, reloads bitmap1 at the container's size, clears the flag and posts
 * RefreshViewsTask4. Any exception clears the flag, stores an error message on the view and posts
 * ShowErrorTask3.
 */
package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;

final class ApplyEffectTask
implements Runnable {
    /**
     * Source of every input: selection geometry, imageContainer size, effectType, the
     * FilterEffects holder and viewHelper. The posted UI tasks receive this task and reach the
     * view through it.
     */
    final viewEditDistortPartly partlyView;

    ApplyEffectTask(viewEditDistortPartly partlyView) {
        this.partlyView = partlyView;
    }

    @Override
    public final void run() {
        try {
            // Set before any bitmap is freed or replaced; drawing code such as
            // ContrastImageView.onDraw skips painting while this flag is true.
            DataAll.getInstance().processing = true;
            // Called before the full-resolution load below, with the view's sourceType choosing
            // what to free.
            DataAll.recycleBitmaps(this.partlyView.sourceType);
            // Convert the selection from preview coordinates to full image coordinates
            int areaWidth = (int)((float)DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath1())[0] / (float)DialogHelper.computeScaledSize(DataAll.getInstance().getWorkingPath1(), this.partlyView.imageContainer.getWidth(), this.partlyView.imageContainer.getHeight())[0] * (float)this.partlyView.shapeWidth);
            // Each value scales a preview coordinate by full size over scaled size per axis.
            // Example: a 3000 px wide image shown 600 px wide gives factor 5, so shapeWidth 40
            // becomes 200.
            int areaHeight = (int)((float)DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath1())[1] / (float)DialogHelper.computeScaledSize(DataAll.getInstance().getWorkingPath1(), this.partlyView.imageContainer.getWidth(), this.partlyView.imageContainer.getHeight())[1] * (float)this.partlyView.shapeHeight);
            // The effect centre is taken from shapeCenterX minus imageLeft and shapeCenterY minus
            // imageTop, scaled the same way as the size.
            int centerX = (int)((float)DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath1())[0] / (float)DialogHelper.computeScaledSize(DataAll.getInstance().getWorkingPath1(), this.partlyView.imageContainer.getWidth(), this.partlyView.imageContainer.getHeight())[0] * (float)(this.partlyView.shapeCenterX - this.partlyView.imageLeft));
            int centerY = (int)((float)DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath1())[1] / (float)DialogHelper.computeScaledSize(DataAll.getInstance().getWorkingPath1(), this.partlyView.imageContainer.getWidth(), this.partlyView.imageContainer.getHeight())[1] * (float)(this.partlyView.shapeCenterY - this.partlyView.imageTop));
            // Circular effects use half the scaled width as their radius and ignore areaHeight, so
            // a selection 200 wide and 120 high gives radius 100.
            int radius = areaWidth / 2;
            // Types 1 to 3 take a centre and radius, and types 4 to 6 take a centre plus width and
            // height. Any other value applies nothing but still reloads the preview and posts both
            // UI tasks.
            if (this.partlyView.effectType == 1) {
                FilterEffects filterEffects = this.partlyView.bitmapHolder;
                filterEffects.bulgeAmount = this.partlyView.bitmapHolder.bulgeAmount;
                // Centre and radius are stored in the holder's fields before applyBulge is called
                // on that same holder.
                this.partlyView.bitmapHolder.bulgeCenterX = centerX;
                this.partlyView.bitmapHolder.bulgeCenterY = centerY;
                this.partlyView.bitmapHolder.bulgeRadius = radius;
                // The image is loaded from the working path, not taken from bitmap1, which this
                // task later refills at container size.
                Bitmap bitmap = this.partlyView.bitmapHolder.applyBulge(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false), this.partlyView.viewHelper);
                // The effect output goes straight to saveBitmap; this task keeps no reference to
                // it.
                DataAll.getInstance().saveBitmap(bitmap);
            } else if (this.partlyView.effectType == 2) {
                FilterEffects filterEffects = this.partlyView.bitmapHolder;
                filterEffects.twirlAngle = this.partlyView.bitmapHolder.twirlAngle;
                this.partlyView.bitmapHolder.twirlCenterX = centerX;
                this.partlyView.bitmapHolder.twirlCenterY = centerY;
                this.partlyView.bitmapHolder.twirlRadius = radius;
                Bitmap bitmap = this.partlyView.bitmapHolder.applyTwirl(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false), this.partlyView.viewHelper);
                DataAll.getInstance().saveBitmap(bitmap);
            } else if (this.partlyView.effectType == 3) {
                FilterEffects filterEffects = this.partlyView.bitmapHolder;
                filterEffects.waveLength = this.partlyView.bitmapHolder.waveLength;
                filterEffects.waveAmplitude = this.partlyView.bitmapHolder.waveAmplitude;
                filterEffects.wavePhase = this.partlyView.bitmapHolder.wavePhase;
                this.partlyView.bitmapHolder.waveCenterX = centerX;
                this.partlyView.bitmapHolder.waveCenterY = centerY;
                this.partlyView.bitmapHolder.waveRadius = radius;
                Bitmap bitmap = this.partlyView.bitmapHolder.applyWave(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false), this.partlyView.viewHelper);
                DataAll.getInstance().saveBitmap(bitmap);
            } else if (this.partlyView.effectType == 4) {
                FilterEffects filterEffects = this.partlyView.bitmapHolder;
                filterEffects.jitterAmount = this.partlyView.bitmapHolder.jitterAmount;
                this.partlyView.bitmapHolder.jitterAreaCenterX = centerX;
                this.partlyView.bitmapHolder.jitterAreaCenterY = centerY;
                // Area effects receive the scaled rectangle instead of a radius, each side using
                // its own axis factor.
                this.partlyView.bitmapHolder.jitterAreaWidth = areaWidth;
                this.partlyView.bitmapHolder.jitterAreaHeight = areaHeight;
                Bitmap bitmap = this.partlyView.bitmapHolder.applyJitterArea(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false), this.partlyView.viewHelper);
                DataAll.getInstance().saveBitmap(bitmap);
            } else if (this.partlyView.effectType == 5) {
                FilterEffects filterEffects = this.partlyView.bitmapHolder;
                filterEffects.pixelateBlockSize = this.partlyView.bitmapHolder.pixelateBlockSize;
                filterEffects.pixelateAvoidEdgesArea = this.partlyView.bitmapHolder.pixelateAvoidEdgesArea;
                this.partlyView.bitmapHolder.pixelateAreaCenterX = centerX;
                this.partlyView.bitmapHolder.pixelateAreaCenterY = centerY;
                this.partlyView.bitmapHolder.pixelateAreaWidth = areaWidth;
                this.partlyView.bitmapHolder.pixelateAreaHeight = areaHeight;
                Bitmap bitmap = this.partlyView.bitmapHolder.applyPixelateArea(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false), this.partlyView.viewHelper);
                DataAll.getInstance().saveBitmap(bitmap);
            } else if (this.partlyView.effectType == 6) {
                FilterEffects filterEffects = this.partlyView.bitmapHolder;
                filterEffects.timewarpStrength = this.partlyView.bitmapHolder.timewarpStrength;
                this.partlyView.bitmapHolder.timewarpCenterX = centerX;
                this.partlyView.bitmapHolder.timewarpCenterY = centerY;
                this.partlyView.bitmapHolder.timewarpWidth = areaWidth;
                this.partlyView.bitmapHolder.timewarpHeight = areaHeight;
                Bitmap bitmap = this.partlyView.bitmapHolder.applyTimewarp(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false), this.partlyView.viewHelper);
                DataAll.getInstance().saveBitmap(bitmap);
            }
            // When run off the UI thread, runOnUiThread only queues this task, so it may run while
            // the reload below is still in progress.
            this.partlyView.runOnUiThread(new CreatePreviewTask(this));
            // bitmap1 is replaced with a bitmap scaled to imageContainer's current width and
            // height.
            DataAll.getInstance().bitmap1 = DataAll.getInstance().loadScaledBitmap(this.partlyView.imageContainer.getWidth(), this.partlyView.imageContainer.getHeight());
            // Cleared only after bitmap1 is reassigned, so drawing code that checks the flag does
            // not paint between the effect and the new preview.
            DataAll.getInstance().processing = false;
            this.partlyView.runOnUiThread(new RefreshViewsTask4(this));
            return;
        }
        catch (Exception exception) {
            // Reset on failure too; otherwise views that test the flag would keep skipping their
            // drawing.
            DataAll.getInstance().processing = false;
            // Built here and stored on the view for the UI-thread error task posted next.
            this.partlyView.errorMessage = DialogHelper.buildErrorMessage(this.partlyView, exception);
            this.partlyView.runOnUiThread(new ShowErrorTask3(this));
            return;
        }
    }
}
