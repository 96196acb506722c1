/*
 * Runnable that hides the owner's progress dialog, ignoring failures, then shows an "Error" dialog
 * with the owner's stored errorMessage.
 */
package com.seldetra.photoeditorultimatefree;

final class ErrorDialogTask5 implements Runnable {
	ErrorDialogTask5(EditPreviewRunner owner)
	{
		this.owner = owner;
	}
  
	private EditPreviewRunner owner;
  
	@Override
	public final void run()
	{
		try {
			owner.owner.progressDialog.hide();
		} catch (Exception e) { }
  		
		DialogHelper.showMessageDialog(owner.owner, "Error", owner.owner.errorMessage);
	}
}
