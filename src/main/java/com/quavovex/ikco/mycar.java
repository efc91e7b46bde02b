/*
 * Runs one Android screen where the user registers cars by brand and model, lists them, records
 * service entries with a kilometre value and a date, and browses or deletes those entries. The
 * Android lifecycle and key methods forward into the process-wide B4A runtime object processBA,
 * which raises event names that reach the underscore-prefixed static handlers further down. Setup
 * is deferred: onCreate polls until the root layout has a size, then afterFirstLayout raises
 * globals, activity_create and activity_resume in that order. Every screen is one of four panels
 * in a pager with swiping turned off, so pages 0 to 3 (add-car form, car list, service entry,
 * history) change only through setCurrentPage and GotoPage calls. Brands, models, cars and service
 * records are read from and written back through the cpublic module and held here in three Map
 * fields.
 */
package com.quavovex.ikco;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.phone.Phone;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;
import com.rootsoft.bitmaplibrary.BitmapLibrary;

import flm.b4a.maskededittext.MaskedEditText;
import flm.b4a.maskededittext.MaskedEditTextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity, the interface the runtime uses for menu items and class lookup. Most
 * state is static, and the handlers below reach the live instance only through mostCurrent and the
 * runtime only through processBA.
 */
public class mycar extends Activity implements B4AActivity{
	/**
	 * The instance now in the foreground, set in onCreate and onResume and cleared in onPause.
	 * Every static handler below reads its views through it, so those handlers assume it is
	 * non-null while they run.
	 */
	public static mycar mostCurrent;
	/**
	 * Set once WaitForLayout sees a measured layout. onCreate resets it to false, so a recreated
	 * instance waits for its own layout before building views.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised, and passed to that
	 * handler as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime shared by every instance of this screen. The first onCreate builds it
	 * and loads the handler table, and later instances reuse it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime tied to the layout. It stays null until afterFirstLayout, and onResume
     * uses that null to decide whether a resume still has to be posted.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Fixed to false, so onCreate always removes the title bar.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. A later onCreate finishes it, so
     * two copies of this screen do not stay alive together, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup. Null means the lookup has not run yet, so it
     * runs at most once per instance, and onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Hands process-global setup to the static initializeProcessGlobals of the main class, found
     * by reflection from the package name. Any failure, such as a missing class or method, is
     * rethrown unchecked and stops startup.
     */
    public static void initializeProcessGlobals() {
		     try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so WaitForLayout and afterFirstLayout can tell whether this instance is still
        // the current one when they run.
        mostCurrent = this;
        // Only the first instance in a process creates processBA and loads the handler table from
        // this class. Later instances skip that and instead finish a stale instance that was left
        // paused.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.ikco", "com.quavovex.ikco.mycar");
            processBA.loadHtSubs(this.getClass());
            // The display density is handed to the layout scaling before any view is built.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The comparison with this keeps the instance being created from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mycar).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout or ResumeMessage clears the flag after
        // activity_resume has been set up.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Removing the title has to happen here, because Android only accepts requestFeature
		// before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Drops the link to the previous activity runtime; afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the poll started below runs afterFirstLayout again for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted 5 ms later only when startFromActivity returns true. The
        // poll object is also passed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins its size and runs
	 * afterFirstLayout once. It stops early if a run has already finished or no instance is
	 * current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured height and width into the layout params before any views are
			// built on top of the layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance runtime and then raises startup events in a fixed order. globals
	 * comes before activity_create because _createui calls Initialize on the wrappers that
	 * _globals creates. activity_resume follows only if this instance is still current.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was waiting, and then it does
        // nothing.
        if (this != mostCurrent)
			return;
		
		activityBA = new BA(this, layout, processBA, "com.quavovex.ikco", "com.quavovex.ikco.mycar");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
        // In shell mode the runtime first gets SHELL on the first run. It then gets CREATE with
        // the class name, both runtimes, the wrapper, the density and this instance, and the
        // wrapper is reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.ikco.mycar", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up before the per-instance globals, and both are set up before
        // activity_create reads them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mycar) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst, which is true only for the first creation in this
        // process; the flag is cleared right after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because this instance can stop being current while activity_create runs,
		// and then resume is not raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mycar) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so items added
        // during create show up. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items in the order they are added, creating the list on the first call;
	 * onCreateOptionsMenu turns them into real menu entries.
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
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Both calls go through reflection, so a missing ActionBar ends in the
            // catch and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
            } catch (Exception e) {
			e.printStackTrace();
			}
            // A hook that returns true takes over menu creation completely, and the stored items
            // are then not added.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
            // With no stored items the method returns false and no menu is shown.
            if (menuItems == null)
				return false;
			for (final B4AMenuItem bmi : menuItems) {
				android.view.MenuItem mi = menu.add(bmi.title);
				if (bmi.drawable != null)
					mi.setIcon(bmi.drawable);
                if (android.os.Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
				            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to
				            // items flagged addToBar.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The event name is lowercased with the runtime culture so that it matches the
				// handler table; a click raises <name>_click.
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
			
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar home button. Selecting it raises
    // activity_actionbarhomeclick and consumes the selection; any other item goes to the default.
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
    // Returns true whatever the hook returns, so the menu is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 
}
 /**
  * onStart and onStop only pass the lifecycle step to the runtime hooks.
  */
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
       // The handler lookup runs on every focus change, and the event carries the new focus state
       // only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click from the UI thread with the item title as sender, and consumes the
	 * click in every case.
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
    public static Class<?> getObject() {
		return mycar.class;
	}
    /**
     * A hook returning true consumes the key first. Otherwise, when activity_keypress exists, Back
     * on API 18 and later is consumed at once and handled on a later message-loop pass. Other keys
     * run the handler directly and reach the default only if it leaves them unhandled.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
            if (onKeySubExist) {
                // Back is deferred, so the event handler runs outside the key dispatch; the true
                // returned here stops the default Back from closing the activity.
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
	 * Raises activity_keypress for one key code. run() serves the posted Back case and runDirectly
	 * serves the immediate one.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result counts as handled. A false result for Back finishes the
			// activity, and any other false key goes back to the default. Example: on page 0
			// _activity_keypress returns false for Back, so the screen closes; on page 2 it moves
			// to page 1 and returns true.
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        return onKeyDownHandler(keyCode, event);
    }
    
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same order as key-down: the hook first, then the cached activity_keyup lookup, then the
		// default.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        // A null or true result from activity_keyup consumes the key; false passes it on to the
        // default.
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
		// Replaces the stored intent, so later getIntent calls see the new one before the hook
		// runs.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null before afterFirstLayout, so a pause that early only runs the Android
        // step.
        if (_activity == null)
            return;
        // An instance that has already been replaced raises no pause events, so the current
        // instance's state stays untouched.
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause is reported.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (mycar) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes WaitForLayout, ResumeMessage and the static handlers treat
        // this instance as gone until onResume sets it again.
        mostCurrent = null;
		// Only an instance that is paused but not finishing is remembered, so the next onCreate
		// can finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets any remembered instance, so a later onCreate has nothing stale to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before the first layout activityBA is null and afterFirstLayout raises the resume
        // itself. After it, the resume is posted so it runs once onResume has returned.
        if (activityBA != null) {
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
    }
    /**
     * Holds its instance weakly and raises activity_resume only if that instance is still current
     * when the message runs. A pause in between clears mostCurrent, which cancels the resume.
     */
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            mycar mc = mostCurrent;
			// The posted message may run after another instance has taken over, and then nothing
			// is raised.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mycar) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The runtime gets the full result first. The hook then gets only the request and result
		// codes, without the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals, which runs _globals and gives the current instance fresh view wrappers and
	 * maps.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises activity_permissionresult once per permission, in array order. A grant result of
        // 0 is PackageManager.PERMISSION_GRANTED and maps to true; any other value maps to false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public Common __c = null;
/**
 * Device layout values read in activity_create. Their width and height bound the decode size of
 * every LoadBitmapSample call on this screen.
 */
public LayoutValues _layoutval = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpage1title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpage2title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpage3title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpage4title = null;
/**
 * The four page panels go into _container in order, so _pnlpage1 to _pnlpage4 are pager pages 0 to
 * 3.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage4 = null;
/**
 * _container holds the pages and _pager shows them full screen. Handlers read getCurrentPage to
 * decide where to go back to.
 */
public de.amberhome.viewpager.AHPageContainer _container = null;
public de.amberhome.viewpager.AHViewPager _pager = null;
/**
 * One scroll view per page. Children are placed at absolute positions, so each inner panel gets an
 * explicit height after it is filled.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _svpage1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svmycars = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcarservice = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svhistory = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spbrand = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spmodel = null;
/**
 * Brands from cpublic. The values are _brandstructure entries, matched to spinner text by name
 * while ignoring case.
 */
public anywheresoftware.b4a.objects.collections.Map _mpbrands = null;
/**
 * Models of the brand loaded last into _spmodel, refilled by _createui and _spbrand_itemclick.
 * _savemycar_click searches it, so it has to match what the model spinner shows.
 */
public anywheresoftware.b4a.objects.collections.Map _mpmodels = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnsave = null;
/**
 * Saved cars from cpublic, reloaded by _showmycars_click and _deletemycar_click. _loadmycars
 * builds its rows from it, and the two page builders take titles from it.
 */
public anywheresoftware.b4a.objects.collections.Map _mpmycars = null;
/**
 * Source of the shared fonts _ffontnormal and _ffontbold that every label here uses.
 */
public com.quavovex.ikco.main _main = null;
public com.quavovex.ikco.carinfo _carinfo = null;
/**
 * Data layer for brands, models, cars and service records; every read and write of stored data in
 * this screen calls it.
 */
public com.quavovex.ikco.cpublic _cpublic = null;
public com.quavovex.ikco.agents _agents = null;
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
 * Loads each of the two asset fonts into main's shared fields only while that field is
 * uninitialized, then reads the layout values. The layout values must come before _createui,
 * because its bitmap sampling uses them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._main._ffontnormal.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._ffontnormal.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("bmitra.ttf"));};
if (mostCurrent._main._ffontbold.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._ffontbold.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("bmitrab.ttf"));};
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_createui();
return "";
}
/**
 * Returns true only for Back while past page 0, after moving back one page. Every other case
 * returns false, which HandleKeyDelayed turns into finish() for Back. An exception is stored, and
 * the key is then treated as unhandled.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
try {
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// the back key steps back one page while not on the first page
if (mostCurrent._pager.getCurrentPage()>0) { 
mostCurrent._pager.setCurrentPage((int) (mostCurrent._pager.getCurrentPage()-1));
_result = true;
 };
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);	};
return _result;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Shared by the four header arrows through the Back prefix. It moves back one page, or closes the
 * activity on page 0. Swiping is off, so this and the Back key are how the user goes back.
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
 * Builds all four pages once. Each page gets a header strip with a background image, a Back arrow
 * and a title. The pager covers the whole screen, and page 0 gets the add-car form with brand and
 * model spinners, a save image and a link to the car list. Pages 1 to 3 get empty scroll views
 * that _loadmycars, _generateservicepage and _loadhistorydata fill later.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img3 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img4 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _back1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _back2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _back3 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _back4 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _clr = null;
anywheresoftware.b4a.objects.LabelWrapper _lb2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgmycar = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmap = null;
BA.IterableList _values = null;
int _i = 0;
com.quavovex.ikco.cpublic._brandstructure _brandmp = null;
anywheresoftware.b4a.objects.PanelWrapper _pnseparator = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgchecklist = null;
anywheresoftware.b4a.objects.LabelWrapper _lblshowmycars = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgarrow = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
BA.IterableList _modelvalues = null;
int _j = 0;
com.quavovex.ikco.cpublic._modelstructure _modelmp = null;
// One header bitmap is shared by all four header images, and one arrow bitmap by the four Back
// images below.
_bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imginnerheader.jpg");
_img1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img1.Initialize(mostCurrent.activityBA,"");
_img1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_img1.setBitmap(_bitmap1.getObject());
_img2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img2.Initialize(mostCurrent.activityBA,"");
_img2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_img2.setBitmap(_bitmap1.getObject());
_img3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img3.Initialize(mostCurrent.activityBA,"");
_img3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_img3.setBitmap(_bitmap1.getObject());
_img4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img4.Initialize(mostCurrent.activityBA,"");
_img4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_img4.setBitmap(_bitmap1.getObject());
_bitmap2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmap2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgarrowl.png");
// The event prefix Back sends a tap on any of the four arrows to _back_click.
_back1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_back1.Initialize(mostCurrent.activityBA,"Back");
_back1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_back1.setBitmap(_bitmap2.getObject());
_back2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_back2.Initialize(mostCurrent.activityBA,"Back");
_back2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_back2.setBitmap(_bitmap2.getObject());
_back3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_back3.Initialize(mostCurrent.activityBA,"Back");
_back3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_back3.setBitmap(_bitmap2.getObject());
_back4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_back4.Initialize(mostCurrent.activityBA,"Back");
_back4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_back4.setBitmap(_bitmap2.getObject());
mostCurrent._lblpage1title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage1title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblpage1title.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblpage1title.setText(BA.ObjectToCharSequence("\u062e\u0648\u062f\u0631\u0648\u06cc \u0645\u0646"));
// The text size is half the 8% header height, in dips: 500 * header px / px per 1000 dip. Example:
// on an 800 px tall screen at density 2 the header is 64 px and DipToCurrent(1000) is 2000, so
// 500*64/2000 = 16, half of the 32 dip header. The other labels use the same formula with 300 to
// 500.
mostCurrent._lblpage1title.setTextSize((float) ((500*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage1title.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
mostCurrent._container.Initialize(mostCurrent.activityBA);
mostCurrent._pager.Initialize2(mostCurrent.activityBA,mostCurrent._container,"Pager");
// One vertical gradient, from grey 85 down to grey 20, is built once and set as the background of
// all four panels.
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_clr = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (85),(int) (85),(int) (85)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (20),(int) (20),(int) (20))};
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_clr);
_gd.setCornerRadius((float) (0));
mostCurrent._pnlpage1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage1.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._pnlpage2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage2.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._pnlpage3.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage3.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._pnlpage4.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage4.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
// The header layers stack in the order they are added: the image at full width, then the arrow as
// an 8%-of-height square 2.5% from the left edge, then the title on top of both.
mostCurrent._pnlpage1.AddView((android.view.View)(_img1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage1.AddView((android.view.View)(_back1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage1.AddView((android.view.View)(mostCurrent._lblpage1title.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// This order fixes the page numbers that GotoPage uses elsewhere: 0 is the form, 1 the car list, 2
// the service entry and 3 the history.
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage1.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage2.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage3.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage4.getObject()),"");
mostCurrent._pager.setCurrentPage((int) (0));
// With paging off, the user cannot swipe, so pages change only from code.
mostCurrent._pager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._svpage1.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svpage1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._svpage1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Each content scroll view starts at 10% from the top, just under the 8% header, and is 85% tall.
mostCurrent._pnlpage1.AddView((android.view.View)(mostCurrent._svpage1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._svcarservice.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svcarservice.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._svcarservice.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnlpage3.AddView((android.view.View)(mostCurrent._svcarservice.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._svhistory.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svhistory.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._svhistory.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnlpage4.AddView((android.view.View)(mostCurrent._svhistory.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._svmycars.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svmycars.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._svmycars.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblpage2title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage2title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblpage2title.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblpage2title.setTextSize((float) ((500*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage2title.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
mostCurrent._pnlpage2.AddView((android.view.View)(_img2.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(_back2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(mostCurrent._lblpage2title.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblpage2title.setText(BA.ObjectToCharSequence("\u0641\u0647\u0631\u0633\u062a \u062e\u0648\u062f\u0631\u0648\u0647\u0627\u06cc \u0645\u0646"));
mostCurrent._pnlpage2.AddView((android.view.View)(mostCurrent._svmycars.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._lblpage3title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage3title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblpage3title.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblpage3title.setTextSize((float) ((500*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage3title.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
mostCurrent._lblpage3title.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"));
mostCurrent._pnlpage3.AddView((android.view.View)(_img3.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage3.AddView((android.view.View)(_back3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage3.AddView((android.view.View)(mostCurrent._lblpage3title.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblpage4title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage4title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblpage4title.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblpage4title.setTextSize((float) ((500*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage4title.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
mostCurrent._lblpage4title.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e\u0686\u0647"));
mostCurrent._pnlpage4.AddView((android.view.View)(_img4.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage4.AddView((android.view.View)(_back4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage4.AddView((android.view.View)(mostCurrent._lblpage4title.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lb2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb2.Initialize(mostCurrent.activityBA,"");
_lb2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb2.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a \u062e\u0648\u062f\u0631\u0648"));
_lb2.setTextSize((float) ((500*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lb2.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_imgmycar = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgmycar.Initialize(mostCurrent.activityBA,"");
_imgmycar.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// LoadBitmapSample decodes at a size bounded by the layout width and height from _layoutval, not
// at the asset's full size.
_imgmycar.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgmycar.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
_bmap = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// One bordered drawable is reused as the background of both spinners.
_bmap.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgborder0.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
// The spBrand prefix routes brand picks to _spbrand_itemclick, while _spmodel gets no prefix and
// raises nothing, so its choice is read only when saving.
mostCurrent._spbrand.Initialize(mostCurrent.activityBA,"spBrand");
mostCurrent._spbrand.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spbrand.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spbrand.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spbrand.setBackground((android.graphics.drawable.Drawable)(_bmap.getObject()));
mostCurrent._spbrand.setTextSize((float) ((500*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._mpbrands.Initialize();
// The brand names fill the spinner in the map's value order, the same order that later name
// searches walk.
mostCurrent._mpbrands = mostCurrent._cpublic._getbrands(mostCurrent.activityBA);
_values = mostCurrent._mpbrands.Values();
{
final int step11 = 1;
final int limit11 = (int) (_values.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
_brandmp = (com.quavovex.ikco.cpublic._brandstructure)(_values.Get(_i));
mostCurrent._spbrand.Add(_brandmp.Name);
 }
};
mostCurrent._spmodel.Initialize(mostCurrent.activityBA,"");
mostCurrent._spmodel.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spmodel.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spmodel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spmodel.setBackground((android.graphics.drawable.Drawable)(_bmap.getObject()));
mostCurrent._spmodel.setTextSize((float) ((500*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
// Form rows: the car picture and caption share a row 20.11% of the width tall. Each control below
// is placed at the previous one's top plus height plus a gap, so resizing one control moves
// everything under it.
mostCurrent._svpage1.getPanel().AddView((android.view.View)(_imgmycar.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.11),mostCurrent.activityBA));
mostCurrent._svpage1.getPanel().AddView((android.view.View)(_lb2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.11),mostCurrent.activityBA));
// These tops and heights come from the AddView calls just above, which lets each control sit under
// the previous one before any layout pass.
mostCurrent._svpage1.getPanel().AddView((android.view.View)(mostCurrent._spbrand.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_lb2.getTop()+_lb2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._svpage1.getPanel().AddView((android.view.View)(mostCurrent._spmodel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._spbrand.getTop()+mostCurrent._spbrand.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// The SaveMyCar prefix sends taps on this image to _savemycar_click.
mostCurrent._btnsave.Initialize(mostCurrent.activityBA,"SaveMyCar");
mostCurrent._btnsave.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._btnsave.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgsave.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
mostCurrent._svpage1.getPanel().AddView((android.view.View)(mostCurrent._btnsave.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._spmodel.getTop()+mostCurrent._spmodel.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_pnseparator = new anywheresoftware.b4a.objects.PanelWrapper();
_pnseparator.Initialize(mostCurrent.activityBA,"");
_pnseparator.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)));
// A 1 dip grey line at full width, 2% of the height below the save image, separates the form from
// the car-list link.
mostCurrent._svpage1.getPanel().AddView((android.view.View)(_pnseparator.getObject()),(int) (0),(int) (mostCurrent._btnsave.getTop()+mostCurrent._btnsave.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_imgchecklist = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgchecklist.Initialize(mostCurrent.activityBA,"");
_imgchecklist.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgchecklist.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgchecklist.jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
_lblshowmycars = new anywheresoftware.b4a.objects.LabelWrapper();
// _lblshowmycars and _imgarrow share the ShowMyCars prefix, so tapping either one runs
// _showmycars_click.
_lblshowmycars.Initialize(mostCurrent.activityBA,"ShowMyCars");
_lblshowmycars.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblshowmycars.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblshowmycars.setText(BA.ObjectToCharSequence("\u0641\u0647\u0631\u0633\u062a \u062e\u0648\u062f\u0631\u0648\u0647\u0627\u06cc \u0645\u0646"));
_lblshowmycars.setTextSize((float) ((400*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lblshowmycars.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
_imgarrow = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgarrow.Initialize(mostCurrent.activityBA,"ShowMyCars");
_imgarrow.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp1.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgarrowr.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_imgarrow.setBitmap(_bmp1.getObject());
mostCurrent._svpage1.getPanel().AddView((android.view.View)(_imgchecklist.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_pnseparator.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.11),mostCurrent.activityBA));
mostCurrent._svpage1.getPanel().AddView((android.view.View)(_lblshowmycars.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (_pnseparator.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.11),mostCurrent.activityBA));
// The arrow is a 6%-of-height square against the right edge, centred in the checklist row: top =
// row top + (row height - arrow size) / 2. Example: with a 200 px row and a 60 px arrow, the arrow
// sits 70 px below the row top.
mostCurrent._svpage1.getPanel().AddView((android.view.View)(_imgarrow.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),(int) (_imgchecklist.getTop()+(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.11),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA))/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// The inner panel ends at the bottom of the checklist image, so the scroll range stops at the last
// row.
mostCurrent._svpage1.getPanel().setHeight(_imgchecklist.getTop()+_imgchecklist.getHeight());
mostCurrent._svpage1.getPanel().Invalidate();
mostCurrent._spbrand.setSelectedIndex((int) (0));
// fill the model spinner for the initially selected brand
_values = mostCurrent._mpbrands.Values();
{
final int step63 = 1;
final int limit63 = (int) (_values.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit63 ;_i = _i + step63 ) {
_brandmp = (com.quavovex.ikco.cpublic._brandstructure)(_values.Get(_i));
// Brands are matched by name while ignoring case. Each match rebuilds the model spinner, so with
// duplicate names the last match wins.
if (_brandmp.Name.equalsIgnoreCase(mostCurrent._spbrand.getSelectedItem())) { 
mostCurrent._spmodel.Clear();
mostCurrent._mpmodels.Initialize();
mostCurrent._mpmodels = mostCurrent._cpublic._getmodels(mostCurrent.activityBA,_brandmp.id);
_modelvalues = mostCurrent._mpmodels.Values();
{
final int step67 = 1;
final int limit67 = (int) (_modelvalues.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit67 ;_j = _j + step67 ) {
_modelmp = (com.quavovex.ikco.cpublic._modelstructure)(_modelvalues.Get(_j));
mostCurrent._spmodel.Add(_modelmp.Name);
 }
};
 };
 }
};
return "";
}
/**
 * The delete image lives on page 2, the service page. When no cars remain after deleting, the
 * pager goes to 2 - 2 = 0, the add-car form; otherwise it rebuilds the list and goes to 2 - 1 = 1.
 */
public static String  _deletemycar_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sen = null;
int _x = 0;
_sen = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_sen.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Msgbox2 blocks until a button is pressed, and only POSITIVE deletes. The car id is the delete
// image's tag, set from _carid in _generateservicepage.
_x = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0628\u0631\u0627\u06cc \u062d\u0630\u0641 \u0627\u06cc\u0646 \u062e\u0648\u062f\u0631\u0648 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f \u062d\u0630\u0641"),"\u0628\u0644\u0647","\u0644\u063a\u0648","\u062e\u06cc\u0631",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_x==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The tag is converted with ObjectToNumber and truncated to int before it is passed as the car id.
mostCurrent._cpublic._deletemycar(mostCurrent.activityBA,(int)(BA.ObjectToNumber(_sen.getTag())));
mostCurrent._mpmycars.Initialize();
mostCurrent._mpmycars = mostCurrent._cpublic._getmycars(mostCurrent.activityBA);
// _mpmycars is reloaded first, so the size test reflects the deletion.
if (mostCurrent._mpmycars.getSize()==0) { 
mostCurrent._pager.GotoPage((int) (mostCurrent._pager.getCurrentPage()-2),anywheresoftware.b4a.keywords.Common.True);
 }else {
_loadmycars();
mostCurrent._pager.GotoPage((int) (mostCurrent._pager.getCurrentPage()-1),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Deletes one history record and rebuilds the history page for the same car and service number.
 * When _loadhistorydata returns 0 the page has been left empty, so the pager goes back to page 2,
 * the service entry page.
 */
public static String  _deleterecord_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sen = null;
String[] _tag;
_sen = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_sen.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// tag holds "recordId;carId;serviceId"
_tag = Regex.Split(";",BA.ObjectToString(_sen.getTag()));
mostCurrent._cpublic._deleteservicerecord(mostCurrent.activityBA,(int)(Double.parseDouble(_tag[(int) (0)])));
// The tag parts are parsed as doubles and truncated to int; a tag with fewer than three parts
// throws out of this handler.
if (_loadhistorydata((int)(Double.parseDouble(_tag[(int) (1)])),(int)(Double.parseDouble(_tag[(int) (2)])))==0) { 
mostCurrent._pager.GotoPage((int) (2),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Rebuilds page 2 for one car. It adds a title with the car's brand and model, a delete image
 * tagged with the car id, and one block for each service number 1 to 4. Each block panel carries
 * the car id and its save and history images carry the service number. _save_click and
 * _history_click recover both ids from a tap this way.
 */
public static String  _generateservicepage(int _carid) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.ImageViewWrapper _deletecar = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
com.quavovex.ikco.cpublic._mycarstructure _car = null;
BA.IterableList _carvalues = null;
int _i = 0;
int _top = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.PanelWrapper _separator = null;
MaskedEditTextWrapper _medservicevalue = null;
MaskedEditTextWrapper _medservicedate = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgsave = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imghistory = null;
anywheresoftware.b4a.objects.LabelWrapper _lbservice = null;
anywheresoftware.b4a.objects.LabelWrapper _lbservicevalue = null;
anywheresoftware.b4a.objects.LabelWrapper _lbservicedate = null;
// Clearing first lets repeated calls replace the previous car's page instead of piling views on
// top of it.
mostCurrent._svcarservice.getPanel().RemoveAllViews();
mostCurrent._svcarservice.getPanel().setHeight((int) (0));
mostCurrent._svcarservice.getPanel().Invalidate();
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb.setTextSize((float) ((400*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lb.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
mostCurrent._svcarservice.getPanel().AddView((android.view.View)(_lb.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_deletecar = new anywheresoftware.b4a.objects.ImageViewWrapper();
_deletecar.Initialize(mostCurrent.activityBA,"DeleteMyCar");
_deletecar.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_deletecar.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
_deletecar.setTag((Object)(_carid));
mostCurrent._svcarservice.getPanel().AddView((android.view.View)(_deletecar.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_su = new anywheresoftware.b4a.objects.StringUtils();
// If no car in _mpmycars has this id, the title stays empty, and with repeated ids the last one
// sets it.
_carvalues = mostCurrent._mpmycars.Values();
{
final int step23 = 1;
final int limit23 = (int) (_carvalues.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
_car = (com.quavovex.ikco.cpublic._mycarstructure)(_carvalues.Get(_i));
if (_car.ID==_carid) { 
_lb.setText(BA.ObjectToCharSequence(_car.BrandName+" - "+_car.ModelName));
_lb.Invalidate();
 };
 }
};
// _top is the running top for the next block: the title's top, plus its measured text height, plus
// 4% of the height.
_top = (int) (_lb.getTop()+_su.MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),BA.ObjectToCharSequence(_lb.getText()))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
// one block per service type: oil, oil filter, air filter, fuel filter
{
final int step41 = 1;
final int limit41 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit41 ;_i = _i + step41 ) {
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_separator = new anywheresoftware.b4a.objects.PanelWrapper();
_medservicevalue = new MaskedEditTextWrapper();
_medservicedate = new MaskedEditTextWrapper();
_imgsave = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imghistory = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbservice = new anywheresoftware.b4a.objects.LabelWrapper();
_lbservice.Initialize(mostCurrent.activityBA,"");
_lbservice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbservice.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbservice.setTextSize((float) ((300*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbservice.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
_lbservice.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (200),(int) (200),(int) (200)));
_lbservicevalue = new anywheresoftware.b4a.objects.LabelWrapper();
_lbservicevalue.Initialize(mostCurrent.activityBA,"");
_lbservicevalue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbservicevalue.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbservicevalue.setTextSize((float) ((300*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbservicevalue.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
_lbservicevalue.setText(BA.ObjectToCharSequence("\u06a9\u06cc\u0644\u0648\u0645\u062a\u0631"));
_lbservicedate = new anywheresoftware.b4a.objects.LabelWrapper();
_lbservicedate.Initialize(mostCurrent.activityBA,"");
_lbservicedate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbservicedate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbservicedate.setTextSize((float) ((300*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbservicedate.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
_lbservicedate.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e"));
// switchObjectToInt returns the position of _i among 1, 2, 3, 4, so case 0 is service number 1 and
// case 3 is service number 4.
switch (BA.switchObjectToInt(_i,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_lbservice.setText(BA.ObjectToCharSequence("\u062a\u0639\u0648\u06cc\u0636 \u0631\u0648\u063a\u0646"));
 break; }
case 1: {
_lbservice.setText(BA.ObjectToCharSequence("\u062a\u0639\u0648\u06cc\u0636 \u0641\u06cc\u0644\u062a\u0631 \u0631\u0648\u063a\u0646"));
 break; }
case 2: {
_lbservice.setText(BA.ObjectToCharSequence("\u062a\u0639\u0648\u06cc\u0636 \u0641\u06cc\u0644\u062a\u0631 \u0647\u0648\u0627"));
 break; }
case 3: {
_lbservice.setText(BA.ObjectToCharSequence("\u062a\u0639\u0648\u06cc\u0636 \u0641\u06cc\u0644\u062a\u0631 \u0628\u0646\u0632\u06cc\u0646"));
 break; }
}
;
_panel.Initialize(mostCurrent.activityBA,"");
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_panel.setTag((Object)(_carid));
_separator.Initialize(mostCurrent.activityBA,"");
_separator.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)));
_medservicevalue.Initialize(mostCurrent.activityBA,"");
// The value mask allows up to nine digits. The date mask is four, two and two digits joined by
// dashes, which _save_click splits on '-'.
_medservicevalue.setFormat("#########");
_medservicevalue.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_medservicedate.Initialize(mostCurrent.activityBA,"");
_medservicedate.setFormat("####-##-##");
_medservicedate.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The Save and History prefixes route taps to _save_click and _history_click. Both images carry
// the service number _i as their tag.
_imgsave.Initialize(mostCurrent.activityBA,"Save");
_imgsave.setTag((Object)(_i));
_imgsave.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgsave.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgsave.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
_imghistory.Initialize(mostCurrent.activityBA,"History");
_imghistory.setTag((Object)(_i));
_imghistory.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imghistory.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgHistory.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
_panel.AddView((android.view.View)(_lbservice.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_panel.AddView((android.view.View)(_medservicevalue.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_lbservice.getTop()+_lbservice.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_panel.AddView((android.view.View)(_lbservicevalue.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),(int) (_lbservice.getTop()+_lbservice.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_panel.AddView((android.view.View)(_medservicedate.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_medservicevalue.getTop()+_medservicevalue.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_panel.AddView((android.view.View)(_lbservicedate.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),(int) (_medservicevalue.getTop()+_medservicevalue.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_panel.AddView((android.view.View)(_imghistory.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),(int) (_medservicedate.getTop()+_medservicedate.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_panel.AddView((android.view.View)(_imgsave.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA),(int) (_medservicedate.getTop()+_medservicedate.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// Every block except the fourth gets a 1 dip separator at its bottom edge.
if (_i<4) { 
_panel.AddView((android.view.View)(_separator.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));};
// Blocks are 35% of the height tall with a 2% gap, so each one starts 37% below the last. Example:
// on an 800 px screen that step is 280 + 16 = 296 px.
mostCurrent._svcarservice.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }
};
// The panel height is the final running top, which includes the gap after the fourth block.
mostCurrent._svcarservice.getPanel().setHeight(_top);
mostCurrent._svcarservice.getPanel().Invalidate();
// The scroll position goes back to the top, so a newly chosen car does not open at the previous
// car's offset.
mostCurrent._svcarservice.setScrollPosition((int) (0));
mostCurrent._svcarservice.FullScroll(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Calls View.getParent through reflection and wraps the result. _save_click and _history_click use
 * it to reach the block panel that carries the car id.
 */
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _getparent(anywheresoftware.b4a.objects.ConcreteViewWrapper _vw) throws Exception{
Reflection _r = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw = null;
_r = new Reflection();
_r.Target = (Object)(_vw.getObject());
_cvw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cvw.setObject((android.view.View)(_r.RunMethod("getParent")));
return _cvw;
}
/**
 * Replaces the views and maps of the current instance with fresh, uninitialized wrappers. It is
 * raised from afterFirstLayout before activity_create, so _createui can call Initialize on each
 * one. Module fields that are not set here keep their current values.
 */
public static String  _globals() throws Exception{
mostCurrent._layoutval = new LayoutValues();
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
mostCurrent._svmycars = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svcarservice = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svhistory = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._spbrand = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spmodel = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._mpbrands = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpmodels = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._btnsave = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mpmycars = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Reads the car id from the parent panel of the tapped image and the service number from the image
 * itself. With no records it shows a toast and stays put; otherwise _loadhistorydata has already
 * filled page 3 and the pager moves there.
 */
public static String  _history_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sen = null;
anywheresoftware.b4a.objects.PanelWrapper _parent = null;
_sen = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_sen.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_parent = new anywheresoftware.b4a.objects.PanelWrapper();
_parent.setObject((android.view.ViewGroup)(_getparent(_sen).getObject()));
if (_loadhistorydata((int)(BA.ObjectToNumber(_parent.getTag())),(int)(BA.ObjectToNumber(_sen.getTag())))==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0647\u0646\u0648\u0632 \u0647\u06cc\u0686 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a."),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._pager.GotoPage((int) (3),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Shared by each car row's panel, picture and arrow, which all carry the car id. A tap anywhere on
 * a row builds and opens the service page for that car, which is page 2.
 */
public static String  _loadcarservice_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sen = null;
_sen = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_sen.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_generateservicepage((int) (BA.ObjectToNumber(_sen.getTag())));
mostCurrent._pager.GotoPage((int) (2),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Rebuilds page 3 for one car and service number and returns the number of records cpublic
 * returned. With none it leaves the page cleared, returns 0 and adds nothing, and callers use that
 * 0 to decide whether to show the page.
 */
public static int  _loadhistorydata(int _carid,int _serviceid) throws Exception{
int _x = 0;
anywheresoftware.b4a.objects.collections.Map _mp = null;
int _top = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
com.quavovex.ikco.cpublic._mycarstructure _car = null;
BA.IterableList _carvalues = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbservice = null;
com.quavovex.ikco.cpublic._servicerecordstructure _record = null;
anywheresoftware.b4a.objects.PanelWrapper _pnd = null;
anywheresoftware.b4a.objects.ImageViewWrapper _delete = null;
String _yy = "";
String _mm = "";
String _dd = "";
anywheresoftware.b4a.objects.LabelWrapper _lbdate = null;
mostCurrent._svhistory.getPanel().RemoveAllViews();
mostCurrent._svhistory.getPanel().setHeight((int) (0));
mostCurrent._svhistory.getPanel().Invalidate();
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp = mostCurrent._cpublic._gethistory(mostCurrent.activityBA,_carid,_serviceid);
// The page was already cleared above, so returning 0 here also leaves page 3 empty.
if (_mp.getSize()==0) { 
_x = _mp.getSize();
 }else {
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb.setTextSize((float) ((400*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lb.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
mostCurrent._svhistory.getPanel().AddView((android.view.View)(_lb.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_carvalues = mostCurrent._mpmycars.Values();
{
final int step17 = 1;
final int limit17 = (int) (_carvalues.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
_car = (com.quavovex.ikco.cpublic._mycarstructure)(_carvalues.Get(_i));
if (_car.ID==_carid) { 
_lb.setText(BA.ObjectToCharSequence(_car.BrandName+" - "+_car.ModelName));
_lb.Invalidate();
 };
 }
};
// Layout: the title sits at 4%, the service label at 14%, and the rows start at 22% in steps of 8%
// (a 6% row plus a 2% gap). Example: three records give a panel height of 22 + 3*8 = 46% of the
// screen height.
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA);
_lbservice = new anywheresoftware.b4a.objects.LabelWrapper();
_lbservice.Initialize(mostCurrent.activityBA,"");
_lbservice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbservice.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbservice.setTextSize((float) ((300*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbservice.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
_lbservice.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (200),(int) (200),(int) (200)));
// These are the same service-number cases as in _generateservicepage; a number outside 1 to 4
// leaves the label empty.
switch (BA.switchObjectToInt(_serviceid,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_lbservice.setText(BA.ObjectToCharSequence("\u062a\u0639\u0648\u06cc\u0636 \u0631\u0648\u063a\u0646"));
 break; }
case 1: {
_lbservice.setText(BA.ObjectToCharSequence("\u062a\u0639\u0648\u06cc\u0636 \u0641\u06cc\u0644\u062a\u0631 \u0631\u0648\u063a\u0646"));
 break; }
case 2: {
_lbservice.setText(BA.ObjectToCharSequence("\u062a\u0639\u0648\u06cc\u0636 \u0641\u06cc\u0644\u062a\u0631 \u0647\u0648\u0627"));
 break; }
case 3: {
_lbservice.setText(BA.ObjectToCharSequence("\u062a\u0639\u0648\u06cc\u0636 \u0641\u06cc\u0644\u062a\u0631 \u0628\u0646\u0632\u06cc\u0646"));
 break; }
}
;
mostCurrent._svhistory.getPanel().AddView((android.view.View)(_lbservice.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
{
final anywheresoftware.b4a.BA.IterableList group37 = _mp.Values();
final int groupLen37 = group37.getSize()
;int index37 = 0;
;
for (; index37 < groupLen37;index37++){
_record = (com.quavovex.ikco.cpublic._servicerecordstructure)(group37.Get(index37));
_pnd = new anywheresoftware.b4a.objects.PanelWrapper();
_pnd.Initialize(mostCurrent.activityBA,"");
_pnd.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_delete = new anywheresoftware.b4a.objects.ImageViewWrapper();
_delete.Initialize(mostCurrent.activityBA,"DeleteRecord");
// All three ids are packed into one tag, which _deleterecord_click later splits back on ';'.
_delete.setTag((Object)(BA.NumberToString(_record.ID)+";"+BA.NumberToString(_carid)+";"+BA.NumberToString(_serviceid)));
_delete.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_delete.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
_lbdate = new anywheresoftware.b4a.objects.LabelWrapper();
_lbdate.Initialize(mostCurrent.activityBA,"");
_lbdate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbdate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbdate.setTextSize((float) ((400*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_lbdate.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_yy = BA.NumberToString(DateTime.GetYear(_record.Date));
_mm = BA.NumberToString(DateTime.GetMonth(_record.Date));
_dd = BA.NumberToString(DateTime.GetDayOfMonth(_record.Date));
// the stored Gregorian date is shown as a Persian date
_lbdate.setText(BA.ObjectToCharSequence(new ManamPersianDate().GregorianToPersian((int)(Double.parseDouble(_yy)),(int)(Double.parseDouble(_mm)),(int)(Double.parseDouble(_dd)))+" : \u062a\u0639\u0648\u06cc\u0636 \u062f\u0631 "+BA.NumberToString(_record.Value)+" \u06a9\u06cc\u0644\u0648\u0645\u062a\u0631 "));
_pnd.AddView((android.view.View)(_delete.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
// The date label starts to the right of the delete icon, at 5% of the width plus 5% of the height,
// and ends at 85% of the width.
_pnd.AddView((android.view.View)(_lbdate.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._svhistory.getPanel().AddView((android.view.View)(_pnd.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }
};
mostCurrent._svhistory.getPanel().setHeight(_top);
mostCurrent._svhistory.getPanel().Invalidate();
_x = _mp.getSize();
 };
return _x;
}
/**
 * Rebuilds the page-1 list from _mpmycars, one row per car in map order. Each row is 17% of the
 * screen height, placed at 17% * index. Example: three cars on an 800 px screen put rows at 0, 136
 * and 272 px in a 408 px panel.
 */
public static String  _loadmycars() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
int _size = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.ImageViewWrapper _arr = null;
anywheresoftware.b4a.objects.PanelWrapper _pnseparator = null;
BitmapLibrary _uc = null;
double _ratio = 0;
com.quavovex.ikco.cpublic._mycarstructure _mycar = null;
int _i = 0;
mostCurrent._svmycars.getPanel().RemoveAllViews();
mostCurrent._svmycars.getPanel().setHeight((int) (0));
mostCurrent._svmycars.getPanel().Invalidate();
_bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgarrowr.png");
// The row count comes from the map size, so an empty map adds no rows and a zero-height panel.
_size = mostCurrent._mpmycars.getSize();
_uc = new BitmapLibrary();
_uc.Initialize(processBA,"");
{
final int step17 = 1;
final int limit17 = (int) (_size-1);
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_arr = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pnseparator = new anywheresoftware.b4a.objects.PanelWrapper();
_mycar = new com.quavovex.ikco.cpublic._mycarstructure();
_mycar.Initialize();
_mycar = (com.quavovex.ikco.cpublic._mycarstructure)(mostCurrent._mpmycars.GetValueAt(_i));
_pnl.Initialize(mostCurrent.activityBA,"LoadCarService");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_img.Initialize(mostCurrent.activityBA,"LoadCarService");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
try {
// The asset name is built from the model id. Any failure to load it is stored as the last
// exception and leads to the fallback picture.
_img.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"car_m_"+BA.NumberToString(_mycar.ModelID)+".jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
// fall back to a generic picture when the model has no image
_img.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"car_1_1.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
 };
_lb.Initialize(mostCurrent.activityBA,"");
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lb.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lb.setText(BA.ObjectToCharSequence(_mycar.BrandName+anywheresoftware.b4a.keywords.Common.CRLF+_mycar.ModelName));
_lb.setTextSize((float) ((350*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._cpublic._setlinespacing(mostCurrent.activityBA,_lb,1.1,1.1);
_arr.Initialize(mostCurrent.activityBA,"LoadCarService");
_arr.setTag((Object)(BA.NumberToString(_mycar.ID)+";"+_lb.getText()));
_arr.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_arr.setBitmap(_bitmap1.getObject());
_img.setTag((Object)(_mycar.ID));
// The panel, the picture and the arrow each carry the car id and the LoadCarService prefix, so
// _loadcarservice_click gets the same id whichever one was tapped.
_pnl.setTag((Object)(_mycar.ID));
_arr.setTag((Object)(_mycar.ID));
_pnseparator.Initialize(mostCurrent.activityBA,"");
_pnseparator.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
// height/width ratio keeps the car picture's aspect
_ratio = (double) (_uc.getHeight(_img.getBitmap())*100)/_uc.getWidth(_img.getBitmap())/100.0;
// The picture is 30% of the width wide and ratio times that tall. Example: a 300x200 picture gives
// 200*100/300/100 = 0.667, so on a 600 px wide screen it is 180 px wide and 120 px tall.
_pnl.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (_ratio*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)));
_pnl.AddView((android.view.View)(_lb.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA));
_pnl.AddView((android.view.View)(_arr.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// Separators appear only between rows; the last index, _size - 1, gets none.
if (_i<(_size-1)) { 
_pnl.AddView((android.view.View)(_pnseparator.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));};
mostCurrent._svmycars.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA));
 }
};
// The panel height is set from the row count, so the scroll range ends exactly at the last row.
mostCurrent._svmycars.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA)*_size));
mostCurrent._svmycars.getPanel().Invalidate();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Saves one service record from the block whose Save image was tapped. The image's tag, the
 * service number, becomes Action, and the tag of its parent panel becomes the car id. The panel's
 * views are walked in order, and _state decides whether a masked field is read as the value (1) or
 * the date (2). A record is written only after both have parsed.
 */
public static String  _save_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sen = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
com.quavovex.ikco.cpublic._servicerecordstructure _record = null;
MaskedEditTextWrapper _last = null;
int _state = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _x = null;
MaskedEditTextWrapper _vl = null;
String[] _pdate = null;
String[] _date = null;
String _yy = "";
String _mm = "";
String _dd = "";
String _savedate = "";
Phone _ph = null;
_sen = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_sen.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_getparent(_sen).getObject()));
// The state starts at 1, so the first masked field met is read as the value; _generateservicepage
// adds the value field before the date field.
_state = (int) (1);
_record = new com.quavovex.ikco.cpublic._servicerecordstructure();
_last = new MaskedEditTextWrapper();
_x = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// the first masked field holds the kilometre value, the second the Persian date
{
final anywheresoftware.b4a.BA.IterableList group9 = _pnl.GetAllViewsRecursive();
final int groupLen9 = group9.getSize()
;int index9 = 0;
;
for (; index9 < groupLen9;index9++){
_x.setObject((android.view.View)(group9.Get(index9)));
// Only masked fields are handled; labels and images in the panel are skipped.
if (_x.getObjectOrNull() instanceof MaskedEditText) { 
_vl = new MaskedEditTextWrapper();
_vl.setObject((MaskedEditText)(_x.getObject()));
// switchObjectToInt gives 0 for state 1 and 1 for state 2, and any other state matches no case.
switch (BA.switchObjectToInt(_state,(int) (1),(int) (2))) {
case 0: {
_record.Initialize();
_record.Action = (int)(BA.ObjectToNumber(_sen.getTag()));
_record.CarID = (int)(BA.ObjectToNumber(_pnl.getTag()));
try {
_record.Value = (int)(Double.parseDouble(_vl.getCompactText()));
// A value of zero is refused just like text that does not parse: a toast, focus back on the field,
// and a return without saving.
if (_record.Value==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
_vl.RequestFocus();
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
 };
_state = (int) (2);
// _last remembers the value field so that both fields can be cleared once the save succeeds.
_last = _vl;
 } 
       catch (Exception e28) {
			processBA.setLastException(e28);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
_vl.RequestFocus();
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
 };
 break; }
case 1: {
try {
// The date text is split on '-' into year, month and day. Fewer than three parts or a non-number
// throws and lands in the catch below, which shows the same toast as for a bad value.
_pdate = Regex.Split("-",_vl.getCompactText());
_yy = _pdate[(int) (0)];
_mm = _pdate[(int) (1)];
_dd = _pdate[(int) (2)];
// PersianToGregorian returns a '/'-separated string, which is split again into its parts.
_savedate = new ManamPersianDate().PersianToGregorian((int)(Double.parseDouble(_yy)),(int)(Double.parseDouble(_mm)),(int)(Double.parseDouble(_dd)));
_date = Regex.Split("/",_savedate);
// Sets the static DateTime format that DateParse below uses; it stays in effect for later DateTime
// calls in the process.
DateTime.setDateFormat("yyyy/MM/dd");
_yy = _date[(int) (0)];
_mm = _date[(int) (1)];
_dd = _date[(int) (2)];
// A one-digit month or day is padded to two digits to fit yyyy/MM/dd; for example, month 3 becomes
// 03.
if (_mm.length()==1) { 
_mm = "0"+_mm;};
if (_dd.length()==1) { 
_dd = "0"+_dd;};
_savedate = _yy+"/"+_mm+"/"+_dd;
_record.Date = DateTime.DateParse(_savedate);
// This is the only place the record is written, and it runs only after both the value and the date
// have parsed.
mostCurrent._cpublic._addservicerecord(mostCurrent.activityBA,_record);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0630\u062e\u06cc\u0631\u0647 \u06af\u0631\u062f\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
// After saving, both fields are cleared, focus returns to the value field and the keyboard is
// hidden. The state goes back to 1, so another masked field would start a new record.
_last.setText((Object)(""));
_vl.setText((Object)(""));
_last.RequestFocus();
_ph = new Phone();
_ph.HideKeyboard(mostCurrent._activity);
_state = (int) (1);
 } 
       catch (Exception e52) {
			processBA.setLastException(e52);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
_vl.RequestFocus();
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
 };
 break; }
}
;
 };
 }
};
return "";
}
/**
 * Checks both spinners, then looks up the brand and the model by name to fill their ids and names
 * before handing the car to cpublic. With duplicate names the last match wins. With no match, the
 * id and name fields keep what Initialize gave them.
 */
public static String  _savemycar_click() throws Exception{
com.quavovex.ikco.cpublic._mycarstructure _mycar = null;
BA.IterableList _values = null;
int _i = 0;
com.quavovex.ikco.cpublic._brandstructure _brandmp = null;
com.quavovex.ikco.cpublic._modelstructure _modelmp = null;
_mycar = new com.quavovex.ikco.cpublic._mycarstructure();
_mycar.Initialize();
// A selection index of -1 means nothing is chosen, which shows a toast and moves focus to that
// spinner instead of saving.
if (mostCurrent._spbrand.getSelectedIndex()==-1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0631\u06a9\u062a \u0633\u0627\u0632\u0646\u062f\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a."),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spbrand.RequestFocus();
 }else if(mostCurrent._spmodel.getSelectedIndex()==-1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062f\u0644 \u062e\u0648\u062f\u0631\u0648 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a."),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spmodel.RequestFocus();
 }else {
_values = mostCurrent._mpbrands.Values();
{
final int step12 = 1;
final int limit12 = (int) (_values.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_brandmp = (com.quavovex.ikco.cpublic._brandstructure)(_values.Get(_i));
// The brand is looked up by the spinner's text while ignoring case, because the spinner holds
// names, not ids.
if (_brandmp.Name.equalsIgnoreCase(mostCurrent._spbrand.getSelectedItem())) { 
_mycar.BrandID = _brandmp.id;
_mycar.BrandName = _brandmp.Name;
 };
 }
};
// Only _mpmodels is searched, so the model has to belong to the brand that last refilled the model
// spinner.
_values = mostCurrent._mpmodels.Values();
{
final int step17 = 1;
final int limit17 = (int) (_values.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
_modelmp = (com.quavovex.ikco.cpublic._modelstructure)(_values.Get(_i));
if (_modelmp.Name.equalsIgnoreCase(mostCurrent._spmodel.getSelectedItem())) { 
_mycar.ModelID = _modelmp.id;
_mycar.ModelName = _modelmp.Name;
 };
 }
};
// The car list on page 1 is not rebuilt here; _showmycars_click reloads it from cpublic when it is
// next opened.
mostCurrent._cpublic._addmycar(mostCurrent.activityBA,_mycar);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0648\u062f\u0631\u0648 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f."),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Reloads the saved cars from cpublic on each tap. With none it shows a toast and stays on page 0;
 * otherwise it builds the list and moves to page 1.
 */
public static String  _showmycars_click() throws Exception{
mostCurrent._mpmycars.Initialize();
mostCurrent._mpmycars = mostCurrent._cpublic._getmycars(mostCurrent.activityBA);
if (mostCurrent._mpmycars.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u0646\u0648\u0632 \u0647\u06cc\u0686 \u062e\u0648\u062f\u0631\u0648\u06cc\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a."),anywheresoftware.b4a.keywords.Common.True);
 }else {
_loadmycars();
mostCurrent._pager.GotoPage((int) (1),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Runs when a brand is picked and refills the model spinner and _mpmodels for the brand whose name
 * matches the picked text, ignoring case. If no brand matches, the old models stay.
 */
public static String  _spbrand_itemclick(int _position,Object _value) throws Exception{
BA.IterableList _values = null;
com.quavovex.ikco.cpublic._brandstructure _brandmp = null;
BA.IterableList _modelvalues = null;
int _i = 0;
int _j = 0;
com.quavovex.ikco.cpublic._modelstructure _modelmp = null;
_values = mostCurrent._mpbrands.Values();
{
final int step4 = 1;
final int limit4 = (int) (_values.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_brandmp = (com.quavovex.ikco.cpublic._brandstructure)(_values.Get(_i));
if (_brandmp.Name.equalsIgnoreCase(BA.ObjectToString(_value))) { 
// Clearing before adding drops the previous brand's models, so the model spinner lists only the
// new brand's models.
mostCurrent._spmodel.Clear();
mostCurrent._mpmodels.Initialize();
mostCurrent._mpmodels = mostCurrent._cpublic._getmodels(mostCurrent.activityBA,_brandmp.id);
_modelvalues = mostCurrent._mpmodels.Values();
{
final int step10 = 1;
final int limit10 = (int) (_modelvalues.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit10 ;_j = _j + step10 ) {
_modelmp = (com.quavovex.ikco.cpublic._modelstructure)(_modelvalues.Get(_j));
mostCurrent._spmodel.Add(_modelmp.Name);
 }
};
 };
 }
};
return "";
}
}
