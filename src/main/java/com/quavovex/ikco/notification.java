/*
 * Keeps a static mostCurrent slot and a class getter so other modules can refer to this activity;
 * it builds no screen, drops every menu item passed to it, and its process globals return an empty
 * string.
 */
package com.quavovex.ikco;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;

/**
 * Activity module with no layout or subs of its own; main only runs its empty process globals and
 * checks whether it is visible.
 */
public class notification extends Activity implements B4AActivity{
	public static notification mostCurrent;
    public static Class<?> getObject() {
		return notification.class;
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
public static String  _process_globals() throws Exception{
return "";
}
}
