/*
 * Shows a screen that describes the paid version. The screen is a scroll view holding an intro
 * text, a row with a market link button, and a list of features and clipart categories. The
 * orientation is fixed to the one in use when the screen is created. A back press empties the
 * layouts, requests garbage collection and logs memory use before the default back handling closes
 * the screen.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class viewMoreFeatures extends Activity {
	
	private ViewFactory viewFactory = new ViewFactory();
	private ScrollView scrollView;
	private LinearLayout textLayout;
	private LinearLayout buttonLayout;
	private LinearLayout rootLayout;
	String marketUrl = "market://details?id=com.example.photoeditor";
	
	@Override
	public void onBackPressed() {
		
		
		 // Each cleanup step has its own try block, so a layout that is still null does not stop
		 // the steps after it.
		 try {
			viewFactory = null;
		} catch (Exception e) {
		} 
		
		try {
 			buttonLayout.removeAllViews();
 		} catch (Exception e) {
 		} 
		
		try {
			textLayout.removeAllViews();
		} catch (Exception e) {
		} 
		
		 // Runs after the views are removed and before super.onBackPressed, so the logged memory
		 // figure reflects the dropped views.
		 System.gc();
		 DialogHelper.logMemoryUsage();
		
	      super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		// Locks the screen to the orientation it has at creation. Any other orientation value
		// leaves the request unchanged.
		if( getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		
		// The tree is rootLayout, then scrollView, then textLayout. textLayout holds the intro
		// text, the button row and the feature list in the order they are added.
		textLayout = ViewFactory.createVerticalLayout(this); 
		rootLayout = ViewFactory.createVerticalLayout(this); 	
 		scrollView = ViewFactory.createScrollView(this);
 		scrollView.addView(textLayout);
 		rootLayout.addView(scrollView);
 		buttonLayout = new LinearLayout(this);
		
 		TextView textoption = ViewFactory.createTextView(this, "We have released Photo Editor Ultimate Free for free, though to continue creating updates and new features we have also released a paid version. The paid version has more features, no ads and helps us continue development.");
 		textLayout.addView(textoption);
 		
 		Button ffbutton = ViewFactory.createIdButton(this);
		ffbutton.setText("Show on MarketPlace");
		// The listener receives this activity so it can act on the screen when the button is
		// pressed.
		ffbutton.setOnClickListener(new FeaturesLinkClickListener(this));
		
		// Hidden buttons are placed on both sides of the link button within the row.
		buttonLayout.addView(ViewFactory.createHiddenButton(this));
		buttonLayout.addView(ffbutton);
		buttonLayout.addView(ViewFactory.createHiddenButton(this));
		textLayout.addView(buttonLayout);
		
		TextView text = ViewFactory.createTextView(this, 
				"- No ads\n"
						+ "- Add clipart (from our online database with over 2.000 clipart images)\n"
						+ "- Add text using our online fonts database (over 2.000 different fonts, upload your own, search a font)\n"
						+ "- Color filters: Alien, Channel mix, Gain, Gamma RGB, Infrared, Map, Mask, Posterize, Random, Rescale, Solarize, Threshold, Transparency\n"
						+ "- Effects: Circle, Diffuse, Dissolve, Edge detect, Emboss color, Fisheye, Frei-Chen edge, Gaussian blur, Kaleidoscope, Mean removal, Noise, Offset, Pinch, Polar, Prewitt edge, Ripple, Swim, Tile, Tilt-shift, Time-warp, Twirl, Water, Wave\n"
						+ "- Manual ARGB color filter (change Alpha, Red, Green, Blue values)\n"
						+ "- Manual HSL color filter (change Hue, Saturation, Luminosity values)\n"
						+ "- Upload to GlowFoto and copy the url to clipboard\n"
						+ "- Upload to Tumblr\n"
						+ "- Upload to Imageshack and copy the url to clipboard\n"
						+ "- Post to your own server (with POST)\n"
						+ "\n"
						+ "Some of the categories you get with the clipart:\n"
						+ "Animals, Arrows, Autumn, Bikes, Birds, Bushes, Birthday, Cars, Cats, Chair, Christmas, Desert, Diamonds, Dogs, Doves, Easter, Fire, Flags, Flowers, Footwear, Fractal, Frames, Graceful Lines, Grass, Hair, Hats, Hearts, Kids, Light Effects, Marathon, Nuclear, Old, Ornaments, Other, People, Petals, Rabbits, Red Roses, Ribbons, School, Shapes, Shorts, Snowflakes, Stars, Tennis, Trees, Umbrellas, Valentine, Venezia, Words\n"
				);  
		textLayout.addView(text);
		
				
		// Called only after the whole tree is built, so the screen appears complete.
		setContentView(rootLayout);
	}
	
	
	
}
