/*
 * Shows a list of extra-data entries on the first page of a two-page pager and the full text of a
 * chosen entry on the second. onCreate builds one process-wide processBA, finishes any earlier
 * paused instance, and posts WaitForLayout, which polls until the root layout has a width and then
 * calls afterFirstLayout. afterFirstLayout creates activityBA, runs the globals and raises
 * activity_create and activity_resume, which lead to _activity_create, _createui and, queued,
 * _getextradata. Tapping a row passes its id tag to _loadextradata and moves the pager to page 1,
 * where the link label opens a URL, an already cached PDF, or starts the downloader service. The
 * static subs reach the current instance through mostCurrent, which onCreate and onResume set and
 * onPause clears.
 */
package com.quavovex.ikco;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class extradata extends Activity implements B4AActivity{
	/**
	 * The instance every static sub works on. It is set in onCreate and onResume and cleared in
	 * onPause, so a sub that runs while the activity is paused sees null.
	 */
	public static extradata mostCurrent;
	/**
	 * True once WaitForLayout has handed off to afterFirstLayout. Each onCreate resets it so
	 * polling starts again for the new layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised. It is passed as the
	 * firsttime argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by later instances, so hooks and
	 * event subs keep one dispatcher across recreations.
	 */
	public static BA processBA;
	/**
	 * Bound to this instance and its layout. It stays null until afterFirstLayout runs, and
	 * onResume relies on that to tell a first creation from a return after pause.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. If it is still null, onCreateOptionsMenu adds nothing and
     * returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so that the next onCreate
     * can finish it. Because the reference is weak, the paused instance can still be collected.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public Common __c = null;
    public LayoutValues _layoutval = null;
    public LabelWrapper _lblpage1title = null;
    public LabelWrapper _lblpage2title = null;
    public LabelWrapper _lblpage3title = null;
    public LabelWrapper _lblpage4title = null;
    /**
     * The page fields are created fresh in _globals and then initialized and placed in _createui.
     */
    public PanelWrapper _pnlpage1 = null;
    public PanelWrapper _pnlpage2 = null;
    public PanelWrapper _pnlpage3 = null;
    public PanelWrapper _pnlpage4 = null;
    /**
     * Holds the page views that the pager displays. Page 0 is the entry list and page 1 is the
     * detail view.
     */
    public AHPageContainer _container = null;
    public AHViewPager _pager = null;
    /**
     * Scroll view for the entry list on page 0. _svdata below is the detail scroll view on page 1.
     * Their inner panels start at height 0 and are resized to fit their rows.
     */
    public ScrollViewWrapper _svextradata = null;
    public ScrollViewWrapper _svdata = null;
    /**
     * These module references are not assigned in this class. The subs use them only to reach
     * members of those modules, such as the shared fonts and helper subs.
     */
    public main _main = null;
    public carinfo _carinfo = null;
    public cpublic _cpublic = null;
    public agents _agents = null;
    public mycar _mycar = null;
    public sales _sales = null;
    public mylocation _mylocation = null;
    public faq _faq = null;
    public guide _guide = null;
    public contactus _contactus = null;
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
		// The first creation in the process builds processBA from the application context, loads
		// subs for this class, and records the display density for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.ikco", "com.quavovex.ikco.extradata");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (extradata).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout or ResumeMessage clears the flag, after creation
        // has finished.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView on the next lines; Android rejects it
		// once content has been set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
                
        // Drops the shared reference to any earlier activityBA. Nothing should reach the old
        // instance's BA until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout polls for this new layout rather than returning at once.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is handed to startFromActivity. It is posted here, 5 ms later, only when
        // that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured. It then pins the layout params to
	 * the measured size and calls afterFirstLayout exactly once per creation.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if the hand-off already happened, or if the activity was paused (mostCurrent
			// null) while polling.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the runnable reposts
			// itself and tries again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixel height and width before any views are
			// added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout. Only the
        // current one goes on to build its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.ikco", "com.quavovex.ikco.extradata");
        
        // Publishes the new activityBA through a weak reference on the shared process BA.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views that this creation will add.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.ikco.extradata", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. Process globals are set up first (through main, by reflection), then
        // this activity's globals (fresh view wrappers in _globals), and only then
        // activity_create, which uses those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (extradata) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared right after the first create, so every later creation gets firsttime
		// false.
		isFirst = false;
		// activity_create runs app code that can pause or replace this instance, so currency is
		// checked again before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (extradata) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt after create, so items added during activity_create show up.
        // The call goes through reflection and is made only on API 11 or later.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items. onCreateOptionsMenu turns them into real menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// The home button is enabled, through reflection, only when an activity_actionbarhomeclick
		// sub exists. Failures are printed and ignored.
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles the event takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Adds one menu entry per collected item, with its icon if it has one. The value 1 passed
		// to setShowAsAction is SHOW_AS_ACTION_IF_ROOM, used for items flagged addToBar.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul. The listener appends _click to it when the
			// entry is tapped.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar home button; it raises activity_actionbarhomeclick.
    // Every other item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    } else {
        return super.onOptionsItemSelected(item); 
    }
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Always returns true, so the menu is shown after the hook has run.
    super.onPrepareOptionsMenu(menu);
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
       // Raised only when a handler sub exists, and hasFocus is passed through.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Raises <eventName>_click from the UI thread, with the menu item title as sender, and reports
	 * the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * The class object identifies this activity to CallSubDelayed in _createui and to the
	 * downloader service in _openlink_click.
	 */
	public static Class<?> getObject() {
		return extradata.class;
	}
    /**
     * Caches of subExists lookups. They are filled on the first key event and reused after that.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that handles the key consumes it before any sub is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// With an activity_keypress sub, Back on API 18 or later is posted to run later and
		// reported as consumed straight away. Other keys run at once and are consumed only when
		// runDirectly returns true.
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result finishes
		 * the activity when the key is Back and returns false otherwise. For example, Back on page
		 * 1 makes _activity_keypress step to page 0 and return True, so the key is consumed; Back
		 * on page 0 returns False, so the activity finishes.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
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
		// The sub's existence is looked up once and cached. A null or true result consumes the
		// key-up; otherwise it falls through to the default handling.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls return it instead of the launching
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Does nothing if creation has not finished (_activity still null) or if another instance
        // is current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses any open message boxes. activity_pause then receives isFinishing as its
		// userclosed argument.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (extradata) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops static subs and pending ResumeMessage or WaitForLayout
        // runnables from acting on this paused instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears previousOne whichever instance it currently refers to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // When activityBA is set, creation has finished and this is a return from pause, so
        // activity_resume is posted through ResumeMessage. On a first creation, afterFirstLayout
        // raises it instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs activity_resume later, but only if the instance it was posted for is still the current
     * one. If another instance took over or this one was paused, the message does nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			extradata mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (extradata) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
		// Results go to processBA first, then to the onactivityresult hook with the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and replaces the view wrappers with new,
		// uninitialized ones.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Raises activity_permissionresult once for each permission, with its name and whether its
		// result equals 0, which is PackageManager.PERMISSION_GRANTED.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}
	public static void initializeProcessGlobals() {
		try {
			// Calls initializeProcessGlobals on the main class of this package by reflection. Any
			// failure is rethrown as a RuntimeException.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * The two fonts live in main's shared fields and are loaded from assets only if they are not
 * initialized yet, so later creations reuse them. Layout values are read before _createui builds
 * the views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._main._ffontnormal.IsInitialized()==Common.False) { 
mostCurrent._main._ffontnormal.setObject((android.graphics.Typeface)(Common.Typeface.LoadFromAssets("bmitra.ttf")));};
if (mostCurrent._main._ffontbold.IsInitialized()==Common.False) { 
mostCurrent._main._ffontbold.setObject((android.graphics.Typeface)(Common.Typeface.LoadFromAssets("bmitrab.ttf")));};
mostCurrent._layoutval = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_createui();
return "";
}
/**
 * Handles Back on page 1 by stepping back one page and returning True, which consumes the key.
 * Back on page 0 and every other key return False, so HandleKeyDelayed.runDirectly finishes the
 * activity for Back. An exception is recorded and also yields False.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
try { if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pager.getCurrentPage()>0) { 
mostCurrent._pager.setCurrentPage((int) (mostCurrent._pager.getCurrentPage()-1));
if (true) return Common.True;
 }else {
if (true) return Common.False;
 };
 }else {
if (true) return Common.False;
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8); if (true) return Common.False;
 };
return false;
}
/**
 * There is no pause work; activity_pause only needs a sub to raise.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handler for the image views initialized with the Back event. It steps back one page, and on page
 * 0 it finishes the activity directly instead of going through the key path.
 */
public static String  _back_click() throws Exception{
if (mostCurrent._pager.getCurrentPage()>0) { 
mostCurrent._pager.setCurrentPage((int) (mostCurrent._pager.getCurrentPage()-1));
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Builds both pages: a header strip with a background image, a back arrow and a title over a
 * gradient panel, and below it a scroll view for the list or the detail. The pager fills the
 * screen, starts on page 0 and has swiping disabled. Filling the list is queued at the end.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpheader = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgback1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgback2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgback3 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpback = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgback4 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgheader1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgheader2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgheader3 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgheader4 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
// One header bitmap and one arrow bitmap are loaded once from assets and shared by every image
// view that shows them.
_bmpheader = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpheader.Initialize(Common.File.getDirAssets(),"imginnerheader.jpg");
_imgback1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgback2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgback3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgheader1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgheader2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgheader3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgheader4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bmpback = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpback.Initialize(Common.File.getDirAssets(),"imgarrowl.png");
_imgback4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Every arrow view is initialized with the Back event, so a tap on it runs _back_click.
_imgback4.Initialize(mostCurrent.activityBA,"Back");
_imgback4.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgback4.setBitmap(_bmpback.getObject());
_imgback1.Initialize(mostCurrent.activityBA,"Back");
_imgback1.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgback1.setBitmap(_bmpback.getObject());
_imgback2.Initialize(mostCurrent.activityBA,"Back");
_imgback2.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgback2.setBitmap(_bmpback.getObject());
_imgback3.Initialize(mostCurrent.activityBA,"Back");
_imgback3.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgback3.setBitmap(_bmpback.getObject());
_imgheader1.Initialize(mostCurrent.activityBA,"");
_imgheader1.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgheader1.setBitmap(_bmpheader.getObject());
_imgheader2.Initialize(mostCurrent.activityBA,"");
_imgheader2.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgheader2.setBitmap(_bmpheader.getObject());
_imgheader3.Initialize(mostCurrent.activityBA,"");
_imgheader3.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgheader3.setBitmap(_bmpheader.getObject());
_imgheader4.Initialize(mostCurrent.activityBA,"");
_imgheader4.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgheader4.setBitmap(_bmpheader.getObject());
mostCurrent._lblpage1title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage1title.setTextColor(Common.Colors.White);
mostCurrent._lblpage1title.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblpage1title.setText(BA.ObjectToCharSequence("\u0645\u0637\u0627\u0644\u0628 \u062f\u06cc\u06af\u0631"));
// The title size is half the header height expressed in dip. PerYToCurrent(8) gives the header
// height in pixels, and DipToCurrent(1000) is 1000 times the density. For example, with a 1600 px
// high activity at density 2: 128 * 500 / 2000 = 32.
mostCurrent._lblpage1title.setTextSize((float) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*500/(double)Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage1title.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
mostCurrent._lblpage2title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage2title.setTextColor(Common.Colors.White);
mostCurrent._lblpage2title.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblpage2title.setText(BA.ObjectToCharSequence("\u0645\u0637\u0627\u0644\u0628 \u062f\u06cc\u06af\u0631"));
mostCurrent._lblpage2title.setTextSize((float) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*500/(double)Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage2title.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
mostCurrent._container.Initialize(mostCurrent.activityBA);
mostCurrent._pager.Initialize2(mostCurrent.activityBA,mostCurrent._container,"Pager");
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Vertical gradient from dark grey at the top to near black at the bottom, with square corners.
// The same drawable object is set as the background of both page panels.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{Common.Colors.ARGB((int) (255),(int) (85),(int) (85),(int) (85)),Common.Colors.ARGB((int) (255),(int) (20),(int) (20),(int) (20))});
_gd.setCornerRadius((float) (0));
mostCurrent._pnlpage1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage1.setBackground(_gd.getObject());
mostCurrent._pnlpage2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage2.setBackground(_gd.getObject());
// The header image spans the full width and is 8% of the height tall. The arrow is an 8%-of-height
// square set 2.5% of the width from the left. The title covers the whole strip and is added last,
// so it is drawn above the other two.
mostCurrent._pnlpage1.AddView((android.view.View)(_imgheader1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage1.AddView((android.view.View)(_imgback1.getObject()),Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),Common.PerYToCurrent((float) (8),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage1.AddView((android.view.View)(mostCurrent._lblpage1title.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(_imgheader2.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(_imgback2.getObject()),Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),Common.PerYToCurrent((float) (8),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(mostCurrent._lblpage2title.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage1.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage2.getObject()),"");
mostCurrent._pager.setCurrentPage((int) (0));
// With paging disabled, pages change only through setCurrentPage and GotoPage in code.
mostCurrent._pager.setPagingEnabled(Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._svextradata.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svextradata.setColor(Common.Colors.Transparent);
mostCurrent._svextradata.getPanel().setColor(Common.Colors.Transparent);
// The list is placed at 10% of the height and 85% tall, leaving the 8% header strip and a small
// gap above it.
mostCurrent._pnlpage1.AddView((android.view.View)(mostCurrent._svextradata.getObject()),(int) (0),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._svdata.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svdata.setColor(Common.Colors.Transparent);
mostCurrent._svdata.getPanel().setColor(Common.Colors.Transparent);
mostCurrent._pnlpage2.AddView((android.view.View)(mostCurrent._svdata.getObject()),(int) (0),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
// Queues _getextradata to run later through processBA instead of calling it during create.
Common.CallSubDelayed(processBA,getObject(),"GetExtraData");
return "";
}
/**
 * Shows a long toast message.
 */
public static String  _downloadcomplete() throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631\u06cc\u0627\u0641\u062a \u0641\u0627\u06cc\u0644 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f."),Common.True);
return "";
}
/**
 * Fetches the entries map from cpublic. If it is empty, a toast is shown. Otherwise one row panel
 * is stacked per listed entry inside the list's inner panel, using a running top offset, and the
 * inner panel's height is set to the total.
 */
public static String  _getextradata() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mdata = null;
int _topoflastpanel = 0;
int _i = 0;
int _pnlheight = 0;
com.quavovex.ikco.cpublic._extradatastructure _extradata = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgnext = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlline = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpnext = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
_mdata = new anywheresoftware.b4a.objects.collections.Map();
_mdata.Initialize();
_mdata = mostCurrent._cpublic._getextradata(mostCurrent.activityBA);
if (_mdata.getSize()==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0647\u06cc\u0686 \u062e\u0628\u0631\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."),Common.True);
 }else {
_topoflastpanel = (int) (0);
_bmpnext = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpnext.Initialize(Common.File.getDirAssets(),"imgarrowr.png");
_su = new anywheresoftware.b4a.objects.StringUtils();
{
final int step10 = 1;
// Visits indexes 0 through size-1 inclusive. The step is fixed at 1, so only the first half of the
// loop condition can apply.
final int limit10 = (int) (_mdata.getSize()-1);
_i = (int) (0) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
_extradata = new com.quavovex.ikco.cpublic._extradatastructure();
_extradata.Initialize();
// The freshly initialized structure is replaced by the map value at index i.
_extradata = (com.quavovex.ikco.cpublic._extradatastructure)(_mdata.GetValueAt(_i));
// entries marked as deleted are not listed
if (_extradata.Title.contains("Deleted")==Common.False) {
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// The row panel and its arrow both use the ShowExtraData event and carry the entry id as their
// tag, so tapping either one opens that entry.
_pnl.Initialize(mostCurrent.activityBA,"ShowExtraData");
_pnl.setColor(Common.Colors.Transparent);
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"");
_lbltitle.setTextColor(Common.Colors.White);
_lbltitle.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lbltitle.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
// The title size is 0.4 times 10% of the activity height expressed in dip. With a 1600 px height
// at density 2 this gives 160 * 400 / 2000 = 32. The date at 300 gives 24.
_lbltitle.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*400/(double)Common.DipToCurrent((int) (1000))));
_lbltitle.setText(BA.ObjectToCharSequence(_extradata.Title));
_lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldate.Initialize(mostCurrent.activityBA,"");
_lbldate.setTextColor(Common.Colors.White);
_lbldate.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lbldate.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lbldate.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*300/(double)Common.DipToCurrent((int) (1000))));
// The stored AddDate goes through cpublic's _decodedate, _getfdate and _farsidigit in that order
// before it is shown.
_lbldate.setText(BA.ObjectToCharSequence(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,mostCurrent._cpublic._getfdate(mostCurrent.activityBA,mostCurrent._cpublic._decodedate(mostCurrent.activityBA,_extradata.AddDate),Common.False))));
_pnl.setTag((Object)(_extradata.id));
_imgnext = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgnext.Initialize(mostCurrent.activityBA,"ShowExtraData");
_imgnext.setTag((Object)(_extradata.id));
_imgnext.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgnext.setBitmap(_bmpnext.getObject());
_pnlline = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlline.Initialize(mostCurrent.activityBA,"");
_pnlline.setColor(Common.Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lbltitle,1.2,1.2);
// The width is 90% of the screen minus 6% of the height, leaving room for the arrow on the right.
// A height of -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
_pnl.AddView((android.view.View)(_lbltitle.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA),(int) (-2));
// The date sits below the title, at the title's measured height times the 1.2 line spacing set
// above, minus 2 dip.
_pnl.AddView((android.view.View)(_lbldate.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_su.MeasureMultilineTextHeight(_lbltitle.getObject(),BA.ObjectToCharSequence(_lbltitle.getText()))*1.2-Common.DipToCurrent((int) (2))),Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA),(int) (-2));
// row height: title with its line spacing plus the date below it
_pnlheight = (int) (_su.MeasureMultilineTextHeight(_lbldate.getObject(),BA.ObjectToCharSequence(_lbldate.getText()))+1.2*_su.MeasureMultilineTextHeight(_lbltitle.getObject(),BA.ObjectToCharSequence(_lbltitle.getText())));
// The arrow is a square 6% of the height wide, flush with the right edge and vertically centred.
// For a 200 px row with 3% of the height at 48 px, its top is 100 - 48 = 52.
_pnl.AddView((android.view.View)(_imgnext.getObject()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA),(int) (_pnlheight/2.0-Common.PerYToCurrent((float) (3),mostCurrent.activityBA)),Common.PerYToCurrent((float) (6),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// A 2 dip separator is drawn at the bottom of each row except the one at the last map index. The
// check compares against the map size, not against the number of rows shown.
if (_i<_mdata.getSize()-1) { 
_pnl.AddView((android.view.View)(_pnlline.getObject()),(int) (0),_pnlheight-Common.DipToCurrent((int) (2)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (2)));};
// Each row goes at the running top, which then grows by the row height. For example, rows of 120
// and 90 px are placed at 0 and 120, and the inner panel ends up 210 px tall.
mostCurrent._svextradata.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_topoflastpanel,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_pnlheight);
_topoflastpanel = _topoflastpanel+_pnlheight;
 };
 }
};
// Sizing the inner panel to the summed row heights gives the scroll view its scroll range.
mostCurrent._svextradata.getPanel().setHeight(_topoflastpanel);
mostCurrent._svextradata.getPanel().Invalidate();
 };
return "";
}
/**
 * Runs on every creation, so _createui always initializes new wrappers rather than ones already
 * tied to an earlier instance's views.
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
mostCurrent._svextradata = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svdata = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
/**
 * Clears the detail panel, loads the entry for the given id from cpublic, and stacks title, date,
 * body and link labels vertically inside _svdata's inner panel. The panel is then sized to their
 * total height.
 */
public static String  _loadextradata(int _id) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
com.quavovex.ikco.cpublic._extradatastructure _mdata = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbody = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
anywheresoftware.b4a.objects.LabelWrapper _lbllink = null;
mostCurrent._svdata.getPanel().RemoveAllViews();
mostCurrent._svdata.getPanel().setHeight((int) (0));
mostCurrent._svdata.getPanel().Invalidate();
_su = new anywheresoftware.b4a.objects.StringUtils();
_mdata = new com.quavovex.ikco.cpublic._extradatastructure();
_mdata.Initialize();
_mdata = mostCurrent._cpublic._loadextradata(mostCurrent.activityBA,_id);
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbody = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
_lbllink = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"");
_lbltitle.setTextColor(Common.Colors.ARGB((int) (255),(int) (33),(int) (147),(int) (205)));
_lbltitle.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lbltitle.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lbltitle.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*400/(double)Common.DipToCurrent((int) (1000))));
_lbltitle.setText(BA.ObjectToCharSequence(_mdata.Title));
_lblbody.Initialize(mostCurrent.activityBA,"");
_lblbody.setTextColor(Common.Colors.White);
_lblbody.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lblbody.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblbody.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*400/(double)Common.DipToCurrent((int) (1000))));
_lblbody.setText(BA.ObjectToCharSequence(_mdata.Body));
// A blank link, after trimming, gets a hidden label with no event. Otherwise the label raises
// OpenLink. In both cases the tag holds the link text.
if (_mdata.Link.trim().equalsIgnoreCase("")) { 
_lbllink.Initialize(mostCurrent.activityBA,"");
_lbllink.setVisible(Common.False);
 }else {
_lbllink.Initialize(mostCurrent.activityBA,"OpenLink");
 };
_lbllink.setTextColor(Common.Colors.White);
_lbllink.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.TOP));
_lbllink.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lbllink.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*350/(double)Common.DipToCurrent((int) (1000))));
_lbllink.setTag((Object)(_mdata.Link));
_lbllink.setText(BA.ObjectToCharSequence("\u0644\u06cc\u0646\u06a9 \u062e\u0628\u0631"));
_lbldate.Initialize(mostCurrent.activityBA,"");
_lbldate.setTextColor(Common.Colors.White);
_lbldate.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lbldate.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lbldate.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*300/(double)Common.DipToCurrent((int) (1000))));
_lbldate.setText(BA.ObjectToCharSequence(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,mostCurrent._cpublic._getfdate(mostCurrent.activityBA,mostCurrent._cpublic._decodedate(mostCurrent.activityBA,_mdata.AddDate),Common.False))));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lbltitle,1.2,1.2);
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lblbody,1.5,1.5);
mostCurrent._svdata.getPanel().AddView((android.view.View)(_lbltitle.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (-2));
// Each label's top is the previous label's top plus its measured height times its line spacing
// factor. For example, a title measured at 100 px puts the date at 120. A 40 px date puts the body
// at 120 + 40 + 20 dip.
mostCurrent._svdata.getPanel().AddView((android.view.View)(_lbldate.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_lbltitle.getTop()+_su.MeasureMultilineTextHeight(_lbltitle.getObject(),BA.ObjectToCharSequence(_lbltitle.getText()))*1.2),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (-2));
mostCurrent._svdata.getPanel().AddView((android.view.View)(_lblbody.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_lbldate.getTop()+_su.MeasureMultilineTextHeight(_lbldate.getObject(),BA.ObjectToCharSequence(_lbldate.getText()))+Common.DipToCurrent((int) (20))),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (-2));
mostCurrent._svdata.getPanel().AddView((android.view.View)(_lbllink.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_lblbody.getTop()+_su.MeasureMultilineTextHeight(_lblbody.getObject(),BA.ObjectToCharSequence(_lblbody.getText()))*1.5),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (-2));
// The height adds the link, body times 1.5, date, and title times 1.2 plus 20 dip, with truncating
// int casts on the partial sums. At density 2 with heights of 100, 40, 400 and 30: (int)(120 + 40)
// = 160, then 40 + 160 = 200, then 600 + 200 = 800, so the total is 30 + 800 = 830.
mostCurrent._svdata.getPanel().setHeight((int) (_su.MeasureMultilineTextHeight(_lbllink.getObject(),BA.ObjectToCharSequence(_lbllink.getText()))
+(int) (_su.MeasureMultilineTextHeight(_lblbody.getObject(),BA.ObjectToCharSequence(_lblbody.getText()))*1.5
+(_su.MeasureMultilineTextHeight(_lbldate.getObject(),BA.ObjectToCharSequence(_lbldate.getText()))
+(int) (_su.MeasureMultilineTextHeight(_lbltitle.getObject(),BA.ObjectToCharSequence(_lbltitle.getText()))*1.2+Common.DipToCurrent((int) (20)))))));
mostCurrent._svdata.getPanel().Invalidate();
return "";
}
public static String  _openlink_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _lbltag = null;
String _extraurl = "";
anywheresoftware.b4a.objects.IntentWrapper _intentopenlink = null;
_lbltag = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The tapped label is the event sender, and its tag holds the link text.
_lbltag.setObject((android.view.View)(Common.Sender(mostCurrent.activityBA)));
_extraurl = BA.ObjectToString(_lbltag.getTag());
// The suffix check is case-sensitive, so a link ending in .PDF goes to the plain ACTION_VIEW
// branch.
if (_extraurl.endsWith(".pdf")) { 
// PDFs are cached under this folder and downloaded only once
if (Common.File.Exists(Common.File.getDirRootExternal(),"/IKCO-Cache/"+mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_extraurl))==Common.False) { 
// A missing PDF is downloaded only when cpublic reports an internet connection; otherwise a long
// toast is shown.
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
// The downloader service's address, file name, caller, callback flag and description fields are
// all set before the service is started.
mostCurrent._downloaderservice._download_address = _extraurl;
mostCurrent._downloaderservice._download_filename = mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_extraurl);
mostCurrent._downloaderservice._calleractivity = getObject();
mostCurrent._downloaderservice._bcallbackfunction = Common.True;
mostCurrent._downloaderservice._description = "\u0634\u0631\u06a9\u062a \u0646\u0645\u0648\u0646\u0647";
Common.StartService(processBA,(Object)(mostCurrent._downloaderservice.getObject()));
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u06cc\u0646 \u0648\u06cc\u062f\u0626\u0648 \u0628\u0627\u06cc\u062f \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0628\u0627\u0634\u06cc\u062f."),Common.True);
 };
 }else {
// The PDF already exists in the cache folder, so it is opened without downloading.
_openpdf(mostCurrent._cpublic._getfilename(mostCurrent.activityBA,_extraurl));
 };
 }else {
// Any other link opens through an ACTION_VIEW intent. A failure is only recorded on processBA, and
// nothing is shown to the user.
try { _intentopenlink = new anywheresoftware.b4a.objects.IntentWrapper();
_intentopenlink.Initialize(_intentopenlink.ACTION_VIEW,_extraurl);
Common.StartActivity(processBA,(Object)(_intentopenlink.getObject()));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12); }
 };
return "";
}
/**
 * Opens the cached file through a file URI with MIME type application/pdf, wrapped in a chooser.
 * If starting the activity fails, the exception is recorded and a long toast is shown.
 */
public static String  _openpdf(String _filename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try { _i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"file://"+Common.File.Combine(Common.File.getDirRootExternal(),"/IKCO-Cache/"+_filename));
_i.SetType("application/pdf");
_i.WrapAsIntentChooser("Choose PDF Viewer");
Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6); Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u0639\u0644\u062a \u0646\u0628\u0648\u062f \u0645\u0631\u0648\u0631\u06af\u0631 \u0645\u0646\u0627\u0633\u0628 \u0627\u0645\u0643\u0627\u0646 \u0646\u0645\u0627\u06cc\u0634 \u0641\u0627\u06cc\u0644 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),Common.True);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads the entry id from the tapped row's tag, which can be the panel or its arrow. It builds
 * that entry's detail, then animates the pager to page 1.
 */
public static String  _showextradata_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _lbltag = null;
_lbltag = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lbltag.setObject((android.view.View)(Common.Sender(mostCurrent.activityBA)));
_loadextradata((int) (BA.ObjectToNumber(_lbltag.getTag())));
mostCurrent._pager.GotoPage((int) (1),Common.True);
return "";
}
}
