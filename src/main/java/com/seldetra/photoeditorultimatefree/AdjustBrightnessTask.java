package com.seldetra.photoeditorultimatefree;

/**
 * Lowers gamma by 10, clamps it to -255..255, resizes the source bitmap, then applies gamma in the
 * background.
 */
final class AdjustBrightnessTask  implements Runnable
{

	final TransparencyApplyClickListener owner;
	
	AdjustBrightnessTask(TransparencyApplyClickListener transparencyApplyClickListener)
	{
		owner = transparencyApplyClickListener;
	}
	
	@Override
	public final void run()
	{
		try
		{
			// The flag stops the preview from drawing bitmaps while they are being replaced.
			DataAll.getInstance().processing = true;
			  // With a step of -10 only the lower bound can be hit; e.g. -250 becomes -260, which
			  // clamps to -255.
			  owner.transparency.gammaValue -= 10;
			  if (owner.transparency.gammaValue > 255) {
			   owner.transparency.gammaValue = 255;
			  }
			  if (owner.transparency.gammaValue < -255) {
				  owner.transparency.gammaValue = -255;
			  }
			  if (owner.transparency.sourceType.equals("bmp1")) {
				  // Reset the working bitmap to its size before applying gamma.
				  DataAll.getInstance().recycleAndResize(owner.transparency.sourceType, owner.transparency.width, owner.transparency.height);
			  } else if (owner.transparency.sourceType.equals("bmp2")) {
				  DataAll.getInstance().recycleAndResize(owner.transparency.sourceType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
			  }
			  owner.transparency.bitmapHolder.gammaValue = owner.transparency.gammaValue;
			  if (owner.transparency.sourceType.equals("bmp1")) {
				  // Try to reclaim memory before allocating the new bitmap.
				  try { System.gc(); } catch (Exception e) {}
				  DataAll.getInstance().bitmap1 = owner.transparency.bitmapHolder.applyGamma(DataAll.getInstance().bitmap1, owner.transparency.viewHelper);
			  } else if (owner.transparency.sourceType.equals("bmp2")) {
				  try { System.gc(); } catch (Exception e) {}
				  DataAll.getInstance().bitmap2 = owner.transparency.bitmapHolder.applyGamma(DataAll.getInstance().bitmap2, owner.transparency.viewHelper);
			  }
			  DataAll.getInstance().processing = false;
			  owner.transparency.runOnUiThread(new DoneMessageTask2(this));
			  owner.transparency.runOnUiThread(new RefreshViewsTask6(this));
		}
		catch (Exception e)
		{
			// Clear the flag on failure as well, otherwise drawing stays off.
			DataAll.getInstance().processing = false;
		    owner.transparency.status = DialogHelper.buildErrorMessage(owner.transparency, e);
		    owner.transparency.runOnUiThread(new ResizeErrorTask(this));
		}
	}
	
}
