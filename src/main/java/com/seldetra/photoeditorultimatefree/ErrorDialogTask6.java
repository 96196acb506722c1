/*
 * Hides the save progress view, ignoring any exception from it, then shows the activity's
 * errorMessage in an "Error" dialog; errorMessage must be set before this runs.
 */
package com.seldetra.photoeditorultimatefree;

final class ErrorDialogTask6 implements Runnable
{
	  
	private SaveTask owner;
	  
	ErrorDialogTask6(SaveTask saveTask)
	{
		owner = saveTask;
	}

	@Override
	public final void run()
	{
		try {
			owner.owner.owner.contentLoader.hide();
		} catch (Exception e) {}
		DialogHelper.showMessageDialog(owner.owner.owner, "Error", owner.owner.owner.errorMessage);
	}
}
