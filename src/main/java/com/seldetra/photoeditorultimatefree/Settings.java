/*
 * Thin wrapper over the app's private "myPrefs" shared preferences, storing ints, strings and
 * booleans by key. Each save opens its own editor and commits it. Each load returns the stored
 * value or the given default.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.content.SharedPreferences;

public final class Settings {
	private SharedPreferences prefs;

	public Settings(Context context) {
		this.prefs = context.getSharedPreferences("myPrefs",
				Context.MODE_PRIVATE);
	}

	public final void saveInt(String key, int value) {
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putInt(key, value);
		// commit writes synchronously, so the value is stored when the method returns.
		editor.commit();
	}

	public final void saveString(String key,
			String value) {
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public final void saveBoolean(String key,
			boolean value) {
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public final int loadInt(String key, int defValue) {
		return this.prefs.getInt(key, defValue);
	}

	public final String loadString(String key,
			String defValue) {
		// String.valueOf turns a null result, such as a null default for a missing key, into the
		// text "null", so this never returns null.
		return new StringBuilder(String.valueOf(this.prefs.getString(key,
				defValue))).toString();
	}

	public final boolean loadBoolean(String key,
			boolean defValue) {
		return this.prefs.getBoolean(key, defValue);
	}
}
