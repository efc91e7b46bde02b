/*
 * A bare service: onBind returns null, so no client can bind to it, and its process-globals
 * routine sets nothing and returns an empty string.
 */
package com.quavovex.ikco;

import android.app.Service;

/**
 * Service module with no subs of its own; nothing in the app calls into it.
 */
public class agencydownloader extends Service{
	static agencydownloader mostCurrent;
    public static Class<?> getObject() {
		return agencydownloader.class;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
