package com.seldetra.photoeditorultimatefree;

/**
 * Hides progress, then releases the owner's resources and leaves through superOnBackPressed.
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
