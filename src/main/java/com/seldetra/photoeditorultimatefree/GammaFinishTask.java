/*
 * Hides the gamma editor's progress view, swallowing any error from that, then releases the
 * editor's resources before leaving through callSuperOnBackPressed.
 */
package com.seldetra.photoeditorultimatefree;

final class GammaFinishTask implements Runnable
{

	  private GammaApplyTask owner;
	  
	  GammaFinishTask(GammaApplyTask task)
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
		  
		  owner.owner.editor.releaseResources();
		  viewEditGamma.callSuperOnBackPressed(owner.owner.editor);
	  }
	  
}
