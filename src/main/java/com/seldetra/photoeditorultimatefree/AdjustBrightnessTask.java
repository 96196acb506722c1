/*
 * Runs on a worker to step the owner's alphaOffset down and push it through a transparency pass on
 * whichever shared bitmap imageType names. The shared processing flag is raised first and cleared
 * on both the success and failure paths before any UI runnable is posted. Success posts a done
 * message and a view refresh. Failure stores a built message in errorMessage before posting the
 * error runnable.
 */
package com.seldetra.photoeditorultimatefree;

/**
 * Lowers the alpha offset by 10, clamps it to -255..255, resizes the source bitmap, then applies
 * transparency in the background.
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
			DataAll.getInstance().processing = true;
			  // Worked clamp: an offset of -250 becomes -260 and is pinned to -255; the upper
			  // bound is reached only if the offset started above 265.
			  owner.owner.alphaOffset -= 10;
			  if (owner.owner.alphaOffset > 255) {
			   owner.owner.alphaOffset = 255;
			  }
			  if (owner.owner.alphaOffset < -255) {
				  owner.owner.alphaOffset = -255;
			  }
			  // An imageType other than bmp1 or bmp2 skips both the resize and the transparency
			  // pass, yet still posts the done and refresh runnables.
			  if (owner.owner.imageType.equals("bmp1")) {
				  // Reset the working bitmap to its size before applying transparency.
				  DataAll.getInstance().recycleAndResize(owner.owner.imageType, owner.owner.initialWidth, owner.owner.initialHeight);
			  } else if (owner.owner.imageType.equals("bmp2")) {
				  // bmp2 is rebuilt at its own current width and height, unlike bmp1, which uses
				  // the owner's initial size.
				  DataAll.getInstance().recycleAndResize(owner.owner.imageType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
			  }
			  // basicEffects works from its own alphaOffset field, so the clamped value must be
			  // copied in before applyTransparency runs.
			  owner.owner.basicEffects.alphaOffset = owner.owner.alphaOffset;
			  if (owner.owner.imageType.equals("bmp1")) {
				  try { System.gc(); } catch (Exception e) {}
				  DataAll.getInstance().bitmap1 = owner.owner.basicEffects.applyTransparency(DataAll.getInstance().bitmap1, owner.owner.progressDialog);
			  } else if (owner.owner.imageType.equals("bmp2")) {
				  try { System.gc(); } catch (Exception e) {}
				  DataAll.getInstance().bitmap2 = owner.owner.basicEffects.applyTransparency(DataAll.getInstance().bitmap2, owner.owner.progressDialog);
			  }
			  DataAll.getInstance().processing = false;
			  owner.owner.runOnUiThread(new DoneMessageTask2(this));
			  owner.owner.runOnUiThread(new RefreshViewsTask6(this));
		}
		catch (Exception e)
		{
			DataAll.getInstance().processing = false;
		    owner.owner.errorMessage = DialogHelper.buildErrorMessage(owner.owner, e);
		    owner.owner.runOnUiThread(new ResizeErrorTask(this));
		}
	}
	
}
