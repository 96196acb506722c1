/*
 * Raises the brightness of the editor's working bitmap by one step of 10, keeps it within
 * -255..255, and reapplies it on a background thread. The shared DataAll flag processing is set
 * for the whole run and cleared on both success and failure. The bitmap chosen by bitmapKey
 * ("bmp1" or "bmp2") is first passed to recycleAndResize and then replaced by the result of
 * applyBrightness. On success two runnables are posted to the UI thread; if anything throws, one
 * error runnable is posted instead.
 */
package com.seldetra.photoeditorultimatefree;

final class BrightnessStepRunnable implements Runnable
{
	final BrightnessApplyClickListener holder;

	BrightnessStepRunnable(BrightnessApplyClickListener parent)
	{
		holder = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			DataAll.getInstance().processing = true;
			holder.brightnessView.brightness += 10;
			// Clamp after the step, e.g. 250 + 10 = 260 is stored as 255; the lower bound only
			// applies if the value was already below -255.
			if (holder.brightnessView.brightness > 255)
			{
				holder.brightnessView.brightness = 255;
			}
			if (holder.brightnessView.brightness < -255)
			{
				holder.brightnessView.brightness = -255;
			}
			// Captured after clamping, so the bitmap holder receives the clamped value.
			int level = holder.brightnessView.brightness;
			if (holder.brightnessView.bitmapKey.equals("bmp1"))
			{
				// For bmp1 the view's stored image size is used, but for bmp2 the current size of
				// bitmap2 itself; any other key skips this and the apply step below.
				DataAll.getInstance().recycleAndResize(holder.brightnessView.bitmapKey, holder.brightnessView.imageWidth,
						holder.brightnessView.imageHeight);
			}
			else if (holder.brightnessView.bitmapKey.equals("bmp2"))
			{
				DataAll.getInstance().recycleAndResize(holder.brightnessView.bitmapKey,
						DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
			}
			holder.brightnessView.bitmapHolder.brightness = level;
			if (holder.brightnessView.bitmapKey.equals("bmp1"))
			{
				try
				{
					System.gc();
				}
				catch (Exception gcEx)
				{
				}
				DataAll.getInstance().bitmap1 = holder.brightnessView.bitmapHolder.applyBrightness(
						DataAll.getInstance().bitmap1, holder.brightnessView.editorHelper);
			}
			else if (holder.brightnessView.bitmapKey.equals("bmp2"))
			{
				try
				{
					System.gc();
				}
				catch (Exception gcEx)
				{
				}
				DataAll.getInstance().bitmap2 = holder.brightnessView.bitmapHolder.applyBrightness(
						DataAll.getInstance().bitmap2, holder.brightnessView.editorHelper);
			}
			// Cleared before posting, so the UI runnables already see processing as false.
			DataAll.getInstance().processing = false;
			holder.brightnessView.runOnUiThread(new RotateDoneStatusRunnable(this));
			holder.brightnessView.runOnUiThread(new RotateRefreshRunnable(this));
		}
		catch (Exception ex)
		{
			DataAll.getInstance().processing = false;
			// buildErrorMessage also copies the exception text to the clipboard.
			holder.brightnessView.errorMessage = DialogHelper.buildErrorMessage(holder.brightnessView, ex);
			holder.brightnessView.runOnUiThread(new RotateErrorRunnable(this));
		}
	}
}
