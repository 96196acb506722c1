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
			owner.owner.editorState.progress.hideProgress();
		} catch (Exception e) {}
		owner.owner.editorState.finishImage();
		viewEditCombineHVD.access$800(owner.owner.editorState);
	}
}
