/*
 * Appends "Creating preview image..." to the save flow's progress view, ignoring any exception.
 */
package com.seldetra.photoeditorultimatefree;

final class PreviewStatusTask4 implements Runnable
{
	  
	private SaveTask owner;
	  
	PreviewStatusTask4(SaveTask saveTask)
	{
		owner = saveTask;
	}

	@Override
	public final void run()
	{
		try {
			owner.owner.owner.contentLoader.appendMessage("Creating preview image...");
		} catch (Exception e) {}
	}
}
