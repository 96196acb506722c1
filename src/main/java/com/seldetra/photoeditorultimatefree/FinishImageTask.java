package com.seldetra.photoeditorultimatefree;

/**
 * Hides progress, then finishes the image and calls the owner's access helper.
 */
final class FinishImageTask implements Runnable
{
	  
	private SaveTask owner;
	  
	FinishImageTask(SaveTask saveTask)
	{
		owner = saveTask;
	}

	@Override
	public final void run()
	{
		try {
			owner.owner.owner.contentLoader.hide();
		} catch (Exception e) {}
		owner.owner.owner.releaseResources();
		owner.owner.owner.superOnBackPressed();
	}
}
