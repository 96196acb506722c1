package com.seldetra.photoeditorultimatefree;

/**
 * Hides the gamma progress, then shows the stored status as an error.
 */
final class ErrorTask implements Runnable
{
	  
	private ProcessImageTask2 owner;
	  
	ErrorTask(ProcessImageTask2 task)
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
		
		ImageUtils.showMessageDialog(owner.owner.gammaView, "Error", owner.owner.gammaView.status);
	
	}
	
}
