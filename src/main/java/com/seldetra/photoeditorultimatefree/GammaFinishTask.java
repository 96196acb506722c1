package com.seldetra.photoeditorultimatefree;

/**
 * Hides progress, releases resources, then calls the view's access helper.
 */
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
			  owner.owner.gammaView.viewHelper.hideProgress();
		  }
		  catch (Exception e) {}
		  
		  // Resources are released after progress is hidden; a failure there must not stop the
		  // release.
		  owner.owner.gammaView.releaseResources();
		  viewEditGamma.access$800(owner.owner.gammaView);
	  }
	  
}
