/*
 * When the dialog is cancelled, for example with the back key, it closes the owning color editor
 * with finish().
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ColorCancelListener2 implements DialogInterface.OnCancelListener
{
	
	  private viewEditColor owner;
	  
	  ColorCancelListener2(viewEditColor vec)
	  {
			owner = vec;
	  }
	  
	  @Override
	  public final void onCancel(DialogInterface dialog)
	  {
	   owner.finish();
	  }
	  
	}
