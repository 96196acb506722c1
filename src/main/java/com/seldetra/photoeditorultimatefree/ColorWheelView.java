/*
 * Fixed 200-by-200 color picker: a hue ring drawn with a sweep gradient surrounds a filled center
 * disk showing the current color. Touching or dragging on the ring sets the color by interpolating
 * the same color array at the touch angle. A press that starts in the disk shows a highlight ring
 * and, if released inside the disk, passes the color to the callback.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

final class ColorWheelView extends View {
	/**
	 * True while a press that began inside the center disk is in progress.
	 */
	private boolean pressedInside;
	/**
	 * Whether the finger is over the disk during such a press; selects full or half alpha for the
	 * highlight ring.
	 */
	private boolean highlighted;
	private IndexSelectionCallback listener;
	private Paint ringPaint;
	private Paint colorPaint;
	private final int[] gradientColors;

	ColorWheelView(Context context, IndexSelectionCallback listener, int defaultColor) {
		super(context);
		this.listener = listener;
		// Ten evenly spaced stops shared by the sweep shader and interpolateColor, so a touched
		// angle yields the color drawn there.
		this.gradientColors = new int[] { 0xFFFFFFFF, 0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00, 0xFFFF0000, 0xFF000000, 0xFFFFFFFF };
		final SweepGradient shader = new SweepGradient(0, 0, gradientColors, null);
		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ringPaint.setShader(shader);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(32);
		colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		colorPaint.setColor(defaultColor);
		colorPaint.setStrokeWidth(5);
	}

	@Override
	protected final void onDraw(final Canvas canvas) {
		// The stroke is centered on radius r, so the ring's outer edge reaches 100: r is 100 - 16
		// = 84.
		final float r = 100 - ringPaint.getStrokeWidth() * 0.5f;
		canvas.translate(100, 100);
		canvas.drawOval(new RectF(-r, -r, r, r), ringPaint);
		canvas.drawCircle(0, 0, 32, colorPaint);

		if (pressedInside) {
			int color = colorPaint.getColor();
			colorPaint.setStyle(Paint.Style.STROKE);

			if (highlighted) {
				colorPaint.setAlpha(0xFF);
			} else {
				colorPaint.setAlpha(0x80);
			}
			// The highlight ring sits just outside the 32-pixel disk, at radius 32 + 5 = 37.
			final float f = 32 + colorPaint.getStrokeWidth();
			canvas.drawCircle(0, 0, f, colorPaint);

			colorPaint.setStyle(Paint.Style.FILL);
			// Restores fill style and the saved color, since setAlpha changed the paint's alpha.
			colorPaint.setColor(color);
		}
	}

	@Override
	protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		setMeasuredDimension(200, 200);
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		final float x = event.getX() - 100;
		final float y = event.getY() - 100;
		final boolean inCenter = Math.sqrt(x * x + y * y) <= 32;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressedInside = inCenter;
			if (inCenter) {
				highlighted = true;
				invalidate();
				break;
			}
			// a press on the ring picks the color right away
		case MotionEvent.ACTION_MOVE:
			if (pressedInside) {
				if (highlighted != inCenter) {
					highlighted = inCenter;
					invalidate();
				}
			} else {
				// atan2 gives -pi..pi; dividing by 2*pi and wrapping negatives gives 0..1, so a
				// point straight below the center maps to 0.25.
				float angle = (float) Math.atan2(y, x) / 6.283185f;
				if (angle < 0) {
					angle += 1.0f;
				}
				colorPaint.setColor(interpolateColor(gradientColors, angle));
				invalidate();
			}
			break;

		case MotionEvent.ACTION_UP:
			if (pressedInside) {
				if (inCenter) {
					listener.onColorSelected(colorPaint.getColor());
				}
				pressedInside = false;
				invalidate();
			}
			break;
		}
		return true;
	}
	
    private static int interpolate(final int a, final int b, final float p) {
    	return a + Math.round(p * (b - a));
    }
    
    private static int interpolateColor(final int[] gradientColors, float unit) {
    	int color;
        if (unit <= 0) {
        	color = gradientColors[0];
        } else if (unit >= 1) {
        	color = gradientColors[gradientColors.length - 1];
        } else {
            // find the gradientColors adjacent to unit
            float scaled = unit * (gradientColors.length - 1);
            final int i = (int) scaled;
            scaled -= i;

            // interpolate between the two gradientColors
            color = Color.argb(
                    interpolate(Color.alpha(gradientColors[i]), Color.alpha(gradientColors[i + 1]), scaled),
                    interpolate(Color.red(gradientColors[i]), Color.red(gradientColors[i + 1]), scaled),
                    interpolate(Color.green(gradientColors[i]), Color.green(gradientColors[i + 1]), scaled),
                    interpolate(Color.blue(gradientColors[i]), Color.blue(gradientColors[i + 1]), scaled));
        }

        return color;
    }
}
