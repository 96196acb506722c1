/*
 * Pixel helpers for packed ARGB images held in int arrays row by row: channel interpolation,
 * clamping, convolution of one pixel, single-pixel get and set, and filled-disc drawing. Each disc
 * drawer runs the midpoint circle steps and hands line spans to a column stepper, which passes
 * every point to a blend routine that reads the source (and mask) at index (y - 1) * width + x and
 * writes an opaque pixel into the target array. The plain variant mixes in a fixed colour, the
 * masked one a second image at the same index, and the Alpha variant a mask read at a shifted
 * position. Callers pass the row width; the height comes only from the array length.
 */
package com.seldetra.photoeditorultimatefree;

public final class PixelMath {
    /**
     * The three constants below are computed from PI once, when the class is initialised; PI is
     * not final, so assigning it later would not update them.
     */
    private static float PI = 3.1415927f;
   private static float HALF_PI = PI / 2.0f;
   private static float QUARTER_PI = PI / 4.0f;
   static float TWO_PI = PI * 2.0f;

    /**
     * Interpolates alpha, red, green and blue separately and repacks them: step 0 gives color1,
     * step 1 gives color2, and step 0.5 between red 0 and 255 gives 127 because interpolate
     * truncates. Alpha above 127 shifted back by 24 makes the int negative, the normal packed
     * form.
     */
    public static int lerpColor(float step, int color1, int color2) {
        return (interpolate(step, (color1 >> 24) & 255, (color2 >> 24) & 255) << 24) | (interpolate(step, (color1 >> 16) & 255, (color2 >> 16) & 255) << 16) | (interpolate(step, (color1 >> 8) & 255, (color2 >> 8) & 255) << 8) | interpolate(step, color1 & 255, color2 & 255);
    }

    /**
     * Limits a channel value to 0..255, e.g. 300 becomes 255 and -5 becomes 0.
     */
    public static int clamp(int val) {
        if (val > 255) {
            val = 255;
        } else if (val < 0) {
            val = 0;
        }
        return val;
    }

    /**
     * Computes one output pixel by weighting the red, green and blue of a kernelSize by kernelSize
     * window around (x, y) with matrix; out-of-range samples are moved to an in-range index rather
     * than skipped.
     */
    public static int convolvePixel(int x, int y, float[][] matrix, int kernelSize, int[] picArray, int width) {
        float sumR = 0.0f;
        float sumG = 0.0f;
        float sumB = 0.0f;
        // For kernelSize 3 the offset is 1 and the window covers x - 1..x + 1 and y - 1..y + 1; an
        // even size such as 4 gives offset 2 and a window of x - 2..x + 1, off centre.
        int offset = kernelSize / 2;
        for (int i = 0; i < kernelSize; i++) {
            for (int j = 0; j < kernelSize; j++) {
                int xPos = x + i - offset;
                int yPos = y + j - offset;
                // Columns left or right of the row are pinned to its first or last column, so
                // they do not read the opposite edge of the next row.
                if (xPos < 0) {
                    xPos = 0;
                }
                if (xPos > width - 1) {
                    xPos = width - 1;
                }
                // Rows are not pinned; the linear index is clamped to the array instead. With
                // width 100 the sample (5, -1) gives index -95, which becomes 0, the top-left
                // pixel; rows below the last read the last pixel.
                int pos = xPos + (yPos * width);
                if (pos > picArray.length - 1) {
                    pos = picArray.length - 1;
                }
                if (pos < 0) {
                    pos = 0;
                }
                int redSample = (picArray[pos] >> 16) & 255;
                int greenSample = (picArray[pos] >> 8) & 255;
                int blueSample = picArray[pos] & 255;
                // i moves along x and j along y, so matrix[i][j] weights column offset i - offset
                // and row offset j - offset; a kernel written as rows needs transposing unless it
                // is symmetric.
                sumR += redSample * matrix[i][j];
                sumG += greenSample * matrix[i][j];
                sumB += blueSample * matrix[i][j];
            }
        }
        // Sums are clamped to 0..255 because a kernel with negative weights, or weights adding up
        // to more than 1, can push them outside that range.
        if (sumR > 255.0f) {
            sumR = 255.0f;
        }
        if (sumG > 255.0f) {
            sumG = 255.0f;
        }
        if (sumB > 255.0f) {
            sumB = 255.0f;
        }
        if (sumB < 0.0f) {
            sumB = 0.0f;
        }
        if (sumG < 0.0f) {
            sumG = 0.0f;
        }
        if (sumR < 0.0f) {
            sumR = 0.0f;
        }
        // Alpha is copied unchanged from the centre pixel; colour sums are truncated toward zero,
        // so 127.9 gives 127.
        return (((picArray[(y * width) + x] >> 24) & 255) << 24) | (((int) sumR) << 16) | (((int) sumG) << 8) | ((int) sumB);
    }

    /**
     * Reads the packed pixel at column x of row y; a negative x indexes into the row above, e.g. x
     * = -1 gives the last pixel of row y - 1.
     */
    public static int getPixel(int[] p, int x, int y, int width) {
        // When x is at or past width the index is y * width + width, which is the first pixel of
        // the next row (setPixel writes nothing there).
        return x > width ? p[(y * width) + width] : p[(y * width) + x];
    }

    /**
     * Writes are skipped for negative x or y and for x at or past width; the array is returned so
     * calls can be chained.
     */
    public static int[] setPixel(int[] p, int c, int x, int y, int width) {
        if (x >= 0 && x < width && y >= 0) {
            p[(y * width) + x] = c;
        }
        return p;
    }

    // Alpha-blends colour p over the source pixel at row y - 1 and stores the opaque result in pix.
    // Points at or past width are skipped, so a span running off the right edge does not wrap.
    private static int[] blendPixel(int[] pix, int[] picArray, int p, int width, int x, int y) {
        if (x >= 0 && x < width && y >= 0) {
            // Source and target share the index (y - 1) * width + x, so y = 1 means the first row.
            // With y = 0 the index is negative and the read from picArray throws; drawLine catches
            // that and ends the line.
            int pi = ((y - 1) * width) + x;
            int pr = (picArray[pi] >> 16) & 255;
            int pg = (picArray[pi] >> 8) & 255;
            int pb = picArray[pi] & 255;
            // The colour's own alpha sets the mix: alpha 128 gives a factor of about 0.502, so red
            // 200 over source red 100 becomes 150 after truncation.
            float factor = ((float) ((p >> 24) & 255)) / 255.0f;
            float complement = 1.0f - factor;
            int red = (int) ((((float) ((p >> 16) & 255)) * factor) + (((float) pr) * complement));
            int green = (int) ((((float) pg) * complement) + (((float) ((p >> 8) & 255)) * factor));
            int blue = (int) ((((float) (p & 255)) * factor) + (((float) pb) * complement));
            if (red > 255) {
                red = 255;
            }
            if (green > 255) {
                green = 255;
            }
            if (blue > 255) {
                blue = 255;
            }
            if (blue < 0) {
                blue = 0;
            }
            if (green < 0) {
                green = 0;
            }
            if (red < 0) {
                red = 0;
            }
            try {
                // The result is always fully opaque; a write past the end of pix is ignored by the
                // catch.
                pix[pi] = ((((255 << 24) | (red << 16)) | (green << 8)) | blue) | -16777216;
            } catch (Exception e) {
            }
        }
        return pix;
    }

    // Midpoint circle algorithm; the disc is filled with horizontal and vertical line spans.
    public static int[] drawCircle(int[] pic, int[] picture, int argb, int width, int r, int cx, int cy) {
        int[] result;
        // f is the midpoint decision value and ddf_y its step for y, starting at 1 - r and -2r;
        // cy0 and cy1 are the top and bottom rows of the disc.
        int f = 1 - r;
        int ddf_y = r * -2;
        int x = 0;
        int y = r;
        int cy0 = cy - r;
        int cy1 = cy + r;
        try {
            result = drawLine(pic, picture, argb, width, cx, cy0, cx, cy1);
        } catch (Exception e) {
            return pic;
        }
        try {
            result = drawLine(result, picture, argb, width, cx - r, cy, cx + r, cy);
            int oddIncrement = 1;
            // For r = 3, f starts at -2: the first pass keeps y at 3, moves x to 1 and f to 1; the
            // second drops y to 2 (f becomes -3), then moves x to 2 and f to 2; the loop stops
            // with x equal to y. The spans then have half-widths 1, 2 and 3 at rows cy ± 3, cy ± 2
            // and cy ± 1.
            while (x < y) {
                if (f >= 0) {
                    y--;
                    ddf_y += 2;
                    f += ddf_y;
                }
                x++;
                // oddIncrement takes the values 3, 5, 7 and so on, which is 2x + 1 for the new x,
                // the step the midpoint test needs after x grows.
                oddIncrement += 2;
                f += oddIncrement;
                // Each step draws four horizontal spans: rows cy ± y reach x columns to each side
                // and rows cy ± x reach y columns. Spans overlap, but every blend reads from
                // picture, so a point blended twice gets the same value as long as pic and picture
                // are different arrays.
                result = drawLine(result, picture, argb, width, cx - x, cy + y, cx + x, cy + y);
                result = drawLine(result, picture, argb, width, cx - x, cy - y, cx + x, cy - y);
                result = drawLine(result, picture, argb, width, cx - y, cy + x, cx + y, cy + x);
                result = drawLine(result, picture, argb, width, cx - y, cy - x, cx + y, cy - x);
            }
            return result;
        } catch (Exception e2) {
            return result;
        }
    }

    /**
     * Steps one column at a time from x1 to x2 and computes each row from the line equation, so it
     * sets exactly one point per column. An exception from a blend ends the line and returns what
     * was drawn so far.
     */
    private static int[] drawLine(int[] pic, int[] picture, int clr, int width, int x1, int y1, int x2, int y2) {
        float xinc1;
        float c;
        int xinc2;
        int[] result;
        try {
            int w = x2 - x1;
            int h = y2 - y1;
            result = blendPixel(pic, picture, clr, width, x1, y1);
            // When x1 equals x2 only the start point is blended, since the slope below needs a
            // non-zero w.
            if (w == 0) {
                return result;
            }
            // xinc1 is the slope and c the intercept, so y = xinc1 * x + c passes through (x1,
            // y1).
            xinc1 = ((float) h) / ((float) w);
            c = ((float) y1) - (((float) x1) * xinc1);
            if (x2 > x1) {
                xinc2 = 1;
            } else {
                xinc2 = -1;
            }
        } catch (Exception e) {
            return pic;
        }
        int x = x1;
        int y = y1;
        while (x != x2) {
            x += xinc2;
            // The cast truncates toward zero, so adding 0.5 rounds to the nearest row for
            // non-negative values. For (0, 0) to (4, 2) the slope is 0.5 and the points are (1,
            // 1), (2, 1), (3, 2) and (4, 2).
            y = (int) ((((float) x) * xinc1) + c + 0.5f);
            try {
                result = blendPixel(result, picture, clr, width, x, y);
            } catch (Exception e2) {
                return result;
            }
        }
        return result;
    }

    /**
     * Blends the mask pixel over the image pixel at row y - 1 with a fixed alpha, or the mask's
     * own alpha when alpha is -1. Points at or past width are skipped, like in blendPixel.
     */
    private static int[] blendPixelMasked(int[] pix, int[] image, int[] mask, int width, int x, int y, int alpha) {
        if (x >= 0 && x < width && y >= 0) {
            int pos = ((y - 1) * width) + x;
            int imageRed = (image[pos] >> 16) & 255;
            int imageGreen = (image[pos] >> 8) & 255;
            int imageBlue = image[pos] & 255;
            int maskAlpha = (mask[pos] >> 24) & 255;
            int maskRed = (mask[pos] >> 16) & 255;
            int maskGreen = (mask[pos] >> 8) & 255;
            int maskBlue = mask[pos] & 255;
            // An alpha of -1 means the mask pixel's own alpha is used.
            float factor = alpha == -1 ? ((float) maskAlpha) / 255.0f : ((float) alpha) / 255.0f;
            float complement = 1.0f - factor;
            // Alpha 0 leaves the image pixel and alpha 255 copies the mask pixel; both come out
            // opaque.
            int red = (int) ((((float) maskRed) * factor) + (((float) imageRed) * complement));
            int green = (int) ((((float) maskGreen) * factor) + (((float) imageGreen) * complement));
            int blue = (int) ((((float) maskBlue) * factor) + (((float) imageBlue) * complement));
            if (red > 255) {
                red = 255;
            }
            if (green > 255) {
                green = 255;
            }
            if (blue > 255) {
                blue = 255;
            }
            if (blue < 0) {
                blue = 0;
            }
            if (green < 0) {
                green = 0;
            }
            if (red < 0) {
                red = 0;
            }
            try {
                pix[pos] = ((((255 << 24) | (red << 16)) | (green << 8)) | blue) | -16777216;
            } catch (Exception e) {
            }
        }
        return pix;
    }

    /**
     * Same disc walk as drawCircle, but each point mixes the mask over the image instead of a
     * fixed colour; alpha is passed through unchanged, so -1 selects the mask's own alpha.
     */
    public static int[] drawMaskedCircle(int[] pic, int[] image, int[] mask, int width, int r, int cx, int cy, int alpha) {
        int[] result;
        int f = 1 - r;
        int ddf_y = r * -2;
        int x2 = 0;
        int y = r;
        int cy0 = cy - r;
        int cy1 = cy + r;
        try {
            result = drawMaskedLine(pic, image, mask, width, cx, cy0, cx, cy1, alpha);
        } catch (Exception e) {
            return pic;
        }
        try {
            result = drawMaskedLine(result, image, mask, width, cx - r, cy, cx + r, cy, alpha);
            int oddIncrement = 1;
            while (x2 < y) {
                if (f >= 0) {
                    y--;
                    ddf_y += 2;
                    f += ddf_y;
                }
                x2++;
                oddIncrement += 2;
                f += oddIncrement;
                result = drawMaskedLine(result, image, mask, width, cx - x2, cy + y, cx + x2, cy + y, alpha);
                result = drawMaskedLine(result, image, mask, width, cx - x2, cy - y, cx + x2, cy - y, alpha);
                result = drawMaskedLine(result, image, mask, width, cx - y, cy + x2, cx + y, cy + x2, alpha);
                result = drawMaskedLine(result, image, mask, width, cx - y, cy - x2, cx + y, cy - x2, alpha);
            }
            return result;
        } catch (Exception e2) {
            return result;
        }
    }

    /**
     * Same column stepping and rounding as drawLine, with blendPixelMasked for each point.
     */
    private static int[] drawMaskedLine(int[] pic, int[] image, int[] mask, int width, int x1, int y1, int x2, int y2, int alpha) {
        float xinc1;
        float c;
        int xinc2;
        int[] result;
        try {
            int w = x2 - x1;
            int h = y2 - y1;
            result = blendPixelMasked(pic, image, mask, width, x1, y1, alpha);
            if (w == 0) {
                return result;
            }
            xinc1 = ((float) h) / ((float) w);
            c = ((float) y1) - (((float) x1) * xinc1);
            if (x2 > x1) {
                xinc2 = 1;
            } else {
                xinc2 = -1;
            }
        } catch (Exception e) {
            return pic;
        }
        int x = x1;
        int y = y1;
        while (x != x2) {
            x += xinc2;
            y = (int) ((((float) x) * xinc1) + c + 0.5f);
            try {
                result = blendPixelMasked(result, image, mask, width, x, y, alpha);
            } catch (Exception e2) {
                return result;
            }
        }
        return result;
    }

    /**
     * Linear step from value1 toward value2, truncated: perc 0.25 from 100 to 200 gives 125. A
     * perc outside 0..1 extrapolates, and nothing here clamps the result.
     */
    private static int interpolate(float perc, int value1, int value2) {
        return (int) (((float) value1) + ((value2 - value1) * perc));
    }

    /**
     * Reads the mask at (x - xOffset, y - yOffset) so the mask can be shifted against the image;
     * points whose position or shifted position is negative or, for x, at or past width are
     * skipped.
     */
    private static int[] blendMaskedPixelOffset(int[] pix, int[] image, int[] mask, int width, int x, int y, int xOffset, int yOffset, int alpha) {
        if (x >= 0 && x < width && y >= 0 && x - xOffset >= 0 && x - xOffset < width && y - yOffset >= 0) {
            int pos = ((y - 1) * width) + x;
            // The mask row gets the same minus-one shift. With width 100, offsets (10, 5) and
            // point (30, 20), pos is 19 * 100 + 30 = 1930 and maskPos is 14 * 100 + 20 = 1420.
            int maskRowStart = ((y - yOffset) - 1) * width;
            int maskPos = maskRowStart + (x - xOffset);
            int imageRed = (image[pos] >> 16) & 255;
            int imageGreen = (image[pos] >> 8) & 255;
            int imageBlue = image[pos] & 255;
            int maskRed = (mask[maskPos] >> 16) & 255;
            int maskGreen = (mask[maskPos] >> 8) & 255;
            int maskBlue = mask[maskPos] & 255;
            // Only the alpha argument sets the mix here; -1 has no special meaning, unlike in
            // blendPixelMasked.
            float factor = ((float) alpha) / 255.0f;
            float complement = 1.0f - factor;
            int red = (int) ((((float) maskRed) * factor) + (((float) imageRed) * complement));
            int green = (int) ((((float) maskGreen) * factor) + (((float) imageGreen) * complement));
            int blue = (int) ((((float) maskBlue) * factor) + (((float) imageBlue) * complement));
            if (red > 255) {
                red = 255;
            }
            if (green > 255) {
                green = 255;
            }
            if (blue > 255) {
                blue = 255;
            }
            if (blue < 0) {
                blue = 0;
            }
            if (green < 0) {
                green = 0;
            }
            if (red < 0) {
                red = 0;
            }
            try {
                pix[pos] = ((((255 << 24) | (red << 16)) | (green << 8)) | blue) | -16777216;
            } catch (Exception e) {
            }
        }
        return pix;
    }

    /**
     * Column stepper like drawLine; the same offsets go to every point, so the whole line reads
     * the mask shifted by one amount.
     */
    private static int[] drawMaskedLineAlpha(int[] pic, int[] image, int[] mask, int width, int x1, int y1, int x2, int y2, int xOffset, int yOffset, int alpha) {
        float xinc1;
        float c;
        int xinc2;
        int[] result;
        try {
            int w = x2 - x1;
            int h = y2 - y1;
            result = blendMaskedPixelOffset(pic, image, mask, width, x1, y1, xOffset, yOffset, alpha);
            if (w == 0) {
                return result;
            }
            xinc1 = ((float) h) / ((float) w);
            c = ((float) y1) - (((float) x1) * xinc1);
            if (x2 > x1) {
                xinc2 = 1;
            } else {
                xinc2 = -1;
            }
        } catch (Exception e) {
            return pic;
        }
        int x = x1;
        int y = y1;
        while (x != x2) {
            x += xinc2;
            y = (int) ((((float) x) * xinc1) + c + 0.5f);
            try {
                result = blendMaskedPixelOffset(result, image, mask, width, x, y, xOffset, yOffset, alpha);
            } catch (Exception e2) {
                return result;
            }
        }
        return result;
    }

    /**
     * Takes cx, cy, the offsets, then r and alpha, an order unlike drawMaskedCircle's (r, cx, cy,
     * alpha); swapped arguments still compile because all are ints.
     */
    public static int[] drawMaskedCircleAlpha(int[] pic, int[] image, int[] mask, int width, int cx, int cy, int xOffset, int yOffset, int r, int alpha) {
        int[] result;
        int f = 1 - r;
        int ddf_y = r * -2;
        int x = 0;
        int y = r;
        int cy0 = cy - r;
        int cy1 = cy + r;
        try {
            result = drawMaskedLineAlpha(pic, image, mask, width, cx, cy0, cx, cy1, xOffset, yOffset, alpha);
        } catch (Exception e) {
            return pic;
        }
        try {
            result = drawMaskedLineAlpha(result, image, mask, width, cx - r, cy, cx + r, cy, xOffset, yOffset, alpha);
            int oddIncrement = 1;
            while (x < y) {
                if (f >= 0) {
                    y--;
                    ddf_y += 2;
                    f += ddf_y;
                }
                x++;
                oddIncrement += 2;
                f += oddIncrement;
                result = drawMaskedLineAlpha(result, image, mask, width, cx - x, cy + y, cx + x, cy + y, xOffset, yOffset, alpha);
                result = drawMaskedLineAlpha(result, image, mask, width, cx - x, cy - y, cx + x, cy - y, xOffset, yOffset, alpha);
                result = drawMaskedLineAlpha(result, image, mask, width, cx - y, cy + x, cx + y, cy + x, xOffset, yOffset, alpha);
                result = drawMaskedLineAlpha(result, image, mask, width, cx - y, cy - x, cx + y, cy - x, xOffset, yOffset, alpha);
            }
            return result;
        } catch (Exception e2) {
            return result;
        }
    }
}
