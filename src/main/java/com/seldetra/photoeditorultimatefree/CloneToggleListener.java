package com.seldetra.photoeditorultimatefree;

import android.view.View;

/**
 * Steps through the clone tool's states stored in stepSize: 0, then 1, then 2, with 2 toggling
 * drawing on and off.
 */
final class CloneToggleListener implements View.OnClickListener
{
  
	private viewEditClone owner;
	
	CloneToggleListener(viewEditClone vec)
	{
		owner = vec;
	}

	@Override
	public final void onClick(View view)
	{
		if (owner.stepSize == 0)
		{
			owner.drawing = false;
			owner.stepSize = 1;
			owner.startButton.setText("start moving drawing arc");
		} 
		else if (owner.stepSize == 1)
		{
			owner.drawing = true;
			owner.stepSize = 2;
			owner.startButton.setText("stop drawing");
			// Remember the origin so stopping can restore it.
			owner.lastOriginX = owner.originX;
			owner.lastOriginY = owner.originY;
		} 
		else if (owner.stepSize == 2)
		{
			if (!owner.drawing) {
				// Fix the offset between the source and the target point when drawing resumes.
				owner.centerX = (owner.offsetX - owner.originX);
				owner.centerY = (owner.offsetY - owner.originY);
				owner.drawing = true;
				owner.stepSize = 2;
				owner.startButton.setText("stop drawing");
				owner.modified = true;
				// Points are shifted by the extra counters before they are recorded.
				owner.recordStroke(owner.drawingSize, owner.offsetX - owner.extraCounterL, owner.offsetY - owner.extraCounterM, owner.originX - owner.extraCounterL, owner.originY - owner.extraCounterM, owner.transparency);
				owner.lastOriginX = owner.originX;
				owner.lastOriginY = owner.originY;
			} 
			else
			{
				owner.drawing = false;
				owner.stepSize = 1;
				owner.startButton.setText("start drawing");
				// Stopping moves the origin back to where this stroke started.
				owner.originX = owner.lastOriginX;
				owner.originY = owner.lastOriginY;
			}
		}
	}
	  
}
