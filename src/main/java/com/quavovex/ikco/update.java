/*
 * Shows a one-page screen with an update button and the date of the last stored update, and holds
 * the data refresh behind it. Lifecycle callbacks raise events through the shared processBA:
 * onCreate waits through WaitForLayout for a measured layout, then afterFirstLayout runs _globals
 * and _activity_create, which builds the views in _createui. A tap on the button queues a download
 * on the update service; _updatedata takes a JSON reply, upserts cars, agencies, FAQs and news
 * through cpublic, and queues image and agents archive downloads. Extraction checks every archive
 * entry first, and agents lists are applied only when their shipped dates are newer.
 */
package com.quavovex.ikco;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity that turns Android lifecycle and input callbacks into named events raised through
 * processBA. Most state is static, so subs running after a recreation reach the newest instance
 * through mostCurrent rather than through a captured reference.
 */
public class update extends Activity implements B4AActivity{
	/**
	 * The instance whose events are live. onCreate and onResume set it and onPause clears it, and
	 * WaitForLayout, afterFirstLayout and ResumeMessage compare against it to drop work meant for
	 * a replaced instance. The static subs below dereference it, so they expect an instance to be
	 * current.
	 */
	public static update mostCurrent;
	/**
	 * Reset to false by every onCreate and set by WaitForLayout once the root has a width, so
	 * afterFirstLayout runs at most once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has run; that call receives it as
	 * its first-time flag and it is then set to false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher created by the first onCreate and kept for later instances;
	 * every hook and event in this class goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance context built in afterFirstLayout. It stays null until then, and onResume uses
     * that to tell a resume during creation from a later one.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. The next onCreate finishes it if
     * it still exists and is not the new one, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answers to whether activity_keypress and activity_keyup subs exist; null means not
     * yet asked, so each lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Base address of the update request, assigned in _globals; _update_click appends the shifted
     * timestamps to it.
     */
    public static String _supdateurl = "";
public static String _sagencyupdateurl = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpage1title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpage2title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpage3title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpage4title = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage4 = null;
public de.amberhome.viewpager.AHPageContainer _container = null;
public de.amberhome.viewpager.AHViewPager _pager = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlupdate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblupdate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllastupdate = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgupdate = null;
/**
 * Maps each car id to the address of its image archive. _updatedata empties and refills it, and
 * its size at the end of that sub decides whether the image downloader or the agents downloader is
 * queued; _unzip_unzipdone closes its dialog only once it is empty.
 */
public anywheresoftware.b4a.objects.collections.Map _imagedownloadlinks = null;
/**
 * Holds the agents archive address under the key AgentsInfo; emptied at the start of _updatedata,
 * filled near its end and passed to the agents downloader.
 */
public anywheresoftware.b4a.objects.collections.Map _agentsdownloadlink = null;
/**
 * Wake state taken in _activity_create and released in _activity_pause, so the screen stays on
 * only while this activity is in front.
 */
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _pphone = null;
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
public com.quavovex.ikco.notificationdownloader _notificationdownloader = null;
public com.quavovex.ikco.imagedownloader _imagedownloader = null;
public com.quavovex.ikco.agentsdownloader _agentsdownloader = null;
public com.quavovex.ikco.othercompanies _othercompanies = null;
public com.quavovex.ikco.notificationlauncher _notificationlauncher = null;
public com.quavovex.ikco.map _map = null;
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
 * Returns the class object used as the call target with CallSubDelayed2 in the agency handlers and
 * stored in the update service's _parent field.
 */
public static Class<?> getObject() {
		return update.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Claimed before any other work so that WaitForLayout and afterFirstLayout, which both
        // check mostCurrent, act on this instance.
        mostCurrent = this;
        // The first instance in the process creates processBA, loads the hook subs of this class
        // and sets the layout scale from the display density; later instances reuse all of it.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.ikco", "com.quavovex.ikco.update");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (update).");
				p.finish();
			}
		}
        // Events count as paused until afterFirstLayout has built the activity context and raised
        // create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The title must be removed before setContentView, since Android rejects requestFeature
		// once content has been set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        // Clears the shared weak link to the old activity context; afterFirstLayout stores the new
        // one once it exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is scheduled after 5 ms only when StarterHelper.startFromActivity
        // returns true; otherwise this method does not schedule it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has a nonzero width, then fixes
	 * its layout size and builds the activity exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when an earlier run already built the activity, or when no instance is
			// current, for example after onPause has cleared mostCurrent.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A zero width means the first measure pass has not happened yet, so the runnable
			// reposts itself and tries again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, holding the root at the
			// pixel size the first pass gave it before any view is placed.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity context and raises globals, activity_create and activity_resume in that
	 * order; each step relies on the objects made by the step before it.
	 */
	private void afterFirstLayout() {
        // An instance replaced while it was waiting for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.ikco", "com.quavovex.ikco.update");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter so views created for this instance get ids from the start
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime first gets SHELL once per process and then CREATE with both
        // contexts, and the activity wrapper is rebuilt for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.ikco.update", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before activity globals; _globals creates the view wrappers and maps
        // that activity_create and _createui then initialize, so swapping these calls leaves those
        // fields null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (update) Create, isFirst = " + isFirst + " **");
        // The first-time flag is passed before isFirst becomes false, so only the first create of
        // the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If this instance stopped being current while activity_create ran, it is neither unpaused
		// nor resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (update) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and called only on API 11 or later, so
        // the menu is rebuilt with items added during create; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // When an activity_actionbarhomeclick sub exists, the action bar home button is
            // enabled by reflection; onOptionsItemSelected then turns android.R.id.home taps into
            // that event.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely and the collected items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items false is returned, so no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, placing items flagged addToBar
                    // on the action bar when there is space.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime culture, so an item named Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; other items carry their own click listeners set in
    // onCreateOptionsMenu.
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
    // The hook result is ignored and true is returned, so the menu is always offered for display.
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
       // The event is raised only when a handler sub exists, and the focus flag is passed as its
       // argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Raises the lower-cased event name plus _click with the item title as sender and always
	 * reports the click as consumed.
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
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that returns true consumes the key before any keypress sub is asked.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later Back is handled from a posted runnable and reported consumed at
			// once; runDirectly then uses the sub's answer to decide whether the activity
			// finishes.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously; the default handling runs only when
				// runDirectly returns false.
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
		 * A null or true result from activity_keypress consumes the key; a false result for Back
		 * finishes the activity, and a false result for any other key lets it pass on.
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key down, a null or true result consumes the key and only false passes it to
			// the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has built the wrapper, or on an instance that is no
        // longer current, raises no event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (update) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops WaitForLayout and ResumeMessage from acting on this instance
        // while it is paused.
        mostCurrent = null;
        // A hidden but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The link is cleared on every destroy, whichever instance it pointed to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        // Reclaims mostCurrent so events and the static subs act on this instance again.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message rather than inline, so it runs after this
        	// lifecycle call has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resuming activity weakly; when run, it unpauses events and raises activity_resume
     * only if that activity is still current, so a pause that arrives first cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            update current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (update) Resume **");
		    if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime handles the result first; the hook receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals to create this instance's views and maps; it
	 * must run before activity_create uses them.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, pairing its name with whether its
        // grant code equals 0, PackageManager.PERMISSION_GRANTED; the two arrays are read with the
        // same index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Runs initializeProcessGlobals of the main class, found by reflection from the package name; any
 * failure is rethrown as a RuntimeException and stops afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static String  _activity_create(boolean _firsttime) throws Exception{
// The screen stays on from here until _activity_pause releases it.
mostCurrent._pphone.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
// The two fonts live in the main module and are loaded from assets only when not yet initialized,
// so every screen shares one copy.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._ffontnormal.IsInitialized())) { 
mostCurrent._main._ffontnormal.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("bmitra.ttf"));};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._ffontbold.IsInitialized())) { 
mostCurrent._main._ffontbold.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("bmitrab.ttf"));};
// Layout values must be read before _createui, which samples the button background to their width
// and height.
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_createui();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._pphone.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The back arrows raise Back_Click, handled here. It steps the pager one page back, or finishes on
 * the first page; _createui adds only page one, so finishing is the usual result.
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
 * Builds the whole screen in code. Sizes are percentages of the activity: on a 1080 by 1920 screen
 * PerYToCurrent(8) is about 154 pixels and PerXToCurrent(10) is 108.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpheader = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgheader1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgheader2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgheader3 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgheader4 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpback = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img3 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _grd = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
com.b4a.manamsoftware.PersianDate.ManamPersianDate _pd = null;
long _lastdate = 0L;
_bmpheader = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_imgheader1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgheader2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgheader3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgheader4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bmpback = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
// One header bitmap is shared by the four header image views.
_bmpheader.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imginnerheader.jpg");
_imgheader1.Initialize(mostCurrent.activityBA,"");
_imgheader1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgheader1.setBitmap((android.graphics.Bitmap)(_bmpheader.getObject()));
_imgheader2.Initialize(mostCurrent.activityBA,"");
_imgheader2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgheader2.setBitmap((android.graphics.Bitmap)(_bmpheader.getObject()));
_imgheader3.Initialize(mostCurrent.activityBA,"");
_imgheader3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgheader3.setBitmap((android.graphics.Bitmap)(_bmpheader.getObject()));
_imgheader4.Initialize(mostCurrent.activityBA,"");
_imgheader4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgheader4.setBitmap((android.graphics.Bitmap)(_bmpheader.getObject()));
_bmpback.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgarrowl.png");
// The arrows use the event prefix Back, so a tap raises Back_Click and runs _back_click.
_img.Initialize(mostCurrent.activityBA,"Back");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_img.setBitmap((android.graphics.Bitmap)(_bmpback.getObject()));
_img1.Initialize(mostCurrent.activityBA,"Back");
_img1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_img1.setBitmap((android.graphics.Bitmap)(_bmpback.getObject()));
_img2.Initialize(mostCurrent.activityBA,"Back");
_img2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_img2.setBitmap((android.graphics.Bitmap)(_bmpback.getObject()));
_img3.Initialize(mostCurrent.activityBA,"Back");
_img3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_img3.setBitmap((android.graphics.Bitmap)(_bmpback.getObject()));
mostCurrent._lblpage1title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage1title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblpage1title.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblpage1title.setText(BA.ObjectToCharSequence("\u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc"));
// Text size is half the header height in dips: on a 1600-pixel-tall screen at density 2, 8 percent
// is 128 px, times 500 is 64000, and divided by DipToCurrent(1000), which is 2000, gives 32.
mostCurrent._lblpage1title.setTextSize((float)((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*500)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage1title.setTypeface(mostCurrent._main._ffontbold.getObject());
mostCurrent._container.Initialize(mostCurrent.activityBA);
// The pager is tied to the container that holds its pages; pages are added to the container
// afterwards.
mostCurrent._pager.Initialize2(mostCurrent.activityBA,mostCurrent._container,"Pager");
_grd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Vertical gradient from mid grey at the top to near black at the bottom, used as the background
// of page one.
_grd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (85),(int) (85),(int) (85)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (20),(int) (20),(int) (20))});
_grd.setCornerRadius((float) (0));
mostCurrent._pnlpage1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage1.setBackground(_grd.getObject());
mostCurrent._pnlpage2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnlpage3.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnlpage4.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The header fills the top 8 percent across the full width; the back arrow is a square of that
// height 2.5 percent from the left, and the title label covers the whole header, added last so it
// draws on top.
mostCurrent._pnlpage1.AddView((android.view.View)(_imgheader1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage1.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage1.AddView((android.view.View)(mostCurrent._lblpage1title.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// Only page one goes into the container; pages two to four are created and coloured but not added
// here.
mostCurrent._container.AddPage((android.view.ViewGroup)(mostCurrent._pnlpage1.getObject()),"");
mostCurrent._pager.setCurrentPage((int) (0));
// Swiping is turned off, so the page changes only through setCurrentPage calls such as the one in
// _back_click.
mostCurrent._pager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
// The pager fills the whole activity, so page one's layout defines the visible screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The event prefix Update makes a tap on this panel raise Update_Click, handled by _update_click.
mostCurrent._pnlupdate.Initialize(mostCurrent.activityBA,"Update");
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The button bitmap is decoded with sampling toward the screen size from the layout values rather
// than at full asset resolution.
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnbutton.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
_bd.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._pnlupdate.setBackground(_bd.getObject());
mostCurrent._lblupdate.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblupdate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblupdate.setText(BA.ObjectToCharSequence("\u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc"));
mostCurrent._lblupdate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Text size is 40 percent of the 7 percent button height in dips: at density 2 on a 1600-pixel
// screen, 112 px times 400 over 2000 gives 22.4.
mostCurrent._lblupdate.setTextSize((float)((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*400)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblupdate.setTypeface(mostCurrent._main._ffontbold.getObject());
mostCurrent._pnlupdate.AddView((android.view.View)(mostCurrent._lblupdate.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// The button sits 10 percent from the left and 12 percent from the top, 80 percent wide and 7
// percent high, and the label inside it covers the same area.
mostCurrent._pnlpage1.AddView((android.view.View)(mostCurrent._pnlupdate.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbllastupdate.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbllastupdate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbllastupdate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
try {
_pd = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
// A stored date of 0 counts as no update yet and shows the constant fallback text; any other value
// is split into year, month and day and converted with GregorianToPersian after a constant prefix
// and a line break.
_lastdate = mostCurrent._cpublic._getlastproductdate(mostCurrent.activityBA);
if (_lastdate == 0L) { 
mostCurrent._lbllastupdate.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e \u0622\u062e\u0631\u06cc\u0646 \u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 : \u0646\u0627\u0645\u0634\u062e\u0635"));
 }else {
mostCurrent._lbllastupdate.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e \u0622\u062e\u0631\u06cc\u0646 \u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 :\n"+_pd.GregorianToPersian(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_lastdate),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_lastdate),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_lastdate))));
 };
 } 
       catch (Exception e) {
			// Any failure, such as in reading or converting the date, shows the same fallback text
			// instead of stopping the screen build.
			processBA.setLastException(e);
mostCurrent._lbllastupdate.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e \u0622\u062e\u0631\u06cc\u0646 \u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 : \u0646\u0627\u0645\u0634\u062e\u0635"));
 };
mostCurrent._lbllastupdate.setTextSize((float)((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*400)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lbllastupdate.setTypeface(mostCurrent._main._ffontnormal.getObject());
// Placed 4 percent of height under the button: with the button at 12 percent and 7 percent high,
// the label top is 23 percent, 368 px on a 1600-pixel screen; height -2 is WRAP_CONTENT so it
// grows with its text.
mostCurrent._pnlpage1.AddView((android.view.View)(mostCurrent._lbllastupdate.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._pnlupdate.getTop()+mostCurrent._pnlupdate.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (-2));
// Line spacing is set through cpublic._setlinespacing with 1.5 for both arguments, after the view
// is in the panel.
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,mostCurrent._lbllastupdate,1.5,1.5);
return "";
}
public static String  _getagents() throws Exception{
// Queues Download on the agents downloader with the agents link map; the call runs after this sub
// returns, so the map should already hold the AgentsInfo entry set by _updatedata.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(java.lang.Object)(mostCurrent._agentsdownloader.getObject()),"Download",(Object)(mostCurrent._agentsdownloadlink));
return "";
}
/**
 * Reads a whole file from the internal directory as text and returns it; any failure, such as a
 * missing file, records the exception and returns an empty string.
 */
public static String  _getfilecontent(String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _ts = null;
String _r = "";
try {
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.setObject((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename).getObject()));
_ts = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_ts.Initialize((java.io.InputStream)(_in.getObject()));
_r = _ts.ReadAll();
_ts.Close();
if (true) return _r;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (true) return "";
 };
return "";
}

/**
 * Creates fresh view wrappers, maps and wake state for the current instance; it runs through the
 * globals event before activity_create, so each recreated instance gets new objects.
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
mostCurrent._pnlupdate = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblupdate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllastupdate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgupdate = new anywheresoftware.b4a.objects.ImageViewWrapper();
_supdateurl = "";
// The empty assignment is replaced at once; this second value is the base that _update_click
// builds on.
_supdateurl = "http://wsmobile.carmaker.example:8082/Service1.svc/GetAllJson/";
_sagencyupdateurl = "";
mostCurrent._imagedownloadlinks = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._agentsdownloadlink = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._pphone = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Extracts an archive from the internal directory into that same directory in the background; the
 * event prefix Unzip routes completion to _unzip_unzipdone.
 */
public static String  _unzip(String _filename) throws Exception{
flm.b4a.archiver.ArchiverForB4A _a = null;
_a = new flm.b4a.archiver.ArchiverForB4A();
_filename.replace(".zip","").trim();
try {
// Extraction starts only when every entry stays inside the target directory; otherwise the
// completion handler is called at once with failure, so the same dialog and toast handling runs.
if (_entrieswithin(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename)) { 
_a.AsyncUnZip(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,""+anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Unzip");
 }else {
_unzip_unzipdone(anywheresoftware.b4a.keywords.Common.False,(int) (0));
 };
 } 
       catch (Exception e) {
			// Errors while starting extraction are recorded and swallowed, and this sub calls no
			// completion handler for them.
			processBA.setLastException(e);
 };
return "";
}
/**
 * On failure shows an error toast first; in both cases the progress dialog is closed, with a
 * completion toast, only when the image link map is empty.
 */
public static String  _unzip_unzipdone(boolean _successful,int _counter) throws Exception{
try {
if (_successful==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0633\u062a\u062e\u0631\u0627\u062c \u062a\u0635\u0627\u0648\u06cc\u0631"),anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._imagedownloadlinks.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0635\u0648\u064a\u0631 \u062f\u0631\u064a\u0627\u0641\u062a \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// DoEvents lets the interface process the hide and the toast before the handler returns.
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }else {
if (mostCurrent._imagedownloadlinks.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0635\u0648\u064a\u0631 \u062f\u0631\u064a\u0627\u0641\u062a \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
return "";
}
/**
 * Same entry check and extraction as _unzip, but the event prefix UnzipAgents routes completion to
 * _unzipagents_unzipdone.
 */
public static String  _unzipagents(String _filename) throws Exception{
flm.b4a.archiver.ArchiverForB4A _a = null;
_a = new flm.b4a.archiver.ArchiverForB4A();
_filename.replace(".zip","").trim();
try {
if (_entrieswithin(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename)) { 
_a.AsyncUnZip(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,""+anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UnzipAgents");
 }else {
_unzipagents_unzipdone(anywheresoftware.b4a.keywords.Common.False,(int) (0));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
/**
 * Opens the archive and resolves each entry name against the canonical directory. It returns false
 * as soon as one entry resolves to a path that is neither the directory nor under it, for example
 * an entry named ../x, and also on any I/O failure such as a missing or unreadable archive.
 */
private static boolean _entrieswithin(String _dir, String _filename) {
try {
java.io.File base = new java.io.File(_dir).getCanonicalFile();
String basePath = base.getPath();
java.util.zip.ZipFile zf = new java.util.zip.ZipFile(new java.io.File(_dir, _filename));
try {
java.util.Enumeration<? extends java.util.zip.ZipEntry> en = zf.entries();
while (en.hasMoreElements()) {
String p = new java.io.File(base, en.nextElement().getName()).getCanonicalPath();
// The separator is added before the prefix test, so a sibling directory such as files2 does not
// count as being under files.
if (!p.equals(basePath) && !p.startsWith(basePath.endsWith(java.io.File.separator) ? basePath : basePath + java.io.File.separator)) {
return false;
}
}
} finally {
// The archive is closed on every path, including the early return of false.
zf.close();
}
return true;
} catch (java.io.IOException e) {
processBA.setLastException(e);
return false;
}
}
/**
 * After a successful extraction, compares the dates shipped in the archive with the stored ones
 * and applies each list only when it is newer; a failed extraction does nothing here.
 */
public static String  _unzipagents_unzipdone(boolean _successful,int _counter) throws Exception{
String _s = "";
long _agencydate = 0L;
long _agencyteldate = 0L;
String[] _datepart = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _ts = null;
String _r = "";
if (_successful==anywheresoftware.b4a.keywords.Common.True) { 
try {
// A missing date file leaves its date at 0, so that list is applied only if the stored value is
// below 0.
_agencydate = 0L;
_agencyteldate = 0L;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AgentsInfoDate.txt")) { 
_s = _getfilecontent("AgentsInfoDate.txt");
// Each date file holds a date and a time separated by a space, parsed as yyyy-MM-dd and HH:mm.
// These calls change the shared DateTime formats for all later code. A file without a space makes
// index 1 fail, which jumps to the catch.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_datepart = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_s);
_agencydate = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_datepart[(int) (0)],_datepart[(int) (1)]);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AgentsTelInfoDate.txt")) { 
_s = _getfilecontent("AgentsTelInfoDate.txt");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_datepart = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_s);
_agencyteldate = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_datepart[(int) (0)],_datepart[(int) (1)]);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AgentsInfo.txt")) { 
// Logs the shipped date and the stored date, both as tick counts, before they are compared.
anywheresoftware.b4a.keywords.Common.LogImpl("324117275",BA.NumberToString(_agencydate),0);
anywheresoftware.b4a.keywords.Common.LogImpl("324117276",BA.NumberToString(mostCurrent._cpublic._getagencylastupdate(mostCurrent.activityBA)),0);
// When newer, the whole list file is read and handed to _updateagencylist through CallSubDelayed2
// on this class, so the parsing runs after this handler returns.
if (_agencydate>mostCurrent._cpublic._getagencylastupdate(mostCurrent.activityBA)) { 
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.setObject((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AgentsInfo.txt").getObject()));
_ts = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_ts.Initialize((java.io.InputStream)(_in.getObject()));
_r = _ts.ReadAll();
_ts.Close();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,getObject(),"UpdateAgencyList",(Object)(_r));
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AgentsTelInfo.txt")) { 
// The phone list follows the same rule against its own stored date and goes to _updateagencytel.
if (_agencyteldate>mostCurrent._cpublic._getagencytellastupdate(mostCurrent.activityBA)) { 
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.setObject((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AgentsTelInfo.txt").getObject()));
_ts = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_ts.Initialize((java.io.InputStream)(_in.getObject()));
_r = _ts.ReadAll();
_ts.Close();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,getObject(),"UpdateAgencyTel",(Object)(_r));
 };
 };
 } 
       catch (Exception e) {
			// Any failure, including a malformed date file, stops both list checks and closes the
			// progress dialog.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 };
return "";
}
public static String  _update_click() throws Exception{
long _dt = 0L;
String _y = "";
String _m = "";
String _d = "";
String _sdate = "";
anywheresoftware.b4a.objects.collections.Map _data = null;
com.b4a.manamsoftware.PersianDate.ManamPersianDate _pd = null;
// Without internet only a toast is shown; otherwise a non-cancelable progress dialog appears and a
// download of changes since the last car update is queued on the update service.
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a\n\u0644\u0637\u0641\u0627\u064b \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
_dt = mostCurrent._cpublic._getlastcarupdate(mostCurrent.activityBA);
_y = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_dt));
_m = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dt));
_d = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_dt));
// Month and day are padded to two digits, so month 3 becomes 03 in the yyyy-MM-dd string.
_m = BA.ObjectToString((_m.length()==1?"0"+_m:(Object)(_m)));
_d = BA.ObjectToString((_d.length()==1?"0"+_d:(Object)(_d)));
_sdate = _y+"-"+_m+"-"+_d;
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
// the service takes the last update time shifted back by 12 months, four times over
_data.Put((Object)("Update"),(Object)(_supdateurl+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.Add(_dt,(int) (0),(int) (-12),(int) (0)))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.Add(_dt,(int) (0),(int) (-12),(int) (0)))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.Add(_dt,(int) (0),(int) (-12),(int) (0)))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.Add(_dt,(int) (0),(int) (-12),(int) (0)))));
// The service's _parent is set to this class before Download is queued, so it is already in place
// when the delayed call runs.
mostCurrent._updateservice._parent = getObject();
// The map carries the full request address under the key Update.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(java.lang.Object)(mostCurrent._updateservice.getObject()),"Download",(Object)(_data));
try {
_pd = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a."),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Parses a JSON array of agency objects and adds or updates each by its trimmed Code. A failure on
 * one item skips only that item, and the progress dialog stays up until all items are done.
 */
public static String  _updateagencylist(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
BA.IterableList _data = null;
anywheresoftware.b4a.objects.collections.Map _item = null;
int _i = 0;
String _provincedesc = "";
String _address = "";
String _firstname = "";
String _lat = "";
String _lastname = "";
String _lon = "";
String _code = "";
String _citydesc = "";
String _agencydesc = "";
com.quavovex.ikco.cpublic._agencystructure _uagency = null;
double _swap = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627\n\u0644\u0637\u0641\u0627\u064b \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_json);
_data = _parser.NextArray();
// One Map wrapper is reused for every element by pointing it at the next parsed object.
_item = new anywheresoftware.b4a.objects.collections.Map();
{
final int step = 1;
// The limit is size minus one with an inclusive test, so an empty array gives -1 and the loop body
// never runs.
final int limit = (int) (_data.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_data.Get(_i)));
_provincedesc = "";
_address = "";
_firstname = "";
_lat = "";
_lastname = "";
_lon = "";
_code = "";
_citydesc = "";
_agencydesc = "";
try {
_provincedesc = BA.ObjectToString(_item.Get((Object)("ProvinceDesc")));
_address = BA.ObjectToString(_item.Get((Object)("Address")));
_firstname = BA.ObjectToString(_item.Get((Object)("FirstName")));
_lat = BA.ObjectToString(_item.Get((Object)("Lat")));
_lastname = BA.ObjectToString(_item.Get((Object)("LastName")));
_lon = BA.ObjectToString(_item.Get((Object)("Lon")));
_code = BA.ObjectToString(_item.Get((Object)("Code")));
_citydesc = BA.ObjectToString(_item.Get((Object)("CityDesc")));
_agencydesc = BA.ObjectToString(_item.Get((Object)("AgencyDesc")));
_uagency = new com.quavovex.ikco.cpublic._agencystructure();
_uagency.Initialize();
// AddDate is the current time, not a value from the data.
_uagency.AddDate = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_uagency.Address = _address;
_uagency.AgencyDesc = _agencydesc;
_uagency.AgencySuperseded = "";
_uagency.CityDesc = _citydesc;
_uagency.Code = _code.trim();
_uagency.FirstName = _firstname;
_uagency.ID = (int) (0);
_uagency.LastName = _lastname;
try {
// An unparsable or missing coordinate becomes 0 instead of dropping the agency.
_uagency.Lat = (double)(Double.parseDouble(_lat));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_uagency.Lat = (double) (0);
 };
try {
_uagency.Lon = (double)(Double.parseDouble(_lon));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_uagency.Lon = (double) (0);
 };
// latitude and longitude may arrive swapped
if (_uagency.Lat>_uagency.Lon) { 
// Example: Lat 51.4 and Lon 35.7 are stored as Lat 35.7 and Lon 51.4. If only Lon failed to parse,
// a positive Lat moves into Lon and Lat becomes 0.
_swap = _uagency.Lat;
_uagency.Lat = _uagency.Lon;
_uagency.Lon = _swap;
 };
_uagency.ProvinceDesc = _provincedesc;
_uagency.RegionDesc = "";
_uagency.State = "";
_uagency.State_ID = (int) (0);
_uagency.StateString = "";
// The existence test uses the code, so two items with the same code end in one stored row holding
// the later values.
if (mostCurrent._cpublic._isagencyexists(mostCurrent.activityBA,_uagency.Code)) { 
mostCurrent._cpublic._updateagency(mostCurrent.activityBA,_uagency);
 }else {
mostCurrent._cpublic._addagency(mostCurrent.activityBA,_uagency);
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 }
};
// Runs after the loop even when items failed, closing the dialog and showing a constant completion
// toast.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627 \u0628\u0647 \u0631\u0648\u0632 \u0634\u062f."),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Parses a JSON array of agency phone entries and adds or updates each through cpublic; a failing
 * entry is skipped and the rest continue.
 */
public static String  _updateagencytel(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
BA.IterableList _data = null;
anywheresoftware.b4a.objects.collections.Map _item = null;
int _i = 0;
String _areacode = "";
String _teltypedesc = "";
String _telno = "";
String _agencyid = "";
com.quavovex.ikco.cpublic._agencytelstructure _utel = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u062a\u0644\u0641\u0646 \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627\n\u0644\u0637\u0641\u0627\u064b \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_json);
_data = _parser.NextArray();
_item = new anywheresoftware.b4a.objects.collections.Map();
{
final int step = 1;
final int limit = (int) (_data.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_data.Get(_i)));
_areacode = "";
_teltypedesc = "";
_telno = "";
_agencyid = "";
try {
_areacode = BA.ObjectToString(_item.Get((Object)("AreaCode")));
_teltypedesc = BA.ObjectToString(_item.Get((Object)("TelTypeDesc")));
_telno = BA.ObjectToString(_item.Get((Object)("TelNo")));
_agencyid = BA.ObjectToString(_item.Get((Object)("AgencyID")));
_utel = new com.quavovex.ikco.cpublic._agencytelstructure();
_utel.Initialize();
// Area codes gain a leading zero when missing, so 21 becomes 021 while 021 stays as it is.
if (anywheresoftware.b4a.keywords.Common.Not(_areacode.startsWith("0"))) { 
_areacode = "0"+_areacode;
 };
_utel.AddDate = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The agency id is parsed as a double and truncated, so 12.0 gives 12; a non-numeric value throws
// and skips this entry.
_utel.AgencyID = (int) (Double.parseDouble(_agencyid));
_utel.AreaCode = _areacode;
_utel.Tel = _telno.trim();
_utel.TelTypeDesc = _teltypedesc.trim();
_utel.ID = (int) (0);
// cpublic decides from the whole structure whether the phone row exists, then it is updated or
// added.
if (mostCurrent._cpublic._isagencytelexists(mostCurrent.activityBA,_utel)) { 
mostCurrent._cpublic._updateagencytel(mostCurrent.activityBA,_utel);
 }else {
mostCurrent._cpublic._addagencytel(mostCurrent.activityBA,_utel);
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 }
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062a\u0644\u0641\u0646 \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627 \u0628\u0647 \u0631\u0648\u0632 \u0634\u062f."),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Handles an update reply: cleans the quoted JSON, walks Cars, Agencies, Faqs and News, upserting
 * through cpublic while counting new rows, then refreshes the date label, reports the counts and
 * queues archive downloads. An exception outside the per-entry guard of the innermost car loop
 * skips everything after it and lands in the outer catch.
 */
public static String  _updatedata(String _data) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.Map _mm = null;
anywheresoftware.b4a.objects.collections.List _cars = null;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
anywheresoftware.b4a.objects.collections.List _agencies = null;
anywheresoftware.b4a.objects.collections.Map _agency = null;
anywheresoftware.b4a.objects.collections.List _faqs = null;
anywheresoftware.b4a.objects.collections.Map _faqitem = null;
anywheresoftware.b4a.objects.collections.List _news = null;
anywheresoftware.b4a.objects.collections.Map _newsitem = null;
int _addedcars = 0;
int _addedbrands = 0;
int _addedmodels = 0;
int _addedtips = 0;
int _addedagencies = 0;
int _addedfaqs = 0;
int _addednews = 0;
com.b4a.manamsoftware.PersianDate.ManamPersianDate _pd = null;
long _lastdate = 0L;
String _s = "";
// The dialog from _update_click is replaced by a new non-cancelable one for the saving phase.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Both link maps are emptied, so links from an earlier run are not downloaded again.
mostCurrent._imagedownloadlinks.Initialize();
mostCurrent._agentsdownloadlink.Initialize();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a\n\u0644\u0637\u0641\u0627\u064b \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
// the response is a quoted JSON string with escaped characters
_data = _data.replace("\\","");
// Example: a quoted reply whose inner quotes are escaped with backslashes becomes a plain JSON
// object; every backslash is removed, including any inside values, before one leading and one
// trailing quote are cut.
if (_data.startsWith("\"")) { 
_data = _data.substring((int) (1));};
if (_data.endsWith("\"")) { 
_data = _data.substring((int) (0),(int) (_data.length()-1));};
try {
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_p.Initialize(_data);
_mm = _p.NextObject();
BA.ObjectToString(_mm.Get((Object)("text")));
BA.ObjectToNumber(_mm.Get((Object)("Code")));
_cars = new anywheresoftware.b4a.objects.collections.List();
// Cars is read as a list of car maps, each with its tip, model and brand nested inside.
_cars.setObject((java.util.List)(_mm.Get((Object)("Cars"))));
_m1 = new anywheresoftware.b4a.objects.collections.Map();
{
final int limit = _cars.getSize();
for (int _i = 0;_i < limit;_i++) {
_m1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_cars.Get(_i)));
String _carvalve = BA.ObjectToString(_m1.Get((Object)("Valve")));
String _ucarbreaks = BA.ObjectToString(_m1.Get((Object)("Breaks")));
String _carseats = BA.ObjectToString(_m1.Get((Object)("Seats")));
String _carhorsepower = BA.ObjectToString(_m1.Get((Object)("Horse_Power")));
String _cartank = BA.ObjectToString(_m1.Get((Object)("Tank_Capacity")));
String _carmax = BA.ObjectToString(_m1.Get((Object)("Max_Speed")));
String _carengine = BA.ObjectToString(_m1.Get((Object)("Engine_Size")));
// Numeric fields go through ObjectToNumber and are truncated to int.
int _carid = (int) (BA.ObjectToNumber(_m1.Get((Object)("id"))));
String _carairbag = BA.ObjectToString(_m1.Get((Object)("AirBags")));
String _carenginemodel = BA.ObjectToString(_m1.Get((Object)("Engine_Model")));
String _uprdate = BA.ObjectToString(_m1.Get((Object)("Date")));
String _cartorque = BA.ObjectToString(_m1.Get((Object)("Torque")));
int _tipid = (int) (BA.ObjectToNumber(_m1.Get((Object)("Vehicle_Tip_id"))));
String _brfueltype = BA.ObjectToString(_m1.Get((Object)("FuelType")));
String _broffroadconsume = BA.ObjectToString(_m1.Get((Object)("Fuel_Consume_OffRoad")));
String _brcityconsume = BA.ObjectToString(_m1.Get((Object)("Fuel_Consume_City")));
String _brtransmission = BA.ObjectToString(_m1.Get((Object)("Transmission")));
String _brcardim = BA.ObjectToString(_m1.Get((Object)("Dim")));
String _brsafety = BA.ObjectToString(_m1.Get((Object)("Safety_Equipment")));
String _brother = BA.ObjectToString(_m1.Get((Object)("Other")));
String _brdecor = BA.ObjectToString(_m1.Get((Object)("Decoartion")));
String _bremition = BA.ObjectToString(_m1.Get((Object)("Standard_Emition")));
String _brcombineconsume = BA.ObjectToString(_m1.Get((Object)("Combine_Fuel_Consume")));
String _braccel = BA.ObjectToString(_m1.Get((Object)("Acceleration")));
anywheresoftware.b4a.objects.collections.Map _vtip = new anywheresoftware.b4a.objects.collections.Map();
// The nesting runs car, then Vehicle_Tip, then Vehicle_Model, then Vehicle_Brand; each level is
// read from the map above it.
_vtip.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_m1.Get((Object)("Vehicle_Tip"))));
BA.ObjectToString(_vtip.Get((Object)("Name")));
BA.ObjectToNumber(_vtip.Get((Object)("id")));
BA.ObjectToNumber(_vtip.Get((Object)("Vehicle_Model_id")));
anywheresoftware.b4a.objects.collections.Map _vmodel = new anywheresoftware.b4a.objects.collections.Map();
_vmodel.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_vtip.Get((Object)("Vehicle_Model"))));
anywheresoftware.b4a.objects.collections.Map _brand = new anywheresoftware.b4a.objects.collections.Map();
_brand.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_vmodel.Get((Object)("Vehicle_Brand"))));
String _brglasses = BA.ObjectToString(_m1.Get((Object)("Glasses")));
anywheresoftware.b4a.keywords.Common.DoEvents();
String _brbrandname = BA.ObjectToString(_brand.Get((Object)("Name")));
int _brbrandid = (int) (BA.ObjectToNumber(_brand.Get((Object)("id"))));
BA.ObjectToString(_brand.Get((Object)("Date")));
int _brpriority = (int) (BA.ObjectToNumber(_brand.Get((Object)("Priority"))));
cpublic._brandstructure _ubrand = new com.quavovex.ikco.cpublic._brandstructure();
_ubrand.Initialize();
_ubrand.id = _brbrandid;
_ubrand.Name = _brbrandname.trim();
_ubrand.Priority = _brpriority;
// Brands are matched by id: an existing one is updated; a new one is added and counted unless
// named Deleted, in which case it goes to _updatebrand instead.
if (mostCurrent._cpublic._isbrandexists(mostCurrent.activityBA,_ubrand.id)) { 
mostCurrent._cpublic._updatebrand(mostCurrent.activityBA,_ubrand);
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(_ubrand.Name.trim().equalsIgnoreCase("Deleted"))) { 
mostCurrent._cpublic._addbrand(mostCurrent.activityBA,_ubrand);
_addedbrands = (int) (_addedbrands+1);
 }else {
mostCurrent._cpublic._updatebrand(mostCurrent.activityBA,_ubrand);
 };
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.objects.collections.List _lmodel = new anywheresoftware.b4a.objects.collections.List();
// The brand may carry its full model list; when that list is empty the car's own model is stored,
// otherwise the loop further down stores every listed model.
_lmodel.setObject((java.util.List)(_brand.Get((Object)("Lst_Vehicle_Model"))));
// without a model list, the car's own model is stored
if (_lmodel.getSize()==0) { 
anywheresoftware.b4a.objects.collections.Map _vmodelitem = new anywheresoftware.b4a.objects.collections.Map();
_vmodelitem.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_vtip.Get((Object)("Vehicle_Model"))));
String _vmodelname = BA.ObjectToString(_vmodelitem.Get((Object)("Name")));
int _vmodelid = (int) (BA.ObjectToNumber(_vmodelitem.Get((Object)("id"))));
BA.ObjectToString(_vmodelitem.Get((Object)("Date")));
int _vmodelpriority = (int) (BA.ObjectToNumber(_vmodelitem.Get((Object)("Priority"))));
int _vmodelbrand = (int) (BA.ObjectToNumber(_vmodelitem.Get((Object)("Vehicle_Brand_id"))));
cpublic._modelstructure _umodel = new com.quavovex.ikco.cpublic._modelstructure();
_umodel.Initialize();
_umodel.id = _vmodelid;
_umodel.Name = _vmodelname.trim();
_umodel.Priority = _vmodelpriority;
_umodel.BrandID = _vmodelbrand;
if (_vmodelname.equalsIgnoreCase("Deleted")) { 
 };
// Models follow the brand rule except that a new model named Deleted is not stored at all.
if (mostCurrent._cpublic._ismodeldexists(mostCurrent.activityBA,_umodel.id)) { 
mostCurrent._cpublic._updatemodel(mostCurrent.activityBA,_umodel);
if (_umodel.Name.trim().equalsIgnoreCase("Deleted")) { 
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(_umodel.Name.trim().equalsIgnoreCase("Deleted"))) { 
mostCurrent._cpublic._addmodel(mostCurrent.activityBA,_umodel);
_addedmodels = (int) (_addedmodels+1);
 };
 };
 };
anywheresoftware.b4a.objects.collections.Map _vtipitem = new anywheresoftware.b4a.objects.collections.Map();
_vtipitem.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_m1.Get((Object)("Vehicle_Tip"))));
String _vtipname = BA.ObjectToString(_vtipitem.Get((Object)("Name")));
int _vtipid = (int) (BA.ObjectToNumber(_vtipitem.Get((Object)("id"))));
BA.ObjectToString(_vtipitem.Get((Object)("Date")));
int _vtippriority = (int) (BA.ObjectToNumber(_vtipitem.Get((Object)("Priority"))));
int _vtipmodelid = (int) (BA.ObjectToNumber(_vtipitem.Get((Object)("Vehicle_Model_id"))));
cpublic._tipstructure _utip = new com.quavovex.ikco.cpublic._tipstructure();
_utip.Initialize();
_utip.id = _vtipid;
_utip.Name = _vtipname.trim();
_utip.Priority = _vtippriority;
_utip.ModelID = _vtipmodelid;
// The car's own tip is updated if its id exists, or added and counted if new and not named
// Deleted.
if (mostCurrent._cpublic._istipexists(mostCurrent.activityBA,_utip.id)) { 
mostCurrent._cpublic._updatetip(mostCurrent.activityBA,_utip);
if (_utip.Name.trim().equalsIgnoreCase("Deleted")) { 
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(_utip.Name.trim().equalsIgnoreCase("Deleted"))) { 
mostCurrent._cpublic._addtip(mostCurrent.activityBA,_utip);
_addedtips = (int) (_addedtips+1);
 };
 };
cpublic._carstructure _car = new com.quavovex.ikco.cpublic._carstructure();
_car.Initialize();
_car.Valve = _carvalve;
_car.Breaks = _ucarbreaks;
_car.Seats = _carseats;
_car.Horse_Power = _carhorsepower;
_car.Tank_Capacity = _cartank;
_car.Max_Speed = _carmax;
_car.Engine_Size = _carengine;
_car.id = _carid;
_car.AirBags = _carairbag;
_car.Engine_Model = _carenginemodel;
// Server dates have a date part and an HH:mm:ss part joined by T; CarDate keeps the parsed ticks
// as a string. A date without T makes index 1 fail and, outside the entry guard, ends the update
// in the outer catch.
String[] _dateparts = anywheresoftware.b4a.keywords.Common.Regex.Split("T",_uprdate);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_car.CarDate = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_dateparts[(int) (0)],_dateparts[(int) (1)]));
_car.Torque = _cartorque;
_car.TipID = _tipid;
_car.FuelType = _brfueltype;
_car.Fuel_Consume_OffRoad = _broffroadconsume;
_car.Fuel_Consume_City = _brcityconsume;
_car.Transmission = _brtransmission;
_car.CarDim = _brcardim;
_car.Safety_Equipment = _brsafety;
_car.CarOther = _brother;
_car.Decoartion = _brdecor;
_car.Standard_Emition = _bremition;
_car.Combine_Fuel_Consume = _brcombineconsume;
_car.Acceleration = _braccel;
_car.Glasses = _brglasses;
// The top-level car is only added when its id is new; an existing one is left unchanged here,
// though the entry loop below may update it.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cpublic._iscarexists(mostCurrent.activityBA,_car.id))) { 
mostCurrent._cpublic._addcar(mostCurrent.activityBA,_car);
_addedcars = (int) (_addedcars+1);
 };
try {
// The car's old image archive is deleted before its link is queued, so the download writes a new
// copy; a failed delete is only logged.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),BA.NumberToString(_car.id)+".zip");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("323724299",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// Links are keyed by car id, so a car listed twice queues one download.
mostCurrent._imagedownloadlinks.Put((Object)(_car.id),(Object)("http://mobile.carmaker.example/Attachment/"+BA.NumberToString(_car.id)+".zip"));
anywheresoftware.b4a.objects.collections.Map _eachmodel = new anywheresoftware.b4a.objects.collections.Map();
final int modelcount = _lmodel.getSize();
// Walks every model of the brand, then each model's tips, then each tip's car entries, upserting
// at every level.
for (int _modelindex = 0;_modelindex < modelcount;_modelindex++) {
_eachmodel.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lmodel.Get(_modelindex)));
String _modelnameex = BA.ObjectToString(_eachmodel.Get((Object)("Name")));
int _modelidex = (int) (BA.ObjectToNumber(_eachmodel.Get((Object)("id"))));
BA.ObjectToString(_eachmodel.Get((Object)("Date")));
int _modelpriorityex = (int) (BA.ObjectToNumber(_eachmodel.Get((Object)("Priority"))));
int _modelbrandex = (int) (BA.ObjectToNumber(_eachmodel.Get((Object)("Vehicle_Brand_id"))));
cpublic._modelstructure _umodelex = new com.quavovex.ikco.cpublic._modelstructure();
_umodelex.Initialize();
_umodelex.id = _modelidex;
_umodelex.Name = _modelnameex.trim();
_umodelex.Priority = _modelpriorityex;
_umodelex.BrandID = _modelbrandex;
if (_modelnameex.equalsIgnoreCase("Deleted")) { 
 };
if (mostCurrent._cpublic._ismodeldexists(mostCurrent.activityBA,_umodelex.id)) { 
mostCurrent._cpublic._updatemodel(mostCurrent.activityBA,_umodelex);
if (_umodelex.Name.trim().equalsIgnoreCase("Deleted")) { 
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(_umodelex.Name.trim().equalsIgnoreCase("Deleted"))) { 
mostCurrent._cpublic._addmodel(mostCurrent.activityBA,_umodelex);
_addedmodels = (int) (_addedmodels+1);
 };
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.objects.collections.List _ltip = new anywheresoftware.b4a.objects.collections.List();
// Each model's Lst_Vehicle_Tip holds its tips, stored with the same rule as the car's own tip.
_ltip.setObject((java.util.List)(_eachmodel.Get((Object)("Lst_Vehicle_Tip"))));
anywheresoftware.b4a.objects.collections.Map _eachtip = new anywheresoftware.b4a.objects.collections.Map();
final int tipcount = _ltip.getSize();
for (int _tipindex = 0;_tipindex < tipcount;_tipindex++) {
_eachtip.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_ltip.Get(_tipindex)));
String _etname = BA.ObjectToString(_eachtip.Get((Object)("Name")));
int _etid = (int) (BA.ObjectToNumber(_eachtip.Get((Object)("id"))));
int _etmodelid = (int) (BA.ObjectToNumber(_eachtip.Get((Object)("Vehicle_Model_id"))));
BA.ObjectToString(_eachtip.Get((Object)("Date")));
int _etpriority = (int) (BA.ObjectToNumber(_eachtip.Get((Object)("Priority"))));
cpublic._tipstructure _et = new com.quavovex.ikco.cpublic._tipstructure();
_et.Initialize();
_et.id = _etid;
_et.Name = _etname.trim();
_et.Priority = _etpriority;
_et.ModelID = _etmodelid;
if (mostCurrent._cpublic._istipexists(mostCurrent.activityBA,_et.id)) { 
mostCurrent._cpublic._updatetip(mostCurrent.activityBA,_et);
if (_et.Name.trim().equalsIgnoreCase("Deleted")) { 
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(_et.Name.trim().equalsIgnoreCase("Deleted"))) { 
mostCurrent._cpublic._addtip(mostCurrent.activityBA,_et);
_addedtips = (int) (_addedtips+1);
 };
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.objects.collections.List _linfo = new anywheresoftware.b4a.objects.collections.List();
// Each tip's Lst_Vehicle_Info holds complete car entries, each guarded on its own so one bad entry
// skips only itself.
_linfo.setObject((java.util.List)(_eachtip.Get((Object)("Lst_Vehicle_Info"))));
anywheresoftware.b4a.objects.collections.Map _eachinfo = new anywheresoftware.b4a.objects.collections.Map();
final int infocount = _linfo.getSize();
for (int _infoindex = 0;_infoindex < infocount;_infoindex++) {
_eachinfo.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_linfo.Get(_infoindex)));
// a faulty car entry is skipped
try {
String _ivalve = BA.ObjectToString(_eachinfo.Get((Object)("Valve")));
String _ibreaks = BA.ObjectToString(_eachinfo.Get((Object)("Breaks")));
String _iseats = BA.ObjectToString(_eachinfo.Get((Object)("Seats")));
String _ihorsepower = BA.ObjectToString(_eachinfo.Get((Object)("Horse_Power")));
String _itank = BA.ObjectToString(_eachinfo.Get((Object)("Tank_Capacity")));
String _imaxspeed = BA.ObjectToString(_eachinfo.Get((Object)("Max_Speed")));
String _iengine = BA.ObjectToString(_eachinfo.Get((Object)("Engine_Size")));
int _iid = (int) (BA.ObjectToNumber(_eachinfo.Get((Object)("id"))));
String _iairbags = BA.ObjectToString(_eachinfo.Get((Object)("AirBags")));
String _ienginemodel = BA.ObjectToString(_eachinfo.Get((Object)("Engine_Model")));
String _idate = BA.ObjectToString(_eachinfo.Get((Object)("Date")));
String _itorque = BA.ObjectToString(_eachinfo.Get((Object)("Torque")));
int _itipid = (int) (BA.ObjectToNumber(_eachinfo.Get((Object)("Vehicle_Tip_id"))));
String _ifueltype = BA.ObjectToString(_eachinfo.Get((Object)("FuelType")));
String _ioffroad = BA.ObjectToString(_eachinfo.Get((Object)("Fuel_Consume_OffRoad")));
String _icity = BA.ObjectToString(_eachinfo.Get((Object)("Fuel_Consume_City")));
String _itransmission = BA.ObjectToString(_eachinfo.Get((Object)("Transmission")));
String _idim = BA.ObjectToString(_eachinfo.Get((Object)("Dim")));
String _isafety = BA.ObjectToString(_eachinfo.Get((Object)("Safety_Equipment")));
String _iother = BA.ObjectToString(_eachinfo.Get((Object)("Other")));
String _idecor = BA.ObjectToString(_eachinfo.Get((Object)("Decoartion")));
String _iemition = BA.ObjectToString(_eachinfo.Get((Object)("Standard_Emition")));
String _icombine = BA.ObjectToString(_eachinfo.Get((Object)("Combine_Fuel_Consume")));
String _iaccel = BA.ObjectToString(_eachinfo.Get((Object)("Acceleration")));
BA.ObjectToNumber(_eachinfo.Get((Object)("Priority")));
String _iglasses = BA.ObjectToString(_eachinfo.Get((Object)("Glasses")));
int _ienable = (int) (BA.ObjectToNumber(_eachinfo.Get((Object)("Enable"))));
String _imainothers = BA.ObjectToString(_eachinfo.Get((Object)("Main_Others")));
cpublic._carstructure _infocar = new com.quavovex.ikco.cpublic._carstructure();
_infocar.Initialize();
// Double and single quotes are stripped from the text fields; Engine_Model is kept as sent and
// Main_Others loses only single quotes.
_infocar.Valve = _ivalve.replace("\"","").replace("'","");
_infocar.Breaks = _ibreaks.replace("\"","").replace("'","");
_infocar.Seats = _iseats.replace("\"","").replace("'","");
_infocar.Horse_Power = _ihorsepower.replace("\"","").replace("'","");
_infocar.Tank_Capacity = _itank.replace("\"","").replace("'","");
_infocar.Max_Speed = _imaxspeed.replace("\"","").replace("'","");
_infocar.Engine_Size = _iengine.replace("\"","").replace("'","");
_infocar.id = _iid;
_infocar.AirBags = _iairbags.replace("\"","").replace("'","");
_infocar.Engine_Model = _ienginemodel;
_infocar.Main_Others = _imainothers.replace("'","");
_infocar.Glasses = _iglasses.replace("\"","").replace("'","");
String[] _infodateparts = anywheresoftware.b4a.keywords.Common.Regex.Split("T",_idate);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// Same date and time split as for the top-level car, but a failure here skips only this entry.
_infocar.CarDate = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_infodateparts[(int) (0)],_infodateparts[(int) (1)]));
_infocar.Torque = _itorque.replace("\"","").replace("'","");
_infocar.TipID = _itipid;
_infocar.FuelType = _ifueltype.replace("\"","").replace("'","");
_infocar.Fuel_Consume_OffRoad = _ioffroad.replace("\"","").replace("'","");
_infocar.Fuel_Consume_City = _icity.replace("\"","").replace("'","");
_infocar.Transmission = _itransmission.replace("\"","").replace("'","");
_infocar.CarDim = _idim.replace("\"","").replace("'","");
_infocar.Safety_Equipment = _isafety.replace("\"","").replace("'","");
_infocar.CarOther = _iother.replace("\"","").replace("'","");
_infocar.Decoartion = _idecor.replace("\"","").replace("'","");
_infocar.Standard_Emition = _iemition.replace("\"","").replace("'","");
_infocar.Combine_Fuel_Consume = _icombine.replace("\"","").replace("'","");
_infocar.Acceleration = _iaccel.replace("\"","").replace("'","");
// Unlike the top-level car, these entries also carry Enable and Main_Others and are updated with
// _updaatecar when the id already exists; only additions are counted.
_infocar.Enable = _ienable;
if (mostCurrent._cpublic._iscarexists(mostCurrent.activityBA,_infocar.id)) { 
mostCurrent._cpublic._updaatecar(mostCurrent.activityBA,_infocar);
 }else {
mostCurrent._cpublic._addcar(mostCurrent.activityBA,_infocar);
_addedcars = (int) (_addedcars+1);
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 }
 }
 }
 }
};
_agencies = new anywheresoftware.b4a.objects.collections.List();
_agencies.setObject((java.util.List)(_mm.Get((Object)("Agencies"))));
_agency = new anywheresoftware.b4a.objects.collections.Map();
{
final int limit = _agencies.getSize();
for (int _i = 0;_i < limit;_i++) {
_agency.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_agencies.Get(_i)));
BA.ObjectToString(_agency.Get((Object)("SlRegionDesc")));
new anywheresoftware.b4a.objects.collections.List().setObject((java.util.List)(_agency.Get((Object)("Agency_Info"))));
new anywheresoftware.b4a.objects.collections.List().setObject((java.util.List)(_agency.Get((Object)("Agent"))));
String _lat = BA.ObjectToString(_agency.Get((Object)("Lat")));
String _lastname = BA.ObjectToString(_agency.Get((Object)("LastName")));
String _statestring = BA.ObjectToString(_agency.Get((Object)("Statestring")));
String _citydesc = BA.ObjectToString(_agency.Get((Object)("CityDesc")));
String _agencydesc = BA.ObjectToString(_agency.Get((Object)("AgencyDesc")));
String _agencysuperseded = BA.ObjectToString(_agency.Get((Object)("Agencysuperseded")));
int _agencyid = (int) (BA.ObjectToNumber(_agency.Get((Object)("id"))));
String _regiondesc = BA.ObjectToString(_agency.Get((Object)("RegionDesc")));
String _provincedesc = BA.ObjectToString(_agency.Get((Object)("ProvinceDesc")));
String _state = BA.ObjectToString(_agency.Get((Object)("State")));
String _agencydate = BA.ObjectToString(_agency.Get((Object)("Date")));
String _address = BA.ObjectToString(_agency.Get((Object)("Address")));
String _firstname = BA.ObjectToString(_agency.Get((Object)("FirstName")));
int _stateid = (int) (BA.ObjectToNumber(_agency.Get((Object)("State_id"))));
String _lon = BA.ObjectToString(_agency.Get((Object)("Lon")));
String _code = BA.ObjectToString(_agency.Get((Object)("Code")));
cpublic._agencystructure _uagency = new com.quavovex.ikco.cpublic._agencystructure();
_uagency.Initialize();
_uagency.ID = _agencyid;
// Agency dates use the same split and formats; AddDate holds the parsed ticks.
String[] _dateparts = anywheresoftware.b4a.keywords.Common.Regex.Split("T",_agencydate);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_uagency.AddDate = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_dateparts[(int) (0)],_dateparts[(int) (1)]);
_uagency.Code = _code;
_uagency.Address = _address;
_uagency.AgencyDesc = _agencydesc;
_uagency.AgencySuperseded = _agencysuperseded;
_uagency.CityDesc = _citydesc;
_uagency.FirstName = _firstname;
_uagency.LastName = _lastname;
try {
_uagency.Lat = Double.parseDouble(_lat);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_uagency.Lat = (double) (0);
 };
try {
_uagency.Lon = Double.parseDouble(_lon);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_uagency.Lon = (double) (0);
 };
_uagency.ProvinceDesc = _provincedesc;
_uagency.RegionDesc = _regiondesc;
_uagency.State = _state;
_uagency.State_ID = _stateid;
_uagency.StateString = _statestring;
// latitude and longitude may arrive swapped
if (_uagency.Lat>_uagency.Lon) { 
// Same swap as in _updateagencylist: a Lat larger than Lon trades places with it.
double _swap = _uagency.Lat;
_uagency.Lat = _uagency.Lon;
_uagency.Lon = _swap;
 };
// Agencies are matched by Code and only added when new; an existing agency is not updated from
// this reply.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cpublic._isagencyexists(mostCurrent.activityBA,_uagency.Code))) { 
mostCurrent._cpublic._addagency(mostCurrent.activityBA,_uagency);
_addedagencies = (int) (_addedagencies+1);
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
_faqs = new anywheresoftware.b4a.objects.collections.List();
_faqs.setObject((java.util.List)(_mm.Get((Object)("Faqs"))));
_faqitem = new anywheresoftware.b4a.objects.collections.Map();
{
final int limit = _faqs.getSize();
for (int _i = 0;_i < limit;_i++) {
_faqitem.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_faqs.Get(_i)));
int _faqid = (int) (BA.ObjectToNumber(_faqitem.Get((Object)("id"))));
String _faqdate = BA.ObjectToString(_faqitem.Get((Object)("Date")));
String _answer = BA.ObjectToString(_faqitem.Get((Object)("Answer")));
String _question = BA.ObjectToString(_faqitem.Get((Object)("Question")));
String _group = BA.ObjectToString(_faqitem.Get((Object)("Group")));
cpublic._faqstructure _ufaq = new com.quavovex.ikco.cpublic._faqstructure();
_ufaq.id = _faqid;
_ufaq.Group = _group;
_ufaq.A = _answer;
_ufaq.Q = _question;
String[] _dateparts = anywheresoftware.b4a.keywords.Common.Regex.Split("T",_faqdate);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_ufaq.AddDate = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_dateparts[(int) (0)],_dateparts[(int) (1)]);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cpublic._isfaqexists(mostCurrent.activityBA,_ufaq.id))) { 
// A new FAQ is stored only if its question is not Deleted and both question and answer are longer
// than 10 characters, so a 10-character question is skipped; existing ids are left alone.
if (!_ufaq.Q.equalsIgnoreCase("Deleted") && _ufaq.A.length()>10 && _ufaq.Q.length()>10) { 
mostCurrent._cpublic._addfaq(mostCurrent.activityBA,_ufaq);
_addedfaqs = (int) (_addedfaqs+1);
 };
 };
 }
};
_news = new anywheresoftware.b4a.objects.collections.List();
_news.setObject((java.util.List)(_mm.Get((Object)("News"))));
_newsitem = new anywheresoftware.b4a.objects.collections.Map();
{
final int limit = _news.getSize();
for (int _i = 0;_i < limit;_i++) {
_newsitem.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_news.Get(_i)));
int _newsid = (int) (BA.ObjectToNumber(_newsitem.Get((Object)("id"))));
String _body = BA.ObjectToString(_newsitem.Get((Object)("Body")));
String _link = BA.ObjectToString(_newsitem.Get((Object)("Link")));
String _newsdate = BA.ObjectToString(_newsitem.Get((Object)("Date")));
String _subject = BA.ObjectToString(_newsitem.Get((Object)("Subject")));
String _newsgroup = BA.ObjectToString(_newsitem.Get((Object)("Group")));
// Single quotes are removed from body and subject before storing.
_body = _body.replace("'","");
_subject = _subject.replace("'","");
cpublic._newsstructure _unews = new com.quavovex.ikco.cpublic._newsstructure();
_unews.Initialize();
_unews.ID = _newsid;
// Because every backslash was removed from the reply, a sent line break reaches the body line
// below as the letters rn, and any r followed by n there becomes a newline.
_unews.Title = _subject;
// line breaks lose their backslashes when the response is unescaped
_unews.Body = _body.replace("\\\\r\\\\n","\n").replace("rn","\n");
_unews.Link = _link;
// The group name picks the news type: the first of two constant names gives 1, the second gives 3,
// and any other value defaults to 1.
switch (BA.switchObjectToInt(_newsgroup,"\u0645\u062a\u0641\u0631\u0642\u0647","\u0641\u0631\u0648\u0634")) {
case 0: {
_unews.NewsType = (int) (1);
 break; }
case 1: {
_unews.NewsType = (int) (3);
 break; }
default: {
_unews.NewsType = (int) (1);
 break; }
};
String[] _dateparts = anywheresoftware.b4a.keywords.Common.Regex.Split("T",_newsdate);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_unews.AddDate = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_dateparts[(int) (0)],_dateparts[(int) (1)]);
// Type 3 items are matched by title, body and type together, then added or updated, and are not
// counted in the new-news total.
if (_unews.NewsType==3) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cpublic._isnewsexistsbydata(mostCurrent.activityBA,_unews.Title,_unews.Body,_unews.NewsType))) { 
mostCurrent._cpublic._addnews(mostCurrent.activityBA,_unews);
 }else {
mostCurrent._cpublic._updatenews(mostCurrent.activityBA,_unews);
 };
 }else if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cpublic._isnewsexists(mostCurrent.activityBA,_unews.ID))) { 
// Other types are handled only when their id is new: a Deleted subject is updated instead of
// added, an existing title is updated rather than duplicated, and only real additions are counted.
if (anywheresoftware.b4a.keywords.Common.Not(_subject.equalsIgnoreCase("Deleted"))) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cpublic._isnewsexistsbytitle(mostCurrent.activityBA,_unews.Title))) { 
mostCurrent._cpublic._addnews(mostCurrent.activityBA,_unews);
_addednews = (int) (_addednews+1);
 }else {
mostCurrent._cpublic._updatenews(mostCurrent.activityBA,_unews);
 };
 }else {
mostCurrent._cpublic._updatenews(mostCurrent.activityBA,_unews);
 };
 };
 }
};
// The saving dialog closes before the label refresh and the summary.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The date label is refreshed with the same rule as in _createui, so it shows the newest stored
// product date.
try {
_pd = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
_lastdate = mostCurrent._cpublic._getlastproductdate(mostCurrent.activityBA);
if (_lastdate == 0L) { 
mostCurrent._lbllastupdate.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e \u0622\u062e\u0631\u06cc\u0646 \u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 : \u0646\u0627\u0645\u0634\u062e\u0635"));
 }else {
mostCurrent._lbllastupdate.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e \u0622\u062e\u0631\u06cc\u0646 \u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 :\n"+_pd.GregorianToPersian(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_lastdate),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_lastdate),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_lastdate))));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._lbllastupdate.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e \u0622\u062e\u0631\u06cc\u0646 \u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 : \u0646\u0627\u0645\u0634\u062e\u0635"));
 };
// Only nonzero counts add a line, each passed through cpublic._farsidigit; three new cars and no
// agencies give a single line for cars.
_s = "";
if (_addedcars>0) { 
_s = _s+mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,"\u062a\u0639\u062f\u0627\u062f \u062e\u0648\u062f\u0631\u0648 \u062b\u0628\u062a \u0634\u062f\u0647 : "+BA.NumberToString(_addedcars)+"\n");};
if (_addedagencies>0) { 
_s = _s+mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,"\u062a\u0639\u062f\u0627\u062f \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u062b\u0628\u062a \u0634\u062f\u0647 : "+BA.NumberToString(_addedagencies)+"\n");};
if (_addednews>0) { 
_s = _s+mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,"\u062a\u0639\u062f\u0627\u062f \u062e\u0628\u0631 \u062c\u062f\u06cc\u062f \u062b\u0628\u062a \u0634\u062f\u0647 : "+BA.NumberToString(_addednews)+"\n");};
if (_addedfaqs>0) { 
_s = _s+mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,"\u062a\u0639\u062f\u0627\u062f \u067e\u0631\u0633\u0634 \u0648 \u067e\u0627\u0633\u062e \u062c\u062f\u06cc\u062f \u062b\u0628\u062a \u0634\u062f\u0647 : "+BA.NumberToString(_addedfaqs)+"\n");};
// With nothing new a toast appears; otherwise a message box lists the counts.
if (_s.trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0628\u0647 \u0631\u0648\u0632 \u0645\u06cc \u0628\u0627\u0634\u062f."),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0647 \u0631\u0648\u0632 \u0634\u062f.\n"+_s),BA.ObjectToCharSequence("\u0646\u062a\u06cc\u062c\u0647 \u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc"),mostCurrent.activityBA);
 };
// The agents archive address is always put in the map under AgentsInfo, whatever the counts were.
mostCurrent._agentsdownloadlink.Put((Object)("AgentsInfo"),(Object)("http://mobile.carmaker.example/Attachment/Agents.zip"));
// If any car images are pending, a new dialog opens and the image downloader receives the link
// map; otherwise the agents downloader is queued directly. Both calls are delayed until after this
// sub returns.
if (mostCurrent._imagedownloadlinks.getSize()>0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f\n\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u062a\u0635\u0627\u0648\u064a\u0631"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(java.lang.Object)(mostCurrent._imagedownloader.getObject()),"download",(Object)(mostCurrent._imagedownloadlinks));
if (true) return "";
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(java.lang.Object)(mostCurrent._agentsdownloader.getObject()),"download",(Object)(mostCurrent._agentsdownloadlink));
if (true) return "";
 };
 } 
       catch (Exception e) {
			// Any failure not caught inside ends here: the dialog closes, an error toast appears,
			// and no download is queued.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}
