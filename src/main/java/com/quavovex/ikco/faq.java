/*
 * Shows a two-page FAQ screen: page 0 holds a horizontal strip of group tabs above a scrolling
 * list of questions, and page 1 shows one question with its group, date and answer. _createui
 * builds both pages after the first layout, then queues GetFAQ with an empty group. Tapping a tab
 * queues GetFAQ again with that tab's group, and tapping a row calls LoadFAQ with the row's id
 * before moving the pager to page 1. The lifecycle methods create a process-wide BA once, poll
 * until the root layout has a size, create the per-activity BA, run the globals, then raise
 * activity_create followed by activity_resume. The static event subs reach views through
 * mostCurrent, which is set in onCreate and onResume and cleared in onPause. The back key and the
 * arrow images step from page 1 to page 0, and from page 0 they finish the activity.
 */
package com.quavovex.ikco;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * The static fields outlive any one instance, so state kept in them carries over when Android
 * recreates the activity, for example after a rotation. Per-instance fields hold the views and the
 * activity BA.
 */
public class faq extends Activity implements B4AActivity{
	/**
	 * The instance in front. onCreate and onResume set it and onPause clears it. Code that runs
	 * later from the handler queue checks it against its own instance so that work meant for a
	 * replaced or paused activity is dropped.
	 */
	public static faq mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout once the root layout has a
	 * width, so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; afterwards each
	 * creation reports FirstTime as false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created on the first onCreate of the process and kept across recreations; nearly every event
	 * and hook in this class is raised through it.
	 */
	public static BA processBA;
	/**
	 * Bound to the current layout and created in afterFirstLayout. It stays null while creation is
	 * still waiting for the layout, and onResume relies on that to tell a first start from a
	 * return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries only in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it so that two copies never stay alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means the handler lookup has not run yet. After the first key event it caches whether
     * the sub exists for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * This class object is the target that CallSubDelayed2 uses to reach GetFAQ.
 */
public static Class<?> getObject() {
		return faq.class;
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later calls to getIntent return the newest one
		// instead of the one that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	/**
	 * Creation does not build views directly. It sets up the BA objects and an empty BALayout,
	 * then hands over to WaitForLayout, which calls afterFirstLayout once the layout has been
	 * measured.
	 */
	@Override

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First activity of the process: create the shared BA, load the event subs of this class
		// and record the display density used for dip conversions.
		if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.ikco", "com.quavovex.ikco.faq");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (faq).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises the resume event, so nothing treats the
        // half-built activity as running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
        // Android requires requestFeature before any content is set, so this must come before
        // setContentView.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
		// Drops the reference to the previous activity BA so nothing targets stale views before
		// the new one exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The runnable is passed to the starter helper, and this method posts it after 5 ms only
        // when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width. It returns at once if layout already
	 * completed or no activity is current, which stops the polling after a pause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
            return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the measured size into the layout params so that later percentage-based
			// positions work from fixed values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Ignored if another instance became current while this one waited for layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.ikco", "com.quavovex.ikco.faq");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised on the first creation only, CREATE hands the runtime
        // objects over, and the activity wrapper is re-bound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.ikco.faq", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before this activity's globals, and both must run before
        // activity_create. _activity_create reads the font fields through mostCurrent._main, and
        // _createui uses the wrappers that _globals allocates.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (faq) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the event, so only the first creation in the process sees FirstTime =
        // true.
        isFirst = false;
		// activity_create may have caused this instance to be replaced; if so, the resume steps
		// below are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (faq) Resume **");
	    processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection so that items added
        // during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Creates the list on the first call and appends items in order. Duplicates are kept and each
	 * becomes its own menu entry.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Raises <eventName>_click with the item's title as the sender. Returning true marks the click
	 * as handled, so onOptionsItemSelected does not see it as unhandled.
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
     * Enables the action bar home button through reflection only when a handler for the home click
     * exists. A hook may consume the call, and when no items were added the method returns false
     * so no menu is shown.
     */
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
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
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the BA culture, which matches the lowercase event
			// names used throughout this class.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 /**
  * The home button routes to activity_actionbarhomeclick. Other items go to super, because their
  * clicks are already delivered through the listeners set in onCreateOptionsMenu.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
		processBA.raiseEvent(null, "activity_actionbarhomeclick");
		return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true, so the menu is shown whatever the hook did with it.
 */
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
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
       // The event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Runs activity_keypress for one key. A null or true result consumes the key. A false result
	 * on the back key finishes the activity. Any other false result returns false so the system
	 * handles the key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
     * A hook may consume the key first. On API 18 and later the back key is posted to the handler
     * and reported as handled at once. Other keys run synchronously and fall through to super when
     * not consumed. For example, back on page 1 is posted, _activity_keypress returns True, and
     * the pager moves to page 0. Back on page 0 returns False, so runDirectly finishes the
     * activity.
     */
    @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The sub lookup runs only once per instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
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
	/**
	 * Same pattern as onKeyDown but without the deferred path; a null or true result from
	 * activity_keyup consumes the key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Raises one activity_permissionresult event per permission. A grant result of 0, which is
	 * Android's PERMISSION_GRANTED, maps to true and anything else maps to false.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
		}
		
	}


    
	@Override
	public void onDestroy() {
	    super.onDestroy();
		// Nothing is left for the next onCreate to finish once this instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Does nothing if creation never reached afterFirstLayout (_activity is null) or if another
     * instance is current.
     */
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (faq) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // The static subs must not be used until onResume sets mostCurrent again.
        mostCurrent = null;

        // An activity paused but not finishing is remembered so that a recreated instance can
        // finish it in onCreate.
        if (!activityBA.activity.isFinishing())
	        previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
        // Becomes current at once, but the resume event is deferred through the handler queue.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Holds the activity weakly so that a queued message does not keep it alive. If the activity
     * was paused or replaced before the message runs, mostCurrent no longer matches and the resume
     * is dropped.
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
            BA.LogInfo("** Activity (faq) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The BA receives the result before the hook runs, and the hook gets only the request and
        // result codes, not the data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
/**
 * Raising "globals" runs _globals, which allocates fresh view wrappers on the current instance.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
/**
 * Allocated in _globals. Only the page 1 and page 2 titles and panels are initialized and added to
 * the screen in _createui.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblpage1title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpage2title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpage3title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpage4title = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage4 = null;
/**
 * The container holds the pages and the pager shows them. Paging by swipe is disabled, so only
 * code changes the page.
 */
public de.amberhome.viewpager.AHPageContainer _container = null;
public de.amberhome.viewpager.AHViewPager _pager = null;
/**
 * _svfaq lists the questions on page 0, _svdata shows one question on page 1, and _hvgroups is the
 * tab strip.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _svfaq = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svdata = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hvgroups = null;
public com.quavovex.ikco.main _main = null;
public com.quavovex.ikco.carinfo _carinfo = null;
public com.quavovex.ikco.cpublic _cpublic = null;
public com.quavovex.ikco.agents _agents = null;
public com.quavovex.ikco.mycar _mycar = null;
public com.quavovex.ikco.sales _sales = null;
public com.quavovex.ikco.mylocation _mylocation = null;
public com.quavovex.ikco.guide _guide = null;
public com.quavovex.ikco.contactus _contactus = null;
public com.quavovex.ikco.extradata _extradata = null;
public com.quavovex.ikco.update _update = null;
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
 * Calls main's initializeProcessGlobals by reflection. Any failure is rethrown as a
 * RuntimeException, which stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * The fonts are stored in main's fields and loaded only when not yet initialized, so later
 * creations reuse them. The layout values are captured before the UI is built.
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
 * On page 1 the back key moves to page 0 and is consumed. Every other case returns False, and on
 * page 0 that lets runDirectly finish the activity. If an exception is caught, it is recorded and
 * False is returned.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
try { 
 // back steps to the previous page instead of closing the activity
if (_keycode==Common.KeyCodes.KEYCODE_BACK && mostCurrent._pager.getCurrentPage()>0) { 
mostCurrent._pager.setCurrentPage((int) (mostCurrent._pager.getCurrentPage()-1));
if (true) return Common.True;
 }else {
if (true) return Common.False;
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
if (true) return Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles taps on the four arrow image views, which were created with event name "Back". It
 * mirrors the back key: it steps back one page, or finishes the activity on page 0.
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
 * Builds both pages, adds the pager to the activity, fills the group tab strip, creates the empty
 * scroll views, then queues the first GetFAQ.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpheader = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgpage1header = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgpage2header = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgpage3header = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgpage4header = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmparrow = null;
anywheresoftware.b4a.objects.ImageViewWrapper _backarrowpage1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _backarrowpage2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _backarrowpage3 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _backarrowpage4 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.collections.List _groups = null;
int _x = 0;
int _pos = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblgrouptemp = null;
anywheresoftware.b4a.objects.PanelWrapper _pnltemp = null;
String _t = "";
int _w = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnltopicdivider = null;
// One header bitmap and one arrow bitmap are loaded once and shared by the image views.
_bmpheader = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpheader.Initialize(Common.File.getDirAssets(),"imginnerheader.jpg");
_imgpage1header = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgpage1header.Initialize(mostCurrent.activityBA,"");
_imgpage1header.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgpage1header.setBitmap((android.graphics.Bitmap)(_bmpheader.getObject()));
_imgpage2header = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgpage2header.Initialize(mostCurrent.activityBA,"");
_imgpage2header.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgpage2header.setBitmap((android.graphics.Bitmap)(_bmpheader.getObject()));
_imgpage3header = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgpage3header.Initialize(mostCurrent.activityBA,"");
_imgpage3header.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgpage3header.setBitmap((android.graphics.Bitmap)(_bmpheader.getObject()));
_imgpage4header = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgpage4header.Initialize(mostCurrent.activityBA,"");
_imgpage4header.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgpage4header.setBitmap((android.graphics.Bitmap)(_bmpheader.getObject()));
_bmparrow = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmparrow.Initialize(Common.File.getDirAssets(),"imgarrowl.png");
_backarrowpage1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_backarrowpage1.Initialize(mostCurrent.activityBA,"Back");
_backarrowpage1.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_backarrowpage1.setBitmap((android.graphics.Bitmap)(_bmparrow.getObject()));
_backarrowpage2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_backarrowpage2.Initialize(mostCurrent.activityBA,"Back");
_backarrowpage2.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_backarrowpage2.setBitmap((android.graphics.Bitmap)(_bmparrow.getObject()));
_backarrowpage3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_backarrowpage3.Initialize(mostCurrent.activityBA,"Back");
_backarrowpage3.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_backarrowpage3.setBitmap((android.graphics.Bitmap)(_bmparrow.getObject()));
_backarrowpage4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_backarrowpage4.Initialize(mostCurrent.activityBA,"Back");
_backarrowpage4.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_backarrowpage4.setBitmap((android.graphics.Bitmap)(_bmparrow.getObject()));
// The title label covers the same bounds as the header image and is added after it, so it draws on
// top.
mostCurrent._lblpage1title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage1title.setTextColor(Common.Colors.White);
mostCurrent._lblpage1title.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblpage1title.setText(BA.ObjectToCharSequence("پرسش و پاسخ"));
// The text size is half of 8% of the height, in dip. For example, on a 1600 px tall screen at
// density 2, PerYToCurrent(8) is 128 px, 128 * 500 = 64000, DipToCurrent(1000) is 2000, and 64000
// / 2000 gives 32.
mostCurrent._lblpage1title.setTextSize((float) (((double)(Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*500)/(double)Common.DipToCurrent(1000))));
mostCurrent._lblpage1title.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
mostCurrent._lblpage2title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage2title.setTextColor(Common.Colors.White);
mostCurrent._lblpage2title.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblpage2title.setText(BA.ObjectToCharSequence("پرسش و پاسخ"));
mostCurrent._lblpage2title.setTextSize((float) (((double)(Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*500)/(double)Common.DipToCurrent(1000))));
mostCurrent._lblpage2title.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
// The container must be initialized before Initialize2 binds the pager to it.
mostCurrent._container.Initialize(mostCurrent.activityBA);
mostCurrent._pager.Initialize2(mostCurrent.activityBA,mostCurrent._container,"Pager");
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// A top-to-bottom gradient from grey 85 to grey 20. The same drawable object becomes the
// background of both pages.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{Common.Colors.ARGB(255,(int) (85),(int) (85),(int) (85)),Common.Colors.ARGB(255,(int) (20),(int) (20),(int) (20))});
_gd.setCornerRadius((float) (0));
mostCurrent._pnlpage1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage1.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._pnlpage2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage2.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
// The header spans the full width and 8% of the height. The arrow is a square 8% of the height on
// each side, placed 2.5% in from the left.
mostCurrent._pnlpage1.AddView((android.view.View)(_imgpage1header.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage1.AddView((android.view.View)(_backarrowpage1.getObject()),Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),Common.PerYToCurrent((float) (8),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage1.AddView((android.view.View)(mostCurrent._lblpage1title.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(_imgpage2header.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(_backarrowpage2.getObject()),Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),Common.PerYToCurrent((float) (8),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(mostCurrent._lblpage2title.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// Page index 0 is the list and index 1 is the detail. _activity_keypress, _back_click and
// _showfaq_click depend on this order.
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage1.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage2.getObject()),"");
mostCurrent._pager.setCurrentPage((int) (0));
mostCurrent._pager.setPagingEnabled(Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The inner panel starts with width 0; its real width is set after the tabs are laid out.
mostCurrent._hvgroups.Initialize(mostCurrent.activityBA,(int) (0),"");
mostCurrent._hvgroups.getPanel().setColor(Common.Colors.ARGB(255,(int) (230),(int) (230),(int) (230)));
_groups = new anywheresoftware.b4a.objects.collections.List();
_groups.Initialize();
// The group names come from cpublic. An empty list skips the loop below and leaves the strip width
// at 0.
_groups = mostCurrent._cpublic._getfaqgroups(mostCurrent.activityBA);
 // canvas is only used to measure the group captions
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(mostCurrent._activity.getObject()));
_x = 0;
 // one tab label per group, laid out left to right; _pos is the next left edge
{
final int step39 = 1;
final int limit39 = (int) (_groups.getSize()-1);
for (_x = (int) (0) ; (step39 > 0 && _x <= limit39) || (step39 < 0 && _x >= limit39); _x = ((int)(0 + _x + step39)) ) {
_lblgrouptemp = new anywheresoftware.b4a.objects.LabelWrapper();
_lblgrouptemp.Initialize(mostCurrent.activityBA,"GetFAQGroup");
// The first tab starts highlighted in the same blue that _getfaqgroup_click uses for the selected
// tab.
if (_x==0) { 
_lblgrouptemp.setTextColor(Common.Colors.ARGB(255,(int) (33),(int) (147),(int) (205)));
 }else {
_lblgrouptemp.setTextColor(Common.Colors.Black);
 };
_lblgrouptemp.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.TOP));
_lblgrouptemp.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
// The tab text is drawn with the bold font at 350/1000 of 10% of the height. The width below is
// measured with the normal font at 400/1000. On a 1600 px screen at density 2 these are 28 and 32.
_lblgrouptemp.setTextSize((float) (((double)(Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*350)/(double)Common.DipToCurrent(1000))));
_lblgrouptemp.setText(BA.ObjectToCharSequence(_groups.Get(_x)));
// The tag holds the group name, and _getfaqgroup_click reads it as the filter.
_lblgrouptemp.setTag(_groups.Get(_x));
_pnltemp = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltemp.Initialize(mostCurrent.activityBA,"");
_pnltemp.setColor(Common.Colors.ARGB(255,(int) (150),(int) (150),(int) (150)));
_t = "";
_t = BA.ObjectToString(_groups.Get(_x));
_w = 0;
// Tab width is the measured caption width plus 60 dip of padding. For example, a caption measured
// at 100 px on a density 2 screen gives 100 + 120 = 220 px.
_w = (int) (_c.MeasureStringWidth(_t,(android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()),(float) (((double)(Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*400)/(double)Common.DipToCurrent(1000)))) + Common.DipToCurrent((int) (60)));
// Each tab sits at _pos, 2% of the height from the top, with a height of 9%.
mostCurrent._hvgroups.getPanel().AddView((android.view.View)(_lblgrouptemp.getObject()),_pos,Common.PerYToCurrent((float) (2),mostCurrent.activityBA),_w,Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
_pos = _pos+_w;
 // separator between tabs, not after the last one
if (_x<_groups.getSize()-1) { 
// The separator is 1 dip wide and is placed at the new _pos without advancing it, so it overlaps
// the left edge of the next tab. Three groups give two separators.
mostCurrent._hvgroups.getPanel().AddView((android.view.View)(_pnltemp.getObject()),_pos,Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.DipToCurrent((int) (1)),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
 };
 }
};
// The panel width equals the sum of the tab widths, so the horizontal scroll covers every tab.
mostCurrent._hvgroups.getPanel().setWidth(_pos);
mostCurrent._hvgroups.getPanel().Invalidate();
// The strip fills 8% to 18% of the height below the header. A 1 dip divider ends at 18%, and the
// question list fills 20% to 97%.
mostCurrent._pnlpage1.AddView((android.view.View)(mostCurrent._hvgroups.getObject()),(int) (0),Common.PerYToCurrent((float) (8),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_pnltopicdivider = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltopicdivider.Initialize(mostCurrent.activityBA,"");
_pnltopicdivider.setColor(Common.Colors.ARGB(255,(int) (150),(int) (150),(int) (150)));
mostCurrent._pnlpage1.AddView((android.view.View)(_pnltopicdivider.getObject()),(int) (0),Common.PerYToCurrent((float) (18),mostCurrent.activityBA)-Common.DipToCurrent((int) (1)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
mostCurrent._svfaq.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svfaq.setColor(Common.Colors.Transparent);
mostCurrent._svfaq.getPanel().setColor(Common.Colors.Transparent);
mostCurrent._pnlpage1.AddView((android.view.View)(mostCurrent._svfaq.getObject()),(int) (0),Common.PerYToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (77),mostCurrent.activityBA));
mostCurrent._svdata.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svdata.setColor(Common.Colors.Transparent);
mostCurrent._svdata.getPanel().setColor(Common.Colors.Transparent);
// The detail scroll view fills 10% to 97% of page 1, below its header.
mostCurrent._pnlpage2.AddView((android.view.View)(mostCurrent._svdata.getObject()),(int) (0),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (87),mostCurrent.activityBA));
// The first list load goes through the message queue with an empty group, so it runs after
// activity_create has returned.
Common.CallSubDelayed2(processBA,getObject(),"GetFAQ","");
return "";
}
/**
 * Rebuilds the question list for one group, or for all groups when the string is empty. It clears
 * the panel, gets a Map of FAQ records from cpublic and stacks one row per record, using _yourtop
 * as the running offset.
 */
public static String  _getfaq(String _group) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _imgarrowr = null;
int _x = 0;
anywheresoftware.b4a.objects.StringUtils _sv = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblgroup = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgarrow = null;
anywheresoftware.b4a.objects.PanelWrapper _div = null;
com.quavovex.ikco.cpublic._faqstructure _t = null;
int _yourtop = 0;
int _pnlheight = 0;
mostCurrent._svfaq.getPanel().RemoveAllViews();
mostCurrent._svfaq.getPanel().setHeight((int) (0));
mostCurrent._svfaq.getPanel().Invalidate();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m = mostCurrent._cpublic._getfaq(mostCurrent.activityBA,_group);
_imgarrowr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_imgarrowr.Initialize(Common.File.getDirAssets(),"imgarrowr.png");
_x = 0;
_yourtop = 0;
_yourtop = (int) (0);
_sv = new anywheresoftware.b4a.objects.StringUtils();
{
final int step15 = 1;
final int limit15 = (int) (_m.getSize()-1);
for (_x = (int) (0) ; (step15 > 0 && _x <= limit15) || (step15 < 0 && _x >= limit15); _x = ((int)(0 + _x + step15)) ) {
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblgroup = new anywheresoftware.b4a.objects.LabelWrapper();
_imgarrow = new anywheresoftware.b4a.objects.ImageViewWrapper();
_div = new anywheresoftware.b4a.objects.PanelWrapper();
_t = new com.quavovex.ikco.cpublic._faqstructure();
_t.Initialize();
_t = (com.quavovex.ikco.cpublic._faqstructure)(_m.GetValueAt(_x));
// The row panel and its arrow both use event ShowFAQ and carry the record id in their tags, so a
// tap on either opens that question.
_pnl.Initialize(mostCurrent.activityBA,"ShowFAQ");
_pnl.setColor(Common.Colors.Transparent);
_lbltitle.Initialize(mostCurrent.activityBA,"");
_lbltitle.setTextColor(Common.Colors.White);
_lbltitle.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lbltitle.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lbltitle.setTextSize((float) (((double)(Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*400)/(double)Common.DipToCurrent(1000))));
_lbltitle.setText(BA.ObjectToCharSequence(_t.Q));
_lblgroup.Initialize(mostCurrent.activityBA,"");
_lblgroup.setTextColor(Common.Colors.White);
_lblgroup.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lblgroup.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblgroup.setTextSize((float) (((double)(Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*300)/(double)Common.DipToCurrent(1000))));
_lblgroup.setText(BA.ObjectToCharSequence(_t.Group));
_pnl.setTag(_t.id);
_imgarrow.Initialize(mostCurrent.activityBA,"ShowFAQ");
_imgarrow.setTag(_t.id);
_imgarrow.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.FILL));
_imgarrow.setBitmap((android.graphics.Bitmap)(_imgarrowr.getObject()));
_div.Initialize(mostCurrent.activityBA,"");
_div.setColor(Common.Colors.ARGB(255,(int) (150),(int) (150),(int) (150)));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lbltitle,1.2,1.2);
// -2 is Android's WRAP_CONTENT height. The width of 90% of the width minus 6% of the height leaves
// room for the arrow at the right.
_pnl.AddView((android.view.View)(_lbltitle.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA),(int) (-2));
// The group line sits under the title: the scaled title height minus 4 dip.
_pnl.AddView((android.view.View)(_lblgroup.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) ((_sv.MeasureMultilineTextHeight((android.widget.TextView)(_lbltitle.getObject()),BA.ObjectToCharSequence(_lbltitle.getText())))*1.2-Common.DipToCurrent((int) (4))),Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA),(int) (-2));
 // title height scaled by its line spacing, plus the group line
_pnlheight = (int) ((_sv.MeasureMultilineTextHeight((android.widget.TextView)(_lbltitle.getObject()),BA.ObjectToCharSequence(_lbltitle.getText())))*1.2+(_sv.MeasureMultilineTextHeight((android.widget.TextView)(_lblgroup.getObject()),BA.ObjectToCharSequence(_lblgroup.getText()))));
// The arrow is a square 6% of the height on each side, centred vertically in the row. For example,
// a row of 102 px on a 1600 px screen gives a top of 51 - 48 = 3.
_pnl.AddView((android.view.View)(_imgarrow.getObject()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA),(int) ((_pnlheight/(double)2)-Common.PerYToCurrent((float) (3),mostCurrent.activityBA)),Common.PerYToCurrent((float) (6),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// A 2 dip divider is drawn at the bottom of every row except the last.
if (_x<_m.getSize()-1) { 
_pnl.AddView((android.view.View)(_div.getObject()),(int) (0),_pnlheight-Common.DipToCurrent((int) (2)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (2)));};
// For example, a title measured at 60 px and a group line at 30 px give a row of 60 * 1.2 + 30 =
// 102 px, and the next row starts 102 px lower.
mostCurrent._svfaq.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_yourtop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_pnlheight);
_yourtop = _yourtop+_pnlheight;
 }
};
// The panel height is the sum of the row heights, which sets the scroll range; an empty Map leaves
// it at 0.
mostCurrent._svfaq.getPanel().setHeight(_yourtop);
mostCurrent._svfaq.getPanel().Invalidate();
// FullScroll(False) returns the list to its top after each reload.
mostCurrent._svfaq.FullScroll(Common.False);
return "";
}
/**
 * The sender is the tapped tab label. It becomes the only blue tab, the strip scrolls to its left
 * edge, and the list reloads with its group.
 */
public static String  _getfaqgroup_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sender = null;
int _x = 0;
anywheresoftware.b4a.objects.LabelWrapper _p = null;
String _t = "";
_sender = new anywheresoftware.b4a.objects.LabelWrapper();
_sender.setObject((android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
_x = 0;
 // reset every tab to black; separator panels are not labels and are skipped by the catch
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._hvgroups.getPanel().getNumberOfViews()-1);
for (_x = (int) (0) ; (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3); _x = ((int)(0 + _x + step3)) ) {
try { 
_p = new anywheresoftware.b4a.objects.LabelWrapper();
_p.setObject((android.widget.TextView)(mostCurrent._hvgroups.getPanel().GetView(_x).getObject()));
_p.setTextColor(Common.Colors.Black);
_p.Invalidate();
 } 
       catch (Exception e12) {
			processBA.setLastException(e12); };
 }
};
_sender.setTextColor(Common.Colors.ARGB(255,(int) (33),(int) (147),(int) (205)));
_sender.Invalidate();
// The scroll position is set before and after DoEvents lets queued messages run.
mostCurrent._hvgroups.setScrollPosition(_sender.getLeft());
Common.DoEvents();
mostCurrent._hvgroups.setScrollPosition(_sender.getLeft());
_t = "";
// The tag holds the group name, and the comparison below trims it and ignores case.
_t = BA.ObjectToString(_sender.getTag());
 // the "all" group maps to an empty filter
if (_t.trim().equalsIgnoreCase("همه")) { 
_t = "";};
// The reload is queued rather than called directly, so it runs after this click handler returns.
Common.CallSubDelayed2(processBA,getObject(),"GetFAQ",_t);
return "";
}
/**
 * Runs for each new activity instance before activity_create. The wrappers it creates hold no view
 * until _createui initializes them.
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
mostCurrent._svfaq = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svdata = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._hvgroups = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
return "";
}
/**
 * Fills page 1 with one question found by id: the title, then group, date and answer, each placed
 * below the one before, with the panel height set to the total.
 */
public static String  _loadfaq(int _id) throws Exception{
com.quavovex.ikco.cpublic._faqstructure _t = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblanswer = null;
anywheresoftware.b4a.objects.LabelWrapper _lblgroup = null;
anywheresoftware.b4a.objects.LabelWrapper _lblupdatedate = null;
anywheresoftware.b4a.objects.StringUtils _sv = null;
int _panelheight = 0;
mostCurrent._svdata.getPanel().RemoveAllViews();
mostCurrent._svdata.getPanel().setHeight((int) (0));
mostCurrent._svdata.getPanel().Invalidate();
_sv = new anywheresoftware.b4a.objects.StringUtils();
_t = new com.quavovex.ikco.cpublic._faqstructure();
_t.Initialize();
_t = mostCurrent._cpublic._loadfaq(mostCurrent.activityBA,_id);
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblanswer = new anywheresoftware.b4a.objects.LabelWrapper();
_lblgroup = new anywheresoftware.b4a.objects.LabelWrapper();
_lblupdatedate = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"");
_lbltitle.setTextColor(Common.Colors.ARGB(255,(int) (33),(int) (147),(int) (205)));
_lbltitle.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lbltitle.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lbltitle.setTextSize((float) (((double)(Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*400)/(double)Common.DipToCurrent(1000))));
_lbltitle.setText(BA.ObjectToCharSequence(_t.Q));
_lblanswer.Initialize(mostCurrent.activityBA,"");
_lblanswer.setTextColor(Common.Colors.White);
_lblanswer.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lblanswer.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblanswer.setTextSize((float) (((double)(Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*400)/(double)Common.DipToCurrent(1000))));
_lblanswer.setText(BA.ObjectToCharSequence(_t.A));
_lblgroup.Initialize(mostCurrent.activityBA,"");
_lblgroup.setTextColor(Common.Colors.White);
_lblgroup.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lblgroup.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblgroup.setTextSize((float) (((double)(Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*350)/(double)Common.DipToCurrent(1000))));
_lblgroup.setText(BA.ObjectToCharSequence(_t.Group));
_lblupdatedate.Initialize(mostCurrent.activityBA,"");
_lblupdatedate.setTextColor(Common.Colors.White);
_lblupdatedate.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
_lblupdatedate.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblupdatedate.setTextSize((float) (((double)(Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*300)/(double)Common.DipToCurrent(1000))));
// The stored date goes through three cpublic helpers in turn, _decodedate, then _getfdate, then
// _farsidigit, before it is shown.
_lblupdatedate.setText(BA.ObjectToCharSequence(mostCurrent._cpublic._farsidigit(mostCurrent.activityBA,mostCurrent._cpublic._getfdate(mostCurrent.activityBA,mostCurrent._cpublic._decodedate(mostCurrent.activityBA,_t.AddDate),false))));
// A line spacing of 1.5 on the title and answer is the reason their measured heights are
// multiplied by 1.5.
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lbltitle,1.5,1.5);
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lblanswer,1.5,1.5);
// For example, a title of 80 px, a group line of 30, a date of 25 and an answer of 300 on a
// density 2 screen give 40 + 450 + 25 + 120 + 30 = 665 px.
_panelheight = 0;
mostCurrent._svdata.getPanel().AddView((android.view.View)(_lbltitle.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (-2));
// The group line starts at the title's top plus the title height scaled by 1.5.
mostCurrent._svdata.getPanel().AddView((android.view.View)(_lblgroup.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_lbltitle.getTop()+((_sv.MeasureMultilineTextHeight((android.widget.TextView)(_lbltitle.getObject()),BA.ObjectToCharSequence(_lbltitle.getText())))*1.5)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (-2));
mostCurrent._svdata.getPanel().AddView((android.view.View)(_lblupdatedate.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_lblgroup.getTop()+(_sv.MeasureMultilineTextHeight((android.widget.TextView)(_lblgroup.getObject()),BA.ObjectToCharSequence(_lblgroup.getText())))),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (-2));
// The answer starts 20 dip below the bottom of the date line.
mostCurrent._svdata.getPanel().AddView((android.view.View)(_lblanswer.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (Common.DipToCurrent((int) (20))+(_lblupdatedate.getTop()+(_sv.MeasureMultilineTextHeight((android.widget.TextView)(_lblupdatedate.getObject()),BA.ObjectToCharSequence(_lblupdatedate.getText()))))),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (-2));
 // total height: answer and title scaled by their line spacing, plus date, group and the gap
_panelheight = (int) (Common.DipToCurrent((int) (20))+_sv.MeasureMultilineTextHeight((android.widget.TextView)(_lblanswer.getObject()),BA.ObjectToCharSequence(_lblanswer.getText()))*1.5);
_panelheight = _panelheight+(_sv.MeasureMultilineTextHeight((android.widget.TextView)(_lblupdatedate.getObject()),BA.ObjectToCharSequence(_lblupdatedate.getText())));
_panelheight = (int) (_panelheight+(_sv.MeasureMultilineTextHeight((android.widget.TextView)(_lbltitle.getObject()),BA.ObjectToCharSequence(_lbltitle.getText())))*1.5);
_panelheight = _panelheight+(_sv.MeasureMultilineTextHeight((android.widget.TextView)(_lblgroup.getObject()),BA.ObjectToCharSequence(_lblgroup.getText())));
mostCurrent._svdata.getPanel().setHeight(_panelheight);
mostCurrent._svdata.getPanel().Invalidate();
return "";
}
/**
 * Opens the URL stored in the sender's tag with an ACTION_VIEW intent. If building or starting the
 * intent fails, the exception is recorded and the click is otherwise ignored.
 */
public static String  _openlink_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _s = null;
String _url = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_s = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_s.setObject((android.view.View)(Common.Sender(mostCurrent.activityBA)));
_url = "";
_url = BA.ObjectToString(_s.getTag());
try { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,_url);
Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The sender is a row panel or its arrow, and both carry the record id. The detail is filled
 * before the pager animates to page 1, so the page is never shown empty.
 */
public static String  _showfaq_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _temp = null;
_temp = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_temp.setObject((android.view.View)(Common.Sender(mostCurrent.activityBA)));
_loadfaq((int) (BA.ObjectToNumber(_temp.getTag())));
mostCurrent._pager.GotoPage((int) (1),Common.True);
return "";
}
}
