package com.seldetra.photoeditorultimatefree;

/**
 * Callback receiving the index a user picked from a list.
 */
public interface IndexSelectionCallback
{
	void onIndexSelected(int index);
}
