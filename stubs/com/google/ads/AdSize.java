// Stand-in for the old AdMob banner size (com.google.ads), which no package registry serves.
package com.google.ads;

public class AdSize {

	/**
	 * Carries no dimensions, unlike AdMob's BANNER, which is 320x50.
	 */
	public static final AdSize BANNER = new AdSize();
}
