package com.seldetra.photoeditorultimatefree;

/**
 * Hides the gamma progress, then shows the stored status as an error.
 */
final class ErrorTask implements Runnable
{
	  
	private GammaApplyTask owner;
	  
	ErrorTask(GammaApplyTask task)
	{
		owner = task;
	}

	@Override
	public final void run()
	{
		try
		{
			owner.owner.gammaView.viewHelper.hideProgress();
		}
		catch (Exception e) {}
		
		DialogHelper.showMessageDialog(owner.owner.gammaView, "Error", owner.owner.gammaView.status);
	
	}
	
}
