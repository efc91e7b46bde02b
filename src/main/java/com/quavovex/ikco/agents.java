/*
 * Drives an agency finder on one activity whose four pager pages change only from code. Page 0
 * offers four search options, page 1 holds a list, a result set or a search form, and a later page
 * shows one agency's details, phone tables and a map button. The lifecycle methods at the top
 * create a shared process context once and wait for the first measured layout. After that they run
 * the process and instance globals, then the create handler, and they pass pause, resume, key,
 * menu and permission callbacks on by event name. Click handlers, bound by event prefixes such as
 * LoadAgents, ShowAgencyInfo, Call and ShowMap, read the sender's tag, so every tag format written
 * while building rows must match the parser in its handler. Location fixes land in a process-wide
 * field and are copied into the per-instance location that the nearby search reads.
 */
package com.quavovex.ikco;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import smith.ed.location2.FindLocation;

import uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper;

/**
 * Every handler below is static and reaches views and state through mostCurrent, so the instance
 * fields here serve as the working state of whichever instance is current.
 */
public class agents extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Static handlers that run while no
	 * instance is resumed would therefore find it null.
	 */
	public static agents mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a width. onCreate resets it, so each new instance
	 * waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Static, so only the first create event in the process receives true. afterFirstLayout clears
	 * it right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built on the first onCreate of the process and reused by every later instance. The static
	 * code passes it to calls such as StartActivity and setLastException.
	 */
	public static BA processBA;
	/**
	 * Per-instance context built in afterFirstLayout around the root layout. It stays null until
	 * then, and onResume uses that to tell whether the first layout has happened.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so that a later onCreate can finish
     * it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether a keypress handler exists. Null means the lookup has not run yet; after the
     * first key it holds true or false for this instance's life.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public LayoutValues _layoutval = null;
public LabelWrapper _lblpage1title = null;
public LabelWrapper _lblpage2title = null;
public LabelWrapper _lblpage3title = null;
public LabelWrapper _lblpage4title = null;
public PanelWrapper _pnlpage1 = null;
public PanelWrapper _pnlpage2 = null;
public PanelWrapper _pnlpage3 = null;
public PanelWrapper _pnlpage4 = null;
public AHPageContainer _container = null;
public AHViewPager _pager = null;
public ScrollViewWrapper _svpage1 = null;
public ScrollViewWrapper _svpage2 = null;
public ScrollViewWrapper _svpage3 = null;
public ScrollViewWrapper _svpage4 = null;
public ScrollViewWrapper _svpage5 = null;
public SpinnerWrapper _spstate = null;
public SpinnerWrapper _spcity = null;
public SpinnerWrapper _spstateoffice = null;
public SpinnerWrapper _spsalesection = null;
public EditTextWrapper _edtagencycode = null;
public EditTextWrapper _edtagencyname = null;
public EditTextWrapper _edtaddress = null;
public FindLocation _lm = null;
/**
 * Process-wide, so it outlives activity instances. It is created in _process_globals, initialized
 * only on the first create, connected on resume and disconnected on pause.
 */
public static FusedLocationProviderWrapper _fusedlocationprovider1 = null;
/**
 * Holds the newest fix delivered by the provider. _updatelocation copies its coordinates into
 * _olastlocation.
 */
public static LocationWrapper _lastlocation = null;
/**
 * Per-instance copy of the newest coordinates, recreated by _globals on every creation. Both
 * coordinates stay 0 until the first update after creation, and the nearby search treats a 0 as
 * having no fix.
 */
public cpublic._locationstructure _olastlocation = null;
/**
 * Set from the tapped option's tag, 1 to 4, in _loadagents_click, and reset to 0 by _globals.
 */
public static int _searchoption = 0;
/**
 * 1 when results were loaded straight onto page 1, and 0 when page 1 holds the province list or
 * the search form. Only the back key reads it, on page 3.
 */
public static int _ipagestep = 0;
public main _main = null;
public carinfo _carinfo = null;
public cpublic _cpublic = null;
public mycar _mycar = null;
public sales _sales = null;
public mylocation _mylocation = null;
public faq _faq = null;
public guide _guide = null;
public contactus _contactus = null;
public extradata _extradata = null;
public update _update = null;
public notificationdownloader _notificationdownloader = null;
public imagedownloader _imagedownloader = null;
public agentsdownloader _agentsdownloader = null;
public othercompanies _othercompanies = null;
public notificationlauncher _notificationlauncher = null;
public map _map = null;
public starter _starter = null;
public agencydownloader _agencydownloader = null;
public firebasemessaging _firebasemessaging = null;
public pushserviceimagedownloader _pushserviceimagedownloader = null;
public downloaderservice _downloaderservice = null;
public updateservice _updateservice = null;
public notification _notification = null;
public galleryviewer _galleryviewer = null;
public utils _utils = null;
public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process builds the shared context, loads its handlers and sets
        // the device scale from the display density. Later instances reuse all of it.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.ikco", "com.quavovex.ikco.agents");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (agents).");
                p.finish();
            }
        }
        // Marked paused until afterFirstLayout clears the flag after the create event has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires window features to be requested before any content is set, so this call
        // must stay above setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the previous instance's context until afterFirstLayout stores a weak reference to
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that WaitForLayout does its work once for this instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the helper returns true, the first poll is posted 5 ms later. WaitForLayout then
        // reposts itself every 5 ms until the layout has a width.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5);
        }
    }

    /**
     * Runs once per instance, after the first measured layout. The order matters: activityBA
     * first, then the process globals, then _globals to create the view wrappers, then
     * activity_create, which builds the UI into those wrappers, and finally resume.
     */
    private void afterFirstLayout() {
        // An instance that was replaced before its layout finished does nothing here.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.quavovex.ikco", "com.quavovex.ikco.agents");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.ikco.agents", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the instance globals, and both run before activity_create,
        // which uses _fusedlocationprovider1 and the wrappers they create.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (agents) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared only after the create event, so the first instance in the process is the one
        // that sees true.
        isFirst = false;
        // The create code can pause this instance, and onPause clears mostCurrent. In that case
        // resume is skipped here and arrives later through onResume.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (agents) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API level 11. Calling it through reflection means the
        // method is looked up only at run time, and it makes the menu rebuild with any items added
        // during create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Lowercasing means a click raises the name plus _click in lower case, the same form
            // as the event names used elsewhere in this file. Each item keeps its own listener
            // instance.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar home button. Its click is passed on as
        // activity_actionbarhomeclick and reported as handled; any other item goes to the default.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a handler exists, with the focus flag as its only
        // argument.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject() {
        return agents.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (agents) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that paused without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        // Clears the remembered instance unconditionally, even when it points at a different
        // instance.
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded first. Hooks then see only the request and result codes, not the
        // returned intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Must run after mostCurrent points at this instance, because _globals assigns its
        // wrappers through that field.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        // Looks up initializeProcessGlobals on the package's main class by name at run time. Any
        // failure to find or call it becomes a RuntimeException, which stops the creation.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

	/**
	 * One entry of the nearby list: the agency, its ID and its distance in meters from the user.
	 * List.SortType sorts by the field named "Distance", so renaming that field would break the
	 * sort.
	 */
	public static class _sortinfo{
		public boolean IsInitialized;
		public int ID;
		public float Distance;
		public cpublic._agencystructure Data;
		/**
		 * Must be called before use, since Data starts out null and the other fields start at
		 * their Java defaults.
		 */
		public void Initialize() {
			IsInitialized = true;
			ID = 0;
			Distance = 0f;
			Data = new cpublic._agencystructure();
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Returns the newest fix among the entries that findLastLocation reports, or a structure of zeros
 * when none qualifies. Each visited entry is passed back to findLastLocation. In the list that
 * comes back, index 1 is copied to LastTime and indices 2, 3 and 4 to latitude, longitude and
 * accuracy. A fix replaces the current result only when its time is greater than the best so far,
 * so times of 0 or less never count.
 */
public static cpublic._locationstructure _getlastlocation() throws Exception{
anywheresoftware.b4a.objects.collections.List _sl1 = null;
anywheresoftware.b4a.objects.collections.List _sl2 = null;
String _s = "";
cpublic._locationstructure _location = null;
long _loctime = 0L;
int _i = 0;

_sl1 = new anywheresoftware.b4a.objects.collections.List();
_sl2 = new anywheresoftware.b4a.objects.collections.List();
_s = "";
_location = new cpublic._locationstructure();
_location.Initialize();
_loctime = (long) (0);
_location.Latitude = 0;
_location.Longitude = 0;
_location.Accuracy = (float) (0);
_location.LastTime = (long) (0);
_sl1.Initialize();
_sl1.setObject(mostCurrent._lm.findLastLocation(BA.ObjectToString(Common.Null)));
// every fifth entry of the list is a provider name
{
final int step8 = 5;
// For a list of 10 entries the limit is 9, so i takes the values 0 and 5. An empty list gives a
// limit of -1, and the loop does not run at all.
final int limit8 = (int) (_sl1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_s = BA.ObjectToString(_sl1.Get(_i));
_sl2.Initialize();
_sl2.setObject(mostCurrent._lm.findLastLocation(_s));
try {
// The comparison is strictly greater, so when two times are equal the earlier entry is kept.
if (BA.ObjectToNumber(_sl2.Get((int) (1)))>_loctime) { 
_loctime = (long) (BA.ObjectToLongNumber(_sl2.Get((int) (1))));
_location.LastTime = BA.ObjectToLongNumber(_sl2.Get((int) (1)));
_location.Latitude = BA.ObjectToNumber(_sl2.Get((int) (2)));
_location.Longitude = BA.ObjectToNumber(_sl2.Get((int) (3)));
_location.Accuracy = (float) (BA.ObjectToNumber(_sl2.Get((int) (4))));
 };
 } 
       catch (Exception e) {
			// An exception from one key, such as a list shorter than five entries, is recorded and
			// skipped, so the remaining keys are still examined.
			processBA.setLastException(e); };
 }
};
return _location;
}
/**
 * Runs after _globals on every creation. The provider is initialized only on the first create
 * because it is a process global. The two fonts are loaded into main's shared wrappers only when
 * not yet loaded, so later activities reuse them. Layout values are read before _createui because
 * it samples bitmaps at their width and height.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Starts this instance's location at its defaults. The nearby search treats the resulting 0
// coordinates as having no fix until an update arrives.
mostCurrent._olastlocation.Initialize();
if (_firsttime) { 
_fusedlocationprovider1.Initialize(processBA,"FusedLocationProvider1");
 };
mostCurrent._lm.Initialize(processBA,"");
if (mostCurrent._main._ffontnormal.IsInitialized()==Common.False) { 
mostCurrent._main._ffontnormal.setObject((android.graphics.Typeface)(Common.Typeface.LoadFromAssets("bmitra.ttf")));};
if (mostCurrent._main._ffontbold.IsInitialized()==Common.False) { 
mostCurrent._main._ffontbold.setObject((android.graphics.Typeface)(Common.Typeface.LoadFromAssets("bmitrab.ttf")));};
mostCurrent._layoutval = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_createui();
return "";
}
/**
 * Returns true to consume back while any page after page 0 is shown, moving back. It returns false
 * on page 0 or for any other key, so the caller's default runs, which for back is to finish the
 * activity. An exception while moving the pager is recorded, and false is returned.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _res = false;
_res = Common.True;
try {
switch (_keycode) {
// Every key other than back returns false and goes on to the default key handling.
case KeyEvent.KEYCODE_BACK:
if (mostCurrent._pager.getCurrentPage()>0) { 
// switchObjectToInt gives case 0 only when the current page is 3. After a nearby search
// (_ipagestep 1), back goes from page 3 to page 1. Otherwise, page 3 goes to 2, and pages 1 and 2
// each go back one.
switch (BA.switchObjectToInt(mostCurrent._pager.getCurrentPage(),3)) {
case 0: {
// page 3 is two pages away when the list page was skipped
if (_ipagestep==1) { 
mostCurrent._pager.setCurrentPage(mostCurrent._pager.getCurrentPage()-2);
 }else {
mostCurrent._pager.setCurrentPage(mostCurrent._pager.getCurrentPage()-1);
 };
 break; }
default: {
mostCurrent._pager.setCurrentPage(mostCurrent._pager.getCurrentPage()-1);
 break; }
}
;
 }else {
_res = Common.False;
 };
 break;
default:
_res = Common.False;
 break;
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_res = Common.False;
 };
return _res;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops location updates while the activity is paused. Resume reconnects, and a successful
// connection requests updates again.
_fusedlocationprovider1.Disconnect();
return "";
}
/**
 * Connecting leads to _fusedlocationprovider1_connectionsuccess, whose updates then reach
 * _updatelocation through the location-changed event.
 */
public static String  _activity_resume() throws Exception{
_fusedlocationprovider1.Connect();
return "";
}
/**
 * Fired by the arrow images that were created with the event name Back. Unlike the back key, it
 * always steps back exactly one page and ignores _ipagestep; on page 0 it finishes the activity.
 */
public static String  _back_click() throws Exception{
if (mostCurrent._pager.getCurrentPage()>0) { 
mostCurrent._pager.setCurrentPage(mostCurrent._pager.getCurrentPage()-1);
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Fired by the phone labels from _loadagentinfo, whose tag holds the number. ACTION_DIAL opens the
 * dialer with the number filled in rather than placing the call. A failure to start it is recorded
 * and otherwise ignored.
 */
public static String  _call_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _b = null;
anywheresoftware.b4a.objects.IntentWrapper _it = null;
_b = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_b.setObject((android.view.View) (Common.Sender(mostCurrent.activityBA)));
try {
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize(_it.ACTION_DIAL,"tel:"+BA.ObjectToString(_b.getTag()));
Common.StartActivity(processBA,(Object)(_it.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
/**
 * Builds four identical pages, adds them to the pager and fills page 0 with the four option rows.
 * Each page is a gradient panel with a header image, a Back arrow, a title label and a scroll
 * view. Swiping is turned off, so only code moves between pages. All positions are percentages of
 * the activity size.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpbackground = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgheaderpage1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgheaderpage2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgheaderpage3 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgheaderpage4 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgleftarrowpage1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgleftarrowpage2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgleftarrowpage3 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgleftarrowpage4 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gradientdrawablecontent = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _rb = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgright = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlline = null;

_bmpbackground = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// One header bitmap and one arrow bitmap are loaded once and shared by all four pages.
_bmpbackground.Initialize(Common.File.getDirAssets(),"imginnerheader.jpg");
_imgheaderpage1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgheaderpage2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgheaderpage3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgheaderpage4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgheaderpage1.Initialize(mostCurrent.activityBA,"");
_imgheaderpage1.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgheaderpage1.setBitmap(_bmpbackground.getObject());
_imgheaderpage2.Initialize(mostCurrent.activityBA,"");
_imgheaderpage2.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgheaderpage2.setBitmap(_bmpbackground.getObject());
_imgheaderpage3.Initialize(mostCurrent.activityBA,"");
_imgheaderpage3.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgheaderpage3.setBitmap(_bmpbackground.getObject());
_imgheaderpage4.Initialize(mostCurrent.activityBA,"");
_imgheaderpage4.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgheaderpage4.setBitmap(_bmpbackground.getObject());
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.Initialize(Common.File.getDirAssets(),"imgarrowl.png");
_imgleftarrowpage1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgleftarrowpage2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgleftarrowpage3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgleftarrowpage4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgleftarrowpage1.Initialize(mostCurrent.activityBA,"Back");
_imgleftarrowpage1.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgleftarrowpage1.setBitmap(_b.getObject());
_imgleftarrowpage2.Initialize(mostCurrent.activityBA,"Back");
_imgleftarrowpage2.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgleftarrowpage2.setBitmap(_b.getObject());
_imgleftarrowpage3.Initialize(mostCurrent.activityBA,"Back");
_imgleftarrowpage3.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgleftarrowpage3.setBitmap(_b.getObject());
_imgleftarrowpage4.Initialize(mostCurrent.activityBA,"Back");
_imgleftarrowpage4.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgleftarrowpage4.setBitmap(_b.getObject());
mostCurrent._lblpage1title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage1title.setTextColor(Common.Colors.White);
mostCurrent._lblpage1title.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblpage1title.setText(BA.ObjectToCharSequence("\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627"));
// The text size works out to half the header height in dips. On a 1600 px tall screen at density
// 2, PerYToCurrent(8) is 128 px and DipToCurrent(1000) is 2000, so 128 × 500 / 2000 gives 32.
mostCurrent._lblpage1title.setTextSize((float) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*500d/Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage1title.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
// Only page 0 gets a fixed title. The titles of the later pages are set by the click handlers that
// fill those pages.
mostCurrent._lblpage2title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage2title.setTextColor(Common.Colors.White);
mostCurrent._lblpage2title.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblpage2title.setTextSize((float) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*500d/Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage2title.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
mostCurrent._lblpage3title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage3title.setTextColor(Common.Colors.White);
mostCurrent._lblpage3title.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblpage3title.setTextSize((float) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*500d/Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage3title.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
mostCurrent._lblpage4title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage4title.setTextColor(Common.Colors.White);
mostCurrent._lblpage4title.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblpage4title.setTextSize((float) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*500d/Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage4title.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
mostCurrent._container.Initialize(mostCurrent.activityBA);
mostCurrent._pager.Initialize2(mostCurrent.activityBA,mostCurrent._container,"Pager");
_gradientdrawablecontent = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// One drawable, with a top-to-bottom gradient between two grays, is set as the background of all
// four panels.
_gradientdrawablecontent.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{Common.Colors.ARGB((int) (255),(int) (85),(int) (85),(int) (85)),Common.Colors.ARGB((int) (255),(int) (20),(int) (20),(int) (20))});
_gradientdrawablecontent.setCornerRadius((float) (0));
mostCurrent._pnlpage1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage1.setBackground(_gradientdrawablecontent.getObject());
mostCurrent._pnlpage2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage2.setBackground(_gradientdrawablecontent.getObject());
mostCurrent._pnlpage3.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage3.setBackground(_gradientdrawablecontent.getObject());
mostCurrent._pnlpage4.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage4.setBackground(_gradientdrawablecontent.getObject());
// The title label is added after the arrow and spans the full header width, so it is drawn over
// the header image and the arrow.
mostCurrent._pnlpage1.AddView((android.view.View)(_imgheaderpage1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage1.AddView((android.view.View)(_imgleftarrowpage1.getObject()),Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),Common.PerYToCurrent((float) (8),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage1.AddView((android.view.View)(mostCurrent._lblpage1title.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(_imgheaderpage2.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(_imgleftarrowpage2.getObject()),Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),Common.PerYToCurrent((float) (8),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(mostCurrent._lblpage2title.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage3.AddView((android.view.View)(_imgheaderpage3.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage3.AddView((android.view.View)(_imgleftarrowpage3.getObject()),Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),Common.PerYToCurrent((float) (8),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage3.AddView((android.view.View)(mostCurrent._lblpage3title.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage4.AddView((android.view.View)(_imgheaderpage4.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage4.AddView((android.view.View)(_imgleftarrowpage4.getObject()),Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),Common.PerYToCurrent((float) (8),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage4.AddView((android.view.View)(mostCurrent._lblpage4title.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// Pages are added in order, so pnlpage1 to pnlpage4 become pager indexes 0 to 3. Every page index
// used by the handlers depends on this order.
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage1.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage2.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage3.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage4.getObject()),"");
mostCurrent._pager.setCurrentPage((int) (0));
mostCurrent._pager.setPagingEnabled(Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Each scroll view starts at 10% from the top, just under the 8% header, and takes 87% of the
// height.
mostCurrent._svpage1.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svpage1.setColor(Common.Colors.Transparent);
mostCurrent._svpage2.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svpage2.setColor(Common.Colors.Transparent);
mostCurrent._svpage3.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svpage3.setColor(Common.Colors.Transparent);
mostCurrent._svpage4.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svpage4.setColor(Common.Colors.Transparent);
mostCurrent._pnlpage1.AddView((android.view.View)(mostCurrent._svpage1.getObject()),(int) (0),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (87),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(mostCurrent._svpage2.getObject()),(int) (0),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (87),mostCurrent.activityBA));
mostCurrent._pnlpage3.AddView((android.view.View)(mostCurrent._svpage3.getObject()),(int) (0),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (87),mostCurrent.activityBA));
mostCurrent._pnlpage4.AddView((android.view.View)(mostCurrent._svpage4.getObject()),(int) (0),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (87),mostCurrent.activityBA));
_rb = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_rb.Initialize(Common.File.getDirAssets(),"imgarrowr.png");
// one row per search option on the first page
{
final int step95 = 1;
final int limit95 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit95 ;_i = _i + step95 ) {
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_imgright = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pnlline = new anywheresoftware.b4a.objects.PanelWrapper();
// The panel, picture and arrow all use the LoadAgents event name and carry the same tag. A tap on
// any of them therefore runs _loadagents_click with that row's option, 1 to 4.
_pnl.Initialize(mostCurrent.activityBA,"LoadAgents");
_pnl.setColor(Common.Colors.Transparent);
_img.Initialize(mostCurrent.activityBA,"LoadAgents");
_img.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
try {
// A missing or unreadable picture is recorded, and the row is shown without it.
_img.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(),"imgagent_"+BA.NumberToString((_i+1))+".jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTextColor(Common.Colors.White);
_lbl.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER_VERTICAL));
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
// Uses the same rule as the titles, at 35% of a 10% height. With 1600 px at density 2 this is 160
// × 350 / 2000, which gives 28.
_lbl.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*350d/Common.DipToCurrent((int) (1000))));
_imgright.Initialize(mostCurrent.activityBA,"LoadAgents");
_imgright.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgright.setBitmap(_rb.getObject());
switch (_i) {
case 0:
_lbl.setText(BA.ObjectToCharSequence("\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627\u06cc \u0646\u0632\u062f\u06cc\u06a9"));
_lbl.setTag((Object)(1));
_imgright.setTag((Object)(1));
_img.setTag((Object)(1));
_pnl.setTag((Object)(1));
 break;
case 1:
_lbl.setText(BA.ObjectToCharSequence("\u0641\u0647\u0631\u0633\u062a \u0628\u0631\u0627\u0633\u0627\u0633 \u0627\u0633\u062a\u0627\u0646"));
_lbl.setTag((Object)(2));
_imgright.setTag((Object)(2));
_img.setTag((Object)(2));
_pnl.setTag((Object)(2));
 break;
case 2:
_lbl.setText(BA.ObjectToCharSequence("\u0641\u0647\u0631\u0633\u062a \u0627\u0644\u0641\u0628\u0627\u06cc\u06cc"));
_lbl.setTag((Object)(3));
_imgright.setTag((Object)(3));
_img.setTag((Object)(3));
_pnl.setTag((Object)(3));
 break;
case 3:
_lbl.setText(BA.ObjectToCharSequence("\u062c\u0633\u062a\u062c\u0648"));
_lbl.setTag((Object)(4));
_imgright.setTag((Object)(4));
_img.setTag((Object)(4));
_pnl.setTag((Object)(4));
 break;
}
;
_pnlline.Initialize(mostCurrent.activityBA,"");
_pnlline.setColor(Common.Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
// The picture's height is 20.11% of the width, not of the height, so it keeps the same shape as
// its 30% width on every screen.
_pnl.AddView((android.view.View)(_img.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (20.11),mostCurrent.activityBA));
_pnl.AddView((android.view.View)(_lbl.getObject()),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerXToCurrent((float) (20.11),mostCurrent.activityBA));
// The arrow is a square 6% of the height on each side, placed flush against the right edge and 6%
// from the row top.
_pnl.AddView((android.view.View)(_imgright.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),Common.PerYToCurrent((float) (6),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// Rows 0 to 2 get a 2 dip separator along their bottom edge. The last row has none.
if (_i<3) { 
_pnl.AddView((android.view.View)(_pnlline.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (17),mostCurrent.activityBA)-Common.DipToCurrent((int) (2))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (2)));
 };
// Row i starts at i × 17% of the height, so the four rows fill 68%, the height given to the scroll
// panel below.
mostCurrent._svpage1.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (_i*Common.PerYToCurrent((float) (17),mostCurrent.activityBA)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (17),mostCurrent.activityBA));
 }
};
mostCurrent._svpage1.getPanel().setHeight(Common.PerYToCurrent((float) (17),mostCurrent.activityBA)*4);
mostCurrent._svpage1.getPanel().Invalidate();
return "";
}
/**
 * Every other result code is ignored, which leaves the provider disconnected until the next
 * resume.
 */
public static String  _fusedlocationprovider1_connectionfailed(int _connectionresult) throws Exception{
// reconnect when the connection failed with a network error (7)
switch (BA.switchObjectToInt(_connectionresult,7)) {
case 0:
_fusedlocationprovider1.Connect();
 break;
}
;
return "";
}
/**
 * Asks for an update every 1000 ms, delivered only after the device has moved at least 1 meter.
 */
public static String  _fusedlocationprovider1_connectionsuccess() throws Exception{
uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest _req = null;
_req = new uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest();
_req.Initialize();
_req.SetInterval((long) (1000));
// 100: high accuracy
_req.SetPriority(100);
_req.SetSmallestDisplacement((float) (1));
_fusedlocationprovider1.RequestLocationUpdates(_req.getObject());
return "";
}
public static String  _fusedlocationprovider1_connectionsuspended(int _connectionsuspendedcause) throws Exception{
// Both listed causes fall into the same empty branch, as does any other cause, so a suspension
// triggers no action here.
switch (BA.switchObjectToInt(_connectionsuspendedcause,2,1)) {
case 0:
 case 1:
 break;
}
;
return "";
}
/**
 * Keeps the fix in the process-wide field and then copies its coordinates through mostCurrent into
 * the current instance.
 */
public static String  _fusedlocationprovider1_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _newlocation) throws Exception{
Common.LogImpl("317170433","FusedLocationProvider1_LocationChanged",0);
_lastlocation = _newlocation;
_updatelocation();
return "";
}
/**
 * Fills the given scroll view with one row per agency that _getagency returns for the option and
 * search list. Option 2 measures each agency's distance from _olastlocation, sorts the list
 * nearest first and adds a distance-and-bearing line. Other options keep the map's order and show
 * one fixed-height line per row. Rows are stacked by a running offset, and the panel height is set
 * to the total at the end.
 */
public static String  _getagencylist(anywheresoftware.b4a.objects.ScrollViewWrapper _sv,int _agencysearchoption,anywheresoftware.b4a.objects.collections.List _search) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.collections.Map _mdata = null;
cpublic._agencystructure _agency = null;
int _iresultcount = 0;
int _ii = 0;
anywheresoftware.b4a.gps.LocationWrapper _la1 = null;
anywheresoftware.b4a.gps.LocationWrapper _la2 = null;
cpublic._locationstructure _slocation = null;
float _dis = 0f;
agents._sortinfo _info = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _icurrheight = 0;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lblal = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.PanelWrapper _plnline = null;
String _sdistance = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
int _iheight = 0;

// Old rows are cleared first, so an empty or failed search never shows results from an earlier
// search.
_sv.getPanel().RemoveAllViews();
_sv.getPanel().setHeight((int) (0));
_sv.getPanel().Invalidate();
_mdata = new anywheresoftware.b4a.objects.collections.Map();
_mdata.Initialize();
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648\n\u0644\u0637\u0641\u0627\u064b \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),Common.False);
// DoEvents lets the dialog draw before the lookup blocks the thread.
Common.DoEvents();
_mdata = mostCurrent._cpublic._getagency(mostCurrent.activityBA,_agencysearchoption,_search);
Common.ProgressDialogHide();
_icurrheight = 0;
_iresultcount = 0;
_dis = 0f;
_sdistance = "";
_su = new anywheresoftware.b4a.objects.StringUtils();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.Initialize(Common.File.getDirAssets(),"imgarrowr.png");
_iresultcount = _mdata.getSize();
// option 2 lists the nearby agencies sorted by distance
if (_agencysearchoption==2) { 
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
if (_iresultcount==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u0627\u06cc\u0646 \u0646\u0632\u062f\u06cc\u06a9\u06cc \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f."),Common.True);
return "";
 };
{
final int step55 = 1;
final int limit55 = (int) (_iresultcount-1);
_ii = (int) (0) ;
for (;_ii <= limit55 ;_ii = _ii + step55 ) {
_la1 = new anywheresoftware.b4a.gps.LocationWrapper();
_la2 = new anywheresoftware.b4a.gps.LocationWrapper();
_dis = 0f;
_agency = new cpublic._agencystructure();
_agency.Initialize();
// The freshly initialized structure is replaced by the value read from the map. Only the cast
// value is used.
_agency = (cpublic._agencystructure)(_mdata.GetValueAt(_ii));
_la1.Initialize();
_la1.setLatitude(_agency.Lat);
_la1.setLongitude(_agency.Lon);
_slocation = new cpublic._locationstructure();
_slocation.Initialize();
_slocation.Longitude = mostCurrent._olastlocation.Longitude;
_slocation.Latitude = mostCurrent._olastlocation.Latitude;
_la2.Initialize();
_la2.setLatitude(_slocation.Latitude);
_la2.setLongitude(_slocation.Longitude);
// DistanceTo returns meters, measured from the user's position to the agency.
_dis = (float) (_la2.DistanceTo((android.location.Location)(_la1.getObject())));
_info = new agents._sortinfo();
_info.Initialize();
_info.Data = _agency;
_info.ID = _agency.ID;
_info.Distance = _dis;
_lst.Add((Object)(_info));
 }
};
// True sorts in ascending order, so the nearest agency comes first.
_lst.SortType("Distance",Common.True);
{
final int step79 = 1;
final int limit79 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit79 ;_i = _i + step79 ) {
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lblal = new anywheresoftware.b4a.objects.LabelWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_plnline = new anywheresoftware.b4a.objects.PanelWrapper();
_info = new agents._sortinfo();
_info.Initialize();
_info = (agents._sortinfo)(_lst.Get(_i));
_agency = new cpublic._agencystructure();
_agency.Initialize();
_agency = _info.Data;
_pnl.Initialize(mostCurrent.activityBA,"ShowAgencyInfo");
_pnl.setColor(Common.Colors.Transparent);
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTextColor(Common.Colors.White);
_lbl.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lbl.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*400d/Common.DipToCurrent((int) (1000))));
// When both names are blank after trimming, only the code is shown. Otherwise the label reads
// "code - last first".
if (_agency.FirstName.trim().equalsIgnoreCase("") && _agency.LastName.trim().equalsIgnoreCase("")) { 
_lbl.setText(BA.ObjectToCharSequence(_agency.Code));
 }else {
_lbl.setText(BA.ObjectToCharSequence(_agency.Code+" - "+_agency.LastName+" "+_agency.FirstName));
 };
_lblal.Initialize(mostCurrent.activityBA,"");
_lblal.setTextColor(Common.Colors.White);
_lblal.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lblal.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblal.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*300d/Common.DipToCurrent((int) (1000))));
_la1 = new anywheresoftware.b4a.gps.LocationWrapper();
_la1.Initialize();
_la1.setLatitude(_agency.Lat);
_la1.setLongitude(_agency.Lon);
_slocation = new cpublic._locationstructure();
_slocation.Initialize();
_slocation.Longitude = mostCurrent._olastlocation.Longitude;
_slocation.Latitude = mostCurrent._olastlocation.Latitude;
_la2 = new anywheresoftware.b4a.gps.LocationWrapper();
_la2.Initialize();
_la2.setLatitude(_slocation.Latitude);
_la2.setLongitude(_slocation.Longitude);
_dis = _info.Distance;
_sdistance = "";
// Under 1000 m, whole meters are shown. Otherwise kilometers are shown with one decimal, and a
// trailing .0 is dropped: 1534 m gives 1.5, while 2040 m gives 2.0 and then 2. The digits then
// pass through _farsidigit, and the bearing from the user to the agency passes through
// _getbearing.
if (_dis<1000) { 
_sdistance = BA.NumberToString((int) (_dis))+" \u0645\u062a\u0631";
 }else {
_sdistance = Common.NumberFormat2((float) (_dis/(double)1000),0,(int) (1),(int) (1),Common.False);
if (_sdistance.endsWith(".0")) { 
_sdistance = _sdistance.replace(".0","");
 };
_sdistance = _sdistance+" \u0643\u06cc\u0644\u0648\u0645\u062a\u0631 ";
 };
_lblal.setText(BA.ObjectToCharSequence(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,_sdistance)+"\u0628\u0647 \u0633\u0645\u062a "+mostCurrent._cpublic._getbearing(mostCurrent.activityBA,(float) (_la2.BearingTo((android.location.Location)(_la1.getObject()))))));
// _showagencyinfo_click splits this tag on the semicolon. A semicolon inside a name would shift
// the parts it reads.
_pnl.setTag((Object)(_agency.Code+";"+_agency.FirstName+" "+_agency.LastName));
_img.Initialize(mostCurrent.activityBA,"ShowAgencyInfo");
_img.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_img.setBitmap(_b.getObject());
_img.setTag((Object)(_agency.Code+";"+_agency.FirstName+" "+_agency.LastName));
_plnline.Initialize(mostCurrent.activityBA,"");
_plnline.setColor(Common.Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lbl,1.1,1.1);
mostCurrent._cpublic._setellipsize(mostCurrent.activityBA,_lbl,"MARQUEE");
if (_agencysearchoption==1) { 
_pnl.AddView((android.view.View)(_lbl.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
 }else {
// -2 is Android's WRAP_CONTENT, so the label grows to fit its text. MeasureMultilineTextHeight
// then supplies the height used to place the next line and to size the row.
_pnl.AddView((android.view.View)(_lbl.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),(int) (-2));
 };
if (_agencysearchoption==2) { 
// The distance line starts at 1.1 times the name's measured height, to match the 1.1 line spacing,
// and is pulled up by 6 dip.
_pnl.AddView((android.view.View)(_lblal.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))*1.1-Common.DipToCurrent((int) (6))),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),(int) (-2));
 };
if (_agencysearchoption==2) { 
// The row height is the name height times 1.1 plus the distance line's height, so a name that
// wraps makes a taller row.
_iheight = (int) (1.1*_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))+_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblal.getObject()),BA.ObjectToCharSequence(_lblal.getText())));
 }else {
_lbl.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL));
_iheight = (int) (Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
 };
// The arrow is centered vertically: its top is half the row height minus half its own 6% size.
_pnl.AddView((android.view.View)(_img.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),(int) (_iheight/2.0-Common.PerYToCurrent((float) (3),mostCurrent.activityBA)),Common.PerYToCurrent((float) (6),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// Every row except the last gets a 2 dip separator drawn along its bottom edge.
if (_i<_iresultcount-1) { 
_pnl.AddView((android.view.View)(_plnline.getObject()),(int) (0),(int) (_iheight-Common.DipToCurrent((int) (2))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (2)));
 };
_sv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_icurrheight,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_iheight));
_icurrheight = (int) (_icurrheight+_iheight);
 }
};
 }else {
if (_iresultcount==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f."),Common.True);
return "";
 };
{
final int step194 = 1;
final int limit194 = (int) (_iresultcount-1);
_ii = (int) (0) ;
for (;_ii <= limit194 ;_ii = _ii + step194 ) {
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lblal = new anywheresoftware.b4a.objects.LabelWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_plnline = new anywheresoftware.b4a.objects.PanelWrapper();
_agency = new cpublic._agencystructure();
_agency.Initialize();
_agency = (cpublic._agencystructure)(_mdata.GetValueAt(_ii));
_pnl.Initialize(mostCurrent.activityBA,"ShowAgencyInfo");
_pnl.setColor(Common.Colors.Transparent);
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTextColor(Common.Colors.White);
_lbl.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lbl.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*400d/Common.DipToCurrent((int) (1000))));
if (_agency.FirstName.trim().equalsIgnoreCase("") && _agency.LastName.trim().equalsIgnoreCase("")) { 
_lbl.setText(BA.ObjectToCharSequence(_agency.Code));
 }else {
_lbl.setText(BA.ObjectToCharSequence(_agency.Code+" - "+_agency.LastName+" "+_agency.FirstName));
 };
mostCurrent._cpublic._setellipsize(mostCurrent.activityBA,_lbl,"MARQUEE");
_lblal.Initialize(mostCurrent.activityBA,"");
_lblal.setTextColor(Common.Colors.White);
_lblal.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lblal.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblal.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*300d/Common.DipToCurrent((int) (1000))));
_lblal.setText(BA.ObjectToCharSequence(_agency.CityDesc));
_pnl.setTag((Object)(_agency.Code+";"+_agency.FirstName+" "+_agency.LastName));
_img.Initialize(mostCurrent.activityBA,"ShowAgencyInfo");
_img.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_img.setBitmap(_b.getObject());
_img.setTag((Object)(_agency.Code+";"+_agency.FirstName+" "+_agency.LastName));
_plnline.Initialize(mostCurrent.activityBA,"");
_plnline.setColor(Common.Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lbl,1.1,1.1);
if (_agencysearchoption==1) { 
_pnl.AddView((android.view.View)(_lbl.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
 }else {
_pnl.AddView((android.view.View)(_lbl.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),(int) (-2));
 };
if (_agencysearchoption==2) { 
_pnl.AddView((android.view.View)(_lblal.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))*1.1-Common.DipToCurrent((int) (6))),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),(int) (-2));
 };
if (_agencysearchoption==2) { 
_iheight = (int) (1.1*_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))+_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblal.getObject()),BA.ObjectToCharSequence(_lblal.getText())));
 }else {
_lbl.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL));
// Since this branch never has option 2, every row here is 9% of the height, with its name centered
// vertically.
_iheight = (int) (Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
 };
_pnl.AddView((android.view.View)(_img.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),(int) (_iheight/2.0-Common.PerYToCurrent((float) (3),mostCurrent.activityBA)),Common.PerYToCurrent((float) (6),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
if (_ii<_iresultcount-1) { 
_pnl.AddView((android.view.View)(_plnline.getObject()),(int) (0),(int) (_iheight-Common.DipToCurrent((int) (2))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (2)));
 };
_sv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_icurrheight,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_iheight));
_icurrheight = (int) (_icurrheight+_iheight);
 }
};
 };
// The panel height is the sum of all row heights. It stays 0 when an empty result returned early,
// since the clear at the top set it to 0.
_sv.getPanel().setHeight(_icurrheight);
_sv.getPanel().Invalidate();
return "";
}
/**
 * Runs once per instance, before _activity_create, and gives every view field a fresh wrapper that
 * the UI code initializes later. It also resets the static page step and search option, which
 * would otherwise keep the previous instance's values, and creates a new location copy whose
 * coordinates start at 0.
 */
public static String  _globals() throws Exception{
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._lblpage1title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpage2title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpage3title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpage4title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlpage1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpage2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpage3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpage4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._container = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._pager = new de.amberhome.viewpager.AHViewPager();
mostCurrent._svpage1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svpage2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svpage3 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svpage4 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svpage5 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_searchoption = (int) (0);
_searchoption = (int) (0);
_ipagestep = (int) (0);
_ipagestep = (int) (0);
mostCurrent._spstate = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spcity = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spstateoffice = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spsalesection = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._edtagencycode = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtagencyname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtaddress = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lm = new smith.ed.location2.FindLocation();
mostCurrent._olastlocation = new cpublic._locationstructure();
return "";
}
/**
 * Rebuilds the detail page for one agency. The page holds a styled text block, a phone table, an
 * agents table and a map button, each placed below the one before by computed offsets. The
 * agency's Code, parsed as a number, keys both table lookups, so a non-numeric code makes
 * parseDouble throw and stops the build after the text block.
 */
public static String  _loadagentinfo(anywheresoftware.b4a.objects.ScrollViewWrapper _sv,int _agencyid) throws Exception{
cpublic._agencystructure _agency = null;
anywheresoftware.b4a.objects.LabelWrapper _lblinfo = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
String _bbcode = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.collections.Map _mphone = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _svphone = null;
int _isvphoneheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblphonetitle1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblphonetitle2 = null;
int _icntphone = 0;
Object _value = null;
cpublic._agencytelstructure _tel = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltelephone = null;
anywheresoftware.b4a.objects.LabelWrapper _lblphonetype = null;
int _iinfoheight = 0;
anywheresoftware.b4a.objects.collections.Map _magent = null;
int _itop = 0;
anywheresoftware.b4a.objects.ScrollViewWrapper _scagents = null;
anywheresoftware.b4a.objects.LabelWrapper _lblagenttitle1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblagenttitle2 = null;
int _icntagent = 0;
Object _value2 = null;
cpublic._agentstructure _agent = null;
anywheresoftware.b4a.objects.LabelWrapper _lblagentname = null;
anywheresoftware.b4a.objects.LabelWrapper _lblagentphone = null;
int _imaptop = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _btnmap = null;

_sv.getPanel().RemoveAllViews();
_sv.getPanel().setHeight((int) (0));
_sv.getPanel().Invalidate();
_agency = new cpublic._agencystructure();
_agency.Initialize();
_agency = mostCurrent._cpublic._getagencybyid(mostCurrent.activityBA,_agencyid);
_lblinfo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblinfo.Initialize(mostCurrent.activityBA,"");
_lblinfo.setTextColor(Common.Colors.White);
_lblinfo.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL));
_lblinfo.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*400d/Common.DipToCurrent((int) (1000))));
_lblinfo.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
// {B}, {Blue} and {White} mark the styled parts of the text
_bbcode = "";
_bbcode = _bbcode+"{B}{Blue}\u06a9\u062f \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc :{Blue}{B}"+Common.CRLF;
_bbcode = _bbcode+"{White}"+_agency.Code+"{White}"+Common.CRLF;
_bbcode = _bbcode+"{B}{Blue}\u0622\u062f\u0631\u0633 :{Blue}{B}"+Common.CRLF;
_bbcode = _bbcode+"{White}"+_agency.Address+"{White}"+Common.CRLF;
_bbcode = _bbcode+"{B}{Blue}\u0627\u0633\u062a\u0627\u0646 :{Blue}{B}"+Common.CRLF;
_bbcode = _bbcode+"{White}"+_agency.ProvinceDesc+"{White}"+Common.CRLF;
_bbcode = _bbcode+"{B}{Blue}\u0634\u0647\u0631 :{Blue}{B}"+Common.CRLF;
_bbcode = _bbcode+"{White}"+_agency.CityDesc+"{White}"+Common.CRLF;
_rs.Initialize(BA.ObjectToCharSequence(_bbcode));
_rs.Style2(_rs.STYLE_BOLD,"{B}");
_rs.Color2(Common.Colors.White,"{White}");
_rs.Color2(Common.Colors.ARGB((int) (255),(int) (33),(int) (147),(int) (205)),"{Blue}");
_lblinfo.setText(BA.ObjectToCharSequence(_rs.getObject()));
// The info label is 80% wide, sits 4% below the top and wraps its text. Its height is measured
// from the text further down.
_sv.getPanel().AddView((android.view.View)(_lblinfo.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (-2));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lblinfo,1.5,1.5);
_su = new anywheresoftware.b4a.objects.StringUtils();
_mphone = new anywheresoftware.b4a.objects.collections.Map();
_mphone.Initialize();
_mphone = mostCurrent._cpublic._getagencytel(mostCurrent.activityBA,(int) (Double.parseDouble(_agency.Code)));
_svphone = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_isvphoneheight = 0;
_lblphonetitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblphonetitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
_svphone.Initialize(mostCurrent.activityBA,(int) (0));
_svphone.setColor(Common.Colors.Transparent);
_lblphonetitle1.Initialize(mostCurrent.activityBA,"");
_lblphonetitle1.setColor(Common.Colors.ARGB((int) (255),(int) (130),(int) (130),(int) (130)));
_lblphonetitle1.setTextColor(Common.Colors.White);
_lblphonetitle1.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.TOP));
_lblphonetitle1.setText(BA.ObjectToCharSequence("\u0639\u0646\u0648\u0627\u0646"));
_lblphonetitle1.setTextSize((float) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*600d/Common.DipToCurrent((int) (1000))));
_lblphonetitle1.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblphonetitle2.Initialize(mostCurrent.activityBA,"");
_lblphonetitle2.setColor(Common.Colors.ARGB((int) (255),(int) (130),(int) (130),(int) (130)));
_lblphonetitle2.setTextColor(Common.Colors.White);
_lblphonetitle2.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.TOP));
_lblphonetitle2.setText(BA.ObjectToCharSequence("\u062a\u0644\u0641\u0646"));
_lblphonetitle2.setTextSize((float) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*600d/Common.DipToCurrent((int) (1000))));
_lblphonetitle2.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
// The header row is added only when phones exist, yet data rows always start one header height
// (5%) down. An empty table is therefore a blank strip 5% tall.
if (_mphone.getSize()>0) { 
_svphone.getPanel().AddView((android.view.View)(_lblphonetitle2.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_svphone.getPanel().AddView((android.view.View)(_lblphonetitle1.getObject()),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
 };
_icntphone = (int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
{
final anywheresoftware.b4a.BA.IterableList _phonevalues = _mphone.Values();
final int _phonecount = _phonevalues.getSize();
int _ip = 0;
for (; _ip < _phonecount;_ip++){
_value = _phonevalues.Get(_ip);
_tel = new cpublic._agencytelstructure();
_tel = (cpublic._agencytelstructure)(_value);
_lbltelephone = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltelephone.Initialize(mostCurrent.activityBA,"Call");
// alternate row colors
if (_ip%2==0) { 
_lbltelephone.setColor(Common.Colors.ARGB((int) (255),(int) (200),(int) (200),(int) (200)));
 }else {
_lbltelephone.setColor(Common.Colors.ARGB((int) (255),(int) (220),(int) (220),(int) (220)));
 };
_lbltelephone.setTextColor(Common.Colors.Black);
_lbltelephone.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.TOP));
_lbltelephone.setText(BA.ObjectToCharSequence(_tel.AreaCode+"-"+_tel.Tel));
// The tag joins area code and number without the dash, which is the form _call_click appends to
// tel:.
_lbltelephone.setTag((Object)(_tel.AreaCode+_tel.Tel));
_lbltelephone.setTextSize((float) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*600d/Common.DipToCurrent((int) (1000))));
_lbltelephone.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblphonetype = new anywheresoftware.b4a.objects.LabelWrapper();
_lblphonetype.Initialize(mostCurrent.activityBA,"");
if (_ip%2==0) { 
_lblphonetype.setColor(Common.Colors.ARGB((int) (255),(int) (200),(int) (200),(int) (200)));
 }else {
_lblphonetype.setColor(Common.Colors.ARGB((int) (255),(int) (220),(int) (220),(int) (220)));
 };
_lblphonetype.setTextColor(Common.Colors.Black);
_lblphonetype.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.TOP));
_lblphonetype.setText(BA.ObjectToCharSequence(_tel.TelTypeDesc));
_lblphonetype.setTextSize((float) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*600d/Common.DipToCurrent((int) (1000))));
_lblphonetype.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
// The number takes the left 40% of the width, and the type takes the right 60%, under the matching
// header cells.
_svphone.getPanel().AddView((android.view.View)(_lbltelephone.getObject()),(int) (0),_icntphone,Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_svphone.getPanel().AddView((android.view.View)(_lblphonetype.getObject()),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),_icntphone,Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_icntphone = (int) (_icntphone+Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
 }
};
// The table height is (phones + 1) × 5% of the screen height. Three phones on a 1600 px screen
// give 4 × 80 = 320 px.
_isvphoneheight = (int) (_mphone.getSize()*Common.PerYToCurrent((float) (5),mostCurrent.activityBA)+Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_svphone.getPanel().setHeight(_isvphoneheight);
_svphone.getPanel().Invalidate();
// The measured text height is multiplied by 1.5 to match the line spacing set above, and the 4%
// top offset is added. The result is where the phone table starts.
_iinfoheight = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblinfo.getObject()),BA.ObjectToCharSequence(_lblinfo.getText()))*1.5+Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_sv.getPanel().AddView((android.view.View)(_svphone.getObject()),(int) (0),_iinfoheight,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_svphone.getPanel().getHeight());
_itop = 0;
// The agents table starts 4% below the bottom of the phone table.
_itop = (int) (_svphone.getPanel().getHeight()+_iinfoheight+Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_scagents = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scagents.Initialize(mostCurrent.activityBA,(int) (0));
_scagents.setColor(Common.Colors.Transparent);
_lblagenttitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblagenttitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblagenttitle1.Initialize(mostCurrent.activityBA,"");
_lblagenttitle1.setColor(Common.Colors.ARGB((int) (255),(int) (130),(int) (130),(int) (130)));
_lblagenttitle1.setTextColor(Common.Colors.White);
_lblagenttitle1.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.TOP));
_lblagenttitle1.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u0646\u0645\u0627\u06cc\u0646\u062f\u0647"));
_lblagenttitle1.setTextSize((float) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*600d/Common.DipToCurrent((int) (1000))));
_lblagenttitle1.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblagenttitle2.Initialize(mostCurrent.activityBA,"");
_lblagenttitle2.setColor(Common.Colors.ARGB((int) (255),(int) (130),(int) (130),(int) (130)));
_lblagenttitle2.setTextColor(Common.Colors.White);
_lblagenttitle2.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.TOP));
_lblagenttitle2.setText(BA.ObjectToCharSequence("\u062a\u0644\u0641\u0646"));
_lblagenttitle2.setTextSize((float) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*600d/Common.DipToCurrent((int) (1000))));
_lblagenttitle2.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_magent = new anywheresoftware.b4a.objects.collections.Map();
_magent.Initialize();
// Agents are looked up by the same numeric code as the phones.
_magent = mostCurrent._cpublic._getagents(mostCurrent.activityBA,(int) (Double.parseDouble(_agency.Code)));
if (_magent.getSize()>0) { 
_scagents.getPanel().AddView((android.view.View)(_lblagenttitle2.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_scagents.getPanel().AddView((android.view.View)(_lblagenttitle1.getObject()),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
 };
_icntagent = 0;
_icntagent = (int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
{
final anywheresoftware.b4a.BA.IterableList _agentvalues = _magent.Values();
final int _agentcount = _agentvalues.getSize();
int _ia = 0;
for (; _ia < _agentcount;_ia++){
_value2 = _agentvalues.Get(_ia);
_agent = new cpublic._agentstructure();
_agent = (cpublic._agentstructure)(_value2);
_lblagentname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblagentname.Initialize(mostCurrent.activityBA,"");
if (_ia%2==0) { 
_lblagentname.setColor(Common.Colors.ARGB((int) (255),(int) (200),(int) (200),(int) (200)));
 }else {
_lblagentname.setColor(Common.Colors.ARGB((int) (255),(int) (220),(int) (220),(int) (220)));
 };
_lblagentname.setTextColor(Common.Colors.Black);
_lblagentname.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.TOP));
_lblagentname.setText(BA.ObjectToCharSequence(_agent.Name+" "+_agent.Family));
_lblagentname.setTextSize((float) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*600d/Common.DipToCurrent((int) (1000))));
_lblagentname.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblagentphone = new anywheresoftware.b4a.objects.LabelWrapper();
_lblagentphone.Initialize(mostCurrent.activityBA,"Call");
if (_ia%2==0) { 
_lblagentphone.setColor(Common.Colors.ARGB((int) (255),(int) (200),(int) (200),(int) (200)));
 }else {
_lblagentphone.setColor(Common.Colors.ARGB((int) (255),(int) (220),(int) (220),(int) (220)));
 };
_lblagentphone.setTextColor(Common.Colors.Black);
_lblagentphone.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.TOP));
_lblagentphone.setText(BA.ObjectToCharSequence(_agent.Tel));
// The agent's number is used unchanged as the tag, so _call_click dials it exactly as stored.
_lblagentphone.setTag((Object)(_agent.Tel));
_lblagentphone.setTextSize((float) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*600d/Common.DipToCurrent((int) (1000))));
_lblagentphone.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_scagents.getPanel().AddView((android.view.View)(_lblagentphone.getObject()),(int) (0),_icntagent,Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_scagents.getPanel().AddView((android.view.View)(_lblagentname.getObject()),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),_icntagent,Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_icntagent = (int) (_icntagent+Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
 }
};
// Uses the same (rows + 1) × 5% rule as the phone table.
_scagents.getPanel().setHeight((int) (_magent.getSize()*Common.PerYToCurrent((float) (5),mostCurrent.activityBA)+Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
_scagents.getPanel().Invalidate();
_sv.getPanel().AddView((android.view.View)(_scagents.getObject()),(int) (0),_itop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_scagents.getPanel().getHeight());
_btnmap = new anywheresoftware.b4a.objects.ImageViewWrapper();
// the map button is only active when both coordinates are known
if (_agency.Lat==0 || _agency.Lon==0) { 
// With an empty event name, this button raises no click, so the grey image cannot open the map.
_btnmap.Initialize(mostCurrent.activityBA,"");
_btnmap.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_btnmap.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(),"imgshowmap0.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
_btnmap.setTag((Object)(""));
 }else {
_btnmap.Initialize(mostCurrent.activityBA,"ShowMap");
_btnmap.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_btnmap.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(),"imgshowmap.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
// The tag "first last;lat;lon" is what _showmap_click splits into a title and two coordinates.
_btnmap.setTag((Object)(_agency.FirstName+" "+_agency.LastName+";"+BA.NumberToString(_agency.Lat)+";"+BA.NumberToString(_agency.Lon)));
 };
_imaptop = 0;
// The 0% term adds nothing, so the button sits directly under the agents table.
_imaptop = (int) (_scagents.getPanel().getHeight()+_itop+Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
_sv.getPanel().AddView((android.view.View)(_btnmap.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_imaptop,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// The panel ends 2% below the bottom of the button, which is 7% tall.
_itop = (int) (_imaptop+Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
_sv.getPanel().setHeight(_itop);
_sv.getPanel().Invalidate();
// The scroll position is reset both before and after DoEvents, so the page still starts at the top
// once pending work has run.
_sv.setScrollPosition((int) (0));
Common.DoEvents();
_sv.setScrollPosition((int) (0));
return "";
}
/**
 * Handles taps on the page 0 rows; the sender's tag, 1 to 4, picks the branch. Tag 1 loads nearby
 * agencies on page 1, tag 2 fills page 1 with provinces, tag 3 loads the full list on page 1, and
 * tag 4 shows the search form on page 1. Every branch that does not return early ends on page 1
 * through the final GotoPage.
 */
public static String  _loadagents_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _b = null;
anywheresoftware.b4a.objects.collections.List _l = null;
cpublic._locationstructure _userlocation = null;

_b = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_b.setObject((android.view.View) (Common.Sender(mostCurrent.activityBA)));
_l = new anywheresoftware.b4a.objects.collections.List();
_searchoption = (int)(BA.ObjectToNumber(_b.getTag()));
// switchObjectToInt returns the tag's position among 1, 2, 3 and 4, so tag 1 is case 0. A tag
// outside that list matches no case and only moves to page 1.
switch (BA.switchObjectToInt(_b.getTag(),(Object)(1),(Object)(2),(Object)(3),(Object)(4))) {
case 0:
_userlocation = new cpublic._locationstructure();
_userlocation.Initialize();
_userlocation.Longitude = mostCurrent._olastlocation.Longitude;
_userlocation.Latitude = mostCurrent._olastlocation.Latitude;
// A latitude or longitude of 0 counts as having no fix yet. A toast is shown, and the page does
// not change.
if (_userlocation.Latitude==0 || _userlocation.Longitude==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u06af\u06cc\u0631\u0646\u062f\u0647 \u0686\u06cc \u067e\u06cc \u0627\u0633 \u0631\u0627 \u0631\u0648\u0634\u0646 \u06a9\u0646\u06cc\u062f."),Common.True);
return "";
 }else {
// Results go straight onto page 1, so the details opened two pages ahead land on page 3, and back
// from there skips page 2.
_ipagestep = (int) (1);
mostCurrent._svpage2.getPanel().RemoveAllViews();
mostCurrent._svpage2.getPanel().setHeight((int) (0));
mostCurrent._svpage2.getPanel().Invalidate();
mostCurrent._lblpage2title.setText(BA.ObjectToCharSequence("\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627\u06cc \u0646\u0632\u062f\u06cc\u06a9"));
mostCurrent._lblpage2title.Invalidate();
_l.Initialize();
// Option 2 receives the latitude followed by the longitude in its search list.
_l.Add((Object)(_userlocation.Latitude));
_l.Add((Object)(_userlocation.Longitude));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648\n\u0644\u0637\u0641\u0627\u064b \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),Common.False);
Common.DoEvents();
// _getagencylist also shows and hides a progress dialog of its own while it runs inside this one.
_getagencylist(mostCurrent._svpage2,(int) (2),_l);
Common.ProgressDialogHide();
mostCurrent._pager.GotoPage((int) (1),Common.True);
 };
 break;
case 1:
// Tapping a province afterwards runs _loadagentsbystate_click, which fills page 2.
_loadstatelist(mostCurrent._svpage2);
_ipagestep = (int) (0);
mostCurrent._lblpage2title.setText(BA.ObjectToCharSequence("\u0627\u0646\u062a\u062e\u0627\u0628 \u0627\u0633\u062a\u0627\u0646"));
mostCurrent._lblpage2title.Invalidate();
 break;
case 2:
_ipagestep = (int) (1);
mostCurrent._svpage2.getPanel().RemoveAllViews();
mostCurrent._svpage2.getPanel().setHeight((int) (0));
mostCurrent._svpage2.getPanel().Invalidate();
mostCurrent._lblpage2title.setText(BA.ObjectToCharSequence("\u0641\u0647\u0631\u0633\u062a \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627"));
mostCurrent._lblpage2title.Invalidate();
_l.Initialize();
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648\n\u0644\u0637\u0641\u0627\u064b \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),Common.False);
Common.DoEvents();
// Option 3 is passed an empty criteria list.
_getagencylist(mostCurrent._svpage2,(int) (3),_l);
Common.ProgressDialogHide();
mostCurrent._pager.GotoPage((int) (1),Common.True);
 break;
case 3:
_ipagestep = (int) (0);
mostCurrent._svpage2.getPanel().RemoveAllViews();
mostCurrent._svpage2.getPanel().setHeight((int) (0));
mostCurrent._svpage2.getPanel().Invalidate();
mostCurrent._lblpage2title.setText(BA.ObjectToCharSequence("\u062c\u0633\u062a\u062c\u0648"));
mostCurrent._lblpage2title.Invalidate();
// The form's search image runs _search_click, which puts its results on page 2.
_showsearchpanel();
 break;
}
;
mostCurrent._pager.GotoPage((int) (1),Common.True);
return "";
}
/**
 * The sender's tag is the province name written by _loadstatelist. It becomes the page 2 title and
 * the only search value for option 1, and the results fill page 2's scroll view.
 */
public static String  _loadagentsbystate_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _b = null;
anywheresoftware.b4a.objects.collections.List _l = null;

_b = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_b.setObject((android.view.View) (Common.Sender(mostCurrent.activityBA)));
mostCurrent._lblpage3title.setText(BA.ObjectToCharSequence(_b.getTag()));
mostCurrent._lblpage3title.Invalidate();
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Add(_b.getTag());
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648\n\u0644\u0637\u0641\u0627\u064b \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),Common.False);
Common.DoEvents();
_getagencylist(mostCurrent._svpage3,(int) (1),_l);
Common.ProgressDialogHide();
mostCurrent._pager.GotoPage((int) (2),Common.True);
return "";
}
/**
 * Lists every entry returned by _getstatelist as a row 10% of the height tall, with the name, a
 * badge holding the agency count and an arrow. The panel and the arrow both carry the name as
 * their tag and use the event name LoadAgentsByState.
 */
public static String  _loadstatelist(anywheresoftware.b4a.objects.ScrollViewWrapper _sv) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _iheight = 0;
int _ii = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcnt = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlline = null;
String _s = "";
anywheresoftware.b4a.objects.PanelWrapper _pnlbage = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _cntdrawable = null;

_sv.getPanel().RemoveAllViews();
_sv.getPanel().setHeight((int) (0));
_sv.getPanel().Invalidate();
_su = new anywheresoftware.b4a.objects.StringUtils();
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l = mostCurrent._cpublic._getstatelist(mostCurrent.activityBA);
_iheight = 0;
_b1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_cntdrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// One badge drawable is created once and shared by every row.
_cntdrawable.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"imgholder1.png").getObject()));
_cntdrawable.setGravity(Common.Bit.Or(Common.Gravity.FILL,Common.Gravity.CENTER));
_b1.Initialize(Common.File.getDirAssets(),"imgarrowr.png");
{
final int step299 = 1;
final int limit299 = (int) (_l.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit299 ;_ii = _ii + step299 ) {
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcnt = new anywheresoftware.b4a.objects.LabelWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pnlline = new anywheresoftware.b4a.objects.PanelWrapper();
_s = "";
// badge showing the number of agencies in the province
_pnlbage = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbage.Initialize(mostCurrent.activityBA,"");
_pnlbage.setBackground(_cntdrawable.getObject());
_s = BA.ObjectToString(_l.Get(_ii));
_pnl.Initialize(mostCurrent.activityBA,"LoadAgentsByState");
_pnl.setColor(Common.Colors.Transparent);
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTextColor(Common.Colors.White);
_lbl.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER_VERTICAL));
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lbl.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*400d/Common.DipToCurrent((int) (1000))));
_lbl.setText(BA.ObjectToCharSequence(_s));
_lblcnt.Initialize(mostCurrent.activityBA,"");
_lblcnt.setTextColor(Common.Colors.White);
_lblcnt.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lblcnt.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblcnt.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*350d/Common.DipToCurrent((int) (1000))));
// The badge shows whatever _getagencycountperprovince returns for this name, converted to text.
_lblcnt.setText(BA.ObjectToCharSequence(mostCurrent._cpublic._getagencycountperprovince(mostCurrent.activityBA,_s)));
_pnlbage.AddView((android.view.View)(_lblcnt.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (18),mostCurrent.activityBA),Common.PerXToCurrent((float) (11),mostCurrent.activityBA));
_pnl.setTag((Object)(_s));
_img.Initialize(mostCurrent.activityBA,"LoadAgentsByState");
_img.setTag((Object)(_s));
_img.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_img.setBitmap(_b1.getObject());
_pnlline.Initialize(mostCurrent.activityBA,"");
_pnlline.setColor(Common.Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lbl,1.2,1.2);
_pnl.AddView((android.view.View)(_lbl.getObject()),Common.PerXToCurrent((float) (32),mostCurrent.activityBA),(int) (0),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-Common.PerYToCurrent((float) (8),mostCurrent.activityBA)),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// The badge is centered vertically at (10% of height − 11% of width) / 2 from the top. That value
// turns negative on screens where 11% of the width is more than 10% of the height.
_pnl.AddView((android.view.View)(_pnlbage.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) ((Common.PerYToCurrent((float) (10),mostCurrent.activityBA)-Common.PerXToCurrent((float) (11),mostCurrent.activityBA))/2.0),Common.PerXToCurrent((float) (18),mostCurrent.activityBA),Common.PerXToCurrent((float) (11),mostCurrent.activityBA));
_iheight = (int) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_pnl.AddView((android.view.View)(_img.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),(int) (_iheight/2.0-Common.PerYToCurrent((float) (3),mostCurrent.activityBA)),Common.PerYToCurrent((float) (6),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
if (_ii<_l.getSize()-1) { 
_pnl.AddView((android.view.View)(_pnlline.getObject()),(int) (0),(int) (_iheight-Common.DipToCurrent((int) (2))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (2)));
 };
// Row i starts at i × 10% of the height. For example, 31 names on a 1600 px screen make a 4960 px
// panel.
_sv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (_ii*_iheight),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_iheight));
 }
};
// The height is set only when rows exist. An empty list leaves the panel at the 0 height set when
// it was cleared.
if (_l.getSize()>0) { 
_sv.getPanel().setHeight((int) (_iheight*_l.getSize()));
_sv.getPanel().Invalidate();
 };
return "";
}
/**
 * Runs once per process, before any instance globals. The provider wrapper and the last location
 * therefore live as long as the process does.
 */
public static String  _process_globals() throws Exception{
_fusedlocationprovider1 = new uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper();
_lastlocation = new anywheresoftware.b4a.gps.LocationWrapper();
return "";
}
/**
 * Collects the selected province, the selected city and the name field's text, in that order, into
 * the criteria list. It then searches with option 4 into page 2's scroll view and moves one page
 * forward. Each read has its own try, so a failing read is logged and skipped, and the values
 * after it move up one position in the list.
 */
public static String  _search_click() throws Exception{
anywheresoftware.b4a.phone.Phone _phone1 = null;
anywheresoftware.b4a.objects.collections.List _criteria = null;

_phone1 = new anywheresoftware.b4a.phone.Phone();
_phone1.HideKeyboard(mostCurrent._activity);
_criteria = new anywheresoftware.b4a.objects.collections.List();
_criteria.Initialize();
try {
_criteria.Add(mostCurrent._spstate.getSelectedItem());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("316384023",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
try {
_criteria.Add(mostCurrent._spcity.getSelectedItem());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("316384028",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
try {
_criteria.Add((Object)(mostCurrent._edtagencyname.getText()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("316384033",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._lblpage3title.setText(BA.ObjectToCharSequence("\u0646\u062a\u06cc\u062c\u0647 \u062c\u0633\u062a\u062c\u0648"));
mostCurrent._lblpage3title.Invalidate();
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648\n\u0644\u0637\u0641\u0627\u064b \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),Common.False);
Common.DoEvents();
_getagencylist(mostCurrent._svpage3,(int) (4),_criteria);
Common.ProgressDialogHide();
mostCurrent._pager.GotoPage((int) (mostCurrent._pager.getCurrentPage()+1),Common.True);
return "";
}
/**
 * Handles taps on result rows. It splits the tag written by _getagencylist, titles the detail page
 * with the name part and loads the details by the code part. The code is parsed as a double and
 * then cut to an int, so "1203" gives 1203 and a non-numeric code throws.
 */
public static String  _showagencyinfo_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _b = null;
String[] _ss = null;

_b = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_b.setObject((android.view.View) (Common.Sender(mostCurrent.activityBA)));
// the tag holds "code;name"
_ss = new String[(int) (0)];
java.util.Arrays.fill(_ss,"");
_ss = Common.Regex.Split(";",BA.ObjectToString(_b.getTag()));
mostCurrent._lblpage4title.setText(BA.ObjectToCharSequence(_ss[(int) (1)]));
mostCurrent._lblpage4title.Invalidate();
_loadagentinfo(mostCurrent._svpage4,(int)(Double.parseDouble(_ss[(int) (0)])));
// Moves two pages forward from the current one; from page 1 that is page 3.
mostCurrent._pager.GotoPage((int) (mostCurrent._pager.getCurrentPage()+2),Common.True);
return "";
}
/**
 * Opens the map activity after copying the title and coordinates from the tag into the map
 * module's fields. The fields are set before StartActivity so they hold this agency's values when
 * the activity starts. A short tag or an unparsable number is recorded, and the map is not opened.
 */
public static String  _showmap_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _b = null;
String[] _ss = null;

_b = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_b.setObject((android.view.View) (Common.Sender(mostCurrent.activityBA)));
try {
// the tag holds "title;latitude;longitude"
_ss = new String[(int) (0)];
java.util.Arrays.fill(_ss,"");
_ss = Common.Regex.Split(";",BA.ObjectToString(_b.getTag()));
mostCurrent._map._splacetitle = _ss[(int) (0)];
mostCurrent._map._dlat = Double.parseDouble(_ss[(int) (1)]);
mostCurrent._map._dlon = Double.parseDouble(_ss[(int) (2)]);
Common.StartActivity(processBA,(Object)(mostCurrent._map.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
/**
 * Builds the search form on page 1's scroll view: province and city spinners, a name field and a
 * Search image that runs _search_click. The province spinner starts at index 0 and the city
 * spinner is filled for that province. Choosing another province refills it through
 * _spstate_itemclick.
 */
public static String  _showsearchpanel() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lblstate = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcity = null;
anywheresoftware.b4a.objects.LabelWrapper _lblstateoffice = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsell = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcode = null;
anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
anywheresoftware.b4a.objects.LabelWrapper _lbladdress = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgs = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b2 = null;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
anywheresoftware.b4a.objects.StringUtils _su = null;

_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblstate = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcity = new anywheresoftware.b4a.objects.LabelWrapper();
_lblstateoffice = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsell = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcode = new anywheresoftware.b4a.objects.LabelWrapper();
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lbladdress = new anywheresoftware.b4a.objects.LabelWrapper();
_imgs = new anywheresoftware.b4a.objects.ImageViewWrapper();
_b = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_img.Initialize(mostCurrent.activityBA,"SearchAgent");
_img.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_img.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"imgsearch.png").getObject());
_b.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"imgborder0.png").getObject()));
_b2.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"imgborder1.png").getObject()));
mostCurrent._spstate.Initialize(mostCurrent.activityBA,"spState");
mostCurrent._spstate.setDropdownBackgroundColor(Common.Colors.Black);
mostCurrent._spstate.setDropdownTextColor(Common.Colors.White);
mostCurrent._spstate.setBackground((android.graphics.drawable.Drawable)(_b.getObject()));
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l = mostCurrent._cpublic._getstatelist(mostCurrent.activityBA);
mostCurrent._spstate.AddAll(_l);
mostCurrent._spstate.setSelectedIndex((int) (0));
mostCurrent._spcity.Initialize(mostCurrent.activityBA,"spCity");
mostCurrent._spcity.setDropdownBackgroundColor(Common.Colors.Black);
mostCurrent._spcity.setDropdownTextColor(Common.Colors.White);
mostCurrent._spcity.setBackground((android.graphics.drawable.Drawable)(_b.getObject()));
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
try {
// If the city lookup fails, the exception is recorded and the city spinner stays empty.
_l2 = mostCurrent._cpublic._getcitylist(mostCurrent.activityBA,mostCurrent._spstate.getSelectedItem());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
mostCurrent._spcity.AddAll(_l2);
mostCurrent._spstateoffice.Initialize(mostCurrent.activityBA,"");
mostCurrent._spstateoffice.setDropdownBackgroundColor(Common.Colors.Black);
mostCurrent._spstateoffice.setDropdownTextColor(Common.Colors.White);
mostCurrent._spstateoffice.setBackground((android.graphics.drawable.Drawable)(_b.getObject()));
mostCurrent._spstateoffice.Add("\u062a\u0647\u0631\u0627\u0646 \u0634\u0645\u0627\u0644");
mostCurrent._spstateoffice.Add("\u062a\u0647\u0631\u0627\u0646 \u062c\u0646\u0648\u0628");
mostCurrent._spstateoffice.Add("\u062a\u0647\u0631\u0627\u0646 \u062d\u0648\u0645\u0647");
mostCurrent._spstateoffice.Add("\u062a\u0628\u0631\u06cc\u0632");
mostCurrent._spstateoffice.Add("\u0631\u0634\u062a");
mostCurrent._spstateoffice.Add("\u0633\u0627\u0631\u06cc");
mostCurrent._spstateoffice.Add("\u0645\u0634\u0647\u062f");
mostCurrent._spstateoffice.Add("\u0627\u0635\u0641\u0647\u0627\u0646");
mostCurrent._spstateoffice.Add("\u0647\u0645\u062f\u0627\u0646");
mostCurrent._spstateoffice.Add("\u0634\u06cc\u0631\u0627\u0632");
mostCurrent._spstateoffice.Add("\u0627\u0647\u0648\u0627\u0632");
mostCurrent._spstateoffice.Add("\u06a9\u0631\u0645\u0627\u0646");
mostCurrent._spsalesection.Initialize(mostCurrent.activityBA,"spSaleSection");
mostCurrent._spsalesection.setDropdownBackgroundColor(Common.Colors.Black);
mostCurrent._spsalesection.setDropdownTextColor(Common.Colors.White);
mostCurrent._spsalesection.setBackground((android.graphics.drawable.Drawable)(_b.getObject()));
mostCurrent._spsalesection.Add("\u0634\u0645\u0627\u0644");
mostCurrent._spsalesection.Add("\u062c\u0646\u0648\u0628");
mostCurrent._spsalesection.Add("\u0634\u0631\u0642");
mostCurrent._spsalesection.Add("\u063a\u0631\u0628");
mostCurrent._spsalesection.Add("\u0645\u0631\u06a9\u0632");
mostCurrent._edtagencycode.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtagencycode.setTextColor(Common.Colors.White);
mostCurrent._edtagencycode.setBackground((android.graphics.drawable.Drawable)(_b2.getObject()));
mostCurrent._edtagencycode.setHint("\u06a9\u062f \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc");
mostCurrent._edtagencycode.setSingleLine(Common.True);
mostCurrent._edtagencycode.setGravity(Common.Gravity.RIGHT);
mostCurrent._edtagencycode.setInputType(mostCurrent._edtagencycode.INPUT_TYPE_NUMBERS);
mostCurrent._cpublic._setpadding2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._edtagencycode.getObject()))),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (3)),Common.DipToCurrent((int) (5)),(int) (0));
mostCurrent._edtagencyname.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtagencyname.setTextColor(Common.Colors.White);
mostCurrent._edtagencyname.setBackground((android.graphics.drawable.Drawable)(_b2.getObject()));
mostCurrent._edtagencyname.setHint("\u06a9\u062f \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc");
mostCurrent._edtagencyname.setGravity(Common.Gravity.RIGHT);
mostCurrent._edtagencyname.setSingleLine(Common.True);
mostCurrent._edtagencyname.setInputType(mostCurrent._edtagencyname.INPUT_TYPE_DECIMAL_NUMBERS);
mostCurrent._cpublic._setpadding2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._edtagencyname.getObject()))),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (3)),Common.DipToCurrent((int) (5)),(int) (0));
mostCurrent._edtaddress.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtaddress.setTextColor(Common.Colors.White);
mostCurrent._edtaddress.setBackground((android.graphics.drawable.Drawable)(_b2.getObject()));
mostCurrent._edtaddress.setHint("\u0622\u062f\u0631\u0633");
mostCurrent._edtaddress.setGravity(Common.Gravity.RIGHT);
mostCurrent._edtaddress.setSingleLine(Common.True);
_lblstate.Initialize(mostCurrent.activityBA,"");
_lblstate.setTextColor(Common.Colors.White);
_lblstate.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lblstate.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblstate.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*350d/Common.DipToCurrent((int) (1000))));
_lblstate.setText(BA.ObjectToCharSequence("\u0627\u0633\u062a\u0627\u0646"));
_lblcity.Initialize(mostCurrent.activityBA,"");
_lblcity.setTextColor(Common.Colors.White);
_lblcity.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lblcity.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblcity.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*350d/Common.DipToCurrent((int) (1000))));
_lblcity.setText(BA.ObjectToCharSequence("\u0634\u0647\u0631"));
_lblstateoffice.Initialize(mostCurrent.activityBA,"");
_lblstateoffice.setTextColor(Common.Colors.White);
_lblstateoffice.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lblstateoffice.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblstateoffice.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*350d/Common.DipToCurrent((int) (1000))));
_lblstateoffice.setText(BA.ObjectToCharSequence("\u062f\u0641\u062a\u0631 \u0645\u0646\u0637\u0642\u0647 \u0627\u06cc"));
_lblsell.Initialize(mostCurrent.activityBA,"");
_lblsell.setTextColor(Common.Colors.White);
_lblsell.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lblsell.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblsell.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*350d/Common.DipToCurrent((int) (1000))));
_lblsell.setText(BA.ObjectToCharSequence("\u0645\u0646\u0627\u0637\u0642 \u0641\u0631\u0648\u0634"));
_lblcode.Initialize(mostCurrent.activityBA,"");
_lblcode.setTextColor(Common.Colors.White);
_lblcode.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lblcode.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblcode.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*350d/Common.DipToCurrent((int) (1000))));
_lblcode.setText(BA.ObjectToCharSequence("\u06a9\u062f \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc"));
_lblname.Initialize(mostCurrent.activityBA,"");
_lblname.setTextColor(Common.Colors.White);
_lblname.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lblname.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblname.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*350d/Common.DipToCurrent((int) (1000))));
_lblname.setText(BA.ObjectToCharSequence("\u06a9\u062f \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc"));
_lbladdress.Initialize(mostCurrent.activityBA,"");
_lbladdress.setTextColor(Common.Colors.White);
_lbladdress.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lbladdress.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lbladdress.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*350d/Common.DipToCurrent((int) (1000))));
_lbladdress.setText(BA.ObjectToCharSequence("\u0622\u062f\u0631\u0633"));
_imgs.Initialize(mostCurrent.activityBA,"Search");
_imgs.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgs.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"imgsearch.png").getObject());
_su = new anywheresoftware.b4a.objects.StringUtils();
// each view is placed below the previous one
mostCurrent._svpage2.getPanel().AddView((android.view.View)(_lblstate.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._svpage2.getPanel().AddView((android.view.View)(mostCurrent._spstate.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_lblstate.getTop()+_lblstate.getHeight()),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._svpage2.getPanel().AddView((android.view.View)(_lblcity.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._spstate.getTop()+mostCurrent._spstate.getHeight()),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._svpage2.getPanel().AddView((android.view.View)(mostCurrent._spcity.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_lblcity.getTop()+_lblcity.getHeight()),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._svpage2.getPanel().AddView((android.view.View)(_lblname.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._spcity.getTop()+mostCurrent._spcity.getHeight()),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._svpage2.getPanel().AddView((android.view.View)(mostCurrent._edtagencyname.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_lblname.getTop()+_lblname.getHeight()),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// The search image is 30% wide and centered, with left = (100% − 30%) / 2 of the width, 4% below
// the name field.
mostCurrent._svpage2.getPanel().AddView((android.view.View)(_imgs.getObject()),(int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (30),mostCurrent.activityBA))/2.0),(int) (mostCurrent._edtagencyname.getTop()+mostCurrent._edtagencyname.getHeight()+Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// The panel ends 4% below the search image, so the whole form scrolls within page 1.
mostCurrent._svpage2.getPanel().setHeight((int) (_imgs.getTop()+_imgs.getHeight()+Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._svpage2.getPanel().Invalidate();
return "";
}
/**
 * Clears the city spinner and refills it from _getcitylist, using the selected value, the province
 * name, as text.
 */
public static String  _spstate_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;

_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l = mostCurrent._cpublic._getcitylist(mostCurrent.activityBA,BA.ObjectToString(_value));
mostCurrent._spcity.Clear();
mostCurrent._spcity.AddAll(_l);
return "";
}
/**
 * Copies only the latitude and longitude. The accuracy and time fields of _olastlocation keep
 * their previous values.
 */
public static String  _updatelocation() throws Exception{
mostCurrent._olastlocation.Latitude = _lastlocation.getLatitude();
mostCurrent._olastlocation.Longitude = _lastlocation.getLongitude();
return "";
}

    /**
     * Raises the resume event later, from the handler queue, and only if the instance it was built
     * for is still current. The weak reference means a pending message does not keep that instance
     * alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            agents mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (agents) Resume **");
            // Checked again after clearing the paused flag, so the event is skipped if another
            // instance became current in between.
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Runs the keypress handler for one key code. A null or true result consumes the key. A false
     * result on back finishes the activity, and false on any other key returns false, so onKeyDown
     * falls through to the default.
     */
    private class HandleKeyDelayed implements Runnable {
        /**
         * Key code used on the posted path. runDirectly takes the key code as an argument instead.
         */
        int kc;

        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * On click, raises the item's event name plus _click, with the item title as the sender, and
     * always reports the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls until the root layout has a nonzero width, then writes its measured size into the
     * layout params and runs afterFirstLayout once. It stops without reposting when the flag is
     * already set or no instance is current.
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
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            // The flag is set before the call, so a poll that is still queued returns at once.
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
