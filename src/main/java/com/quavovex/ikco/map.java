/*
 * Runs one map screen on the B4A runtime: the Activity lifecycle methods forward to a shared
 * process-level BA object, which raises the lower-case subs further down (_activity_create,
 * _jobdone, _xmlparser_endelement and others) as events. Once the first layout pass has measured
 * the root view, the screen loads its layout, adds a title strip, starts GPS and network location
 * updates and checks Google Play services. A click on the navigate label requests a driving route
 * from the Google Directions XML API, parses it with a SAX parser and draws it as a polyline, then
 * zooms the map to the route's bounding box. The static subs reach instance fields through
 * mostCurrent, which is null while the screen is paused.
 */
package com.quavovex.ikco;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class map extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static event subs below dereference
	 * it, so they depend on the screen being current.
	 */
	public static map mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout once the layout has a width; while
	 * true, pending WaitForLayout runs return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; afterFirstLayout
	 * then clears it and passes the old value to that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance; hooks,
	 * events and activity results all go through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout builds it, which onResume relies on to skip the resume
	 * event on the first start.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so two instances do not stay alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first creation in the process builds processBA, loads its subs and sets the
        // view scale from the display density, for example 2.0 on a screen with two pixels per
        // dip.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.ikco", "com.quavovex.ikco.map");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// With a process BA already in place, an older paused instance is finished, unless the
			// reference points at this same activity.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (map).");
				p.finish();
			}
		}
        // The BA stays marked paused until afterFirstLayout has raised activity_create, or until a
        // later ResumeMessage runs.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires window features to be requested before setContentView, so this has
        	// to stay above the layout setup.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		// Drops the link to the previous activity BA; afterFirstLayout installs the new one once
		// the layout is measured.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
        // The layout wait is started 5 ms later only when startFromActivity returns true;
        // otherwise nothing is posted from here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout reports a nonzero width, then pins the layout
	 * parameters to the measured size and calls afterFirstLayout exactly once; it stops early if
	 * that already happened or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout parameters, fixing the root layout at
			// the size it first received.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and wrapper, initialises globals, raises activity_create and
	 * then activity_resume, in that order.
	 */
	private void afterFirstLayout() {
        // A layout wait that fires for an instance that is no longer current does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.ikco", "com.quavovex.ikco.map");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this screen creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised once per process and CREATE every time, then the
        // activity wrapper is rebound to the new BA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.ikco.map", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs the process globals of the main class first, then raises globals, which creates the
        // wrapper objects that activity_create calls Initialize on; activity_create would fail on
        // null fields if this order were swapped.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (map) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs; if it did, no
		// resume event is raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (map) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later so menu items added
        // during activity_create get built; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items collected here become real menu entries only when onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled by reflection only if an
            // activity_actionbarhomeclick sub exists; onOptionsItemSelected then routes
            // android.R.id.home to that sub.
            if (processBA.subExists("activity_actionbarhomeclick")) {
			    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no collected items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set only for items
				        // flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so a click raises "<name>_click" for the
			// matching sub.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook result is ignored and true is always returned, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returned class is the target used for CallSubDelayed and for the HTTP job callback.
     */
    public static Class<?> getObject() {
		return map.class;
	}
	/**
	 * Cached on the first key press so subExists is queried once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Hooks get the key first; true means it is consumed.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed now and activity_keypress runs later
			// from the handler, where a false result then finishes the screen.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys call activity_keypress synchronously; true consumes the key, false
				// falls through to default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress either directly or, through run, from a handler post with the
	 * stored key code kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; false on the back key finishes the activity;
			// false on any other key returns false.
			if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same result rule as key presses, but a false result never finishes the screen.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has built the wrapper raises nothing.
        if (_activity == null)
            return;
		// A pause of an instance that is no longer current raises nothing.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (map) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on the static subs must not run until onResume sets mostCurrent again.
        mostCurrent = null;

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Restored before the resume message runs, because ResumeMessage compares against it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip only in the first time
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            // Posting defers the resume event until after onResume has returned.
            BA.handler.post(rm);
            
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Holds the activity weakly and raises activity_resume only if that same activity is still
     * current when the post runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (map) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override

	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result goes to processBA first; the hook gets only the request and result codes, not
        // the intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raising globals runs _globals, which replaces every instance field with a new wrapper.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission with true when its grant result is 0,
     * PackageManager.PERMISSION_GRANTED; two permissions give two events.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals of the package's main class by reflection; any failure is
     * rethrown as RuntimeException, which stops the screen.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Destination latitude, used for the place marker and as the route destination; zero until
 * assigned, and reset by _process_globals.
 */
public static double _dlat = 0;
public static double _dlon = 0;
/**
 * Text shown in the title strip at the top of the screen.
 */
public static String _splacetitle = "";
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _googlemap1 = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _mapfragment1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _mappanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnnavigate = null;
/**
 * Raises its events with the XMLParser prefix, reaching _xmlparser_startelement and
 * _xmlparser_endelement.
 */
public anywheresoftware.b4a.objects.SaxParser _xmlparser = null;
public com.quavovex.ikco.httpjob _job1 = null;
/**
 * Holds the decoded route points (cpublic._mapspointitem) from the last points element parsed.
 */
public anywheresoftware.b4a.objects.collections.List _lstroute = null;
/**
 * Distance value read from the response, treated as metres: values below 1000 are shown as is,
 * larger ones are divided by 1000.
 */
public static int _iactualdistance = 0;
/**
 * Route line on the map; removed and re-added for each new route.
 */
public anywheresoftware.b4a.objects.MapFragmentWrapper.PolylineWrapper _direction = null;
/**
 * Route origin: seeded from the newest cached fix in activity_create, then replaced by the first
 * live location update.
 */
public anywheresoftware.b4a.gps.LocationWrapper _mycurrentlocation = null;
/**
 * False until the first location update is stored; the update after it stops listening.
 */
public static boolean _blocationfound = false;
/**
 * Location finder whose events use the Location prefix, reaching _location_locationchanged.
 */
public smith.ed.location2.FindLocation _lm = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblplacetitle = null;
public com.quavovex.ikco.main _main = null;
public com.quavovex.ikco.carinfo _carinfo = null;
public com.quavovex.ikco.cpublic _cpublic = null;
public com.quavovex.ikco.agents _agents = null;
public com.quavovex.ikco.mycar _mycar = null;
public com.quavovex.ikco.sales _sales = null;
public com.quavovex.ikco.mylocation _mylocation = null;
public com.quavovex.ikco.faq _faq = null;
public com.quavovex.ikco.guide _guide = null;
public com.quavovex.ikco.contactus _contactus = null;
public com.quavovex.ikco.extradata _extradata = null;
public com.quavovex.ikco.update _update = null;
public com.quavovex.ikco.notificationdownloader _notificationdownloader = null;
public com.quavovex.ikco.imagedownloader _imagedownloader = null;
public com.quavovex.ikco.agentsdownloader _agentsdownloader = null;
public com.quavovex.ikco.othercompanies _othercompanies = null;
public com.quavovex.ikco.notificationlauncher _notificationlauncher = null;
public com.quavovex.ikco.starter _starter = null;
public com.quavovex.ikco.agencydownloader _agencydownloader = null;
public com.quavovex.ikco.firebasemessaging _firebasemessaging = null;
public com.quavovex.ikco.pushserviceimagedownloader _pushserviceimagedownloader = null;
public com.quavovex.ikco.downloaderservice _downloaderservice = null;
public com.quavovex.ikco.updateservice _updateservice = null;
public com.quavovex.ikco.notification _notification = null;
public com.quavovex.ikco.galleryviewer _galleryviewer = null;
public com.quavovex.ikco.utils _utils = null;
public com.quavovex.ikco.httputils2service _httputils2service = null;
/**
 * Builds the title strip, loads the map layout, starts location updates, seeds the origin from the
 * newest cached fix and checks Google Play services, sending the user to a store page when the
 * check fails.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
com.quavovex.ikco.cpublic._locationstructure _mylocation = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
mostCurrent._lblplacetitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblplacetitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblplacetitle.setText(BA.ObjectToCharSequence(_splacetitle));
mostCurrent._lblplacetitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblplacetitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblplacetitle.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
// Text size scales with screen height: with 10% of the height at 200 px and 1000 dip at 2000 px,
// size is 400 * 200 / 2000 = 40.
mostCurrent._lblplacetitle.setTextSize((float)((400d*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
// The layout is loaded first so the title label, added next, is drawn over it.
mostCurrent._activity.LoadLayout("map",mostCurrent.activityBA);
// The title spans the full width and the top 10% of the height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblplacetitle.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lm.Initialize(processBA,"Location");
// Zero minimum time and distance ask for updates as often as each provider delivers them.
mostCurrent._lm.requestGPSLocation((long) (0),(float) (0));
mostCurrent._lm.requestNetworkLocation((long) (0),(float) (0));
_mylocation = new com.quavovex.ikco.cpublic._locationstructure();
_mylocation.Initialize();
// The origin comes from the newest cached fix so a route can be requested before any live update;
// it is 0,0 when no provider has a fix.
_mylocation = _getlastlocation();
mostCurrent._mycurrentlocation.Initialize();
mostCurrent._mycurrentlocation.setLatitude(_mylocation.Latitude);
mostCurrent._mycurrentlocation.setLongitude(_mylocation.Longitude);
_jo = new anywheresoftware.b4j.object.JavaObject();
// The activity context is what the availability check is called with.
_jo.InitializeContext(processBA);
// ask Google Play services whether it can be used on this device
_result = (int) (BA.ObjectToNumber(new anywheresoftware.b4j.object.JavaObject().InitializeStatic("com.google.android.gms.common.GoogleApiAvailability").RunMethodJO("getInstance",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("isGooglePlayServicesAvailable",new Object[]{_jo.getObject()})));
// Logs the name of the returned connection result; 0 is SUCCESS, and codes not listed (such as 12)
// log nothing.
switch (_result) {
case 0:
anywheresoftware.b4a.keywords.Common.LogImpl("326804304","SUCCESS",0);
 break;
case 1:
anywheresoftware.b4a.keywords.Common.LogImpl("326804292","SERVICE_MISSING",0);
 break;
case 2:
anywheresoftware.b4a.keywords.Common.LogImpl("326804298","SERVICE_VERSION_UPDATE_REQUIRED",0);
 break;
case 3:
anywheresoftware.b4a.keywords.Common.LogImpl("326804288","SERVICE_DISABLED",0);
 break;
case 4:
anywheresoftware.b4a.keywords.Common.LogImpl("326804302","SIGN_IN_REQUIRED",0);
 break;
case 5:
anywheresoftware.b4a.keywords.Common.LogImpl("326804278","INVALID_ACCOUNT",0);
 break;
case 6:
anywheresoftware.b4a.keywords.Common.LogImpl("326804284","RESOLUTION_REQUIRED",0);
 break;
case 7:
anywheresoftware.b4a.keywords.Common.LogImpl("326804282","NETWORK_ERROR",0);
 break;
case 8:
anywheresoftware.b4a.keywords.Common.LogImpl("326804274","INTERNAL_ERROR",0);
 break;
case 9:
anywheresoftware.b4a.keywords.Common.LogImpl("326804290","SERVICE_INVALID",0);
 break;
case 10:
anywheresoftware.b4a.keywords.Common.LogImpl("326804270","DEVELOPER_ERROR",0);
 break;
case 11:
anywheresoftware.b4a.keywords.Common.LogImpl("326804280","LICENSE_CHECK_FAILED",0);
 break;
case 13:
anywheresoftware.b4a.keywords.Common.LogImpl("326804268","CANCELED",0);
 break;
case 14:
anywheresoftware.b4a.keywords.Common.LogImpl("326804306","TIMEOUT",0);
 break;
case 15:
anywheresoftware.b4a.keywords.Common.LogImpl("326804276","INTERRUPTED",0);
 break;
case 16:
anywheresoftware.b4a.keywords.Common.LogImpl("326804266","API_UNAVAILABLE",0);
 break;
case 17:
anywheresoftware.b4a.keywords.Common.LogImpl("326804300","SIGN_IN_FAILED",0);
 break;
case 18:
anywheresoftware.b4a.keywords.Common.LogImpl("326804296","SERVICE_UPDATING",0);
 break;
case 19:
anywheresoftware.b4a.keywords.Common.LogImpl("326804294","SERVICE_MISSING_PERMISSION",0);
 break;
case 20:
anywheresoftware.b4a.keywords.Common.LogImpl("326804286","RESTRICTED_PROFILE",0);
 break;
case 1500:
anywheresoftware.b4a.keywords.Common.LogImpl("326804272","DRIVE_EXTERNAL_STORAGE_REQUIRED",0);
 break;
}
;
if (_result!=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("GooglePlayServices Not Available"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","bazaar://details?id=com.google.android.gms");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e133) {
			processBA.setLastException(e133);
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id=com.google.android.gms");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 };
 };
return "";
}
/**
 * No work is done on pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * No work is done on resume.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Without an internet connection it only shows a toast; otherwise it clears the old route, shows a
 * progress dialog and starts a GetDirection download for the route from the current origin to
 * _dlat,_dlon.
 */
public static String  _donavigate() throws Exception{
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u064a\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u064a\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 }else {
// Route list and distance are cleared before the request so values from an earlier route do not
// carry over.
mostCurrent._lstroute.Initialize();
_iactualdistance = (int) (0);
// The progress dialog stays up until _jobdone hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u0645\u0633\u064a\u0631"));
// The job is named GetDirection and reports back to this class, where _jobdone matches on that
// name.
mostCurrent._job1._initialize(processBA,"GetDirection",map.getObject());
// The query asks for XML, metric units and driving mode, with origin and destination each written
// as latitude,longitude, for example origin=35.7,51.4.
mostCurrent._job1._download(("https://maps.googleapis.com/maps/api/directions/xml?origin="+BA.NumberToString(mostCurrent._mycurrentlocation.getLatitude())+","+BA.NumberToString(mostCurrent._mycurrentlocation.getLongitude())+"&destination="+BA.NumberToString(_dlat)+","+BA.NumberToString(_dlon)+"&sensor=false&units=metric&mode=driving"));
 };
return "";
}
/**
 * Returns the newest cached fix across all location providers, or a structure with every field 0
 * when none is found.
 */
public static com.quavovex.ikco.cpublic._locationstructure  _getlastlocation() throws Exception{
anywheresoftware.b4a.objects.collections.List _myprovidors = null;
anywheresoftware.b4a.objects.collections.List _details = null;
com.quavovex.ikco.cpublic._locationstructure _thislocation = null;
long _minage = 0L;
int _i = 0;
String _providerkey = "";
_myprovidors = new anywheresoftware.b4a.objects.collections.List();
_details = new anywheresoftware.b4a.objects.collections.List();
_thislocation = new com.quavovex.ikco.cpublic._locationstructure();
_thislocation.Initialize();
_thislocation.Latitude = 0;
_thislocation.Longitude = 0;
_thislocation.Accuracy = (float) (0);
_thislocation.LastTime = (long) (0);
_minage = (long) (0);
_myprovidors.Initialize();
// Called with a null provider key, findLastLocation yields the list that the loop then uses as
// provider keys.
_myprovidors.setObject((Object)(mostCurrent._lm.findLastLocation(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null))));
// the provider list is walked in steps of five items; the newest fix wins
{
// With 12 providers in the list, only indices 0, 5 and 10 are read.
final int step6 = 5;
final int limit6 = (int) (_myprovidors.getSize()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))  ) {
_providerkey = BA.ObjectToString(_myprovidors.Get(_i));
_details.Initialize();
// Per-provider details are read as index 1 time, 2 latitude, 3 longitude and 4 accuracy.
_details.setObject((Object)(mostCurrent._lm.findLastLocation(_providerkey)));
try {
// The entry with the largest time wins; since _minage starts at 0, an entry with time 0 or less is
// never chosen.
if (BA.ObjectToNumber(_details.Get((int) (1)))>_minage) { 
_minage = BA.ObjectToLongNumber(_details.Get((int) (1)));
_thislocation.LastTime = BA.ObjectToLongNumber(_details.Get((int) (1)));
_thislocation.Latitude = BA.ObjectToNumber(_details.Get((int) (2)));
_thislocation.Longitude = BA.ObjectToNumber(_details.Get((int) (3)));
_thislocation.Accuracy = (float) (BA.ObjectToNumber(_details.Get((int) (4))));
 };
 } 
       catch (Exception e16) {
			// A provider whose details cannot be read is recorded as the last exception and
			// skipped, so the loop continues.
			processBA.setLastException(e16); };
 }
};
return _thislocation;
}
/**
 * Runs before activity_create on every creation, giving each instance fresh wrappers; clearing
 * _blocationfound lets the first update on a new instance set the origin.
 */
public static String  _globals() throws Exception{
mostCurrent._googlemap1 = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._mapfragment1 = new anywheresoftware.b4a.objects.MapFragmentWrapper();
mostCurrent._mappanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnnavigate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._xmlparser = new anywheresoftware.b4a.objects.SaxParser();
mostCurrent._job1 = new com.quavovex.ikco.httpjob();
mostCurrent._lstroute = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._direction = new anywheresoftware.b4a.objects.MapFragmentWrapper.PolylineWrapper();
_iactualdistance = (int) (0);
mostCurrent._mycurrentlocation = new anywheresoftware.b4a.gps.LocationWrapper();
mostCurrent._lm = new smith.ed.location2.FindLocation();
mostCurrent._lblplacetitle = new anywheresoftware.b4a.objects.LabelWrapper();
_blocationfound = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Handles only the GetDirection job: hides the progress dialog, then parses a successful response
 * or shows a toast on failure; other job names are only released.
 */
public static String  _jobdone(com.quavovex.ikco.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
try {
switch (BA.switchObjectToInt(_job._jobname,"GetDirection")) {
case 0:
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Pending UI messages run here, so the dialog hide is handled before parsing starts.
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_job._success) { 
try {
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = _job._getinputstream();
mostCurrent._xmlparser.Initialize(processBA);
// Parsing runs synchronously and raises the XMLParser events, so the route is drawn inside this
// call.
mostCurrent._xmlparser.Parse((java.io.InputStream)(_in.getObject()),"XMLParser");
 } 
       catch (Exception e17) {
			// A parse failure is recorded without any message to the user.
			processBA.setLastException(e17);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
 break;
}
;
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
 };
// The job is released whether it succeeded, failed or threw.
_job._release();
return "";
}
/**
 * The first update stores its latitude and longitude as the route origin; every later update stops
 * both GPS and network listening, and its coordinates are not used.
 */
public static String  _location_locationchanged(double _longitude,double _latitude,double _altitude,float _speed,float _bearing,String _provider,float _accuracy,long _time) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_blocationfound)) { 
_blocationfound = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mycurrentlocation.Initialize();
mostCurrent._mycurrentlocation.setLatitude(_latitude);
mostCurrent._mycurrentlocation.setLongitude(_longitude);
 }else {
mostCurrent._lm.stopGPSListening();
mostCurrent._lm.stopNetworkListening();
 };
return "";
}
/**
 * Runs when the map fragment created in _showmap is ready: gets the map, turns off zoom controls,
 * adds the navigate label when an origin is known, and defers ShowPlace.
 */
public static String  _mapfragment1_ready() throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.UiSettingsWrapper _ui = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _td = null;
try {
mostCurrent._googlemap1 = mostCurrent._mapfragment1.GetMap();
mostCurrent._googlemap1.setMapType(mostCurrent._googlemap1.MAP_TYPE_NORMAL);
// An uninitialised map gets a toast and nothing else is set up.
if (mostCurrent._googlemap1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0646\u0642\u0634\u0647"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_ui = new anywheresoftware.b4a.objects.MapFragmentWrapper.UiSettingsWrapper();
_ui = mostCurrent._googlemap1.GetUiSettings();
_ui.setZoomControlsEnabled(anywheresoftware.b4a.keywords.Common.False);
// The navigate label is added only when both origin coordinates are nonzero, so a fix exactly on
// the equator or prime meridian counts as missing.
if (mostCurrent._mycurrentlocation.getLatitude()!=0 && mostCurrent._mycurrentlocation.getLongitude()!=0) { 
// The Navigate event prefix routes clicks to _navigate_click.
mostCurrent._btnnavigate.Initialize(mostCurrent.activityBA,"Navigate");
mostCurrent._btnnavigate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_td = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Background colour with corner radius 15, border width 2 and a white border.
_td.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (156),(int) (222)),(int) (15),(int) (2),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btnnavigate.setBackground((android.graphics.drawable.Drawable)(_td.getObject()));
mostCurrent._btnnavigate.setText(BA.ObjectToCharSequence("\u0645\u0633\u06cc\u0631\u06cc\u0627\u0628\u06cc"));
// The dip conversions cancel out, giving about 430 * 50 / 1000 = 21.5 on any density.
mostCurrent._btnnavigate.setTextSize((float)((430d* anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._btnnavigate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// A top padding of minus 3 dip moves the text up inside the label.
mostCurrent._cpublic._setpadding2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btnnavigate.getObject()))),(int) (0),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),(int) (0),(int) (0));
// Left 26% plus width 48% leaves 26% on the right, so the label is centred horizontally, at 90% of
// the height and 40 dip tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnnavigate.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 }else {
// Without an origin the label is initialised with no event prefix and never added to the screen.
mostCurrent._btnnavigate.Initialize(mostCurrent.activityBA,"");
mostCurrent._btnnavigate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 };
// ShowPlace is queued rather than called, so it runs after this event returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,map.getObject(),"ShowPlace");
 };
 } 
       catch (Exception e34) {
			processBA.setLastException(e34);
// Any failure while setting up the map is logged with its message and shown as a toast.
anywheresoftware.b4a.keywords.Common.LogImpl("327197476",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0646\u0642\u0634\u0647"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Click on the navigate label starts a route request.
 */
public static String  _navigate_click() throws Exception{
_donavigate();
return "";
}
public static String  _navigate_longclick() throws Exception{
return "";
}
/**
 * Resets destination and title to empty values once per process.
 */
public static String  _process_globals() throws Exception{
_dlat = 0;
_dlon = 0;
_splacetitle = "";
_splacetitle = "";
return "";
}
/**
 * Computes the smallest latitude/longitude box holding all route points and animates the camera to
 * it with 100 as padding; an empty list makes Get(0) throw, which ends in a toast.
 */
public static String  _setmapzoom(anywheresoftware.b4a.objects.collections.List _lpoints) throws Exception{
uk.co.martinpearman.b4a.googlemapsextras.GoogleMapsExtras _ge = null;
uk.co.martinpearman.b4a.com.google.android.gms.maps.model.LatLngBounds _latlngbnd1 = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _latlngmax = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _latlngmin = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _latlng = null;
double _latmax = 0;
double _longmax = 0;
double _latmin = 0;
double _longmin = 0;
int _i = 0;
_ge = new uk.co.martinpearman.b4a.googlemapsextras.GoogleMapsExtras();
_latlngbnd1 = new uk.co.martinpearman.b4a.com.google.android.gms.maps.model.LatLngBounds();
_latlngmax = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
_latlngmin = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
_latlng = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
_latmax = 0;
_longmax = 0;
_latmin = 0;
_longmin = 0;
try {
_latlng.setObject(((com.google.android.gms.maps.model.LatLng)_lpoints.Get((int) (0))));
_latmax = _latlng.getLatitude();
_longmax = _latlng.getLongitude();
_latmin = _latlng.getLatitude();
_longmin = _latlng.getLongitude();
// grow the bounding box over all route points
{
final int step11 = 1;
final int limit11 = (int) (_lpoints.getSize()-1);
// Each point widens the box: for points (35.0, 51.0) and (35.5, 50.8) the box runs from (35.0,
// 50.8) to (35.5, 51.0).
for (_i = (int) (1); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_latlng.setObject(((com.google.android.gms.maps.model.LatLng)_lpoints.Get(_i)));
if ((_latmax<_latlng.getLatitude())) { 
_latmax = _latlng.getLatitude();};
if ((_longmax<_latlng.getLongitude())) { 
_longmax = _latlng.getLongitude();};
if ((_latmin>_latlng.getLatitude())) { 
_latmin = _latlng.getLatitude();};
_longmin = BA.numberCast(double.class, (_longmin>_latlng.getLongitude()?(Object)(_latlng.getLongitude()):(Object)(_longmin)));
 }
};
_latlngmax.Initialize(_latmax,_longmax);
_latlngmin.Initialize(_latmin,_longmin);
_latlngbnd1.Initialize(_latlngmin.getObject(),_latlngmax.getObject());
_ge.AnimateToBounds(mostCurrent._googlemap1.getObject(),(com.google.android.gms.maps.model.LatLngBounds)(_latlngbnd1.getObject()),(int) (100));
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0645\u0643\u0627\u0646 \u0645\u0633\u064a\u0631\u064a\u0627\u0628\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * If Play services are missing, asks the user and on the positive answer sets the APK address and
 * file name on downloaderservice and starts it; otherwise creates the map fragment inside the map
 * panel with the MapFragment1 event prefix.
 */
public static String  _showmap() throws Exception{
int _result = 0;
if (mostCurrent._mapfragment1.IsGooglePlayServicesAvailable(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
_result = (int) (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u06af\u0648\u06af\u0644 \u067e\u0644\u06cc \u0633\u0631\u0648\u06cc\u0633 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a\n\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0622\u0646\u0631\u0627 \u0646\u0635\u0628 \u0643\u0646\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u0646\u0635\u0628 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631"),"\u0628\u0644\u06cc","\u0644\u063a\u0648","\u062e\u06cc\u0631",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._downloaderservice._download_address = "https://downloads.example/download/com.google.android.gms.apk";
mostCurrent._downloaderservice._download_filename = "com.google.android.gms.apk";
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._downloaderservice.getObject()));
 };
 }else {
mostCurrent._mapfragment1.Initialize(mostCurrent.activityBA,"MapFragment1",(android.view.ViewGroup)(mostCurrent._mappanel.getObject()));
 };
return "";
}
/**
 * Drops a marker at the destination and animates the camera there at zoom level 15.
 */
public static String  _showplace() throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _cmp = null;
mostCurrent._googlemap1.AddMarker(_dlat,_dlon,"");
_cmp = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
_cmp.Initialize(_dlat,_dlon,(float) (15));
mostCurrent._googlemap1.AnimateCamera(_cmp.getObject());
return "";
}
/**
 * Acts on three closing elements: points decodes a polyline into the route list, value under
 * distance stores the distance, and DirectionsResponse draws the route with a distance label and
 * an origin marker.
 */
public static String  _xmlparser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _latlng = null;
com.quavovex.ikco.cpublic._mapspointitem _msi = null;
anywheresoftware.b4a.objects.collections.List _lmyitems = null;
String _sdistance = "";
String _s = "";
String _dis = "";
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rbstring = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _thismarker = null;
com.quavovex.ikco.cpublic._locationstructure _l = null;
int _i = 0;
try {
switch (BA.switchObjectToInt(_name,"points","value","DirectionsResponse")) {
case 0:
// The list is reset for each points element, so only the points of the last one parsed remain.
mostCurrent._lstroute.Initialize();
_s = BA.ObjectToString(_text);
mostCurrent._cpublic._mapsdecodepolyline(mostCurrent.activityBA,_s,mostCurrent._lstroute);
 break;
case 1:
// A value element counts only when distance is among its parents; each later match overwrites the
// earlier one.
if (mostCurrent._xmlparser.Parents.IndexOf((Object)("distance"))>-1) { 
_iactualdistance = (int) (BA.ObjectToNumber(_text));
 };
 break;
case 2:
// An existing route line is removed first so only one route is shown at a time.
if (mostCurrent._direction.IsInitialized()) { 
mostCurrent._direction.Remove();
mostCurrent._direction = mostCurrent._googlemap1.AddPolyline();
 }else {
mostCurrent._direction = mostCurrent._googlemap1.AddPolyline();
 };
mostCurrent._direction.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (21),(int) (181),(int) (228)));
mostCurrent._direction.setWidth((float) (8));
_latlng = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
_lmyitems = new anywheresoftware.b4a.objects.collections.List();
_msi = new com.quavovex.ikco.cpublic._mapspointitem();
_lmyitems.Initialize();
{
final int step18 = 1;
final int limit18 = (int) (mostCurrent._lstroute.getSize()-1);
// Each decoded point is converted into a LatLng for the polyline.
for (_i = (int) (0); (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18)) ) {
_msi = (com.quavovex.ikco.cpublic._mapspointitem)(mostCurrent._lstroute.Get(_i));
_latlng.Initialize(_msi.dLatitude,_msi.dLongitude);
_lmyitems.Add(_latlng.getObject());
 }
};
_sdistance = "";
// For example, 850 is shown whole with the first unit text, while 1234 becomes 1.2 with the
// second.
if (_iactualdistance<1000) { 
_sdistance = "{Gray}\u0641\u0627\u0635\u0644\u0647 \u0648\u0627\u0642\u0639\u06cc : {Gray}{Black}"+BA.NumberToString(_iactualdistance)+" \u0645\u062a\u0631{Black}";
 }else {
_dis = anywheresoftware.b4a.keywords.Common.NumberFormat2(((double)(_iactualdistance))/(double)1000,(int) (0),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False);
// A whole value such as 2000 gives "2.0", which becomes "2".
if (_dis.endsWith(".0")) { 
_dis = _dis.replace(".0","");};
_sdistance = "{Gray}\u0641\u0627\u0635\u0644\u0647 \u0648\u0627\u0642\u0639\u06cc : {Gray}{Black}"+_dis+" \u0643\u06cc\u0644\u0648\u0645\u062a\u0631 {Black}";
 };
_rbstring = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
// The text goes through cpublic._farsidigit, then the {Black} and {Gray} markers decide the colour
// of the text between them.
_rbstring.Initialize((CharSequence)(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,_sdistance)));
_rbstring.Color2(anywheresoftware.b4a.keywords.Common.Colors.Black,"{Black}");
_rbstring.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (108),(int) (108),(int) (108)),"{Gray}");
_thismarker = new anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper();
// The origin marker uses hue 60 with snippet "0"; when no current location is set, the newest
// cached fix is used instead.
if (mostCurrent._mycurrentlocation.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._mycurrentlocation.getLatitude()!=0 && mostCurrent._mycurrentlocation.getLongitude()!=0) { 
_thismarker = mostCurrent._googlemap1.AddMarker2(mostCurrent._mycurrentlocation.getLatitude(),mostCurrent._mycurrentlocation.getLongitude(),"",(float) (60));
_thismarker.setSnippet("0");
 }else {
_l = new com.quavovex.ikco.cpublic._locationstructure();
_l.Initialize();
_l = _getlastlocation();
_thismarker = mostCurrent._googlemap1.AddMarker2(_l.Latitude,_l.Longitude,"",(float) (60));
_thismarker.setSnippet("0");
 };
// An empty route shows a toast; otherwise the points are set, the my-location layer is turned off
// and SetMapZoom is queued with the point list.
if (_lmyitems.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0645\u0643\u0627\u0646 \u0645\u0633\u064a\u0631\u064a\u0627\u0628\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._direction.setPoints(_lmyitems);
mostCurrent._googlemap1.setMyLocationEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,map.getObject(),"SetMapZoom",(Object)(_lmyitems));
 };
 break;
}
;
 } 
       catch (Exception e67) {
			// Any failure while handling an element is recorded and the rest of that element is
			// skipped.
			processBA.setLastException(e67); };
return "";
}
/**
 * Start tags need no handling; all work happens on closing elements.
 */
public static String  _xmlparser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
return "";
}
}
