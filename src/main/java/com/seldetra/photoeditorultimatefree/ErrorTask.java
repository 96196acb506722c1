package com.seldetra.photoeditorultimatefree;

/**
 * Hides the gamma progress, then shows the stored errorMessage as an error.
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
			owner.owner.editor.viewHelper.hide();
		}
		catch (Exception e) {}
		
		DialogHelper.showMessageDialog(owner.owner.editor, "Error", owner.owner.editor.errorMessage);
	
	}
	
}
