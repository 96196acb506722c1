/*
 * Worker-thread step that lowers the brightness editor's level by 10, clamped to -255..255,
 * rebuilds the keyed bitmap and replaces it with the result of bitmapHolder.applyBrightness. The
 * shared processing flag is raised while it runs; on success BrightnessDoneRunnable and
 * RefreshAfterRunnable are posted to the UI thread, and on failure the error text goes into
 * errorMessage for BrightnessErrorRunnable.
 */
package com.seldetra.photoeditorultimatefree;

final class BrightnessRunnable implements Runnable {
	final BrightnessApplyClickListener2 holder;

	BrightnessRunnable(BrightnessApplyClickListener2 profile) {
		this.holder = profile;
	}
	
	@Override
	public final void run() {
		try {
			DataAll.getInstance().processing = true;

			holder.brightnessEditor.brightness -= 10;
			// At -250 a step gives -260, which is stored as -255.
			if (holder.brightnessEditor.brightness > 255) {
				holder.brightnessEditor.brightness = 255;
			}
			if (holder.brightnessEditor.brightness < -255) {
				holder.brightnessEditor.brightness = -255;
			}
			int level = holder.brightnessEditor.brightness;

			if (holder.brightnessEditor.bitmapKey.equals("bmp1")) {
				// The bitmap is rebuilt before applying, so the level acts on fresh pixels rather
				// than on an already adjusted image.
				DataAll.getInstance().recycleAndResize(holder.brightnessEditor.bitmapKey, holder.brightnessEditor.imageWidth, holder.brightnessEditor.imageHeight);
			} else if (holder.brightnessEditor.bitmapKey.equals("bmp2")) {
				DataAll.getInstance().recycleAndResize(holder.brightnessEditor.bitmapKey, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
			}

			// The level saved before the rebuild is handed to bitmapHolder for the applyBrightness
			// call below.
			holder.brightnessEditor.bitmapHolder.brightness = level;
			if (holder.brightnessEditor.bitmapKey.equals("bmp1")) {
				try { System.gc(); } catch (Exception e) { }
				DataAll.getInstance().bitmap1 = holder.brightnessEditor.bitmapHolder.applyBrightness(DataAll.getInstance().bitmap1, holder.brightnessEditor.editorHelper);
			} else if (holder.brightnessEditor.bitmapKey.equals("bmp2")) {
				try { System.gc(); } catch (Exception e) { }
				DataAll.getInstance().bitmap2 = holder.brightnessEditor.bitmapHolder.applyBrightness(DataAll.getInstance().bitmap2, holder.brightnessEditor.editorHelper);
			}

			DataAll.getInstance().processing = false;
			holder.brightnessEditor.runOnUiThread(new BrightnessDoneRunnable(this));
			holder.brightnessEditor.runOnUiThread(new RefreshAfterRunnable(this));
			
		} catch (Exception e) {
			DataAll.getInstance().processing = false;
			holder.brightnessEditor.errorMessage = DialogHelper.buildErrorMessage(holder.brightnessEditor, e);
			holder.brightnessEditor.runOnUiThread(new BrightnessErrorRunnable(this));
		}
	}
}
