/*
 * ImageView for the combine screen that draws the shared bitmap chosen by the owner's bitmapKey,
 * either bitmap1 or bitmap2, and frames it with two rectangles in borderPaint. On each axis where
 * the bitmap is smaller than targetWidth or targetHeight, the bitmap is centred. Nothing is drawn
 * while DataAll's processing flag is set, or while the chosen bitmap is null or recycled. This
 * keeps drawing from overlapping with a resize that replaces the bitmap.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

final class CombineCanvasView extends ImageView {
        
			private viewEditCombineHVD owner;

            CombineCanvasView(viewEditCombineHVD owner, Context context) {
                super(context);
                this.owner = owner;
            }

            protected final void onDraw(Canvas canvas) {
            	
            	// An offset stays 0 on any axis where the bitmap is at least as large as the
            	// target, so the bitmap starts at that edge.
            	int left=0;
            	int top=0;
            	
                super.onDraw(canvas);
				// Any exception while drawing is swallowed, so that frame keeps only what
				// super.onDraw painted.
				try{

	                if (!DataAll.getInstance().processing && owner.bitmapKey.equals("bmp1")){
	                	if (DataAll.getInstance().bitmap1!=null && !DataAll.getInstance().bitmap1.isRecycled()){
	                		// Centring example: a targetWidth of 800 and a bitmap 600 wide give
	                		// left = 400 - 300 = 100. Integer division rounds each half down.
	                		if (DataAll.getInstance().bitmap1.getWidth() < owner.targetWidth) left=(owner.targetWidth/2)-(DataAll.getInstance().bitmap1.getWidth()/2);
	                		if (DataAll.getInstance().bitmap1.getHeight() < owner.targetHeight) top=(owner.targetHeight/2)-(DataAll.getInstance().bitmap1.getHeight()/2);
		                	canvas.drawBitmap(DataAll.getInstance().bitmap1, left, top, null);
		                    
		                    // The two outlines, one inset by a pixel, make a two-pixel border. For
		                    // a 600x400 bitmap at left 100 and top 0, the inner rectangle spans
		                    // 101,1 to 699,399 and the outer one spans 100,0 to 700,400.
		                    canvas.drawRect(left+1, top+1, DataAll.getInstance().bitmap1.getWidth()+(left-1), DataAll.getInstance().bitmap1.getHeight()+(top-1), owner.borderPaint);
		                    canvas.drawRect(left, top, DataAll.getInstance().bitmap1.getWidth()+left, DataAll.getInstance().bitmap1.getHeight()+top, owner.borderPaint);
		                }
	                }else if (!DataAll.getInstance().processing && owner.bitmapKey.equals("bmp2")){
	                	if (DataAll.getInstance().bitmap2!=null && !DataAll.getInstance().bitmap2.isRecycled()){
	                		// The same centring as for bitmap1, using bitmap2's own width and
	                		// height.
	                		if (DataAll.getInstance().bitmap2.getWidth() < owner.targetWidth) left=(owner.targetWidth/2)-(DataAll.getInstance().bitmap2.getWidth()/2);
	                		if (DataAll.getInstance().bitmap2.getHeight() < owner.targetHeight) top=(owner.targetHeight/2)-(DataAll.getInstance().bitmap2.getHeight()/2);
		                	canvas.drawBitmap(DataAll.getInstance().bitmap2, left, top, null);
		                    
		                    canvas.drawRect(left+1, top+1, DataAll.getInstance().bitmap2.getWidth()+(left-1), DataAll.getInstance().bitmap2.getHeight()+(top-1), owner.borderPaint);
		                    canvas.drawRect(left, top, DataAll.getInstance().bitmap2.getWidth()+left, DataAll.getInstance().bitmap2.getHeight()+top, owner.borderPaint);
		                }
	                }
				}catch(Exception e){}

            }

		}
