package com.seldetra.photoeditorultimatefree;

import android.view.View;

/**
 * Steps through the clone tool's states stored in step: 0, then 1, then 2, with 2 toggling
 * drawing on and off.
 */
final class CloneToggleListener implements View.OnClickListener
{
  
	private viewEditClone owner;
	
	CloneToggleListener(viewEditClone owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		if (owner.step == 0)
		{
			owner.drawing = false;
			owner.step = 1;
			owner.startButton.setText("start moving drawing arc");
		} 
		else if (owner.step == 1)
		{
			owner.drawing = true;
			owner.step = 2;
			owner.startButton.setText("stop drawing");
			// Remember the origin so stopping can restore it.
			owner.lastOriginX = owner.originX;
			owner.lastOriginY = owner.originY;
		} 
		else if (owner.step == 2)
		{
			if (!owner.drawing) {
				// Fix the offset between the source and the target point when drawing resumes.
				owner.cloneOffsetX = (owner.brushX - owner.originX);
				owner.cloneOffsetY = (owner.brushY - owner.originY);
				owner.drawing = true;
				owner.step = 2;
				owner.startButton.setText("stop drawing");
				owner.modified = true;
				// Points are shifted by the image's left and top edges before they are recorded.
				owner.recordStroke(owner.drawingSize, owner.brushX - owner.imageLeft, owner.brushY - owner.imageTop, owner.originX - owner.imageLeft, owner.originY - owner.imageTop, owner.transparency);
				owner.lastOriginX = owner.originX;
				owner.lastOriginY = owner.originY;
			} 
			else
			{
				owner.drawing = false;
				owner.step = 1;
				owner.startButton.setText("start drawing");
				// Stopping moves the origin back to where this stroke started.
				owner.originX = owner.lastOriginX;
				owner.originY = owner.lastOriginY;
			}
		}
	}
	  
}
