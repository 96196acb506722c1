/*
 * Generates smooth two-dimensional gradient noise from a shuffled 256-entry permutation table and
 * random unit-length gradients. The tables are built on the first call to noise and reused by
 * every later call, so values stay consistent within a process. The Random has no fixed seed.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.Random;

public final class PerlinNoise
{
	/**
	 * Hermite fade 3t² - 2t³; for t = 0.3 it gives 0.09 × 2.4 = 0.216.
	 */
	private static float smoothstep(float val)
	{
		return (val * val * (3 - 2 * val));
	}

	private static Random random = new Random();

	/**
	 * Sized 0x202 so the table holds the permutation twice; lookups of the form permutation[p] + y
	 * reach at most 255 + 255 = 510.
	 */
	private static int[] permutation = new int[0x202];
	private static float[][] gradients3 = new float[0x202][3];
	private static float[][] gradients2 = new float[0x202][2];
	private static float[] gradients1 = new float[0x202];

	private static boolean needsInit = true;

	public static float noise(float pointX, float pointY)
	{
		int coordX0; 
		int coordX1; 
		int coordY0; 
		int coordY1;
		float relX0; 
		float relX1; 
		float relY0; 
		float relY1;
		float factorX; 
		float factorY;
		float result;
		int permutationIndex;

		float[] tmpGradients;
		float factorU; 
		float factorV; 
		float tmpVal;

		if (needsInit)
		{
			needsInit = false;
			for (coordX0 = 0; coordX0 < 256; coordX0++)
			{
				permutation[coordX0] = coordX0;
				// nextRandom % 512 - 256 falls in -256..255, so each component lies in [-1,
				// 255/256] before normalising.
				gradients1[coordX0] = (PerlinNoise.nextRandom() % 512 - 256) / 256f;
				for (coordX1 = 0; coordX1 < 2; coordX1++)
				{
					gradients2[coordX0][coordX1] = (PerlinNoise.nextRandom() % 512 - 256) / 256f;
				}
				tmpGradients = gradients2[coordX0];
				tmpVal = (float)Math.sqrt(tmpGradients[0] * tmpGradients[0] + tmpGradients[1] * tmpGradients[1]); tmpGradients[0] /= tmpVal; tmpGradients[1] /= tmpVal;
				for (coordX1 = 0; coordX1 < 3; coordX1++)
				{
					gradients3[coordX0][coordX1] = (PerlinNoise.nextRandom() % 512 - 256) / 256f;
				}
				tmpGradients = gradients3[coordX0];
				tmpVal = (float)Math.sqrt(tmpGradients[0] * tmpGradients[0] + tmpGradients[1] * tmpGradients[1] + tmpGradients[2] * tmpGradients[2]); tmpGradients[0] /= tmpVal; tmpGradients[1] /= tmpVal; tmpGradients[2] /= tmpVal;
			}
			// coordX0 is 256 after the loop above, so this walks 255 down to 0, swapping each
			// entry with a random index in 0..255.
			while (--coordX0 >= 0)
			{
				permutationIndex = permutation[coordX0];
				permutation[coordX0] = permutation[coordX1 = PerlinNoise.nextRandom() % 256];
				permutation[coordX1] = permutationIndex;
			}
			for (coordX0 = 0; coordX0 < 258; coordX0++)
			{
				permutation[0x100 + coordX0] = permutation[coordX0];
				gradients1[0x100 + coordX0] = gradients1[coordX0];
				for (coordX1 = 0; coordX1 < 2; coordX1++)
				{
					gradients2[0x100 + coordX0][coordX1] = gradients2[coordX0][coordX1];
				}
				for (coordX1 = 0; coordX1 < 3; coordX1++)
				{
					gradients3[0x100 + coordX0][coordX1] = gradients3[coordX0][coordX1];
				}
			}
		}
		// Adding 0x1000 keeps the int cast working on positive numbers for inputs above -4096. For
		// example, pointX 2.3 gives cell 4098 & 0xff = 2, relX0 ≈ 0.3 and relX1 ≈ -0.7.
		coordX0 = ((int)(0x1000 + pointX)) & 0xff;
		coordX1 = (coordX0 + 1) & 0xff;
		relX0 = (pointX + 0x1000 - (int)(0x1000 + pointX));
		relX1 = (relX0 - 1);
		coordY0 = ((int)(0x1000 + pointY)) & 0xff;
		coordY1 = (coordY0 + 1) & 0xff;
		relY0 = (pointY + 0x1000 - (int)(0x1000 + pointY));
		relY1 = (relY0 - 1);

		permutationIndex = permutation[permutation[coordX0] + coordY0];
		factorX = PerlinNoise.smoothstep(relX0);
		factorY = PerlinNoise.smoothstep(relY0);

		// Each corner gradient is dotted with the offset to that corner. These are blended along x
		// with factorX for the y0 and y1 rows, then along y with factorY.
		factorU = (relX0 * (tmpGradients = gradients2[permutationIndex])[0] + relY0 * tmpGradients[1]);
		tmpVal = (factorX * ((relX1 * (tmpGradients = gradients2[permutation[permutation[coordX1] + coordY0]])[0] + relY0 * tmpGradients[1]) - factorU) + factorU);

		factorV = (relX0 * (tmpGradients = gradients2[permutation[permutation[coordX0] + coordY1]])[0] + relY1 * tmpGradients[1]);
		result = (factorY * ((factorX * ((relX1 * (tmpGradients = gradients2[permutation[permutation[coordX1] + coordY1]])[0] + relY1 * tmpGradients[1]) - factorV) + factorV) - tmpVal) + tmpVal);

		return (result * 1.5f);
	}

	private static int nextRandom()
	{
		return ((random.nextInt() & 0x7FFFFFFF));
	}
}
