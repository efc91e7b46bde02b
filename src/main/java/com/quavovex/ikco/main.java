/*
 * Runs the app's launch screen as an Android activity on the BA runtime, which forwards lifecycle
 * callbacks and raises lower-case events handled by the static underscore methods. onCreate
 * installs a BALayout and WaitForLayout polls until it has a size; afterFirstLayout then sets up
 * globals and raises activity_create. On the first create the database is copied and opened and a
 * splash animation plays. Its end enables tSplash, whose tick removes the splash and builds the
 * home screen through ResumableSub_CreateUI, which also asks for permissions and offers a
 * first-run update. Static fields such as mostCurrent, processBA and the bitmap arrays are shared
 * by every instance in the process.
 */
package com.quavovex.ikco;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * Implementing B4AActivity lets the BA runtime hand menu items to addMenuItem. Every static member
 * below lives for the whole process and is shared by each instance of this activity that Android
 * creates, for example the new instance made after a rotation, so instance fields hold only what
 * belongs to one window.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. It is set in onCreate and onResume and cleared
	 * in onPause. The static event handlers reach views through it, so they expect a created,
	 * unpaused instance. afterFirstLayout, ResumeMessage and WaitForLayout compare against it so
	 * that queued work meant for a replaced instance is dropped.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the layout reports a nonzero width and reset by each onCreate. A
	 * poll that is still queued after the flag is set returns at once, so afterFirstLayout runs at
	 * most once per create.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag and cleared right after that event. Only
	 * the first create in the process therefore copies the database and shows the splash; later
	 * creates go straight to CreateUI.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so every module's process globals are built once per
     * process, even though afterFirstLayout calls it on each create.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object built by the first onCreate from the application context rather
	 * than the activity, so it can outlive any instance. It holds the loaded event subs, the
	 * paused flag and the hooks, and raises events on behalf of all instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this activity and its layout, created in afterFirstLayout. It
	 * stays null until then, which onResume uses to tell whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. A later onCreate finishes that
     * instance if it is still alive, so two instances do not both remain; onDestroy clears the
     * link. Being weak, it does not keep a destroyed activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // mostCurrent is set first so WaitForLayout lays out this instance and the hooks below
        // already see it as current.
        mostCurrent = this;
		// processBA is null only on the first create in the process. The event subs of this class
		// are then loaded by reflection and the display density is stored for BALayout scaling;
		// later creates reuse all of this.
		if (processBA == null) {
		processBA = new BA(getApplicationContext(), null, null, "com.quavovex.ikco", "com.quavovex.ikco.main");
		processBA.loadHtSubs(this.getClass());
        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The process is flagged as paused until afterFirstLayout clears the flag, which happens
        // only after activity_create has run for this instance.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before content is set, so the title bar is removed here,
        // ahead of setContentView.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // The shared reference to the old activity runtime is dropped; afterFirstLayout stores the
        // new one once it exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout poll started below runs afterFirstLayout for this instance
		// even when an earlier instance had already set the flag.
		afterFirstLayout = false;
        // The layout has no size during onCreate, so WaitForLayout polls every 5 ms. When
        // startFromActivity returns true the first poll is posted here; when it returns false this
        // method itself posts nothing.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Second phase of creation, run once the layout has a size. It builds the activity runtime,
	 * creates globals, raises activity_create and then activity_resume, and asks the menu to be
	 * rebuilt. It returns at once if another instance became current while the poll was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quavovex.ikco", "com.quavovex.ikco.main");
        // The activity runtime is shared weakly so other code in the process can reach it without
        // keeping this activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The shared view id counter is reset to 0 before any view of this instance is created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised on the first create and CREATE with the runtime objects on
        // every create, and the activity wrapper is rebuilt for the shell. Outside shell mode
        // these three steps are skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.ikco.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }

        // Process globals must exist before activity_create, because that handler fills the static
        // bitmap arrays, the fonts and the timer. initializeProcessGlobals does this once per
        // process, while initializeGlobals raises the globals event on each create to give this
        // instance fresh view wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst, which is true only for the first create in the
        // process; the flag is cleared straight after, whatever the handler did.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent is checked again because the create handler ran in between; if another
		// instance has become current, or this one paused, no resume is raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11. It is reached by reflection and a failure is
        // only printed, so creation continues and the menu is rebuilt from menuItems where the
        // call succeeds.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
        // When an actionbarhomeclick handler exists, the home button is enabled through reflection
        // on ActionBar. Any failure, for example when there is no action bar, is printed and the
        // menu is still built.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
                }
            }
        catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the whole menu, and none of the registered items are
		// added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false when no items were registered tells Android there is no menu to show.
		if (menuItems == null)
			return false;
        for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction with 1, MenuItem.SHOW_AS_ACTION_IF_ROOM, puts the item in the action
            // bar when there is space. It is reached by reflection, on API 11 and later only, and
            // only for items flagged addToBar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with the runtime's locale, so an item whose eventName
            // is MnuAbout raises mnuabout_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar's home button. Its click raises
    // activity_actionbarhomeclick and is consumed; every other item falls through to the default
    // handling.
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
    // The hook may change the menu before it is shown; its result is ignored and true is returned
    // so the menu is displayed.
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
       // The event is raised only when a handler exists, with the new focus state as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
 /**
  * Routes a menu item click to the item's event name with _click appended, passing the item title
  * as sender. The click is reported as consumed whatever the handler does.
  */
 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
 	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	@Override
	public boolean onMenuItemClick(android.view.MenuItem item) {
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click"); 
		return true;
	}
}
    /**
     * Returns the class itself; the other modules' getObject results are what this file passes to
     * StartActivity to open those screens.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached subExists results, computed on the first key event of this instance; null means not
	 * yet looked up.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any handler is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is consumed at once and the keypress handler runs
            // afterwards through the handler queue; if it then returns false, HandleKeyDelayed
            // finishes the activity. Other keys run the handler synchronously and reach the
            // default handling when it returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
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
     * Runs the activity_keypress handler for one key code, either posted with kc set or called
     * directly with the code.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null result and a true result both count as consumed. A false result for the back
            // key finishes the activity here, so a handler returns false to let back close the
            // screen; false for any other key returns false, letting onKeyDown use the default.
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
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same order as key-down: the hook first, then a cached check for an activity_keyup
        // handler.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // null or true consumes the key-up; false passes it to the default handling. Unlike
            // key-down, the back key gets no special treatment here.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this new intent rather than the one that
		// first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the activity pauses before afterFirstLayout has run, and another
        // instance may already be current; in both cases no pause event is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause gets isFinishing as UserClosed: true when the activity is closing, false
        // when it goes to the background or is about to be recreated.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent marks that no instance is on screen; isAnyActivityVisible and
        // ResumeMessage read this.
        mostCurrent = null;
        // An instance that is not finishing may be replaced by a new one, so it is remembered and
        // the new instance's onCreate finishes it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate, so the link is
		// cleared.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // This instance becomes current again after a pause, so the static handlers reach its
        // views.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here so it runs after onResume
        	// returns, and ResumeMessage drops it if the activity paused or was replaced
        	// meanwhile.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Delivers activity_resume for one instance through the handler queue, holding it weakly so a
     * queued message does not keep a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
    	@Override
    	public void run() {
            main mc = mostCurrent;
    		// Dropped when no instance is current or a different one is, such as after a pause or
    		// a new instance that came first.
    		if (mc == null || mc != activity.get())
    			return;
    		processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Checked again after the log line, so a pause in between still prevents the resume
            // event for this instance.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    	}
    }
    /**
     * Polls until the current instance's layout has a width, then copies the measured size into
     * the layout params, sets afterFirstLayout and runs the second phase of creation. It returns
     * quietly when another poll already finished or no instance is current.
     */
    static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means no layout pass has happened yet, so the poll is posted again
			// after 5 ms; there is no limit on the number of retries.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured height and width are written into the layout params, fixing the layout
			// at the size it had on its first pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // The result goes to processBA first; the hook then receives only the request and result
         // codes, not the returned intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
         }
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

@Override
public void onRequestPermissionsResult(int requestCode, 
     String permissions[], int[] grantResults) {
 // One activity_permissionresult event per permission, paired with whether its result is 0, which
 // is PackageManager.PERMISSION_GRANTED. For two permissions where only the second was granted,
 // the events carry (first, false) then (second, true). An empty permissions array raises no
 // event.
 for (int i = 0;i < permissions.length;i++) {
     Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
     processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
 }
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide database handle created in _process_globals and opened by _copydb on the first
 * create; CreateUI's first-run step deletes rows through it.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * View wrappers shared by CreateUI and the click handlers. _globals gives each instance new,
 * uninitialized ones and CreateUI initializes and places them. The five nav buttons carry tags 1
 * to 5, which _loadpage_click reads.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgnavbutton1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgnavbutton2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgnavbutton3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgnavbutton4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgnavbutton5 = null;
/**
 * Content panels, one per nav button, stacked in the same place inside the center panel;
 * _loadpage_click makes exactly one of them visible.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav5 = null;
/**
 * Footer buttons with tags 1 to 5, which _footerbutton_click maps to the screens it opens.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfooterbutton1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfooterbutton2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfooterbutton3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfooterbutton4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfooterbutton5 = null;
/**
 * Device layout values read in activity_create; their width and height are used as the sample size
 * for every bitmap loaded from assets.
 */
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
public static anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _mylan = null;
/**
 * Splash views created on the first create: the full-screen image at view index 0 and the logo
 * panel at index 1 of the activity, with the light image inside the logo panel. _tsplash_tick
 * removes them by those indexes.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsplashimage = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsplashlight = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsplashlogo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavigation = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsplashimage1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsplashimage2 = null;
/**
 * Timer started by the end of the splash animation; its first tick removes the splash and builds
 * the home screen.
 */
public static anywheresoftware.b4a.objects.Timer _tsplash = null;
/**
 * Normal and bold typefaces loaded from assets on each create and applied to the nav labels in
 * CreateUI.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _ffontnormal = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _ffontbold = null;
/**
 * Five bitmaps each, indexed by tag minus 1: navigation header backgrounds, normal and selected
 * nav buttons, and two sets of footer images. _process_globals fills each slot with an empty
 * wrapper and activity_create loads them.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _arrnavheader = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _arrnavbutton = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _arrnavbuttonh = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _arrfooterbutton = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _arrfooterbuttonh = null;
public static String _sp = "";
/**
 * References to the other modules of the app, assigned nowhere in this file; the code reaches
 * those modules' members through them, as in the StartActivity calls and the cpublic lookups.
 */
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
 * Handles activity_create on every create. Fonts and all bitmaps are loaded again each time,
 * sampled to the device layout size. On the first create of the process it also opens the database
 * and shows the splash; on later creates it builds the home screen at once.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
flm.b4a.animationplus.AnimationPlusWrapper _lightanimation = null;
// The database handle is process-wide, so copying and opening it happens only on the first create.
if (_firsttime) { 
_copydb();
 };
_ffontnormal.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("bmitra.ttf")));
_ffontbold.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("bmitrab.ttf")));
// The layout values must be read before the sampled loads below, which take their width and height
// as the target size.
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// The five footer images fill slots 0 to 4, matching footer button tags 1 to 5; the second set of
// footer images goes into the same slot indexes of its own array.
_arrfooterbutton[(int) (0)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footerbtn1.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrfooterbutton[(int) (1)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footerbtn2.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrfooterbutton[(int) (2)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footerbtn3.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrfooterbutton[(int) (3)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footerbtn4.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrfooterbutton[(int) (4)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footerbtn5.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrfooterbuttonh[(int) (0)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footerbtn1h.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrfooterbuttonh[(int) (1)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footerbtn2h.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrfooterbuttonh[(int) (2)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footerbtn3h.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrfooterbuttonh[(int) (3)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footerbtn4h.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrfooterbuttonh[(int) (4)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footerbtn5h.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
// Nav button images for the unselected state; the second set loaded next is what _loadpage_click
// puts on the selected button.
_arrnavbutton[(int) (0)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtn1.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbutton[(int) (1)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtn2.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbutton[(int) (2)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtn3.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbutton[(int) (3)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtn4.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbutton[(int) (4)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtn5.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbuttonh[(int) (0)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtn1h.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbuttonh[(int) (1)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtn2h.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbuttonh[(int) (2)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtn3h.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbuttonh[(int) (3)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtn4h.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbuttonh[(int) (4)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtn5h.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
// Navigation strip backgrounds, one per nav button; _loadpage_click picks the one at tag minus 1.
_arrnavheader[(int) (0)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pnlnavigation1.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavheader[(int) (1)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pnlnavigation2.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavheader[(int) (2)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pnlnavigation3.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavheader[(int) (3)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pnlnavigation4.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavheader[(int) (4)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pnlnavigation5.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
if (_firsttime) { 
mostCurrent._imgsplashimage.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgsplashimage.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgsplashimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"splash.jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
// The splash image is added first, so it sits at view index 0 and covers 100% of width and height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgsplashimage.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlsplashlogo.Initialize(mostCurrent.activityBA,"");
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"splash_logo.png").getObject()));
_bd.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._pnlsplashlogo.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
// The logo panel becomes view index 1, at 30% of width and 37% of height, square with a side of
// 40% of width. On a 1080 by 1920 screen it is 432 px square at (324, 710).
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlsplashlogo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (37),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._imgsplashlight.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgsplashlight.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._imgsplashlight.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"light.png").getObject()));
// The light image starts wholly above the logo panel: top at minus 70% of height with a height of
// 70%, so its bottom edge is at the panel's top. On a 1920 px tall screen it spans -1344 to 0,
// left at -54 and 540 wide.
mostCurrent._pnlsplashlogo.AddView((android.view.View)(mostCurrent._imgsplashlight.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
_lightanimation = new flm.b4a.animationplus.AnimationPlusWrapper();
// The translation moves the light down by 90% of screen height over 4000 ms; with 1920 px that is
// 1728 px, so its top ends at 384 inside the panel. The LightAnimation prefix routes the end to
// _lightanimation_animationend.
_lightanimation.InitializeTranslate(mostCurrent.activityBA,"LightAnimation",(float) (0),(float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
// The final position is kept after the animation ends instead of jumping back.
_lightanimation.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
_lightanimation.setDuration((long) (4000));
_lightanimation.Start((android.view.View)(mostCurrent._imgsplashlight.getObject()));
// The tSplash prefix routes ticks to _tsplash_tick with a 1000 ms interval; the timer is enabled
// only in _lightanimation_animationend, so the splash lasts about 4 s of animation plus 1 s.
_tsplash.Initialize(processBA,"tSplash",(long) (1000));
 }else {
// Any create after the first skips the splash and builds the home screen right away.
_createui();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Empty body; CreateUI receives the permission name and result by waiting on this event name.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Copies dbikco.jpg from assets into internal storage when it is not there yet and opens it with
 * _sql1 without creating a new file. Each failure shows an error message box, whose texts are the
 * escaped strings, and finishes the activity.
 */
public static String  _copydb() throws Exception{
try {
// The copy runs only when the file is missing, so an existing internal copy is not overwritten on
// later first creates.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg")==anywheresoftware.b4a.keywords.Common.False) { 
try {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dbikco.jpg",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg");
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0643\u067e\u06cc \u0643\u0631\u062f\u0646 \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
// Finish does not leave this method: after a failed copy the Exists check below still fails, so
// the else branch shows a second message and finishes again.
mostCurrent._activity.Finish();
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg")) { 
try {
// A progress dialog is shown while the database is opened and hidden right after.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u0643\u0646\u06cc\u062f"));
// The last argument False means the file is opened as it exists rather than created.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Success needs no further step; only the not-initialized case shows an error and finishes.
if (_sql1.IsInitialized()) { 
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
// The dialog is hidden here as well, because the exception may come after it was shown.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
 }else {
// Reached when the file is still missing after the copy step; the dialog is hidden even though it
// was not shown on this path.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
 } 
       catch (Exception e36) {
			// Any exception from the outer block ends in the same message and finish.
			processBA.setLastException(e36);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Starts the CreateUI state machine with a null parent. Its code reads parent.mostCurrent and
 * parent's bitmap arrays, which are static, and Java resolves static members through a null
 * reference without dereferencing it. The first resume call runs synchronously until the first
 * WaitFor.
 */
public static void  _createui() throws Exception{
ResumableSub_CreateUI rsub = new ResumableSub_CreateUI(null);
rsub.resume(processBA, null);
}
/**
 * Builds the home screen, then requests three permissions one at a time and, on the first run
 * only, offers to update. state names the next case to run and catchState the case that handles an
 * exception; a return inside resume leaves the object waiting until the runtime calls resume again
 * with the event's values.
 */
public static class ResumableSub_CreateUI extends BA.ResumableSub {
public ResumableSub_CreateUI(com.quavovex.ikco.main parent) {
this.parent = parent;
}
com.quavovex.ikco.main parent;
anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgbanner = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlfooter = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlcenter = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bdnavigation = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgarrow1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgarrow2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgarrow3 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgarrow4 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgarrow5 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmparrow = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgnav1logo = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgnav2logo = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgnav3logo = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgnav4logo = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgnav5logo = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnavtitle1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnavtitle2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnavtitle3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnavtitle4 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnavtitle5 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnav1subtitle1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnav1subtitle2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlnav1subtitlesep1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnav2subtitle1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnav2subtitle2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlnav2subtitlesep1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnav3subtitle1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnav3subtitle2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlnav3subtitlesep1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnav4subtitle1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnav4subtitle2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlnav4subtitlesep1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnav5subtitle1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnav5subtitle2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlnav5subtitlesep1 = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
int[] _arrcenterpanelcolors = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdnav1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bdfooter = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlfootersep1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlfootersep2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlfootersep3 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlfootersep4 = null;
String _permission = "";
boolean _result = false;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
int _iresult = 0;
/**
 * Permission loop state: the name array, the current index and its length, kept as fields because
 * the loop is suspended at each WaitFor.
 */
Object[] group301;
int index301;
int groupLen301;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one case and then breaks out of the switch, so the loop dispatches the state
    // just set. It ends by returning, at state -1 or while waiting, or by rethrowing.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgbanner = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pnlfooter = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlcenter = new anywheresoftware.b4a.objects.PanelWrapper();
_imgheader.Initialize(mostCurrent.activityBA,"");
_imgheader.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
// Header and banner images are sampled to the device layout size from activity_create.
_imgheader.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgheader.png",parent.mostCurrent._layoutval.Width,parent.mostCurrent._layoutval.Height).getObject()));
_imgbanner.Initialize(mostCurrent.activityBA,"");
_imgbanner.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgbanner.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbanner.jpg",parent.mostCurrent._layoutval.Width,parent.mostCurrent._layoutval.Height).getObject()));
parent.mostCurrent._pnlnavigation.Initialize(mostCurrent.activityBA,"");
_bdnavigation = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The navigation strip starts with header 0, matching nav button 1, which is shown selected.
_bdnavigation.Initialize((android.graphics.Bitmap)(parent._arrnavheader[(int) (0)].getObject()));
_bdnavigation.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
parent.mostCurrent._pnlnavigation.setBackground((android.graphics.drawable.Drawable)(_bdnavigation.getObject()));
parent.mostCurrent._pnlnav1.Initialize(mostCurrent.activityBA,"");
parent.mostCurrent._pnlnav2.Initialize(mostCurrent.activityBA,"");
parent.mostCurrent._pnlnav3.Initialize(mostCurrent.activityBA,"");
parent.mostCurrent._pnlnav4.Initialize(mostCurrent.activityBA,"");
parent.mostCurrent._pnlnav5.Initialize(mostCurrent.activityBA,"");
parent.mostCurrent._pnlnav1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
parent.mostCurrent._pnlnav2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
parent.mostCurrent._pnlnav3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
parent.mostCurrent._pnlnav4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
parent.mostCurrent._pnlnav5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// All five content panels start hidden; only pnlnav1 is made visible after they are placed.
parent.mostCurrent._pnlnav1.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnlnav2.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnlnav3.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnlnav4.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnlnav5.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Nav buttons raise LoadPage with tags 1 to 5. Button 1 starts with its selected image from
// arrnavbuttonh and the others with normal images, matching the visible first panel.
parent.mostCurrent._imgnavbutton1.Initialize(mostCurrent.activityBA,"LoadPage");
parent.mostCurrent._imgnavbutton1.setTag((Object)(1));
parent.mostCurrent._imgnavbutton1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
parent.mostCurrent._imgnavbutton1.setBitmap((android.graphics.Bitmap)(parent._arrnavbuttonh[(int) (0)].getObject()));
parent.mostCurrent._imgnavbutton2.Initialize(mostCurrent.activityBA,"LoadPage");
parent.mostCurrent._imgnavbutton2.setTag((Object)(2));
parent.mostCurrent._imgnavbutton2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
parent.mostCurrent._imgnavbutton2.setBitmap((android.graphics.Bitmap)(parent._arrnavbutton[(int) (1)].getObject()));
parent.mostCurrent._imgnavbutton3.Initialize(mostCurrent.activityBA,"LoadPage");
parent.mostCurrent._imgnavbutton3.setTag((Object)(3));
parent.mostCurrent._imgnavbutton3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
parent.mostCurrent._imgnavbutton3.setBitmap((android.graphics.Bitmap)(parent._arrnavbutton[(int) (2)].getObject()));
parent.mostCurrent._imgnavbutton4.Initialize(mostCurrent.activityBA,"LoadPage");
parent.mostCurrent._imgnavbutton4.setTag((Object)(4));
parent.mostCurrent._imgnavbutton4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
parent.mostCurrent._imgnavbutton4.setBitmap((android.graphics.Bitmap)(parent._arrnavbutton[(int) (3)].getObject()));
parent.mostCurrent._imgnavbutton5.Initialize(mostCurrent.activityBA,"LoadPage");
parent.mostCurrent._imgnavbutton5.setTag((Object)(5));
parent.mostCurrent._imgnavbutton5.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
parent.mostCurrent._imgnavbutton5.setBitmap((android.graphics.Bitmap)(parent._arrnavbutton[(int) (4)].getObject()));
// Button 1 sits 5.5% of width from the left, each button is 17.8% of width square, and the row
// ends at 94.5%. Its top is 11% of height minus 19% of width; on 1080 by 1920 that is 211 minus
// 205, about 6 px.
parent.mostCurrent._pnlnavigation.AddView((android.view.View)(parent.mostCurrent._imgnavbutton1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.8),mostCurrent.activityBA));
// Each later button's left is the previous button's left plus its width, so the buttons must be
// added in order 1 to 5. On 1080 px the lefts are about 59, 251, 443, 635 and 827.
parent.mostCurrent._pnlnavigation.AddView((android.view.View)(parent.mostCurrent._imgnavbutton2.getObject()),(int) (parent.mostCurrent._imgnavbutton1.getLeft()+parent.mostCurrent._imgnavbutton1.getWidth()),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.8),mostCurrent.activityBA));
parent.mostCurrent._pnlnavigation.AddView((android.view.View)(parent.mostCurrent._imgnavbutton3.getObject()),(int) (parent.mostCurrent._imgnavbutton2.getLeft()+parent.mostCurrent._imgnavbutton2.getWidth()),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.8),mostCurrent.activityBA));
parent.mostCurrent._pnlnavigation.AddView((android.view.View)(parent.mostCurrent._imgnavbutton4.getObject()),(int) (parent.mostCurrent._imgnavbutton3.getLeft()+parent.mostCurrent._imgnavbutton3.getWidth()),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.8),mostCurrent.activityBA));
parent.mostCurrent._pnlnavigation.AddView((android.view.View)(parent.mostCurrent._imgnavbutton5.getObject()),(int) (parent.mostCurrent._imgnavbutton4.getLeft()+parent.mostCurrent._imgnavbutton4.getWidth()),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.8),mostCurrent.activityBA));
_imgarrow1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgarrow2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgarrow3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgarrow4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgarrow5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bmparrow = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// One arrow bitmap is loaded once and shared by all five arrow views.
_bmparrow.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgarrowr.png",parent.mostCurrent._layoutval.Width,parent.mostCurrent._layoutval.Height);
// Arrows and logos raise GoTo with the same tag as their panel, so tapping either opens the screen
// for that panel.
_imgarrow1.Initialize(mostCurrent.activityBA,"GoTo");
_imgarrow1.setTag((Object)(1));
_imgarrow1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgarrow1.setBitmap((android.graphics.Bitmap)(_bmparrow.getObject()));
_imgarrow2.Initialize(mostCurrent.activityBA,"GoTo");
_imgarrow2.setTag((Object)(2));
_imgarrow2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgarrow2.setBitmap((android.graphics.Bitmap)(_bmparrow.getObject()));
_imgarrow3.Initialize(mostCurrent.activityBA,"GoTo");
_imgarrow3.setTag((Object)(3));
_imgarrow3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgarrow3.setBitmap((android.graphics.Bitmap)(_bmparrow.getObject()));
_imgarrow4.Initialize(mostCurrent.activityBA,"GoTo");
_imgarrow4.setTag((Object)(4));
_imgarrow4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgarrow4.setBitmap((android.graphics.Bitmap)(_bmparrow.getObject()));
_imgarrow5.Initialize(mostCurrent.activityBA,"GoTo");
_imgarrow5.setTag((Object)(5));
_imgarrow5.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgarrow5.setBitmap((android.graphics.Bitmap)(_bmparrow.getObject()));
// Each arrow is square with a side of 6% of height, its right edge at full width and its top at
// 17% of height. On 1080 by 1920: left 965, top 326, size 115.
parent.mostCurrent._pnlnav1.AddView((android.view.View)(_imgarrow1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._pnlnav2.AddView((android.view.View)(_imgarrow2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._pnlnav3.AddView((android.view.View)(_imgarrow3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._pnlnav4.AddView((android.view.View)(_imgarrow4.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._pnlnav5.AddView((android.view.View)(_imgarrow5.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_imgnav1logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgnav2logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgnav3logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgnav4logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgnav5logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Each logo bitmap is sampled from its own asset, imgnav1.jpg to imgnav5.jpg, and tagged with its
// panel number.
_imgnav1logo.Initialize(mostCurrent.activityBA,"GoTo");
_imgnav1logo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgnav1logo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgnav1.jpg",parent.mostCurrent._layoutval.Width,parent.mostCurrent._layoutval.Height).getObject()));
_imgnav1logo.setTag((Object)(1));
_imgnav2logo.Initialize(mostCurrent.activityBA,"GoTo");
_imgnav2logo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgnav2logo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgnav2.jpg",parent.mostCurrent._layoutval.Width,parent.mostCurrent._layoutval.Height).getObject()));
_imgnav2logo.setTag((Object)(2));
_imgnav3logo.Initialize(mostCurrent.activityBA,"GoTo");
_imgnav3logo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgnav3logo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgnav3.jpg",parent.mostCurrent._layoutval.Width,parent.mostCurrent._layoutval.Height).getObject()));
_imgnav3logo.setTag((Object)(3));
_imgnav4logo.Initialize(mostCurrent.activityBA,"GoTo");
_imgnav4logo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgnav4logo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgnav4.jpg",parent.mostCurrent._layoutval.Width,parent.mostCurrent._layoutval.Height).getObject()));
_imgnav4logo.setTag((Object)(4));
_imgnav5logo.Initialize(mostCurrent.activityBA,"GoTo");
_imgnav5logo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgnav5logo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgnav5.jpg",parent.mostCurrent._layoutval.Width,parent.mostCurrent._layoutval.Height).getObject()));
_imgnav5logo.setTag((Object)(5));
_lblnavtitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnavtitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnavtitle3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnavtitle4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnavtitle5 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnav1subtitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnav1subtitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlnav1subtitlesep1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lblnav2subtitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnav2subtitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlnav2subtitlesep1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lblnav3subtitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnav3subtitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlnav3subtitlesep1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lblnav4subtitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnav4subtitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlnav4subtitlesep1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lblnav5subtitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnav5subtitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlnav5subtitlesep1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lblnavtitle1.Initialize(mostCurrent.activityBA,"");
// Titles use one opaque light blue, ARGB 255, 0, 190, 255, and are centered at the top of their
// label.
_lblnavtitle1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (190),(int) (255)));
_lblnavtitle1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblnavtitle1.setText(BA.ObjectToCharSequence("\u0645\u062d\u0635\u0648\u0644\u0627\u062a"));
// Text size scales with screen height: 10% of height times 400, divided by 1000 dip in pixels. On
// 1920 px tall at density 3 it is 192 times 400 over 3000, giving 25.6.
_lblnavtitle1.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*400)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblnavtitle1.setTypeface((android.graphics.Typeface)(parent._ffontbold.getObject()));
_lblnav1subtitle1.Initialize(mostCurrent.activityBA,"");
_lblnav1subtitle1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnav1subtitle1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblnav1subtitle1.setText(BA.ObjectToCharSequence("\u0645\u0639\u0631\u0641\u06cc \u0648 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0645\u062d\u0635\u0648\u0644\u0627\u062a \u0627\u06cc\u0631\u0627\u0646 \u062e\u0648\u062f\u0631\u0648"));
// Subtitles use the same formula with 320; the 1920 px, density 3 example gives 192 times 320 over
// 3000, that is 20.48.
_lblnav1subtitle1.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*320)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblnav1subtitle1.setTypeface((android.graphics.Typeface)(parent._ffontnormal.getObject()));
_lblnav1subtitle2.Initialize(mostCurrent.activityBA,"");
_lblnav1subtitle2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnav1subtitle2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblnav1subtitle2.setText(BA.ObjectToCharSequence("\u0639\u0646\u0648\u0627\u0646 \u0627\u064a\u0646 \u0628\u062e\u0634 \u062e\u0637 \u062f\u0648\u0645"));
_lblnav1subtitle2.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*320)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblnav1subtitle2.setTypeface((android.graphics.Typeface)(parent._ffontnormal.getObject()));
_pnlnav1subtitlesep1.Initialize(mostCurrent.activityBA,"");
// Separator panels are a mid gray, ARGB 255, 150, 150, 150.
_pnlnav1subtitlesep1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
_lblnavtitle2.Initialize(mostCurrent.activityBA,"");
_lblnavtitle2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (190),(int) (255)));
_lblnavtitle2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblnavtitle2.setText(BA.ObjectToCharSequence("\u062e\u0648\u062f\u0631\u0648\u06cc \u0645\u0646"));
_lblnavtitle2.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*400)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblnavtitle2.setTypeface((android.graphics.Typeface)(parent._ffontbold.getObject()));
_lblnav2subtitle1.Initialize(mostCurrent.activityBA,"");
_lblnav2subtitle1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnav2subtitle1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblnav2subtitle1.setText(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062e\u0648\u062f\u0631\u0648\u06cc \u0645\u0646"));
_lblnav2subtitle1.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*320)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblnav2subtitle1.setTypeface((android.graphics.Typeface)(parent._ffontnormal.getObject()));
_lblnav2subtitle2.Initialize(mostCurrent.activityBA,"");
_lblnav2subtitle2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnav2subtitle2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblnav2subtitle2.setText(BA.ObjectToCharSequence("\u06cc\u0627\u062f\u0622\u0648\u0631\u06cc \u0647\u0627\u06cc \u062e\u062f\u0645\u0627\u062a \u062e\u0648\u062f\u0631\u0648 "));
_lblnav2subtitle2.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*320)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblnav2subtitle2.setTypeface((android.graphics.Typeface)(parent._ffontnormal.getObject()));
_pnlnav2subtitlesep1.Initialize(mostCurrent.activityBA,"");
_pnlnav2subtitlesep1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
_lblnavtitle3.Initialize(mostCurrent.activityBA,"");
_lblnavtitle3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (190),(int) (255)));
_lblnavtitle3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblnavtitle3.setText(BA.ObjectToCharSequence("\u0645\u06a9\u0627\u0646 \u06cc\u0627\u0628\u06cc \u062e\u0648\u062f\u0631\u0648"));
_lblnavtitle3.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*400)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblnavtitle3.setTypeface((android.graphics.Typeface)(parent._ffontbold.getObject()));
_lblnav3subtitle1.Initialize(mostCurrent.activityBA,"");
_lblnav3subtitle1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnav3subtitle1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblnav3subtitle1.setText(BA.ObjectToCharSequence("\u0645\u0648\u0642\u0639\u06cc\u062a \u06cc\u0627\u0628\u06cc \u062e\u0648\u062f\u0631\u0648 \u0645\u0646"));
_lblnav3subtitle1.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*320)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblnav3subtitle1.setTypeface((android.graphics.Typeface)(parent._ffontnormal.getObject()));
_lblnav3subtitle2.Initialize(mostCurrent.activityBA,"");
_lblnav3subtitle2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnav3subtitle2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblnav3subtitle2.setText(BA.ObjectToCharSequence("\u0639\u0646\u0648\u0627\u0646 \u0627\u064a\u0646 \u0628\u062e\u0634 \u062e\u0637 \u062f\u0648\u0645"));
_lblnav3subtitle2.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*320)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblnav3subtitle2.setTypeface((android.graphics.Typeface)(parent._ffontnormal.getObject()));
_pnlnav3subtitlesep1.Initialize(mostCurrent.activityBA,"");
_pnlnav3subtitlesep1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
_lblnavtitle4.Initialize(mostCurrent.activityBA,"");
_lblnavtitle4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (190),(int) (255)));
_lblnavtitle4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblnavtitle4.setText(BA.ObjectToCharSequence("\u0641\u0631\u0648\u0634"));
_lblnavtitle4.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*400)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblnavtitle4.setTypeface((android.graphics.Typeface)(parent._ffontbold.getObject()));
_lblnav4subtitle1.Initialize(mostCurrent.activityBA,"");
_lblnav4subtitle1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnav4subtitle1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblnav4subtitle1.setText(BA.ObjectToCharSequence("\u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627\u06cc \u0641\u0631\u0648\u0634 \u0648 \u067e\u06cc\u0634 \u0641\u0631\u0648\u0634 \u0645\u062d\u0635\u0648\u0644\u0627\u062a"));
_lblnav4subtitle1.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*320)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblnav4subtitle1.setTypeface((android.graphics.Typeface)(parent._ffontnormal.getObject()));
_lblnav4subtitle2.Initialize(mostCurrent.activityBA,"");
_lblnav4subtitle2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnav4subtitle2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblnav4subtitle2.setText(BA.ObjectToCharSequence("\u0639\u0646\u0648\u0627\u0646 \u0627\u064a\u0646 \u0628\u062e\u0634 \u062e\u0637 \u062f\u0648\u0645"));
_lblnav4subtitle2.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*320)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblnav4subtitle2.setTypeface((android.graphics.Typeface)(parent._ffontnormal.getObject()));
_pnlnav4subtitlesep1.Initialize(mostCurrent.activityBA,"");
_pnlnav4subtitlesep1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
_lblnavtitle5.Initialize(mostCurrent.activityBA,"");
_lblnavtitle5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (190),(int) (255)));
_lblnavtitle5.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblnavtitle5.setText(BA.ObjectToCharSequence("\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627"));
_lblnavtitle5.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*400)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblnavtitle5.setTypeface((android.graphics.Typeface)(parent._ffontbold.getObject()));
_lblnav5subtitle1.Initialize(mostCurrent.activityBA,"");
_lblnav5subtitle1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnav5subtitle1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblnav5subtitle1.setText(BA.ObjectToCharSequence("\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627 \u0628\u0631 \u0631\u0648\u06cc \u0646\u0642\u0634\u0647"));
_lblnav5subtitle1.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*320)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblnav5subtitle1.setTypeface((android.graphics.Typeface)(parent._ffontnormal.getObject()));
_lblnav5subtitle2.Initialize(mostCurrent.activityBA,"");
_lblnav5subtitle2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnav5subtitle2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblnav5subtitle2.setText(BA.ObjectToCharSequence("\u0627\u0645\u06a9\u0627\u0646 \u062c\u0633\u062a\u062c\u0648 \u0648 \u0645\u06a9\u0627\u0646 \u06cc\u0627\u0628\u06cc"));
_lblnav5subtitle2.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*320)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblnav5subtitle2.setTypeface((android.graphics.Typeface)(parent._ffontnormal.getObject()));
_pnlnav5subtitlesep1.Initialize(mostCurrent.activityBA,"");
_pnlnav5subtitlesep1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
// StringUtils is used below to measure wrapped subtitle heights for placing separators.
_su = new anywheresoftware.b4a.objects.StringUtils();
// A height of -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so each title label takes the height of
// its text. Titles span the full width, 1.5% of height from the panel top.
parent.mostCurrent._pnlnav1.AddView((android.view.View)(_lblnavtitle1.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (-2));
// The logo is centered horizontally, left at 25% and 50% of width wide, top at 9% of height and
// 35.5% of width tall. On 1080 by 1920 it is 540 by 383 at (270, 172).
parent.mostCurrent._pnlnav1.AddView((android.view.View)(_imgnav1logo.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35.5),mostCurrent.activityBA));
// The first subtitle starts 2% of height below the logo's bottom: 172 plus 383 plus 38, that is
// 593 px in the example. It is 80% of width wide from 10%.
parent.mostCurrent._pnlnav1.AddView((android.view.View)(_lblnav1subtitle1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),_imgnav1logo.getTop()+_imgnav1logo.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (-2));
parent.mostCurrent._pnlnav2.AddView((android.view.View)(_lblnavtitle2.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (-2));
parent.mostCurrent._pnlnav2.AddView((android.view.View)(_imgnav2logo.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35.5),mostCurrent.activityBA));
parent.mostCurrent._pnlnav2.AddView((android.view.View)(_lblnav2subtitle1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),_imgnav2logo.getTop()+_imgnav2logo.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (-2));
// The separator is 1 dip high and lies 8 dip below the measured height of the wrapped first
// subtitle, so it follows the text whatever its line count. Only panels 2 and 5 get a separator
// and second subtitle.
parent.mostCurrent._pnlnav2.AddView((android.view.View)(_pnlnav2subtitlesep1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_lblnav2subtitle1.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblnav2subtitle1.getObject()),BA.ObjectToCharSequence(_lblnav2subtitle1.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The second subtitle starts 2 dip below the separator's top.
parent.mostCurrent._pnlnav2.AddView((android.view.View)(_lblnav2subtitle2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_pnlnav2subtitlesep1.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (-2));
parent.mostCurrent._pnlnav3.AddView((android.view.View)(_lblnavtitle3.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (-2));
parent.mostCurrent._pnlnav3.AddView((android.view.View)(_imgnav3logo.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35.5),mostCurrent.activityBA));
parent.mostCurrent._pnlnav3.AddView((android.view.View)(_lblnav3subtitle1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),_imgnav3logo.getTop()+_imgnav3logo.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (-2));
parent.mostCurrent._pnlnav4.AddView((android.view.View)(_lblnavtitle4.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (-2));
parent.mostCurrent._pnlnav4.AddView((android.view.View)(_imgnav4logo.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35.5),mostCurrent.activityBA));
parent.mostCurrent._pnlnav4.AddView((android.view.View)(_lblnav4subtitle1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),_imgnav4logo.getTop()+_imgnav4logo.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (-2));
parent.mostCurrent._pnlnav5.AddView((android.view.View)(_lblnavtitle5.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (-2));
parent.mostCurrent._pnlnav5.AddView((android.view.View)(_imgnav5logo.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35.5),mostCurrent.activityBA));
parent.mostCurrent._pnlnav5.AddView((android.view.View)(_lblnav5subtitle1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),_imgnav5logo.getTop()+_imgnav5logo.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (-2));
parent.mostCurrent._pnlnav5.AddView((android.view.View)(_pnlnav5subtitlesep1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_lblnav5subtitle1.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblnav5subtitle1.getObject()),BA.ObjectToCharSequence(_lblnav5subtitle1.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
parent.mostCurrent._pnlnav5.AddView((android.view.View)(_lblnav5subtitle2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_pnlnav5subtitlesep1.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (-2));
// The center panel has a vertical gradient from dark gray, ARGB 255, 80, 80, 80, at the top to
// near black at the bottom.
_pnlcenter.Initialize(mostCurrent.activityBA,"");
_arrcenterpanelcolors = new int[(int) (2)];
_arrcenterpanelcolors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (80),(int) (80),(int) (80));
_arrcenterpanelcolors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (20),(int) (20),(int) (20));
_gdnav1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gdnav1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_arrcenterpanelcolors);
_pnlcenter.setBackground((android.graphics.drawable.Drawable)(_gdnav1.getObject()));
// Panels are added from 5 down to 1, so pnlnav1 is last and drawn on top. Each starts 10% of
// height into the center panel and is 49% tall, ending at 59% within the panel's 60%.
_pnlcenter.AddView((android.view.View)(parent.mostCurrent._pnlnav5.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (49),mostCurrent.activityBA));
_pnlcenter.AddView((android.view.View)(parent.mostCurrent._pnlnav4.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (49),mostCurrent.activityBA));
_pnlcenter.AddView((android.view.View)(parent.mostCurrent._pnlnav3.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (49),mostCurrent.activityBA));
_pnlcenter.AddView((android.view.View)(parent.mostCurrent._pnlnav2.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (49),mostCurrent.activityBA));
_pnlcenter.AddView((android.view.View)(parent.mostCurrent._pnlnav1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (49),mostCurrent.activityBA));
// Only the first panel is shown, matching the selected first nav button and header 0.
parent.mostCurrent._pnlnav1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnlfooter.Initialize(mostCurrent.activityBA,"");
_bdfooter = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bdfooter.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footer.jpg",parent.mostCurrent._layoutval.Width,parent.mostCurrent._layoutval.Height).getObject()));
_bdfooter.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_pnlfooter.setBackground((android.graphics.drawable.Drawable)(_bdfooter.getObject()));
// Footer buttons raise FooterButton with tags 1 to 5, which _footerbutton_click maps to screens.
parent.mostCurrent._imgfooterbutton1.Initialize(mostCurrent.activityBA,"FooterButton");
parent.mostCurrent._imgfooterbutton1.setTag((Object)(1));
parent.mostCurrent._imgfooterbutton1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
parent.mostCurrent._imgfooterbutton1.setBitmap((android.graphics.Bitmap)(parent._arrfooterbutton[(int) (0)].getObject()));
parent.mostCurrent._imgfooterbutton2.Initialize(mostCurrent.activityBA,"FooterButton");
parent.mostCurrent._imgfooterbutton2.setTag((Object)(2));
parent.mostCurrent._imgfooterbutton2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
parent.mostCurrent._imgfooterbutton2.setBitmap((android.graphics.Bitmap)(parent._arrfooterbutton[(int) (1)].getObject()));
parent.mostCurrent._imgfooterbutton3.Initialize(mostCurrent.activityBA,"FooterButton");
parent.mostCurrent._imgfooterbutton3.setTag((Object)(3));
parent.mostCurrent._imgfooterbutton3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
parent.mostCurrent._imgfooterbutton3.setBitmap((android.graphics.Bitmap)(parent._arrfooterbutton[(int) (2)].getObject()));
parent.mostCurrent._imgfooterbutton4.Initialize(mostCurrent.activityBA,"FooterButton");
parent.mostCurrent._imgfooterbutton4.setTag((Object)(4));
parent.mostCurrent._imgfooterbutton4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
parent.mostCurrent._imgfooterbutton4.setBitmap((android.graphics.Bitmap)(parent._arrfooterbutton[(int) (3)].getObject()));
parent.mostCurrent._imgfooterbutton5.Initialize(mostCurrent.activityBA,"FooterButton");
parent.mostCurrent._imgfooterbutton5.setTag((Object)(5));
parent.mostCurrent._imgfooterbutton5.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
parent.mostCurrent._imgfooterbutton5.setBitmap((android.graphics.Bitmap)(parent._arrfooterbutton[(int) (4)].getObject()));
_pnlfootersep1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlfootersep2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlfootersep3 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlfootersep4 = new anywheresoftware.b4a.objects.PanelWrapper();
// The four footer separators use the same gray as the panel separators and are 1 dip wide.
_pnlfootersep1.Initialize(mostCurrent.activityBA,"");
_pnlfootersep1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
_pnlfootersep2.Initialize(mostCurrent.activityBA,"");
_pnlfootersep2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
_pnlfootersep3.Initialize(mostCurrent.activityBA,"");
_pnlfootersep3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
_pnlfootersep4.Initialize(mostCurrent.activityBA,"");
_pnlfootersep4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
// Footer buttons start at 5% of width and are 18% of width square, ending at 95%. Their top is 10%
// of height minus 18% of width; on 1080 by 1920 that is 192 minus 194, or -2 px.
_pnlfooter.AddView((android.view.View)(parent.mostCurrent._imgfooterbutton1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA));
// Separators sit at 23%, 41%, 59% and 77% of width, the boundaries between buttons, 2.5% of height
// from the top and 5% tall.
_pnlfooter.AddView((android.view.View)(_pnlfootersep1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// As in the nav row, each footer button's left is the previous button's left plus width, so the
// add order matters.
_pnlfooter.AddView((android.view.View)(parent.mostCurrent._imgfooterbutton2.getObject()),(int) (parent.mostCurrent._imgfooterbutton1.getLeft()+parent.mostCurrent._imgfooterbutton1.getWidth()),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA));
_pnlfooter.AddView((android.view.View)(_pnlfootersep2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_pnlfooter.AddView((android.view.View)(parent.mostCurrent._imgfooterbutton3.getObject()),(int) (parent.mostCurrent._imgfooterbutton2.getLeft()+parent.mostCurrent._imgfooterbutton2.getWidth()),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA));
_pnlfooter.AddView((android.view.View)(_pnlfootersep3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (59),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_pnlfooter.AddView((android.view.View)(parent.mostCurrent._imgfooterbutton4.getObject()),(int) (parent.mostCurrent._imgfooterbutton3.getLeft()+parent.mostCurrent._imgfooterbutton3.getWidth()),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA));
_pnlfooter.AddView((android.view.View)(_pnlfootersep4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_pnlfooter.AddView((android.view.View)(parent.mostCurrent._imgfooterbutton5.getObject()),(int) (parent.mostCurrent._imgfooterbutton4.getLeft()+parent.mostCurrent._imgfooterbutton4.getWidth()),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA));
// Activity stacking: header from 0 to 8% of height, banner from 8% to 30%, center panel from 30%
// to 90%, and footer from 90% to the bottom.
parent.mostCurrent._activity.AddView((android.view.View)(_imgheader.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
parent.mostCurrent._activity.AddView((android.view.View)(_imgbanner.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA));
parent.mostCurrent._activity.AddView((android.view.View)(_pnlcenter.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA));
// The navigation strip is added after the center panel, so it is drawn over the center panel's top
// 11% of height, where the content panels begin at 10%.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._pnlnavigation.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA));
// The footer is 1 dip taller than 10% of height, reaching just past the screen bottom.
parent.mostCurrent._activity.AddView((android.view.View)(_pnlfooter.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// if (true) break leaves the switch so the while loop dispatches the state set just above.
if (true) break;

// Opens the try around the permission loop: an exception there jumps to case 13, which logs and
// goes on to the first-run step.
case 1:
//try
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 13;
if (true) break;

case 4:
//for
this.state = 11;
// The three permissions are requested in this order: external storage write, fine location, coarse
// location.
group301 = new Object[]{(Object)("android.permission.WRITE_EXTERNAL_STORAGE"),(Object)("android.permission.ACCESS_FINE_LOCATION"),(Object)("android.permission.ACCESS_COARSE_LOCATION")};
index301 = 0;
groupLen301 = group301.length;
this.state = 39;
if (true) break;

case 39:
//C
this.state = 11;
// While index301 is below the length the next name is taken and case 6 runs; otherwise state stays
// 11 and the loop is left.
if (index301 < groupLen301) {
this.state = 6;
_permission = BA.ObjectToString(group301[index301]);}
if (true) break;

case 40:
//C
this.state = 39;
index301++;
if (true) break;

case 6:
//C
this.state = 7;
// The request goes through the starter module's _rp object; WaitFor then registers this object for
// the next activity_permissionresult.
parent.mostCurrent._starter._rp.CheckAndRequest(processBA,_permission);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 41;
// Returning suspends the machine; the runtime calls resume again with the event's values and state
// 41 picks them up.
return;
case 41:
//C
this.state = 7;
// result holds the event arguments: the permission name and whether it was granted, as raised by
// onRequestPermissionsResult.
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 7:
//if
this.state = 10;
// A single denied permission sends the flow to case 9; a granted one goes on to the next name
// through case 40.
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
// After a denial a long toast is shown, the activity finishes, and neither the remaining
// permissions nor the first-run step are reached.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No permission!"),anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._activity.Finish();
return;

case 10:
//C
this.state = 40;
if (true) break;

case 11:
//C
this.state = 14;
if (true) break;

// A failure in the permission loop is logged with the last exception and does not stop the
// first-run step.
case 13:
//C
this.state = 14;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("33080608",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
if (true) break;

// Opens the try around the first-run step; any exception there not caught by an inner try goes to
// case 37.
case 14:
//try
this.state = 38;
this.catchState = 0;
this.catchState = 37;
this.state = 16;
if (true) break;

case 16:
//C
this.state = 17;
this.catchState = 37;
if (true) break;

case 17:
//if
this.state = 35;
// firstrun.txt marks that the first-run prompt has been shown; when it exists the whole step is
// skipped.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"firstrun.txt")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 20;
// The marker is written before the prompt, so the prompt appears once even when the user declines
// or the app stops while it is open.
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_tw.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"firstrun.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_tw.Write("FirstRun");
_tw.Flush();
_tw.Close();
_iresult = 0;
// The prompt has three buttons whose labels are the escaped strings; only a POSITIVE response
// leads to the update path, and the other two responses leave the data as it is.
_iresult = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631 \u06af\u0631\u0627\u0645\u06cc\u060c\n\u0628\u0627 \u062a\u0648\u062c\u0647 \u0628\u0647 \u0627\u0648\u0644\u06cc\u0646 \u0628\u0627\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0648 \u0648\u062c\u0648\u062f \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062c\u062f\u06cc\u062f \u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0645\u06cc \u06a9\u0646\u06cc\u0645 \u062a\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0631\u0627 \u0628\u0647 \u0631\u0648\u0632 \u0646\u0645\u0627\u06cc\u06cc\u062f.\n\u0622\u06cc\u0627 \u062a\u0645\u0627\u06cc\u0644 \u062f\u0627\u0631\u06cc\u062f \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0634\u0648\u062f\u061f"),BA.ObjectToCharSequence("\u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc"),"\u0628\u0644\u0647","\u0627\u0646\u0635\u0631\u0627\u0641","\u062e\u06cc\u0631",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (true) break;

case 20:
//if
this.state = 34;
if (_iresult==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 22;
}if (true) break;

case 22:
//C
this.state = 23;
if (true) break;

case 23:
//try
this.state = 28;
this.catchState = 27;
this.state = 25;
if (true) break;

case 25:
//C
this.state = 28;
this.catchState = 27;
// Where 1 = 1 matches every row, so all agency rows are removed before the update. A failure is
// logged by case 27 and the next delete still runs.
parent._sql1.ExecNonQuery("Delete From tblAgency Where 1 = 1");
if (true) break;

case 27:
//C
this.state = 28;
this.catchState = 37;
anywheresoftware.b4a.keywords.Common.LogImpl("33080629",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
if (true) break;

case 28:
//try
this.state = 33;
this.catchState = 37;
this.catchState = 32;
this.state = 30;
if (true) break;

case 30:
//C
this.state = 33;
this.catchState = 32;
// Clears every row of tblAgencyTel in the same way; a failure is logged by case 32 and the update
// screen is still opened.
parent._sql1.ExecNonQuery("Delete From tblAgencyTel Where 1 = 1");
if (true) break;

case 32:
//C
this.state = 33;
this.catchState = 37;
anywheresoftware.b4a.keywords.Common.LogImpl("33080634",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
if (true) break;

case 33:
//C
this.state = 34;
this.catchState = 37;
// The update screen is opened after both deletes.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._update.getObject()));
if (true) break;

case 34:
//C
this.state = 35;
if (true) break;

case 35:
//C
this.state = 38;
if (true) break;

// Any uncaught failure of the first-run step is logged here and the machine finishes.
case 37:
//C
this.state = 38;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("33080641",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
if (true) break;

// State -1 makes the next pass return, ending the machine.
case 38:
//C
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;

            }
        }
        catch (Exception e) {
            // With catchState 0 there is no handler and the exception propagates; otherwise the
            // machine jumps to the handler case and stores the exception so that case can log it
            // through LastException.
            if (catchState == 0)
                throw e;
            state = catchState;
			processBA.setLastException(e);
        }
    }
}
}
/**
 * Parses a JSON update and inserts new records through cpublic. Each car in Cars is added when its
 * id is unknown, and the tip, model and brand nested in it are added when unknown and not named
 * Deleted. Each entry of Faqs is added under the same rules. Existing records are not changed.
 */
public static String  _doupdate(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.List _cars = null;
anywheresoftware.b4a.objects.collections.Map _carmap = null;
anywheresoftware.b4a.objects.collections.List _faqs = null;
anywheresoftware.b4a.objects.collections.Map _faqmap = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_json);
// The whole text must be one JSON object; the top-level keys read are text, Code, Cars and Faqs.
_root = _parser.NextObject();
BA.ObjectToString(_root.Get("text"));
BA.ObjectToNumber(_root.Get("Code"));
_cars = new anywheresoftware.b4a.objects.collections.List();
_cars.setObject((java.util.List)(_root.Get("Cars")));
_carmap = new anywheresoftware.b4a.objects.collections.Map();
{
int _carcount = _cars.getSize();
for (int _i = 0;_i < _carcount;_i++) {
// One Map wrapper is reused for every car and only rebound to the next element.
_carmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_cars.Get(_i)));
com.quavovex.ikco.cpublic._carstructure _car = new com.quavovex.ikco.cpublic._carstructure();
_car.Initialize();
com.quavovex.ikco.cpublic._tipstructure _tip = new com.quavovex.ikco.cpublic._tipstructure();
_tip.Initialize();
com.quavovex.ikco.cpublic._modelstructure _model = new com.quavovex.ikco.cpublic._modelstructure();
_model.Initialize();
com.quavovex.ikco.cpublic._brandstructure _brand = new com.quavovex.ikco.cpublic._brandstructure();
_brand.Initialize();
// Fields copied from the car's keys; Date, Dim and Other go into CarDate, CarDim and CarOther, and
// Vehicle_Tip_id into TipID. Numeric fields are cast to int, dropping any fraction.
_car.Valve = BA.ObjectToString(_carmap.Get("Valve"));
_car.Breaks = BA.ObjectToString(_carmap.Get("Breaks"));
_car.Seats = BA.ObjectToString(_carmap.Get("Seats"));
_car.Horse_Power = BA.ObjectToString(_carmap.Get("Horse_Power"));
_car.Tank_Capacity = BA.ObjectToString(_carmap.Get("Tank_Capacity"));
_car.Max_Speed = BA.ObjectToString(_carmap.Get("Max_Speed"));
_car.Engine_Size = BA.ObjectToString(_carmap.Get("Engine_Size"));
_car.id = (int) BA.ObjectToNumber(_carmap.Get("id"));
_car.AirBags = BA.ObjectToString(_carmap.Get("AirBags"));
_car.Engine_Model = BA.ObjectToString(_carmap.Get("Engine_Model"));
_car.CarDate = BA.ObjectToString(_carmap.Get("Date"));
_car.Torque = BA.ObjectToString(_carmap.Get("Torque"));
_car.TipID = (int) BA.ObjectToNumber(_carmap.Get("Vehicle_Tip_id"));
_car.FuelType = BA.ObjectToString(_carmap.Get("FuelType"));
_car.Fuel_Consume_OffRoad = BA.ObjectToString(_carmap.Get("Fuel_Consume_OffRoad"));
_car.Fuel_Consume_City = BA.ObjectToString(_carmap.Get("Fuel_Consume_City"));
_car.Transmission = BA.ObjectToString(_carmap.Get("Transmission"));
_car.CarDim = BA.ObjectToString(_carmap.Get("Dim"));
_car.Safety_Equipment = BA.ObjectToString(_carmap.Get("Safety_Equipment"));
_car.CarOther = BA.ObjectToString(_carmap.Get("Other"));
_car.Decoartion = BA.ObjectToString(_carmap.Get("Decoartion"));
_car.Standard_Emition = BA.ObjectToString(_carmap.Get("Standard_Emition"));
_car.Combine_Fuel_Consume = BA.ObjectToString(_carmap.Get("Combine_Fuel_Consume"));
_car.Acceleration = BA.ObjectToString(_carmap.Get("Acceleration"));
_car.Priority = (int) BA.ObjectToNumber(_carmap.Get("Priority"));
_car.Glasses = BA.ObjectToString(_carmap.Get("Glasses"));
_car.Enable = (int) BA.ObjectToNumber(_carmap.Get("Enable"));
_car.Main_Others = BA.ObjectToString(_carmap.Get("Main_Others"));
anywheresoftware.b4a.keywords.Common.LogImpl("33473489",BA.ObjectToString(_car),0);
// A car is inserted only when its id is not stored yet; unlike tips, models, brands and FAQs it is
// not checked for the name Deleted.
if (mostCurrent._cpublic._iscarexists(mostCurrent.activityBA,_car.id)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._cpublic._addcar(mostCurrent.activityBA,_car);
 };
anywheresoftware.b4a.objects.collections.Map _tipmap = new anywheresoftware.b4a.objects.collections.Map();
// Nesting followed here: the car holds Vehicle_Tip, the tip holds Vehicle_Model, and the model
// holds Vehicle_Brand.
_tipmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_carmap.Get("Vehicle_Tip")));
String _tipname = BA.ObjectToString(_tipmap.Get("Name"));
int _tipid = (int) BA.ObjectToNumber(_tipmap.Get("id"));
BA.ObjectToNumber(_tipmap.Get("Vehicle_Model_id"));
anywheresoftware.b4a.objects.collections.Map _modelmap = new anywheresoftware.b4a.objects.collections.Map();
_modelmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_tipmap.Get("Vehicle_Model")));
anywheresoftware.b4a.objects.collections.Map _brandmap = new anywheresoftware.b4a.objects.collections.Map();
_brandmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_modelmap.Get("Vehicle_Brand")));
String _brandname = BA.ObjectToString(_brandmap.Get("Name"));
int _brandid = (int) BA.ObjectToNumber(_brandmap.Get("id"));
BA.ObjectToString(_brandmap.Get("Date"));
anywheresoftware.b4a.objects.collections.List _brandmodels = new anywheresoftware.b4a.objects.collections.List();
_brandmodels.setObject((java.util.List)(_brandmap.Get("Lst_Vehicle_Model")));
anywheresoftware.b4a.objects.collections.Map _brandmodel = new anywheresoftware.b4a.objects.collections.Map();
{
int _modelcount = _brandmodels.getSize();
for (int _j = 0;_j < _modelcount;_j++) {
_brandmodel.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_brandmodels.Get(_j)));
BA.ObjectToString(_brandmodel.Get("Name"));
BA.ObjectToNumber(_brandmodel.Get("id"));
BA.ObjectToString(_brandmodel.Get("Date"));
anywheresoftware.b4a.objects.collections.List _modeltips = new anywheresoftware.b4a.objects.collections.List();
_modeltips.setObject((java.util.List)(_brandmodel.Get("Lst_Vehicle_Tip")));
anywheresoftware.b4a.objects.collections.Map _modeltip = new anywheresoftware.b4a.objects.collections.Map();
{
int _tipcount = _modeltips.getSize();
for (int _k = 0;_k < _tipcount;_k++) {
_modeltip.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_modeltips.Get(_k)));
BA.ObjectToNumber(_modeltip.Get("Priority"));
}
};
BA.ObjectToNumber(_brandmodel.Get("Vehicle_Brand_id"));
BA.ObjectToNumber(_brandmodel.Get("Priority"));
}
};
int _brandpriority = (int) BA.ObjectToNumber(_brandmap.Get("Priority"));
String _modelname = BA.ObjectToString(_modelmap.Get("Name"));
int _modelid = (int) BA.ObjectToNumber(_modelmap.Get("id"));
BA.ObjectToString(_modelmap.Get("Date"));
new anywheresoftware.b4a.objects.collections.List().setObject((java.util.List)(_modelmap.Get("Lst_Vehicle_Tip")));
BA.ObjectToNumber(_modelmap.Get("Vehicle_Brand_id"));
int _modelpriority = (int) BA.ObjectToNumber(_modelmap.Get("Priority"));
BA.ObjectToString(_tipmap.Get("Date"));
new anywheresoftware.b4a.objects.collections.List().setObject((java.util.List)(_tipmap.Get("Lst_Vehicle_Info")));
int _tippriority = (int) BA.ObjectToNumber(_tipmap.Get("Priority"));
// The tip record links to its model through ModelID, and the model record below links to its brand
// through BrandID.
_tip.id = _tipid;
_tip.Name = _tipname;
_tip.Priority = _tippriority;
_tip.ModelID = _modelid;
// A tip is skipped when its id exists or its name is Deleted in any letter case, so "DELETED" is
// skipped too.
if (mostCurrent._cpublic._istipexists(mostCurrent.activityBA,_tip.id)==anywheresoftware.b4a.keywords.Common.False && _tip.Name.equalsIgnoreCase("Deleted")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._cpublic._addtip(mostCurrent.activityBA,_tip);
 };
_model.id = _modelid;
_model.Name = _modelname;
_model.Priority = _modelpriority;
_model.BrandID = _brandid;
// The same rule applies to models, checked with cpublic's model lookup.
if (mostCurrent._cpublic._ismodeldexists(mostCurrent.activityBA,_model.id)==anywheresoftware.b4a.keywords.Common.False && _model.Name.equalsIgnoreCase("Deleted")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._cpublic._addmodel(mostCurrent.activityBA,_model);
 };
_brand.id = _brandid;
_brand.Name = _brandname;
_brand.Priority = _brandpriority;
// And to brands; the brand record carries id, name and priority.
if (mostCurrent._cpublic._isbrandexists(mostCurrent.activityBA,_brand.id)==anywheresoftware.b4a.keywords.Common.False && _brand.Name.equalsIgnoreCase("Deleted")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._cpublic._addbrand(mostCurrent.activityBA,_brand);
 };
}
};
_faqs = new anywheresoftware.b4a.objects.collections.List();
// FAQs come from the Faqs key and are handled after all cars.
_faqs.setObject((java.util.List)(_root.Get("Faqs")));
_faqmap = new anywheresoftware.b4a.objects.collections.Map();
{
int _faqcount = _faqs.getSize();
for (int _i = 0;_i < _faqcount;_i++) {
_faqmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_faqs.Get(_i)));
int _faqid = (int) BA.ObjectToNumber(_faqmap.Get("id"));
String _date = BA.ObjectToString(_faqmap.Get("Date"));
String _answer = BA.ObjectToString(_faqmap.Get("Answer"));
String _question = BA.ObjectToString(_faqmap.Get("Question"));
String _group = BA.ObjectToString(_faqmap.Get("Group"));
com.quavovex.ikco.cpublic._faqstructure _faqitem = new com.quavovex.ikco.cpublic._faqstructure();
_faqitem.Initialize();
_faqitem.id = _faqid;
// Question, answer and group are trimmed before storing, so the Deleted check sees the trimmed
// question.
_faqitem.Q = _question.trim();
_faqitem.A = _answer.trim();
_faqitem.Group = _group.trim();
// The raw date text is converted by cpublic before being stored as AddDate.
_faqitem.AddDate = mostCurrent._cpublic._decodedatetime(mostCurrent.activityBA,_date);
if (mostCurrent._cpublic._isfaqexists(mostCurrent.activityBA,_faqitem.id)==anywheresoftware.b4a.keywords.Common.False && _faqitem.Q.equalsIgnoreCase("Deleted")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._cpublic._addfaq(mostCurrent.activityBA,_faqitem);
 };
}
};
return "";
}
/**
 * Opens a screen for the tapped footer button. switchObjectToInt returns the position of the first
 * option equal to the tag, so tag 1 is case 0: tags 1 to 5 open extradata, othercompanies,
 * contactus, update and faq. Any other tag opens nothing.
 */
public static String  _footerbutton_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _senderbutton = null;
_senderbutton = new anywheresoftware.b4a.objects.ImageViewWrapper();
_senderbutton.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_senderbutton.getTag(),(Object)(1),(Object)(2),(Object)(3),(Object)(4),(Object)(5))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._extradata.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._othercompanies.getObject()));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._contactus.getObject()));
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._update.getObject()));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._faq.getObject()));
 break; }
}
;
return "";
}
public static String  _footerbutton_longclick() throws Exception{
return "";
}
/**
 * Gives this instance new, uninitialized view wrappers. It runs through the globals event on each
 * create, before activity_create, so wrappers from a previous instance are not reused.
 */
public static String  _globals() throws Exception{
mostCurrent._imgnavbutton1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgnavbutton2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgnavbutton3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgnavbutton4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgnavbutton5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlnav1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlnav2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlnav3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlnav4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlnav5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgfooterbutton1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgfooterbutton2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgfooterbutton3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgfooterbutton4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgfooterbutton5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._imgsplashimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgsplashlight = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlsplashlogo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlnavigation = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgsplashimage1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgsplashimage2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Opens the screen for a tapped logo or arrow: tags 1 to 5 go to carinfo, mycar, mylocation, sales
 * and agents. For tags 1 and 2, when cpublic reports the app empty, a prompt is shown instead.
 */
public static String  _goto_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _senderbutton = null;
int _msg = 0;
_senderbutton = new anywheresoftware.b4a.objects.ImageViewWrapper();
_senderbutton.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_senderbutton.getTag(),(Object)(1),(Object)(2),(Object)(3),(Object)(4),(Object)(5))) {
case 0: {
if (mostCurrent._cpublic._checkemptyapp(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_msg = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u062c\u0647\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0627\u0628\u062a\u062f\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062e\u0648\u062f\u0631\u0648 \u0647\u0627 \u0631\u0627 \u0628\u0647 \u0631\u0648\u0632 \u06a9\u0646\u06cc\u062f."),BA.ObjectToCharSequence(""),"\u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc","\u0627\u0646\u0635\u0631\u0627\u0641","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Only a POSITIVE answer opens the update screen; the other answer just closes the prompt and
// nothing opens.
if (_msg==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._update.getObject()));
 };
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._carinfo.getObject()));
 };
 break; }
case 1: {
if (mostCurrent._cpublic._checkemptyapp(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_msg = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u062c\u0647\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0627\u0628\u062a\u062f\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062e\u0648\u062f\u0631\u0648 \u0647\u0627 \u0631\u0627 \u0628\u0647 \u0631\u0648\u0632 \u06a9\u0646\u06cc\u062f."),BA.ObjectToCharSequence(""),"\u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc","\u0627\u0646\u0635\u0631\u0627\u0641","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_msg==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._update.getObject()));
 };
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mycar.getObject()));
 };
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mylocation.getObject()));
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._sales.getObject()));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._agents.getObject()));
 break; }
}
;
return "";
}
/**
 * The splash light has finished its sweep, so the one-second timer that removes the splash is
 * started.
 */
public static String  _lightanimation_animationend() throws Exception{
_tsplash.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Switches the home screen to the panel of the tapped nav button: every button gets its normal
 * image, the tapped one its selected image, all panels are hidden, and the matching header and
 * panel are shown.
 */
public static String  _loadpage_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _senderbutton = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd2 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd3 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd4 = null;
_senderbutton = new anywheresoftware.b4a.objects.ImageViewWrapper();
_senderbutton.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._imgnavbutton1.setBitmap((android.graphics.Bitmap)(_arrnavbutton[(int) (0)].getObject()));
mostCurrent._imgnavbutton1.Invalidate();
mostCurrent._imgnavbutton2.setBitmap((android.graphics.Bitmap)(_arrnavbutton[(int) (1)].getObject()));
mostCurrent._imgnavbutton2.Invalidate();
mostCurrent._imgnavbutton3.setBitmap((android.graphics.Bitmap)(_arrnavbutton[(int) (2)].getObject()));
mostCurrent._imgnavbutton3.Invalidate();
mostCurrent._imgnavbutton4.setBitmap((android.graphics.Bitmap)(_arrnavbutton[(int) (3)].getObject()));
mostCurrent._imgnavbutton4.Invalidate();
mostCurrent._imgnavbutton5.setBitmap((android.graphics.Bitmap)(_arrnavbutton[(int) (4)].getObject()));
mostCurrent._imgnavbutton5.Invalidate();
// The selected image sits at tag minus 1; tapping button 3 loads arrnavbuttonh slot 2. Tags are 1
// to 5 as set in CreateUI.
_senderbutton.setBitmap((android.graphics.Bitmap)(_arrnavbuttonh[(int) (BA.ObjectToNumber(_senderbutton.getTag())-1)].getObject()));
_senderbutton.Invalidate();
// All panels are hidden first, so exactly one is visible after the switch below.
mostCurrent._pnlnav1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlnav2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlnav3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlnav4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlnav5.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Tag 1 is case 0, so each case shows pnlnav with the tag's number and the header at index tag
// minus 1.
switch (BA.switchObjectToInt(_senderbutton.getTag(),(Object)(1),(Object)(2),(Object)(3),(Object)(4),(Object)(5))) {
case 0: {
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(_arrnavheader[(int) (0)].getObject()));
_bd.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._pnlnavigation.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
mostCurrent._pnlnav1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Bringing the shown panel to front puts it above its siblings in the center panel, which were
// stacked with pnlnav1 on top.
mostCurrent._pnlnav1.BringToFront();
 break; }
case 1: {
_bd1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd1.Initialize((android.graphics.Bitmap)(_arrnavheader[(int) (1)].getObject()));
_bd1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._pnlnavigation.setBackground((android.graphics.drawable.Drawable)(_bd1.getObject()));
mostCurrent._pnlnav2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlnav2.BringToFront();
 break; }
case 2: {
_bd2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd2.Initialize((android.graphics.Bitmap)(_arrnavheader[(int) (2)].getObject()));
_bd2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._pnlnavigation.setBackground((android.graphics.drawable.Drawable)(_bd2.getObject()));
mostCurrent._pnlnav3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlnav3.BringToFront();
 break; }
case 3: {
_bd3 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd3.Initialize((android.graphics.Bitmap)(_arrnavheader[(int) (3)].getObject()));
_bd3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._pnlnavigation.setBackground((android.graphics.drawable.Drawable)(_bd3.getObject()));
mostCurrent._pnlnav4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlnav4.BringToFront();
 break; }
case 4: {
_bd4 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd4.Initialize((android.graphics.Bitmap)(_arrnavheader[(int) (4)].getObject()));
_bd4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._pnlnavigation.setBackground((android.graphics.drawable.Drawable)(_bd4.getObject()));
mostCurrent._pnlnav5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlnav5.BringToFront();
 break; }
}
;
// The buttons are raised one by one within their parent in order 1 to 5, which keeps that order
// after the background change.
mostCurrent._imgnavbutton1.BringToFront();
mostCurrent._imgnavbutton2.BringToFront();
mostCurrent._imgnavbutton3.BringToFront();
mostCurrent._imgnavbutton4.BringToFront();
mostCurrent._imgnavbutton5.BringToFront();
return "";
}
/**
 * Creates every process-wide object once per process. It runs before any activity_create, so the
 * database handle, the timer, the typefaces and the bitmap slots exist when that handler fills
 * them.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_mylan = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_tsplash = new anywheresoftware.b4a.objects.Timer();
_ffontnormal = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_ffontbold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// Each array has five slots, each holding an empty wrapper, so activity_create can load slots 0 to
// 4 without creating them.
_arrnavheader = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = _arrnavheader.length;
for (int i0 = 0;i0 < d0;i0++) {
_arrnavheader[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
};
_arrnavbutton = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = _arrnavbutton.length;
for (int i0 = 0;i0 < d0;i0++) {
_arrnavbutton[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
};
_arrnavbuttonh = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = _arrnavbuttonh.length;
for (int i0 = 0;i0 < d0;i0++) {
_arrnavbuttonh[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
};
_arrfooterbutton = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = _arrfooterbutton.length;
for (int i0 = 0;i0 < d0;i0++) {
_arrfooterbutton[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
};
_arrfooterbuttonh = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = _arrfooterbuttonh.length;
for (int i0 = 0;i0 < d0;i0++) {
_arrfooterbuttonh[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
};
_sp = "";
_sp = "";
return "";
}
/**
 * Disabling the timer first makes this run once. Index 1 is removed before index 0 so the second
 * removal still finds the splash image at index 0; removing 0 first would shift the logo panel
 * down to 0 and leave it in place.
 */
public static String  _tsplash_tick() throws Exception{
_tsplash.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.RemoveViewAt((int) (1));
mostCurrent._activity.RemoveViewAt((int) (0));
// With the splash gone, the home screen views are added to the activity.
_createui();
return "";
}

/**
 * Runs each module's process globals once per process, this module first, then every other module
 * in a fixed order.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    // The flag is set before the calls, so a failure is not retried on a later create.
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
carinfo._process_globals();
cpublic._process_globals();
agents._process_globals();
mycar._process_globals();
sales._process_globals();
mylocation._process_globals();
faq._process_globals();
guide._process_globals();
contactus._process_globals();
extradata._process_globals();
update._process_globals();
notificationdownloader._process_globals();
imagedownloader._process_globals();
agentsdownloader._process_globals();
othercompanies._process_globals();
notificationlauncher._process_globals();
map._process_globals();
starter._process_globals();
agencydownloader._process_globals();
firebasemessaging._process_globals();
pushserviceimagedownloader._process_globals();
downloaderservice._process_globals();
updateservice._process_globals();
notification._process_globals();
galleryviewer._process_globals();
utils._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			// Exceptions from any module are wrapped in a RuntimeException, so the caller does not
			// have to declare them.
			throw new RuntimeException(e);
		}
    }
}

/**
 * Returns true when any of the fifteen listed activity modules has a non-null mostCurrent. For
 * this module that holds from onCreate or onResume until onPause, so true means some listed
 * activity is between resume and pause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (carinfo.mostCurrent != null);
vis = vis | (agents.mostCurrent != null);
vis = vis | (mycar.mostCurrent != null);
vis = vis | (sales.mostCurrent != null);
vis = vis | (mylocation.mostCurrent != null);
vis = vis | (faq.mostCurrent != null);
vis = vis | (guide.mostCurrent != null);
vis = vis | (contactus.mostCurrent != null);
vis = vis | (extradata.mostCurrent != null);
vis = vis | (update.mostCurrent != null);
vis = vis | (othercompanies.mostCurrent != null);
vis = vis | (map.mostCurrent != null);
vis = vis | (notification.mostCurrent != null);
vis = vis | (galleryviewer.mostCurrent != null);
return vis;}

}
