// Stand-in for the old AdMob ad request (com.google.ads), which no package registry serves.
package com.google.ads;

public class AdRequest {
}
