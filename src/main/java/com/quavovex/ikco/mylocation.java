/*
 * Runs a four-page screen where the user reads the device's most recent known position, gives it a
 * title and stores it, then browses the stored places and opens one on the map screen. The Android
 * lifecycle methods forward each callback to the shared BA runtime, which dispatches events by
 * lowercase name to the static underscore subs, such as activity_create or savemylocation_click.
 * Creation waits for the first layout pass, then runs _globals to create fresh view wrappers, then
 * _activity_create, which builds the whole view tree in _createui. The subs reach the live
 * instance only through the static mostCurrent, so they assume an instance is current when they
 * run.
 */
package com.quavovex.ikco;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class mylocation extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. It is set in onCreate and onResume and cleared in
	 * onPause, and the delayed runnables check it so that work queued for an older instance is
	 * dropped.
	 */
	public static mylocation mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width and handed off to
	 * afterFirstLayout; each onCreate resets it so a new instance waits again.
	 */
	static boolean afterFirstLayout;
    /**
     * True until the first activity_create has run in this process, and passed to that event as
     * its first-time flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * instead of leaving two copies alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide runtime built by the first onCreate and reused by later instances; every event
     * raise and hook in this class goes through it.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Lazily cached answers to whether the activity_keypress and activity_keyup subs exist, looked
     * up on the first key event and kept for the life of this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published first so that the layout poller and the event subs reach this new instance.
        mostCurrent = this;
        // Only the first instance in the process builds processBA and sets the device scale; a
        // later instance instead finishes any paused instance left in previousOne, unless that
        // instance is itself.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.ikco", "com.quavovex.ikco.mylocation");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mylocation).");
			    p.finish();
			}
		}
        // Keeps the activity marked paused until afterFirstLayout has finished creation, so
        // nothing treats it as live before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
       	// requestFeature has to come before setContentView, or Android throws.
       	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
        // Drops the link to the prior activity's BA until afterFirstLayout installs the one for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The poller is posted here after 5 ms only when startFromActivity returns true; otherwise
        // this method does not post it, and wl has already been handed to the helper.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}

	/**
	 * Polls every 5 ms until the root layout has a real width, then pins the layout params to the
	 * measured size and starts creation. It stops early if creation already ran or no instance is
	 * current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the first layout pass has not happened yet, so the same runnable
            // is queued again.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixing height and width to the measured values gives the percentage-based sizes in
			// _createui a stable base.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			// The flag is set before the call so that a poll already queued returns at once.
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poller waited; only the current
        // one builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.ikco", "com.quavovex.ikco.mylocation");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so the views created by this instance are numbered from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Clears the dismiss flag left by a previous instance's pause before any dialogs can be
        // shown.
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity first, and the activity wrapper
        // is then rebuilt against it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.ikco.mylocation", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals from main, then this activity's globals through the
        // globals event, which runs _globals and creates the wrappers, and only then
        // activity_create. That event's _createui calls Initialize on those wrappers, which would
        // still be null without the earlier step.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mylocation) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs user code, during which this instance may have been paused or
		// replaced, so the check is repeated before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mylocation) Resume **");
        // On first creation the resume event is raised here. onResume skips posting it because
        // activityBA was still null when it ran.
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is invalidated through reflection, so that
        // onCreateOptionsMenu runs again and picks up any items collected by addMenuItem; a
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Collects menu entries in call order; the list is created on first use and read by
	 * onCreateOptionsMenu.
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
            // The home button is enabled only when an activity_actionbarhomeclick sub exists; the
            // call goes through reflection, and any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely. Without collected items the
        // method returns false, so no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
				        // flagged for the action bar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises its lowercased event name plus "_click", with the item's title as
			// the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button goes to activity_actionbarhomeclick; any other item falls back to
    // the framework.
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
    // The hook can change the menu before each display; the method always reports that the menu
    // should be shown.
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
       // The focus event is raised only when its sub exists, with the new focus state as its
       // argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The event is raised from the UI thread, and the listener always reports the click as
			// handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself, which callers pass to StartActivity to open this screen, as
     * _loadlocation_click does with map.getObject().
     */
    public static Class<?> getObject() {
		return mylocation.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handling order: a hook that returns true wins, then activity_keypress if it exists,
        // otherwise the framework default.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				// handled later so the framework sees the back key as consumed
				HandleKeyDelayed hk = new HandleKeyDelayed();
				// The key code is stored on the runnable because run takes no arguments. Returning
				// true here consumes the key now, and the delayed run decides later whether to
				// finish.
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on API levels below 18, go through the same rule at once; a
				// false result falls through to the framework.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Shared rule for key press results. Null or true means the sub consumed the key; false on
     * back finishes the activity and still reports the key as consumed; false on any other key
     * passes it on. With _activity_keypress below, back on page 2 moves to page 1 and returns
     * true, while back on page 0 returns false and closes the screen.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // The event is raised synchronously so its Boolean result can be read here.
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same order as key down: a hook that returns true wins, then activity_keyup, looked up
        // lazily; a null or true result from that sub consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    @Override
	 public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	 public void onPause() {
		super.onPause();
        // A pause before creation finished, or of an instance that is no longer current, skips the
        // pause event and the state changes below.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (mylocation) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs return without
        // acting.
        mostCurrent = null;

        // Only an instance that may come back is remembered; a finishing one is not.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered paused instance, whichever instance it refers to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	 public void onResume() {
		super.onResume();
        // The resumed instance becomes current again before the resume event is posted.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            // For a later resume the event is posted rather than raised directly, and
            // ResumeMessage checks again that this instance is still current when it runs.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the message runs, checking once more after the log line.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            mylocation mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mylocation) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	 @Override
	protected void onActivityResult(int requestCode, int resultCode,
	 	      android.content.Intent data) {
         // The result goes to the runtime first; hooks then get the request and result codes but
         // not the data intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals to give each view field a fresh wrapper.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission raises its own activity_permissionresult event. A grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so the flag is true only for granted ones.
        // permissions and grantResults are read at the same index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    public static void initializeProcessGlobals() {
        try {
            // Looks up this package's main class by name and runs its initializeProcessGlobals;
            // any reflection failure becomes an unchecked exception and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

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
/**
 * Page container and pager holding the four page panels; _createui turns swiping off, so only code
 * changes the page.
 */
public de.amberhome.viewpager.AHPageContainer _container = null;
public de.amberhome.viewpager.AHViewPager _pager = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svpage1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svmylocations = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcarservice = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svhistory = null;
/**
 * Location helper, initialized in _activity_create and queried by _getlastlocation.
 */
public smith.ed.location2.FindLocation _lm = null;
/**
 * Latitude and longitude fields, filled from the last fix and parsed by _savemylocation_click;
 * _createui gives both the input type NONE.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _edtlat = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtlon = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edttitle = null;
/**
 * Stored places returned by cpublic._getmylocations; _loadmylocations reads its values by index as
 * _mylocationstructure records.
 */
public anywheresoftware.b4a.objects.collections.Map _mpmylocations = null;
/**
 * Initialized in _activity_create; _createui works on a local variable of the same name instead.
 */
public com.quavovex.ikco.cpublic._locationstructure _olastlocation = null;
public com.quavovex.ikco.main _main = null;
public com.quavovex.ikco.carinfo _carinfo = null;
public com.quavovex.ikco.cpublic _cpublic = null;
public com.quavovex.ikco.agents _agents = null;
public com.quavovex.ikco.mycar _mycar = null;
public com.quavovex.ikco.sales _sales = null;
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
public static String  _activity_create(boolean _firsttime) throws Exception{
// The two fonts live in static fields of main and are loaded from assets once per process; both
// must be ready before _createui sets them on labels.
if (!main._ffontnormal.IsInitialized()) {
main._ffontnormal.setObject(TypefaceWrapper.LoadFromAssets("bmitra.ttf"));
}
if (!main._ffontbold.IsInitialized()) {
main._ffontbold.setObject(TypefaceWrapper.LoadFromAssets("bmitrab.ttf"));
}
// _layoutval supplies the width and height limits used later when sampling bitmaps.
mostCurrent._layoutval = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// _lm must be initialized before _createui, because _createui calls _getlastlocation.
mostCurrent._lm.Initialize(processBA, "");
mostCurrent._olastlocation.Initialize();
_createui();
return "";
}
/**
 * Back steps one page toward page 0 and reports the key as handled. On page 0, or for any other
 * key, it returns false, which the key handler turns into finishing on back. An exception is
 * stored as the last exception, and the key then counts as not handled.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
try {
if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._pager.getCurrentPage()>0) { 
mostCurrent._pager.setCurrentPage(mostCurrent._pager.getCurrentPage()-1);
_handled = true;
 }
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
 };
return _handled;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Raised by the four header back images, all created with the event name Back. From page 3 one tap
 * goes to page 2; on page 0 the activity finishes.
 */
public static String  _back_click() throws Exception{
if (mostCurrent._pager.getCurrentPage()>0) { 
mostCurrent._pager.setCurrentPage(mostCurrent._pager.getCurrentPage()-1);
 }else {
// Finishing here has the same effect as back on page 0 through _activity_keypress.
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _createui() throws Exception{
CanvasWrapper.BitmapWrapper _headerimg = null;
ImageViewWrapper _imgpage1 = null;
ImageViewWrapper _imgpage2 = null;
ImageViewWrapper _imgpage3 = null;
ImageViewWrapper _imgpage4 = null;
CanvasWrapper.BitmapWrapper _backimg = null;
ImageViewWrapper _backbutton1 = null;
ImageViewWrapper _backbutton2 = null;
ImageViewWrapper _backbutton3 = null;
ImageViewWrapper _backbutton4 = null;
int[] _colours = null;
GradientDrawable _gd = null;
ImageViewWrapper _imgnav = null;
BitmapDrawable _imgbackend = null;
LabelWrapper _lblnew = null;
cpublic._locationstructure _olastlocation = null;
ImageViewWrapper _imgsave = null;
PanelWrapper _pnldivider3 = null;
LabelWrapper _lblmylocations = null;
ImageViewWrapper _imgmylocations = null;
ImageViewWrapper _imgarrow = null;
CanvasWrapper.BitmapWrapper _arrowimg = null;
// One header bitmap is shared by all four header images, and one arrow bitmap by the four back
// buttons.
_headerimg = new CanvasWrapper.BitmapWrapper();
_headerimg.Initialize(File.getDirAssets(),"imginnerheader.jpg");
_imgpage1 = new ImageViewWrapper();
_imgpage1.Initialize(mostCurrent.activityBA,"");
// CENTER combined with FILL makes each image stretch to fill its view.
_imgpage1.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_imgpage1.setBitmap((android.graphics.Bitmap)(_headerimg.getObject()));
_imgpage2 = new ImageViewWrapper();
_imgpage2.Initialize(mostCurrent.activityBA,"");
_imgpage2.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_imgpage2.setBitmap((android.graphics.Bitmap)(_headerimg.getObject()));
_imgpage3 = new ImageViewWrapper();
_imgpage3.Initialize(mostCurrent.activityBA,"");
_imgpage3.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_imgpage3.setBitmap((android.graphics.Bitmap)(_headerimg.getObject()));
_imgpage4 = new ImageViewWrapper();
_imgpage4.Initialize(mostCurrent.activityBA,"");
_imgpage4.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_imgpage4.setBitmap((android.graphics.Bitmap)(_headerimg.getObject()));
_backimg = new CanvasWrapper.BitmapWrapper();
_backimg.Initialize(File.getDirAssets(),"imgarrowl.png");
_backbutton1 = new ImageViewWrapper();
// The event name Back ties each of these buttons to _back_click.
_backbutton1.Initialize(mostCurrent.activityBA,"Back");
_backbutton1.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_backbutton1.setBitmap((android.graphics.Bitmap)(_backimg.getObject()));
_backbutton2 = new ImageViewWrapper();
_backbutton2.Initialize(mostCurrent.activityBA,"Back");
_backbutton2.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_backbutton2.setBitmap((android.graphics.Bitmap)(_backimg.getObject()));
_backbutton3 = new ImageViewWrapper();
_backbutton3.Initialize(mostCurrent.activityBA,"Back");
_backbutton3.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_backbutton3.setBitmap((android.graphics.Bitmap)(_backimg.getObject()));
_backbutton4 = new ImageViewWrapper();
_backbutton4.Initialize(mostCurrent.activityBA,"Back");
_backbutton4.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_backbutton4.setBitmap((android.graphics.Bitmap)(_backimg.getObject()));
mostCurrent._lblpage1title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage1title.setTextColor(Colors.White);
mostCurrent._lblpage1title.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lblpage1title.setText(BA.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u06cc\u0627\u0628\u06cc \u062e\u0648\u062f\u0631\u0648"));
// Text size is half of 8 percent of the screen height measured in dip. On a 2000 px tall screen at
// density 2, PerYToCurrent(8) is 160 and DipToCurrent(1000) is 2000, so 500*160/2000 gives 40; at
// density 1 and 1000 px it is 500*80/1000, also 40.
mostCurrent._lblpage1title.setTextSize((float) (500*Common.PerYToCurrent((float) (8),mostCurrent.activityBA)/(double)Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage1title.setTypeface((android.graphics.Typeface)(main._ffontbold.getObject()));
mostCurrent._container.Initialize(mostCurrent.activityBA);
mostCurrent._pager.Initialize2(mostCurrent.activityBA,mostCurrent._container,"Pager");
// The gradient runs top to bottom from grey 85 to grey 20, and the same drawable object becomes
// the background of all four page panels.
_colours = new int[]{Colors.ARGB((int) (255),(int) (85),(int) (85),(int) (85)),Colors.ARGB((int) (255),(int) (20),(int) (20),(int) (20))};
_gd = new GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colours);
_gd.setCornerRadius((float) (0));
mostCurrent._pnlpage1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage1.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._pnlpage2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage2.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._pnlpage3.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage3.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._pnlpage4.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage4.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
// Each page header is a full-width strip 8 percent of the screen high: the header image first,
// then the square back button 2.5 percent from the left, then the title label across the whole
// strip. Views added later are drawn on top.
mostCurrent._pnlpage1.AddView((android.view.View)(_imgpage1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage1.AddView((android.view.View)(_backbutton1.getObject()),Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),Common.PerYToCurrent((float) (8),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage1.AddView((android.view.View)(mostCurrent._lblpage1title.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// Pages are added in order, so page indexes 0 to 3 match panels 1 to 4, which the back logic and
// GotoPage rely on.
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage1.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage2.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage3.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage4.getObject()),"");
mostCurrent._pager.setCurrentPage((int) (0));
// With paging disabled, the page changes only through setCurrentPage and GotoPage.
mostCurrent._pager.setPagingEnabled(Common.False);
// The pager fills the whole activity.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._svpage1.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svpage1.setColor(Colors.Transparent);
mostCurrent._svpage1.getPanel().setColor(Colors.Transparent);
// Each scroll view starts at 10 percent of the screen height, just below the 8 percent header, and
// is 85 percent high, so it ends at 95 percent.
mostCurrent._pnlpage1.AddView((android.view.View)(mostCurrent._svpage1.getObject()),(int) (0),Common.PerYToCurrent((float) (100-90),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (90-5),mostCurrent.activityBA));
mostCurrent._svcarservice.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svcarservice.setColor(Colors.Transparent);
mostCurrent._svcarservice.getPanel().setColor(Colors.Transparent);
mostCurrent._pnlpage3.AddView((android.view.View)(mostCurrent._svcarservice.getObject()),(int) (0),Common.PerYToCurrent((float) (100-90),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (90-5),mostCurrent.activityBA));
mostCurrent._svhistory.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svhistory.setColor(Colors.Transparent);
mostCurrent._svhistory.getPanel().setColor(Colors.Transparent);
mostCurrent._pnlpage4.AddView((android.view.View)(mostCurrent._svhistory.getObject()),(int) (0),Common.PerYToCurrent((float) (100-90),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (90-5),mostCurrent.activityBA));
// The scroll view on page 2 is filled later by _loadmylocations.
mostCurrent._svmylocations.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svmylocations.setColor(Colors.Transparent);
mostCurrent._svmylocations.getPanel().setColor(Colors.Transparent);
mostCurrent._lblpage2title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage2title.setTextColor(Colors.White);
mostCurrent._lblpage2title.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lblpage2title.setTextSize((float) (500*Common.PerYToCurrent((float) (8),mostCurrent.activityBA)/(double)Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage2title.setTypeface((android.graphics.Typeface)(main._ffontbold.getObject()));
mostCurrent._pnlpage2.AddView((android.view.View)(_imgpage2.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(_backbutton2.getObject()),Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),Common.PerYToCurrent((float) (8),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(mostCurrent._lblpage2title.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblpage2title.setText(BA.ObjectToCharSequence("\u0641\u0647\u0631\u0633\u062a \u0645\u06a9\u0627\u0646 \u0647\u0627"));
mostCurrent._pnlpage2.AddView((android.view.View)(mostCurrent._svmylocations.getObject()),(int) (0),Common.PerYToCurrent((float) (100-90),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (90-5),mostCurrent.activityBA));
mostCurrent._lblpage3title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage3title.setTextColor(Colors.White);
mostCurrent._lblpage3title.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lblpage3title.setTextSize((float) (500*Common.PerYToCurrent((float) (8),mostCurrent.activityBA)/(double)Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage3title.setTypeface((android.graphics.Typeface)(main._ffontbold.getObject()));
mostCurrent._lblpage3title.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"));
mostCurrent._pnlpage3.AddView((android.view.View)(_imgpage3.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage3.AddView((android.view.View)(_backbutton3.getObject()),Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),Common.PerYToCurrent((float) (8),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage3.AddView((android.view.View)(mostCurrent._lblpage3title.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblpage4title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage4title.setTextColor(Colors.White);
mostCurrent._lblpage4title.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lblpage4title.setTextSize((float) (500*Common.PerYToCurrent((float) (8),mostCurrent.activityBA)/(double)Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage4title.setTypeface((android.graphics.Typeface)(main._ffontbold.getObject()));
mostCurrent._lblpage4title.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e\u0686\u0647"));
mostCurrent._pnlpage4.AddView((android.view.View)(_imgpage4.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage4.AddView((android.view.View)(_backbutton4.getObject()),Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),Common.PerYToCurrent((float) (8),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage4.AddView((android.view.View)(mostCurrent._lblpage4title.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblnew = new LabelWrapper();
_lblnew.Initialize(mostCurrent.activityBA,"");
_lblnew.setTextColor(Colors.White);
_lblnew.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_lblnew.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a \u0645\u06a9\u0627\u0646"));
_lblnew.setTextSize((float) (500*Common.PerYToCurrent((float) (8),mostCurrent.activityBA)/(double)Common.DipToCurrent((int) (1000))));
_lblnew.setTypeface((android.graphics.Typeface)(main._ffontnormal.getObject()));
_imgnav = new ImageViewWrapper();
_imgnav.Initialize(mostCurrent.activityBA,"");
_imgnav.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
// LoadBitmapSample limits the decoded bitmap to the device's layout width and height.
_imgnav.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"imgnav3.jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
_imgbackend = new BitmapDrawable();
_imgbackend.Initialize((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"imgborder0.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
// Image on the left, 30 percent wide, and label from 40 percent, both PerXToCurrent(20.11) high,
// so this row's height follows the screen width.
mostCurrent._svpage1.getPanel().AddView((android.view.View)(_imgnav.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (20.11),mostCurrent.activityBA));
mostCurrent._svpage1.getPanel().AddView((android.view.View)(_lblnew.getObject()),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerXToCurrent((float) (20.11),mostCurrent.activityBA));
mostCurrent._edtlat.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtlat.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
// Both coordinate fields get input type NONE; their text is set from the last fix below.
mostCurrent._edtlat.setInputType(EditTextWrapper.INPUT_TYPE_NONE);
// Same size formula as the titles but with 300 instead of 500, so 60 percent of their size: 24 in
// the earlier example.
mostCurrent._edtlat.setTextSize((float) (300*Common.PerYToCurrent((float) (8),mostCurrent.activityBA)/(double)Common.DipToCurrent((int) (1000))));
mostCurrent._edtlon.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtlon.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._edtlon.setInputType(EditTextWrapper.INPUT_TYPE_NONE);
mostCurrent._edtlon.setTextSize((float) (300*Common.PerYToCurrent((float) (8),mostCurrent.activityBA)/(double)Common.DipToCurrent((int) (1000))));
mostCurrent._edttitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._edttitle.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
mostCurrent._edttitle.setHint("\u0639\u0646\u0648\u0627\u0646 \u0645\u062d\u0644");
mostCurrent._edttitle.setTextSize((float) (300*Common.PerYToCurrent((float) (8),mostCurrent.activityBA)/(double)Common.DipToCurrent((int) (1000))));
_olastlocation = new cpublic._locationstructure();
_olastlocation.Initialize();
_olastlocation = _getlastlocation();
// _getlastlocation returns 0 for both values when no provider gave a fix, so either being 0 shows
// a long toast; the values are still written into the fields below.
if (_olastlocation.Latitude==0 || _olastlocation.Longitude==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u06af\u06cc\u0631\u0646\u062f\u0647 \u0686\u06cc \u067e\u06cc \u0627\u0633 \u0631\u0627 \u0631\u0648\u0634\u0646 \u06a9\u0646\u06cc\u062f."),Common.True);
 };
mostCurrent._edtlat.setText(BA.ObjectToCharSequence(_olastlocation.Latitude));
mostCurrent._edtlon.setText(BA.ObjectToCharSequence(_olastlocation.Longitude));
// Rest of page 1 is a vertical stack, and each top is the previous view's top plus its height as
// just set by AddView. On a screen 1000 px wide and 2000 px tall at density 2, the label starts at
// 60 and is 201 high, so latitude starts at 60+201+40 = 301; each field is 120 high with 40
// between, so longitude starts at 461 and the title at 621.
mostCurrent._svpage1.getPanel().AddView((android.view.View)(mostCurrent._edtlat.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_lblnew.getTop()+_lblnew.getHeight()+Common.DipToCurrent((int) (20))),Common.PerXToCurrent((float) (100-10-10),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// Longitude sits 2 percent of the screen height below latitude, with the same 80 percent width and
// 10 percent left margin.
mostCurrent._svpage1.getPanel().AddView((android.view.View)(mostCurrent._edtlon.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._edtlat.getTop()+mostCurrent._edtlat.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (100-10-10),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._svpage1.getPanel().AddView((android.view.View)(mostCurrent._edttitle.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._edtlon.getTop()+mostCurrent._edtlon.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (100-10-10),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_imgsave = new ImageViewWrapper();
// The save image raises SaveMyLocation, handled by _savemylocation_click, which reads the three
// fields.
_imgsave.Initialize(mostCurrent.activityBA,"SaveMyLocation");
_imgsave.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_imgsave.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"imgsave.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
// Continuing the example, the save image starts at 621+120+40 = 781 and the divider at 781+120+40
// = 941.
mostCurrent._svpage1.getPanel().AddView((android.view.View)(_imgsave.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._edttitle.getTop()+mostCurrent._edttitle.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_pnldivider3 = new PanelWrapper();
_pnldivider3.Initialize(mostCurrent.activityBA,"");
_pnldivider3.setColor(Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)));
// A grey divider 1 dip high separates the save controls from the row that opens the stored list.
mostCurrent._svpage1.getPanel().AddView((android.view.View)(_pnldivider3.getObject()),(int) (0),(int) (_imgsave.getTop()+_imgsave.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_imgmylocations = new ImageViewWrapper();
_imgmylocations.Initialize(mostCurrent.activityBA,"");
_imgmylocations.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_imgmylocations.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"imgchecklist.jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
_lblmylocations = new LabelWrapper();
// The label raises ShowMyCars, which _showmycars_click handles by loading and showing the stored
// places.
_lblmylocations.Initialize(mostCurrent.activityBA,"ShowMyCars");
_lblmylocations.setTextColor(Colors.White);
_lblmylocations.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_lblmylocations.setText(BA.ObjectToCharSequence("\u0641\u0647\u0631\u0633\u062a \u0645\u06a9\u0627\u0646\u0647\u0627\u06cc \u062b\u0628\u062a \u0634\u062f\u0647"));
_lblmylocations.setTextSize((float) (400*Common.PerYToCurrent((float) (8),mostCurrent.activityBA)/(double)Common.DipToCurrent((int) (1000))));
_lblmylocations.setTypeface((android.graphics.Typeface)(main._ffontbold.getObject()));
_imgarrow = new ImageViewWrapper();
_imgarrow.Initialize(mostCurrent.activityBA,"ShowMyLocations");
_imgarrow.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_arrowimg = new CanvasWrapper.BitmapWrapper();
_arrowimg.InitializeSample(File.getDirAssets(),"imgarrowr.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_imgarrow.setBitmap((android.graphics.Bitmap)(_arrowimg.getObject()));
// Both views of this row start 2 percent below the divider's top: 981 in the example.
mostCurrent._svpage1.getPanel().AddView((android.view.View)(_imgmylocations.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_pnldivider3.getTop()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (20.11),mostCurrent.activityBA));
mostCurrent._svpage1.getPanel().AddView((android.view.View)(_lblmylocations.getObject()),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (_pnldivider3.getTop()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerXToCurrent((float) (20.11),mostCurrent.activityBA));
// The scroll panel is made exactly as tall as the bottom of the last view, so the page scrolls
// over all of its content: 981+201 = 1182 in the example.
mostCurrent._svpage1.getPanel().setHeight(_imgmylocations.getTop()+_imgmylocations.getHeight());
mostCurrent._svpage1.getPanel().Invalidate();
return "";
}
public static cpublic._locationstructure  _getlastlocation() throws Exception{
List _location = new List();
List _providers = new List();
// Starts with an all-zero result, so a device with no usable fix returns 0 for latitude,
// longitude, accuracy and time.
cpublic._locationstructure _result = new cpublic._locationstructure();
_result.Initialize();
_result.Latitude = 0;
_result.Longitude = 0;
_result.Accuracy = (float) (0);
_result.LastTime = 0L;
_providers.Initialize();
// The first query passes Common.Null through BA.ObjectToString as its provider, and the returned
// list supplies the provider names read at every fifth index.
_providers.setObject(mostCurrent._lm.findLastLocation(BA.ObjectToString(Common.Null)));
// _limit is the size minus one, so an empty list gives -1 and the loop body never runs.
final int _limit = _providers.getSize()-1;
long _lasttime = 0L;
// each provider entry spans five items; keep the most recent fix
for (int _i = 0; _i <= _limit; _i += 5) {
String _provider = BA.ObjectToString(_providers.Get(_i));
_location.Initialize();
// Each provider's list is read as item 1 the time, 2 latitude, 3 longitude and 4 accuracy.
_location.setObject(mostCurrent._lm.findLastLocation(_provider));
try {
// Only a strictly later time replaces the result: with times 1000 then 2000 the second provider
// wins, and with equal times the first one stays.
if (BA.ObjectToNumber(_location.Get(1)) > _lasttime) {
_lasttime = BA.ObjectToLongNumber(_location.Get(1));
_result.LastTime = BA.ObjectToLongNumber(_location.Get(1));
_result.Latitude = BA.ObjectToNumber(_location.Get(2));
_result.Longitude = BA.ObjectToNumber(_location.Get(3));
_result.Accuracy = (float) BA.ObjectToNumber(_location.Get(4));
}
 } 
       catch (Exception e) {
			// A provider whose list lacks these items or holds non-numbers is recorded and
			// skipped, and the loop moves on to the next one.
			processBA.setLastException(e);
 };
}
return _result;
}
public static String  _globals() throws Exception{
// Every view field gets a fresh, uninitialized wrapper; _createui then calls Initialize on them,
// so this must run first for each new instance.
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
mostCurrent._svmylocations = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svcarservice = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svhistory = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lm = new smith.ed.location2.FindLocation();
mostCurrent._edtlat = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtlon = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edttitle = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._mpmylocations = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._olastlocation = new com.quavovex.ikco.cpublic._locationstructure();
return "";
}
/**
 * Raised by the row panel, the place image and the arrow of each stored-place row, all tagged with
 * that row's _mylocationstructure.
 */
public static String  _loadlocation_click() throws Exception{
ConcreteViewWrapper _selectedview = null;
com.quavovex.ikco.cpublic._mylocationstructure _omylocation = null;
_selectedview = new ConcreteViewWrapper();
// Common.Sender gives the view whose event is running, and its tag supplies the stored place.
_selectedview.setObject((View)(Common.Sender(mostCurrent.activityBA)));
_omylocation = new com.quavovex.ikco.cpublic._mylocationstructure();
_omylocation.Initialize();
_omylocation = (com.quavovex.ikco.cpublic._mylocationstructure)(_selectedview.getTag());
// The place reaches the map screen through static fields of map, which must be set before
// StartActivity.
map._dlat = _omylocation.Lat;
map._dlon = _omylocation.Lon;
map._splacetitle = _omylocation.Title;
Common.StartActivity(processBA,(Object)(map.getObject()));
return "";
}
/**
 * Rebuilds the stored-places list from _mpmylocations, so callers must fill that map first, as
 * _showmycars_click does.
 */
public static String  _loadmylocations() throws Exception{
int _i = 0;
PanelWrapper _pnlitem = null;
ImageViewWrapper _imgplace = null;
LabelWrapper _lbltitle = null;
ImageViewWrapper _btnnext = null;
PanelWrapper _pnldivider = null;
com.quavovex.ikco.cpublic._mylocationstructure _myitem = null;
CanvasWrapper.BitmapWrapper _arrowimg = null;
ManamPersianDate _persiandate = null;
// Clearing all views and zeroing the height first means a repeated call replaces the rows rather
// than adding to them.
mostCurrent._svmylocations.getPanel().RemoveAllViews();
mostCurrent._svmylocations.getPanel().setHeight((int) (0));
mostCurrent._svmylocations.getPanel().Invalidate();
_arrowimg = new CanvasWrapper.BitmapWrapper();
_arrowimg.Initialize(File.getDirAssets(),"imgarrowr.png");
// _size is read once, so the loop and the final panel height use the same count.
final int _size = mostCurrent._mpmylocations.getSize();
// Each row is 17 percent of the screen high and placed at its index times that height. With 3
// places on a 2000 px tall screen, the rows start at 0, 340 and 680, and the panel ends at 1020.
for (_i = 0; _i <= _size-1; _i++) {
_pnlitem = new PanelWrapper();
_imgplace = new ImageViewWrapper();
_lbltitle = new LabelWrapper();
_btnnext = new ImageViewWrapper();
_pnldivider = new PanelWrapper();
_myitem = new com.quavovex.ikco.cpublic._mylocationstructure();
_myitem.Initialize();
// Values are read by position in the map, so rows follow the map's order.
_myitem = (com.quavovex.ikco.cpublic._mylocationstructure)(mostCurrent._mpmylocations.GetValueAt(_i));
_pnlitem.Initialize(mostCurrent.activityBA,"LoadLocation");
_pnlitem.setColor(Colors.Transparent);
_imgplace.Initialize(mostCurrent.activityBA,"LoadLocation");
_imgplace.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
try {
// If the first asset fails to load, the exception is recorded and a second asset is used instead.
_imgplace.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"imgagent_1.jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
 } 
       catch (Exception e22) {
			processBA.setLastException(e22);
_imgplace.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"car_1_1.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
 };
_lbltitle.Initialize(mostCurrent.activityBA,"");
_lbltitle.setTextColor(Colors.White);
_lbltitle.setGravity(Bit.Or(Gravity.LEFT,Gravity.TOP));
_lbltitle.setTypeface((android.graphics.Typeface)(main._ffontnormal.getObject()));
_persiandate = new ManamPersianDate();
// The label shows the title over the add date converted to the Persian calendar, with its digits
// passed through cpublic._farsidigit.
_lbltitle.setText(BA.ObjectToCharSequence(_myitem.Title+"\n"+cpublic._farsidigit(mostCurrent.activityBA,_persiandate.GregorianToPersian(DateTime.GetYear(_myitem.AddDate),DateTime.GetMonth(_myitem.AddDate),DateTime.GetDayOfMonth(_myitem.AddDate)))));
// 350 times 10 percent of the height over 1000 dip: 70 in the 2000 px, density 2 example.
_lbltitle.setTextSize((float) (350*Common.PerYToCurrent((float) (10),mostCurrent.activityBA)/(double)Common.DipToCurrent((int) (1000))));
cpublic._setlinespacing(mostCurrent.activityBA,_lbltitle,1.1,1.1);
_btnnext.Initialize(mostCurrent.activityBA,"LoadLocation");
_btnnext.setTag((Object)(BA.NumberToString(_myitem.ID)+";"+_lbltitle.getText()));
_btnnext.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_btnnext.setBitmap((android.graphics.Bitmap)(_arrowimg.getObject()));
_imgplace.setTag((Object)(_myitem));
_pnlitem.setTag((Object)(_myitem));
// All three tappable views carry the same record, which _loadlocation_click reads back.
_btnnext.setTag((Object)(_myitem));
_pnldivider.Initialize(mostCurrent.activityBA,"");
_pnldivider.setColor(Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
_pnlitem.AddView((android.view.View)(_imgplace.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (11),mostCurrent.activityBA));
_pnlitem.AddView((android.view.View)(_lbltitle.getObject()),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (11),mostCurrent.activityBA));
// The arrow is a square 6 percent of the screen high, right-aligned by subtracting its width from
// the full width, and placed 6 percent down the row.
_pnlitem.AddView((android.view.View)(_btnnext.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),Common.PerYToCurrent((float) (6),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// Every row but the last gets a 2 dip divider along its bottom edge.
if (_i<_size-1) { 
_pnlitem.AddView((android.view.View)(_pnldivider.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100-83),mostCurrent.activityBA)-Common.DipToCurrent((int) (2))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (2)));
 };
// Rows sit edge to edge, each as wide as the screen.
mostCurrent._svmylocations.getPanel().AddView((android.view.View)(_pnlitem.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100-83),mostCurrent.activityBA)*_i),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100-83),mostCurrent.activityBA));
 }
// After the loop the panel is exactly as tall as _size rows; with no places it stays at 0.
mostCurrent._svmylocations.getPanel().setHeight((int) (Common.PerYToCurrent((float) (100-83),mostCurrent.activityBA)*_size));
mostCurrent._svmylocations.getPanel().Invalidate();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _savemylocation_click() throws Exception{
com.quavovex.ikco.cpublic._mylocationstructure _omy = null;
com.quavovex.ikco.cpublic._locationstructure _olast = null;
Phone _p = null;
// Saves only when neither coordinate field reads "0.0", ignoring case, and the trimmed title is
// not empty. Otherwise a toast is shown, and an empty title also moves focus back to the title
// field.
if ((mostCurrent._edtlat.getText().equalsIgnoreCase("0.0")==false) && (mostCurrent._edtlon.getText().equalsIgnoreCase("0.0")==false)) { 
if (mostCurrent._edttitle.getText().trim().equalsIgnoreCase("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u06cc\u06a9 \u0639\u0646\u0648\u0627\u0646 \u0628\u0631\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f\u0646 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f."),Common.True);
mostCurrent._edttitle.RequestFocus();
 }else {
_p = new Phone();
// The keyboard is hidden before the toast and the field refresh that follow.
_p.HideKeyboard(mostCurrent._activity);
_omy = new com.quavovex.ikco.cpublic._mylocationstructure();
_omy.AddDate = DateTime.getNow();
// The coordinates are parsed from the field text; text that is not a number makes parseDouble
// throw out of this sub.
_omy.Lat = (double)(Double.parseDouble(mostCurrent._edtlat.getText()));
_omy.Lon = (double)(Double.parseDouble(mostCurrent._edtlon.getText()));
_omy.Title = mostCurrent._edttitle.getText();
// cpublic._addmylocation stores the record, which carries the current time as its add date.
cpublic._addmylocation(mostCurrent.activityBA,_omy);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0645\u06a9\u0627\u0646 \u062b\u0628\u062a \u0634\u062f."),Common.True);
_olast = new com.quavovex.ikco.cpublic._locationstructure();
_olast.Initialize();
// After saving, the fields are refilled from a fresh fix and the title is cleared, ready for
// another entry.
_olast = _getlastlocation();
mostCurrent._edtlat.setText(BA.ObjectToCharSequence(_olast.Latitude));
mostCurrent._edtlon.setText(BA.ObjectToCharSequence(_olast.Longitude));
mostCurrent._edttitle.setText(BA.ObjectToCharSequence(""));
mostCurrent._edttitle.RequestFocus();
// The in-memory map is reloaded from storage, but the list view is rebuilt only when
// _showmycars_click calls _loadmylocations.
mostCurrent._mpmylocations.Initialize();
mostCurrent._mpmylocations = cpublic._getmylocations(mostCurrent.activityBA);
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0637\u0648\u0644 \u0648 \u0639\u0631\u0636 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a."),Common.True);
 };
return "";
}
public static String  _showmycars_click() throws Exception{
mostCurrent._mpmylocations.Initialize();
// The stored places are read again on every tap, so places saved since the last visit appear.
mostCurrent._mpmylocations = cpublic._getmylocations(mostCurrent.activityBA);
// With no stored places only a toast is shown and the page stays the same; otherwise the list is
// rebuilt and the pager moves to it.
if (mostCurrent._mpmylocations.getSize()==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u0646\u0648\u0632 \u0647\u06cc\u0686 \u0645\u06a9\u0627\u0646\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a."),Common.True);
 }else {
_loadmylocations();
// Page index 1 is _pnlpage2, which holds _svmylocations, because the pages were added in order 1 to 4.
mostCurrent._pager.GotoPage((int) (1),Common.True);
 };
return "";
}
}
