package com.seldetra.photoeditorultimatefree;

/**
 * Callback receiving the colour a user picked.
 */
public interface IndexSelectionCallback
{
	void onColorSelected(int color);
}
