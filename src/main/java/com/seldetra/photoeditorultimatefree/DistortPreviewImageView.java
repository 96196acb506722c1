/*
 * Draws the distort preview. After the normal ImageView drawing, it paints one of the two shared
 * DataAll bitmaps, chosen by the owner's sourceType ("bmp1" or "bmp2"). The bitmap is centred
 * inside the owner's width and height and outlined twice with the owner's borderPaint. Nothing
 * extra is drawn while DataAll reports processing, when sourceType matches neither name, or when
 * the chosen bitmap is null or recycled.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

final class DistortPreviewImageView
  extends ImageView
{
  private viewEditDistort owner;
  
  DistortPreviewImageView(viewEditDistort owner, Context context)
  {
    super(context);
    this.owner = owner;
  }
  
  protected final void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    int i = 0;
    int j = 0;
    // The recycled check comes before drawing because Canvas throws when asked to draw a recycled
    // bitmap.
    if ((!DataAll.getInstance().processing) && (this.owner.sourceType.equals("bmp1")))
    {
      if ((DataAll.getInstance().bitmap1 != null) && (!DataAll.getInstance().bitmap1.isRecycled()))
      {
        if (DataAll.getInstance().bitmap1.getWidth() < this.owner.width) {
          // A narrower bitmap is centred horizontally: an area 800 wide with a bitmap 500 wide
          // gives i = 400 - 250 = 150. A wider bitmap stays at 0 and runs past the right edge.
          i = this.owner.width / 2 - DataAll.getInstance().bitmap1.getWidth() / 2;
        }
        j = 0;
        if (DataAll.getInstance().bitmap1.getHeight() < this.owner.height) {
          j = this.owner.height / 2 - DataAll.getInstance().bitmap1.getHeight() / 2;
        }
        canvas.drawBitmap(DataAll.getInstance().bitmap1, i, j, null);
        // Two outlines are drawn, one on the bitmap's edge and one a pixel inside it, so the frame
        // is thicker than a single stroke.
        canvas.drawRect(i + 1, j + 1, i + DataAll.getInstance().bitmap1.getWidth() - 1, j + DataAll.getInstance().bitmap1.getHeight() - 1, this.owner.borderPaint);
        canvas.drawRect(i, j, i + DataAll.getInstance().bitmap1.getWidth(), j + DataAll.getInstance().bitmap1.getHeight(), this.owner.borderPaint);
      }
    }
    else if ((!DataAll.getInstance().processing) && (this.owner.sourceType.equals("bmp2")) && (DataAll.getInstance().bitmap2 != null) && (!DataAll.getInstance().bitmap2.isRecycled()))
    {
      if (DataAll.getInstance().bitmap2.getWidth() < this.owner.width) {
        i = this.owner.width / 2 - DataAll.getInstance().bitmap2.getWidth() / 2;
      }
      j = 0;
      if (DataAll.getInstance().bitmap2.getHeight() < this.owner.height) {
        j = this.owner.height / 2 - DataAll.getInstance().bitmap2.getHeight() / 2;
      }
      canvas.drawBitmap(DataAll.getInstance().bitmap2, i, j, null);
      canvas.drawRect(i + 1, j + 1, i + DataAll.getInstance().bitmap2.getWidth() - 1, j + DataAll.getInstance().bitmap2.getHeight() - 1, this.owner.borderPaint);
      canvas.drawRect(i, j, i + DataAll.getInstance().bitmap2.getWidth(), j + DataAll.getInstance().bitmap2.getHeight(), this.owner.borderPaint);
    }
  }
}
