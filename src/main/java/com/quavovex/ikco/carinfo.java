/*
 * Runs an Android activity that lets the user drill down through car data in four pager pages:
 * brands, then models, then the entries called tips, then one car's detail page with five
 * switchable sections, a gallery and PDF links. The Android callbacks create one process-wide BA
 * on first use and poll every 5 ms until the root layout has a width. They then build the activity
 * BA, run _globals, and raise activity_create and activity_resume by name. _activity_create loads
 * fonts and navigation bitmaps and calls _createui, which builds the pages and queues
 * _getbrandlist. Each list row carries a semicolon-joined tag of id and name, which the next click
 * handler splits to choose the data for the following page before it moves the pager. The static
 * handlers reach every view through mostCurrent, which onCreate and onResume set and onPause
 * clears, so they depend on a live instance.
 */
package com.quavovex.ikco;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

import com.rootsoft.bitmaplibrary.BitmapLibrary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class carinfo extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. onCreate and onResume set it, and onPause sets
	 * it to null. Every static handler below dereferences it to reach views, and WaitForLayout and
	 * ResumeMessage compare against it so they do nothing for an instance that is no longer
	 * current.
	 */
	public static carinfo mostCurrent;
	/**
	 * Set once WaitForLayout has handed off to afterFirstLayout. onCreate resets it to false so
	 * the poll for a new instance runs again, and the poll returns early while it is true so the
	 * setup cannot run twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It starts true and afterFirstLayout clears
	 * it after the first create. Because it is static, any later re-creation of the activity in
	 * the same process sees false.
	 */
	static boolean isFirst = true;
    /**
     * With this false, onCreate requests FEATURE_NO_TITLE before setContentView, so the window has
     * no title bar.
     */
    public static final boolean includeTitle = false;
    public static final boolean fullScreen = false;
    /**
     * A weak reference to an instance that paused without finishing. If a different instance is
     * created while that one still exists, onCreate finishes it, so only one copy of this screen
     * stays alive. onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * The process-wide BA, shared by all instances of this activity. The first onCreate creates it
     * and later ones reuse it, because the field is static. It resolves subs by name for
     * raiseEvent, subExists and runHook.
     */
    public static BA processBA;
    private static boolean processGlobalsRun = false;
    /**
     * The root view given to setContentView. WaitForLayout reads its measured size.
     */
    BALayout layout;
    /**
     * The BA tied to this particular activity instance. It stays null until afterFirstLayout runs,
     * and onResume uses that null to tell the first resume apart from later ones.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Lazily created in addMenuItem and read in onCreateOptionsMenu. It is null when no item has
     * been added, which makes the options menu return false.
     */
    ArrayList<B4AMenuItem> menuItems;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// mostCurrent is set right away so that the delayed layout poll, which only reads the
		// static field, finds this instance.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA. Later instances skip to the
		// previousOne check and reuse the existing one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quavovex.ikco", "com.quavovex.ikco.carinfo");
			// Registers this class with processBA so that later lookups by sub name, such as
			// subExists and raiseEvent, can resolve the handler methods below.
			processBA.loadHtSubs(this.getClass());
	        // The display density becomes the layout scale factor. For example, a density of 3.0
	        // means one dip is three pixels, which the Dip and percent helpers used by the
	        // handlers depend on.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps a re-created activity from finishing itself when the weak
			// reference still points at the same object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (carinfo).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised create and resume, so
        // events are not treated as arriving at a running screen before then.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature to be called before setContentView, which is why this
		// comes before the layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // The weak activity BA reference is cleared until afterFirstLayout publishes the new one,
        // so nothing reaches the previous instance's BA in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The flag is reset for this instance. Without this, a poll after re-creation would return
		// immediately and the screen would never be built.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms poll is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout has been measured, because the percent-based sizes used in
	 * _createui need the real screen size.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops here if another run has already completed setup.
			if (afterFirstLayout)
				return;
			// Stops polling when no instance is current, for example after onPause cleared
			// mostCurrent.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been laid out yet, so the same runnable is
			// re-posted 5 ms later and the check is repeated.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezes the root's layout params at the measured pixel size before the flag is set
			// and setup begins.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second stage of creation, run once the layout has a size. The order is fixed: build the
	 * activity BA, run the process and activity globals, raise activity_create, then mark the
	 * activity as resumed and raise activity_resume.
	 */
	private void afterFirstLayout() {
        // A poll scheduled for an older instance can fire after a newer one has become current, so
        // only the current instance continues.
        if (this != mostCurrent)
			return;
		// The activity-level BA is bound to this activity and its root layout, with processBA as
		// its parent, and is what the handlers pass to view Initialize calls.
		activityBA = new BA(this, layout, processBA, "com.quavovex.ikco", "com.quavovex.ikco.carinfo");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The wrapper id counter restarts at 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell runtime mode: the extra SHELL and CREATE events are raised, and the
        // activity wrapper is re-initialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.ikco.carinfo", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals, and both run before activity_create,
        // because _activity_create reads objects those steps allocate.
        initializeProcessGlobals();		
        // This raises "globals", which runs _globals below and allocates fresh wrappers for every
        // view field that _createui later initializes.
        initializeGlobals();
        
        BA.LogInfo("** Activity (carinfo) Create, isFirst = " + isFirst + " **");
        // This raises activity_create with isFirst, which reaches _activity_create below and
        // builds the whole UI.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can take long enough for another instance to become current. In that
		// case this one stops before marking itself resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (carinfo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is invalidated through reflection, so items added
        // during activity_create are shown. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	
	/**
	 * Collects menu items as they are added, before Android asks for the menu. onCreateOptionsMenu
	 * turns them into real menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems. A hook can take it over completely, and with no
	 * items the menu is reported as absent.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists, which onOptionsItemSelected then calls.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has handled menu creation, so the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items exist tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
				        // marked addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul because subs are looked up by lowercase
			// name. The listener appends "_click" to it.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar home item.
    if (item.getItemId() == android.R.id.home) {
        // Raised without checking that the sub exists. The home button is only enabled when it
        // does.
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // The hook result is ignored and true is always returned, so the menu is always shown when it
    // exists.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    // onStart and onStop only forward to hooks. No activity event is raised for them.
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
       // The focus event is raised only if a handler sub is defined.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the named event, with the item's title as the sender. It returns
	 * true so Android treats the click as consumed.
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
     * Gives the class object to calls that need this activity by type, such as CallSubDelayed in
     * _createui.
     */
    public static Class<?> getObject() {
		return carinfo.class;
	}
	/**
	 * These cache subExists results for key handling. They are null until the first key event, and
	 * later events reuse the stored answer.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any activity handler runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the Back key is handled in a posted runnable and reported as
			// consumed at once. The runnable then runs the handler and may finish the activity.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler inline. The result decides whether the default
				// handling in super still runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		// Reached when no activity_keypress sub exists, or when the handler returned false for a
		// key other than Back.
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress counts as consumed. A false result for Back
		 * finishes the activity. For example, on page 2 _activity_keypress moves to page 1 and
		 * returns True, so nothing else happens. On page 0 it returns False, so finish() runs.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			// false hands non-Back keys that the handler declined back to onKeyDown, which then
			// calls super.
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown: hook first, then a cached subExists check, and a null or true
        // result from activity_keyup consumes the key.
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
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the activity pauses before the first layout finished. Then
        // there is nothing to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (carinfo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending WaitForLayout and ResumeMessage runs from acting on
        // this instance.
        mostCurrent = null;
		// Only an activity kept alive, not finishing, is remembered, so that a later onCreate can
		// finish it if a new instance replaces it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The weak reference is dropped so a destroyed instance is not finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first create, activityBA is still null and afterFirstLayout raises resume itself,
        // so the posted resume is skipped there.
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * A resume event posted to the handler. It holds the activity weakly so it does not keep a
     * closed activity in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            carinfo mc = mostCurrent;
			// Nothing happens if the activity was paused, collected or replaced between posting
			// and running.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (carinfo) Resume **");
            // mostCurrent is checked again right before raising, so the event only reaches the
            // instance that is still current.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result goes to processBA first, and then the hook sees the request and result codes
        // without the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" event, which runs _globals for this instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission, with a flag that is true
        // when the grant result is 0, which is PackageManager.PERMISSION_GRANTED. For example, two
        // requested permissions produce two events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Five normal-state navigation button bitmaps, indexed 0 to 4 for button tags 1 to 5.
 * _process_globals allocates them and _activity_create loads them. Because the field is static,
 * they outlive a single activity instance.
 */
public static CanvasWrapper.BitmapWrapper[] _arrnavbutton = null;
/**
 * Highlighted variants of the same five buttons, with the same indexing. _loadpage_click swaps
 * between the two arrays.
 */
public static CanvasWrapper.BitmapWrapper[] _arrnavbuttonh = null;
/**
 * Holds the four page panels in order: brands, models, tips, car detail. Pager indexes 0 to 3
 * match that order.
 */
public de.amberhome.viewpager.AHPageContainer _container = null;
/**
 * Shows one page at a time. Swiping is disabled in _createui, so only handlers and the Back key
 * change pages.
 */
public de.amberhome.viewpager.AHViewPager _pager = null;
/**
 * The brand list on page 1, refilled by _getbrandlist.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _svbrnad = null;
/**
 * The model list on page 2, cleared and refilled by _loadmodels_click.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _svmodel = null;
/**
 * The tip list on page 3, cleared and refilled by _loadtips_click.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _svtip = null;
/**
 * Filled by _loadcarlist.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcar = null;
/**
 * The header titles of the four pages. The click handlers set titles 2 to 4 from the tapped row's
 * tag.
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
 * The detail area of page 4 below its header. _loadcarinfo empties and rebuilds it for each car.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlcarinfo = null;
/**
 * The five section buttons of the detail page, tagged 1 to 5 and wired to the "LoadPage" event.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgnavbutton1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgnavbutton2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgnavbutton3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgnavbutton4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgnavbutton5 = null;
/**
 * The five section panels of the detail page. _loadpage_click keeps exactly one of them visible.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcenter = null;
/**
 * The strip holding the section buttons. Its background is swapped for each selected section.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavigation = null;
/**
 * Device layout values. Their width and height are the maximum sample size for every bitmap loaded
 * here.
 */
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
/**
 * References to the app's other modules. In the shown code, _main supplies the fonts and _cpublic
 * the data lookups.
 */
public com.quavovex.ikco.main _main = null;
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
 * Runs on each activity creation. Fonts are loaded only if no earlier activity loaded them, all
 * ten navigation bitmaps are reloaded at screen size, and then the UI is built.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The fonts live in main and are shared by all screens, so they are loaded from assets only when
// not yet initialized.
if (mostCurrent._main._ffontnormal.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._ffontnormal.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("bmitra.ttf")));};
if (mostCurrent._main._ffontbold.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._ffontbold.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("bmitrab.ttf")));};
// Must come before the bitmap loads, which use the width and height read here as their sample
// limits.
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// InitializeSample decodes each asset scaled down to fit within the screen size. Array slot n
// holds the image for the button tagged n+1.
_arrnavbutton[(int) (0)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtninfo1.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbutton[(int) (1)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtninfo2.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbutton[(int) (2)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtninfo3.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbutton[(int) (3)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtninfo4.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbutton[(int) (4)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtninfo5.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbuttonh[(int) (0)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtninfo1h.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbuttonh[(int) (1)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtninfo2h.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbuttonh[(int) (2)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtninfo3h.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbuttonh[(int) (3)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtninfo4h.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
_arrnavbuttonh[(int) (4)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgbtninfo5h.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height);
// Runs last, because building the UI reads the fonts, the layout values and these bitmaps.
_createui();
return "";
}
/**
 * On Back it steps the pager one page back and returns True, so the key is consumed. On page 0, or
 * for any other key, it returns False, and HandleKeyDelayed then finishes the activity for Back.
 * An exception is recorded and also yields False.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
try { 
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pager.getCurrentPage()>0) { 
mostCurrent._pager.setCurrentPage(mostCurrent._pager.getCurrentPage()-1);
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Present so the pause and resume events have a target. Neither does any work.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles all four header back arrows, which share the event name "Back". It steps back one page,
 * and on page 0 it closes the activity itself.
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
 * Drops a trailing dash from a field value by cutting at the last "-". For example "4 doors-"
 * becomes "4 doors", "a-b-" becomes "a-b" and "-" becomes an empty string. Values with no trailing
 * dash, such as "-5", are returned unchanged. A null value throws.
 */
public static String  _checkemptyfield(String _value) throws Exception{
if (_value.endsWith("-")) { 
return _value.substring((int) (0),_value.lastIndexOf("-"));
 }else {
return _value;
 }
}
/**
 * Builds the four pager pages: each gets the same gradient, a header image, a back arrow and a
 * title. The three list pages get a scroll view, and page 4 gets the detail panel. The pager is
 * then attached to the activity and the brand list is queued.
 */
public static String  _createui() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgbackground = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgbackground2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgbackground3 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgbackground4 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmppage = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _arrowl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _backbutton = null;
anywheresoftware.b4a.objects.ImageViewWrapper _backbutton2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _backbutton3 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _backbutton4 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
// One header bitmap is loaded once and set on four separate ImageViews, because a view can have
// only one parent.
_bmppage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmppage.Initialize(File.getDirAssets(),"imginnerheader.jpg");
_imgbackground = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgbackground.Initialize(mostCurrent.activityBA,"");
_imgbackground.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_imgbackground.setBitmap(_bmppage.getObject());
_imgbackground2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgbackground2.Initialize(mostCurrent.activityBA,"");
_imgbackground2.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_imgbackground2.setBitmap(_bmppage.getObject());
_imgbackground3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgbackground3.Initialize(mostCurrent.activityBA,"");
_imgbackground3.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_imgbackground3.setBitmap(_bmppage.getObject());
_imgbackground4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgbackground4.Initialize(mostCurrent.activityBA,"");
_imgbackground4.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_imgbackground4.setBitmap(_bmppage.getObject());
_arrowl = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_arrowl.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgarrowl.png");
_backbutton = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The event name "Back" routes taps on any of the four arrows to _back_click.
_backbutton.Initialize(mostCurrent.activityBA,"Back");
_backbutton.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_backbutton.setBitmap((android.graphics.Bitmap)(_arrowl.getObject()));
_backbutton2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_backbutton2.Initialize(mostCurrent.activityBA,"Back");
_backbutton2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_backbutton2.setBitmap((android.graphics.Bitmap)(_arrowl.getObject()));
_backbutton3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_backbutton3.Initialize(mostCurrent.activityBA,"Back");
_backbutton3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_backbutton3.setBitmap((android.graphics.Bitmap)(_arrowl.getObject()));
_backbutton4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_backbutton4.Initialize(mostCurrent.activityBA,"Back");
_backbutton4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_backbutton4.setBitmap((android.graphics.Bitmap)(_arrowl.getObject()));
mostCurrent._lblpage1title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage1title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblpage1title.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lblpage1title.setText(BA.ObjectToCharSequence("اطلاعات خودروها"));
// Title size is 8% of the height in pixels times 500, divided by 1000 dip in pixels. For example,
// at 1920 px tall and density 3: 153 * 500 / 3000 = 25.5. The page 4 title uses 400 instead, which
// gives 20.4.
mostCurrent._lblpage1title.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*500)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage1title.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
mostCurrent._lblpage2title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage2title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblpage2title.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lblpage2title.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*500)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage2title.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
mostCurrent._lblpage3title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage3title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblpage3title.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lblpage3title.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*500)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage3title.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
mostCurrent._lblpage4title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpage4title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblpage4title.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lblpage4title.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*400)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblpage4title.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontbold.getObject()));
mostCurrent._container.Initialize(mostCurrent.activityBA);
// The pager is built over the container, and its event prefix "Pager" routes to the _pager_
// handlers below.
mostCurrent._pager.Initialize2(mostCurrent.activityBA,mostCurrent._container,"Pager");
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// A vertical gradient from dark grey (85) to near black (20). The same drawable object is set as
// the background of all four pages.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (85),(int) (85),(int) (85)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (20),(int) (20),(int) (20))});
_gd.setCornerRadius(0);
mostCurrent._pnlpage1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage1.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._pnlpage2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage2.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._pnlpage3.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage3.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._pnlpage4.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpage4.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
// Views are added in order: header image, back arrow, title. The full-width title is added last
// and sits above the others.
mostCurrent._pnlpage1.AddView((android.view.View)(_imgbackground.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// The back arrow is a square 8% of the height on each side, placed 2.5% of the width from the
// left.
mostCurrent._pnlpage1.AddView((android.view.View)(_backbutton.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage1.AddView((android.view.View)(mostCurrent._lblpage1title.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(_imgbackground2.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(_backbutton2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage2.AddView((android.view.View)(mostCurrent._lblpage2title.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage3.AddView((android.view.View)(_imgbackground3.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage3.AddView((android.view.View)(_backbutton3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage3.AddView((android.view.View)(mostCurrent._lblpage3title.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage4.AddView((android.view.View)(_imgbackground4.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage4.AddView((android.view.View)(_backbutton4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlpage4.AddView((android.view.View)(mostCurrent._lblpage4title.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlcarinfo.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlcarinfo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The detail panel starts under the 8% header and fills the remaining 92% of page 4.
mostCurrent._pnlpage4.AddView((android.view.View)(mostCurrent._pnlcarinfo.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (92),mostCurrent.activityBA));
// The order of these AddPage calls fixes the page indexes used by GotoPage: 0 brands, 1 models, 2
// tips, 3 detail.
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage1.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage2.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage3.getObject()),"");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._pnlpage4.getObject()),"");
mostCurrent._pager.setCurrentPage((int) (0));
// With paging disabled, the user cannot swipe to a page whose list has not been filled yet.
mostCurrent._pager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Starts with an inner panel height of 0. The list builders set the height to the number of rows
// times the row height.
mostCurrent._svbrnad.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svbrnad.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._svbrnad.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._svbrnad.getObject());
// The scroll bar is hidden through reflection, because the wrapper has no property for it.
_r.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
// 2 = View.OVER_SCROLL_NEVER
try { 
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
// The list fills the page from 10% to 95% of the height, leaving a gap below the 8% header.
mostCurrent._pnlpage1.AddView((android.view.View)(mostCurrent._svbrnad.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._svmodel.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svmodel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._svmodel.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._svmodel.getObject());
_r.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
try { 
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
mostCurrent._pnlpage2.AddView((android.view.View)(mostCurrent._svmodel.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._svtip.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svtip.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._svtip.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._svtip.getObject());
_r.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
try { 
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
mostCurrent._pnlpage3.AddView((android.view.View)(mostCurrent._svtip.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
// CallSubDelayed runs _getbrandlist after the current event finishes, so the list is filled after
// the pages are attached.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,carinfo.getObject(),"GetBrandList");
return "";
}
/**
 * Rebuilds page 1 from scratch: one 17%-high row per brand, each with a logo, a name and an arrow,
 * all raising "LoadModels" with a tag of "id;name".
 */
public static String  _getbrandlist() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _arrowr = null;
anywheresoftware.b4a.objects.collections.Map _brands = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnlnavigationpanel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgmanlogo = null;
anywheresoftware.b4a.objects.LabelWrapper _lblmanname = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgarrow = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlline = null;
com.quavovex.ikco.cpublic._brandstructure _curbrand = null;
// The panel is emptied and its height reset first, so repeated calls do not stack rows.
mostCurrent._svbrnad.getPanel().RemoveAllViews();
mostCurrent._svbrnad.getPanel().setHeight((int) (0));
mostCurrent._svbrnad.getPanel().Invalidate();
_arrowr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_arrowr.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgarrowr.png");
_brands = new anywheresoftware.b4a.objects.collections.Map();
_brands.Initialize();
// The freshly initialized Map is replaced by the one cpublic returns. Rows follow that map's
// order.
_brands = mostCurrent._cpublic._getbrands(mostCurrent.activityBA);
_i = 0;
{
// With an empty map the limit is -1, so no row is built and the panel height ends at 0.
final int limit = (int) (_brands.getSize()-1);
for (_i = (int) (0); _i <= limit; _i++) {
_pnlnavigationpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_imgmanlogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblmanname = new anywheresoftware.b4a.objects.LabelWrapper();
_imgarrow = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pnlline = new anywheresoftware.b4a.objects.PanelWrapper();
_curbrand = new com.quavovex.ikco.cpublic._brandstructure();
_curbrand.Initialize();
_curbrand = (com.quavovex.ikco.cpublic._brandstructure)(_brands.GetValueAt(_i));
// All three views of a row use "LoadModels", so a tap anywhere on the row, logo or arrow reaches
// _loadmodels_click with the same tag.
_pnlnavigationpanel.Initialize(mostCurrent.activityBA,"LoadModels");
_pnlnavigationpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_imgmanlogo.Initialize(mostCurrent.activityBA,"LoadModels");
_imgmanlogo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
// The logo is looked for first in internal storage, then in assets, then the generic
// imgmanlogo_0.jpg. That last load is not guarded, so if it fails the exception leaves this
// method.
try { 
_imgmanlogo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"imgmanlogo_"+BA.NumberToString(_curbrand.id)+".jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
try { 
_imgmanlogo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgmanlogo_"+BA.NumberToString(_curbrand.id)+".jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
_imgmanlogo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgmanlogo_0.jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
 };
 };
_lblmanname.Initialize(mostCurrent.activityBA,"");
_lblmanname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (190),(int) (255)));
_lblmanname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblmanname.setTypeface((android.graphics.Typeface)(mostCurrent._main._ffontnormal.getObject()));
_lblmanname.setText(BA.ObjectToCharSequence(_curbrand.Name));
_lblmanname.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*450)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
// The tag is "id;name". For example "3;" followed by the label text, which _loadmodels_click
// splits on ";".
_imgmanlogo.setTag((Object)(BA.NumberToString(_curbrand.id)+";"+_lblmanname.getText()));
_pnlnavigationpanel.setTag((Object)(BA.NumberToString(_curbrand.id)+";"+_lblmanname.getText()));
_imgarrow.Initialize(mostCurrent.activityBA,"LoadModels");
_imgarrow.setTag((Object)(BA.NumberToString(_curbrand.id)+";"+_lblmanname.getText()));
_imgarrow.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgarrow.setBitmap((android.graphics.Bitmap)(_arrowr.getObject()));
_pnlline.Initialize(mostCurrent.activityBA,"");
_pnlline.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (150),(int) (150)));
// The logo box is 30% of the width wide and 20.11% of the width tall, so its height follows the
// screen width rather than its height.
_pnlnavigationpanel.AddView((android.view.View)(_imgmanlogo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.11),mostCurrent.activityBA));
_pnlnavigationpanel.AddView((android.view.View)(_lblmanname.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.11),mostCurrent.activityBA));
// The arrow is a square 6% of the height on each side, flush with the right edge: its x is the
// full width minus that square's size.
_pnlnavigationpanel.AddView((android.view.View)(_imgarrow.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// Dividers go under every row but the last. For example, 3 brands get dividers under rows 0 and 1.
if (_i<_brands.getSize()-1) { 
_pnlnavigationpanel.AddView((android.view.View)(_pnlline.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 };
// Row i starts at i times 17% of the height. For example, at 1920 px tall one row is 326 px, so
// row 2 starts at 652.
mostCurrent._svbrnad.getPanel().AddView((android.view.View)(_pnlnavigationpanel.getObject()),(int) (0),(int) (_i*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA));
 }
};
// The panel height is the row count times the row height. For example, 5 brands at 326 px gives
// 1630 px of scrollable content.
mostCurrent._svbrnad.getPanel().setHeight((int) (_brands.getSize()*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA)));
mostCurrent._svbrnad.getPanel().Invalidate();
return "";
}
/**
 * Handles a tap on a tip row, whose tag is "tipid;name;modelid". It sets the page 4 title, builds
 * the detail page and animates to page index 3.
 */
public static String  _getcarinfo_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _img = null;
String[] _tags = null;
int _tipid = 0;
int _modelid = 0;
_img = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_img.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_tags = new String[(int) (2)];
java.util.Arrays.fill(_tags,"");
// The split result replaces the two-slot array. The tag must have three parts, because index 2 is
// read below.
_tags = Regex.Split(";",BA.ObjectToString(_img.getTag()));
_tipid = 0;
_modelid = 0;
mostCurrent._lblpage4title.setText(BA.ObjectToCharSequence(_tags[(int) (1)]));
mostCurrent._lblpage4title.Invalidate();
// Parsing through Double accepts both "12" and "12.0". A non-numeric part throws
// NumberFormatException.
_tipid = (int)(Double.parseDouble(_tags[(int) (0)]));
_modelid = (int)(Double.parseDouble(_tags[(int) (2)]));
// The detail page is built before the pager moves, so it is complete when it slides in.
_loadcarinfo(_tipid,_modelid);
mostCurrent._pager.GotoPage((int) (3),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs for each new activity instance through the "globals" event. It only creates empty wrappers.
 * The views themselves are made later by the Initialize calls in _createui and _loadcarinfo.
 */
public static String  _globals() throws Exception{
mostCurrent._container = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._pager = new de.amberhome.viewpager.AHViewPager();
mostCurrent._svbrnad = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svmodel = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svtip = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svcar = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblpage1title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpage2title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpage3title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpage4title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlpage1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpage2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpage3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpage4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcarinfo = new anywheresoftware.b4a.objects.PanelWrapper();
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
mostCurrent._pnlcenter = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlnavigation = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
return "";
}
// The tip id selects the car data and its gallery images, the model id the preview image and the PDF files.
public static String  _loadcarinfo(int _tipid,int _modelid) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlbg = null;
anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsv = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
com.quavovex.ikco.cpublic._carstructure _thecar = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgpreview = null;
com.rootsoft.bitmaplibrary.BitmapLibrary _bitmaplibrary1 = null;
double _imgrelheight = 0;
LabelWrapper _lblspecs = null;
LabelWrapper _lblequipment = null;
LabelWrapper _lblextra1 = null;
LabelWrapper _lblextra2 = null;
LabelWrapper _lblwarranty = null;
LabelWrapper _lblspecstitle = null;
LabelWrapper _lblequipmenttitle = null;
LabelWrapper _lblgallerytitle = null;
LabelWrapper _lblguidetitle = null;
LabelWrapper _lblwarrantytitle = null;
ScrollViewWrapper _svspecs = null;
ScrollViewWrapper _svequipment = null;
ScrollViewWrapper _svgallery = null;
ScrollViewWrapper _svguide = null;
ScrollViewWrapper _svwarranty = null;
BitmapDrawable _bdheader = null;
GradientDrawable _gdbg = null;
int _gallerywidth = 0;
double _galleryrelheight = 0;
PanelWrapper _pnlbrochure = null;
PanelWrapper _pnlguide = null;
LabelWrapper _lblbrochure = null;
LabelWrapper _lblguide = null;
BitmapDrawable _bdbrochure = null;
BitmapDrawable _bdguide = null;
String _brochurefile = "";
String _guidefile = "";
RichStringBuilder.RichString _rs = null;
String _text = "";
// The previous car's views are removed, so each call starts from an empty detail area.
mostCurrent._pnlcarinfo.RemoveAllViews();
mostCurrent._pnlcarinfo.Invalidate();
_pnlbg = new anywheresoftware.b4a.objects.PanelWrapper();
_hsv = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
_su = new anywheresoftware.b4a.objects.StringUtils();
_thecar = new com.quavovex.ikco.cpublic._carstructure();
_thecar.Initialize();
// The car record is fetched by tip id. The label texts and gallery file names below all come from
// it or from the ids.
_thecar = mostCurrent._cpublic._getcar(mostCurrent.activityBA,_tipid);
_imgpreview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgpreview.Initialize(mostCurrent.activityBA,"");
_imgpreview.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
// The preview is looked for as car_f_<modelid>.jpg in internal storage, then in assets, and then
// the default car_m_0.jpg from assets is used.
try { 
_imgpreview.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"car_f_"+BA.NumberToString(_modelid)+".jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
try { 
_imgpreview.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"car_f_"+BA.NumberToString(_modelid)+".jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
_imgpreview.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"car_m_0.jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject()));
 };
 };
_bitmaplibrary1 = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bitmaplibrary1.Initialize(processBA,"");
_imgrelheight = 0;
try { 
// The expression reduces to height divided by width. For example, an 800 by 450 image gives
// 0.5625. If reading the size fails, the ratio is 0 and the preview gets no height.
_imgrelheight = (_bitmaplibrary1.getHeight(_imgpreview.getBitmap())*100)/(double)_bitmaplibrary1.getWidth(_imgpreview.getBitmap())/(double)100;
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
_imgrelheight = 0;
 };
// The preview spans the full width with its height scaled by the ratio. For example, 1080 px wide
// at 0.5625 gives 607 px tall.
mostCurrent._pnlcarinfo.AddView((android.view.View)(_imgpreview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_imgrelheight*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
_pnlbg.Initialize(mostCurrent.activityBA,"");
_pnlbg.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The content background starts where the preview ends and takes the rest of the height. getHeight
// reads back the height just given to the preview.
mostCurrent._pnlcarinfo.AddView((android.view.View)(_pnlbg.getObject()),(int) (0),_imgpreview.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_imgpreview.getHeight()));
_lblspecs = new LabelWrapper();
_lblequipment = new LabelWrapper();
_lblextra1 = new LabelWrapper();
_lblextra2 = new LabelWrapper();
_lblwarranty = new LabelWrapper();
_lblspecstitle = new LabelWrapper();
_lblequipmenttitle = new LabelWrapper();
_lblgallerytitle = new LabelWrapper();
_lblguidetitle = new LabelWrapper();
_lblwarrantytitle = new LabelWrapper();
_svspecs = new ScrollViewWrapper();
_svequipment = new ScrollViewWrapper();
_svgallery = new ScrollViewWrapper();
_svguide = new ScrollViewWrapper();
_svwarranty = new ScrollViewWrapper();
// Each section's scroll view starts with an inner height of 0. It is sized after its content is
// set.
_svspecs.Initialize(mostCurrent.activityBA,0);
_svspecs.setColor(Colors.Transparent);
_svequipment.Initialize(mostCurrent.activityBA,0);
_svequipment.setColor(Colors.Transparent);
_svgallery.Initialize(mostCurrent.activityBA,0);
_svgallery.setColor(Colors.Transparent);
_svguide.Initialize(mostCurrent.activityBA,0);
_svguide.setColor(Colors.Transparent);
_svwarranty.Initialize(mostCurrent.activityBA,0);
_svwarranty.setColor(Colors.Transparent);
_lblspecstitle.Initialize(mostCurrent.activityBA,"");
_lblspecstitle.setTextColor(Colors.White);
_lblspecstitle.setGravity(Bit.Or(Gravity.CENTER,Gravity.TOP));
_lblspecstitle.setTypeface(main._ffontnormal.getObject());
// Section titles use 450 per thousand of 10% of the height in dip, and the body labels below use
// 400, so the titles are larger.
_lblspecstitle.setTextSize((float) ((Common.PerYToCurrent(10,mostCurrent.activityBA)*450)/(double)Common.DipToCurrent(1000)));
_lblequipmenttitle.Initialize(mostCurrent.activityBA,"");
_lblequipmenttitle.setTextColor(Colors.White);
_lblequipmenttitle.setGravity(Bit.Or(Gravity.CENTER,Gravity.TOP));
_lblequipmenttitle.setTypeface(main._ffontnormal.getObject());
_lblequipmenttitle.setTextSize((float) ((Common.PerYToCurrent(10,mostCurrent.activityBA)*450)/(double)Common.DipToCurrent(1000)));
_lblgallerytitle.Initialize(mostCurrent.activityBA,"");
_lblgallerytitle.setTextColor(Colors.White);
_lblgallerytitle.setGravity(Bit.Or(Gravity.CENTER,Gravity.TOP));
_lblgallerytitle.setTypeface(main._ffontnormal.getObject());
_lblgallerytitle.setTextSize((float) ((Common.PerYToCurrent(10,mostCurrent.activityBA)*450)/(double)Common.DipToCurrent(1000)));
_lblguidetitle.Initialize(mostCurrent.activityBA,"");
_lblguidetitle.setTextColor(Colors.White);
_lblguidetitle.setGravity(Bit.Or(Gravity.CENTER,Gravity.TOP));
_lblguidetitle.setTypeface(main._ffontnormal.getObject());
_lblguidetitle.setTextSize((float) ((Common.PerYToCurrent(10,mostCurrent.activityBA)*450)/(double)Common.DipToCurrent(1000)));
_lblwarrantytitle.Initialize(mostCurrent.activityBA,"");
_lblwarrantytitle.setTextColor(Colors.White);
_lblwarrantytitle.setGravity(Bit.Or(Gravity.CENTER,Gravity.TOP));
_lblwarrantytitle.setTypeface(main._ffontnormal.getObject());
_lblwarrantytitle.setTextSize((float) ((Common.PerYToCurrent(10,mostCurrent.activityBA)*450)/(double)Common.DipToCurrent(1000)));
_lblspecs.Initialize(mostCurrent.activityBA,"");
_lblspecs.setTextColor(Colors.White);
_lblspecs.setGravity(Bit.Or(Gravity.RIGHT,Gravity.TOP));
_lblspecs.setTypeface(main._ffontnormal.getObject());
_lblspecs.setTextSize((float) ((Common.PerYToCurrent(10,mostCurrent.activityBA)*400)/(double)Common.DipToCurrent(1000)));
_lblequipment.Initialize(mostCurrent.activityBA,"");
_lblequipment.setTextColor(Colors.White);
_lblequipment.setGravity(Bit.Or(Gravity.RIGHT,Gravity.TOP));
_lblequipment.setTypeface(main._ffontnormal.getObject());
_lblequipment.setTextSize((float) ((Common.PerYToCurrent(10,mostCurrent.activityBA)*400)/(double)Common.DipToCurrent(1000)));
_lblextra1.Initialize(mostCurrent.activityBA,"");
_lblextra1.setTextColor(Colors.White);
_lblextra1.setGravity(Bit.Or(Gravity.RIGHT,Gravity.TOP));
_lblextra1.setTypeface(main._ffontnormal.getObject());
_lblextra1.setTextSize((float) ((Common.PerYToCurrent(10,mostCurrent.activityBA)*400)/(double)Common.DipToCurrent(1000)));
_lblextra2.Initialize(mostCurrent.activityBA,"");
_lblextra2.setTextColor(Colors.White);
_lblextra2.setGravity(Bit.Or(Gravity.RIGHT,Gravity.TOP));
_lblextra2.setTypeface(main._ffontnormal.getObject());
_lblextra2.setTextSize((float) ((Common.PerYToCurrent(10,mostCurrent.activityBA)*400)/(double)Common.DipToCurrent(1000)));
_lblwarranty.Initialize(mostCurrent.activityBA,"");
_lblwarranty.setTextColor(Colors.White);
_lblwarranty.setGravity(Bit.Or(Gravity.RIGHT,Gravity.TOP));
_lblwarranty.setTypeface(main._ffontnormal.getObject());
_lblwarranty.setTextSize((float) ((Common.PerYToCurrent(10,mostCurrent.activityBA)*400)/(double)Common.DipToCurrent(1000)));
// Calling Initialize again gives the five section panels new views on every call, replacing the
// ones from the previous car.
mostCurrent._pnlnav1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlnav2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlnav3.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlnav4.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlnav5.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlnav1.setColor(Colors.Transparent);
mostCurrent._pnlnav2.setColor(Colors.Transparent);
mostCurrent._pnlnav3.setColor(Colors.Transparent);
mostCurrent._pnlnav4.setColor(Colors.Transparent);
mostCurrent._pnlnav5.setColor(Colors.Transparent);
mostCurrent._pnlnavigation.Initialize(mostCurrent.activityBA,"");
_bdheader = new BitmapDrawable();
// The strip starts with the first header image, matching section 1, which is the one left visible
// below.
_bdheader.Initialize(main._arrnavheader[0].getObject());
_bdheader.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
mostCurrent._pnlnavigation.setBackground(_bdheader.getObject());
// Buttons carry tags 1 to 5, which _loadpage_click uses to choose the section and the bitmap
// index. Button 1 starts highlighted and the rest in the normal state.
mostCurrent._imgnavbutton1.Initialize(mostCurrent.activityBA,"LoadPage");
mostCurrent._imgnavbutton1.setTag(1);
mostCurrent._imgnavbutton1.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
mostCurrent._imgnavbutton1.setBitmap(_arrnavbuttonh[0].getObject());
mostCurrent._imgnavbutton2.Initialize(mostCurrent.activityBA,"LoadPage");
mostCurrent._imgnavbutton2.setTag(2);
mostCurrent._imgnavbutton2.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
mostCurrent._imgnavbutton2.setBitmap(_arrnavbutton[1].getObject());
mostCurrent._imgnavbutton3.Initialize(mostCurrent.activityBA,"LoadPage");
mostCurrent._imgnavbutton3.setTag(3);
mostCurrent._imgnavbutton3.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
mostCurrent._imgnavbutton3.setBitmap(_arrnavbutton[2].getObject());
mostCurrent._imgnavbutton4.Initialize(mostCurrent.activityBA,"LoadPage");
mostCurrent._imgnavbutton4.setTag(4);
mostCurrent._imgnavbutton4.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
mostCurrent._imgnavbutton4.setBitmap(_arrnavbutton[3].getObject());
mostCurrent._imgnavbutton5.Initialize(mostCurrent.activityBA,"LoadPage");
mostCurrent._imgnavbutton5.setTag(5);
mostCurrent._imgnavbutton5.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
mostCurrent._imgnavbutton5.setBitmap(_arrnavbutton[4].getObject());
// Buttons are squares 17.8% of the width, laid side by side from 5.5% of the width. For example,
// at 1080 by 1920 the lefts are 59, 251, 443, 635 and 827, and the top is 211 - 205 = 6.
mostCurrent._pnlnavigation.AddView(mostCurrent._imgnavbutton1.getObject(),Common.PerXToCurrent(5.5f,mostCurrent.activityBA),Common.PerYToCurrent(11,mostCurrent.activityBA)-Common.PerXToCurrent(19,mostCurrent.activityBA),Common.PerXToCurrent(17.8f,mostCurrent.activityBA),Common.PerXToCurrent(17.8f,mostCurrent.activityBA));
mostCurrent._pnlnavigation.AddView(mostCurrent._imgnavbutton2.getObject(),mostCurrent._imgnavbutton1.getLeft()+mostCurrent._imgnavbutton1.getWidth(),Common.PerYToCurrent(11,mostCurrent.activityBA)-Common.PerXToCurrent(19,mostCurrent.activityBA),Common.PerXToCurrent(17.8f,mostCurrent.activityBA),Common.PerXToCurrent(17.8f,mostCurrent.activityBA));
mostCurrent._pnlnavigation.AddView(mostCurrent._imgnavbutton3.getObject(),mostCurrent._imgnavbutton2.getLeft()+mostCurrent._imgnavbutton2.getWidth(),Common.PerYToCurrent(11,mostCurrent.activityBA)-Common.PerXToCurrent(19,mostCurrent.activityBA),Common.PerXToCurrent(17.8f,mostCurrent.activityBA),Common.PerXToCurrent(17.8f,mostCurrent.activityBA));
mostCurrent._pnlnavigation.AddView(mostCurrent._imgnavbutton4.getObject(),mostCurrent._imgnavbutton3.getLeft()+mostCurrent._imgnavbutton3.getWidth(),Common.PerYToCurrent(11,mostCurrent.activityBA)-Common.PerXToCurrent(19,mostCurrent.activityBA),Common.PerXToCurrent(17.8f,mostCurrent.activityBA),Common.PerXToCurrent(17.8f,mostCurrent.activityBA));
mostCurrent._pnlnavigation.AddView(mostCurrent._imgnavbutton5.getObject(),mostCurrent._imgnavbutton4.getLeft()+mostCurrent._imgnavbutton4.getWidth(),Common.PerYToCurrent(11,mostCurrent.activityBA)-Common.PerXToCurrent(19,mostCurrent.activityBA),Common.PerXToCurrent(17.8f,mostCurrent.activityBA),Common.PerXToCurrent(17.8f,mostCurrent.activityBA));
_gdbg = new GradientDrawable();
_gdbg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{Colors.ARGB(255,80,80,80),Colors.ARGB(255,20,20,20)});
_pnlbg.setBackground(_gdbg.getObject());
// The button strip sits at the top of the background panel and is 11% of the height tall.
_pnlbg.AddView(mostCurrent._pnlnavigation.getObject(),0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(11,mostCurrent.activityBA));
// Sections 2 to 5 start hidden, so only section 1 shows until a button is tapped.
mostCurrent._pnlnav5.setVisible(false);
mostCurrent._pnlnav4.setVisible(false);
mostCurrent._pnlnav3.setVisible(false);
mostCurrent._pnlnav2.setVisible(false);
_lblspecstitle.setText(BA.ObjectToCharSequence("\u0645\u0634\u062e\u0635\u0627\u062a \u0641\u0646\u06cc"));
_lblequipmenttitle.setText(BA.ObjectToCharSequence("\u062a\u062c\u0647\u06cc\u0632\u0627\u062a"));
_lblgallerytitle.setText(BA.ObjectToCharSequence("\u06af\u0627\u0644\u0631\u06cc"));
_lblguidetitle.setText(BA.ObjectToCharSequence("\u062f\u0641\u062a\u0631\u0686\u0647 \u0631\u0627\u0647\u0646\u0645\u0627 \u0648 \u0628\u0631\u0648\u0634\u0648\u0631"));
_lblwarrantytitle.setText(BA.ObjectToCharSequence("\u06af\u0627\u0631\u0627\u0646\u062a\u06cc"));
// The section panels are added from 5 down to 1, so panel 1 is added last and lies on top. Each
// starts at 10% of the height and is 82% of the height minus the preview height tall.
_pnlbg.AddView(mostCurrent._pnlnav5.getObject(),0,Common.PerYToCurrent(10,mostCurrent.activityBA),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(82,mostCurrent.activityBA)-_imgpreview.getHeight());
_pnlbg.AddView(mostCurrent._pnlnav4.getObject(),0,Common.PerYToCurrent(10,mostCurrent.activityBA),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(82,mostCurrent.activityBA)-_imgpreview.getHeight());
_pnlbg.AddView(mostCurrent._pnlnav3.getObject(),0,Common.PerYToCurrent(10,mostCurrent.activityBA),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(82,mostCurrent.activityBA)-_imgpreview.getHeight());
_pnlbg.AddView(mostCurrent._pnlnav2.getObject(),0,Common.PerYToCurrent(10,mostCurrent.activityBA),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(82,mostCurrent.activityBA)-_imgpreview.getHeight());
_pnlbg.AddView(mostCurrent._pnlnav1.getObject(),0,Common.PerYToCurrent(10,mostCurrent.activityBA),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(82,mostCurrent.activityBA)-_imgpreview.getHeight());
// A height of -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so each title is as tall as its text.
mostCurrent._pnlnav1.AddView(_lblspecstitle.getObject(),Common.PerXToCurrent(5,mostCurrent.activityBA),0,Common.PerXToCurrent(90,mostCurrent.activityBA),-2);
mostCurrent._pnlnav2.AddView(_lblequipmenttitle.getObject(),Common.PerXToCurrent(5,mostCurrent.activityBA),0,Common.PerXToCurrent(90,mostCurrent.activityBA),-2);
mostCurrent._pnlnav3.AddView(_lblgallerytitle.getObject(),Common.PerXToCurrent(5,mostCurrent.activityBA),0,Common.PerXToCurrent(90,mostCurrent.activityBA),-2);
mostCurrent._pnlnav4.AddView(_lblguidetitle.getObject(),Common.PerXToCurrent(5,mostCurrent.activityBA),0,Common.PerXToCurrent(90,mostCurrent.activityBA),-2);
mostCurrent._pnlnav5.AddView(_lblwarrantytitle.getObject(),Common.PerXToCurrent(5,mostCurrent.activityBA),0,Common.PerXToCurrent(90,mostCurrent.activityBA),-2);
// Each scroll view starts 10 dip below its measured title. Its height subtracts the preview, the
// 10 dip and the title height from 82% of the height, so it ends where the section panel ends.
mostCurrent._pnlnav1.AddView(_svspecs.getObject(),0,_su.MeasureMultilineTextHeight(_lblspecstitle.getObject(),BA.ObjectToCharSequence(_lblspecstitle.getText()))+Common.DipToCurrent(10),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(82,mostCurrent.activityBA)-_imgpreview.getHeight()-Common.DipToCurrent(10)-_su.MeasureMultilineTextHeight(_lblspecstitle.getObject(),BA.ObjectToCharSequence(_lblspecstitle.getText())));
mostCurrent._pnlnav2.AddView(_svequipment.getObject(),0,_su.MeasureMultilineTextHeight(_lblequipmenttitle.getObject(),BA.ObjectToCharSequence(_lblequipmenttitle.getText()))+Common.DipToCurrent(10),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(82,mostCurrent.activityBA)-_imgpreview.getHeight()-Common.DipToCurrent(10)-_su.MeasureMultilineTextHeight(_lblequipmenttitle.getObject(),BA.ObjectToCharSequence(_lblequipmenttitle.getText())));
mostCurrent._pnlnav3.AddView(_svgallery.getObject(),0,_su.MeasureMultilineTextHeight(_lblgallerytitle.getObject(),BA.ObjectToCharSequence(_lblgallerytitle.getText()))+Common.DipToCurrent(10),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(82,mostCurrent.activityBA)-_imgpreview.getHeight()-Common.DipToCurrent(10)-_su.MeasureMultilineTextHeight(_lblgallerytitle.getObject(),BA.ObjectToCharSequence(_lblgallerytitle.getText())));
mostCurrent._pnlnav4.AddView(_svguide.getObject(),0,_su.MeasureMultilineTextHeight(_lblguidetitle.getObject(),BA.ObjectToCharSequence(_lblguidetitle.getText()))+Common.DipToCurrent(10),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(82,mostCurrent.activityBA)-_imgpreview.getHeight()-Common.DipToCurrent(10)-_su.MeasureMultilineTextHeight(_lblguidetitle.getObject(),BA.ObjectToCharSequence(_lblguidetitle.getText())));
mostCurrent._pnlnav5.AddView(_svwarranty.getObject(),0,_su.MeasureMultilineTextHeight(_lblwarrantytitle.getObject(),BA.ObjectToCharSequence(_lblwarrantytitle.getText()))+Common.DipToCurrent(10),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(82,mostCurrent.activityBA)-_imgpreview.getHeight()-Common.DipToCurrent(10)-_su.MeasureMultilineTextHeight(_lblwarrantytitle.getObject(),BA.ObjectToCharSequence(_lblwarrantytitle.getText())));
// The body labels are 90% of the width and wrap their content height. Their scroll panels are
// sized after the text is set.
_svspecs.getPanel().AddView(_lblspecs.getObject(),Common.PerXToCurrent(5,mostCurrent.activityBA),0,Common.PerXToCurrent(90,mostCurrent.activityBA),-2);
_svequipment.getPanel().AddView(_lblequipment.getObject(),Common.PerXToCurrent(5,mostCurrent.activityBA),0,Common.PerXToCurrent(90,mostCurrent.activityBA),-2);
_hsv.Initialize(mostCurrent.activityBA,0,"");
_gallerywidth = 0;
_galleryrelheight = 0;
// Tries up to five gallery images named gallery_<tipid>_<n>.jpg with n from 1 to 5. For example,
// tip 7 tries gallery_7_1.jpg to gallery_7_5.jpg. The tag keeps the file name for
// _opengallery_click.
for (int _j = 0; _j <= 4; _j++) {
ImageViewWrapper _imggallery = new ImageViewWrapper();
_imggallery.Initialize(mostCurrent.activityBA,"OpenGallery");
_imggallery.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
try {
    _imggallery.setTag("gallery_"+BA.NumberToString(_tipid)+"_"+BA.NumberToString(_j+1)+".jpg");
    try {
        _imggallery.setBitmap(Common.LoadBitmapSample(File.getDirInternal(),BA.ObjectToString(_imggallery.getTag()),mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
        // The ratio is overwritten by each image that loads, so the last one loaded sets the
        // height of the gallery strip.
        _galleryrelheight = (_bitmaplibrary1.getHeight(_imggallery.getBitmap())*100)/(double)_bitmaplibrary1.getWidth(_imggallery.getBitmap())/100.0;
        // Image j is placed at j times 80% of the width, and the total width grows by 80% of the
        // width for each image that loads.
        _hsv.getPanel().AddView(_imggallery.getObject(),Common.PerXToCurrent(80,mostCurrent.activityBA)*_j,0,Common.PerXToCurrent(80,mostCurrent.activityBA),(int) (Common.PerXToCurrent(80,mostCurrent.activityBA)*_galleryrelheight));
        _gallerywidth = Common.PerXToCurrent(80,mostCurrent.activityBA)+_gallerywidth;
    } catch (Exception e) {
        processBA.setLastException(e);
        try {
            // The asset copy is tried when the internal file fails. If both fail, the image is
            // left out and the width does not grow.
            _imggallery.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),BA.ObjectToString(_imggallery.getTag()),mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
            _galleryrelheight = 0;
            _galleryrelheight = (_bitmaplibrary1.getHeight(_imggallery.getBitmap())*100)/(double)_bitmaplibrary1.getWidth(_imggallery.getBitmap())/100.0;
            _hsv.getPanel().AddView(_imggallery.getObject(),Common.PerXToCurrent(80,mostCurrent.activityBA)*_j,0,Common.PerXToCurrent(80,mostCurrent.activityBA),(int) (Common.PerXToCurrent(80,mostCurrent.activityBA)*_galleryrelheight));
            _gallerywidth = Common.PerXToCurrent(80,mostCurrent.activityBA)+_gallerywidth;
        } catch (Exception e1) {
            processBA.setLastException(e1);
        }
    }
} catch (Exception e) {
    processBA.setLastException(e);
}
}
try {
    // The inner width is the sum of the loaded images. For example, 3 images at 864 px give 2592
    // px to scroll through.
    _hsv.getPanel().setWidth(_gallerywidth);
    _hsv.getPanel().Invalidate();
    // The strip is inset 10% from the left, 80% of the width wide, and as tall as 80% of the width
    // times the last image ratio.
    _svgallery.getPanel().AddView(_hsv.getObject(),Common.PerXToCurrent(10,mostCurrent.activityBA),0,Common.PerXToCurrent(80,mostCurrent.activityBA),(int) (Common.PerXToCurrent(80,mostCurrent.activityBA)*_galleryrelheight));
    _svgallery.getPanel().setHeight((int) (Common.PerXToCurrent(80,mostCurrent.activityBA)*_galleryrelheight));
    _svgallery.getPanel().Invalidate();
} catch (Exception e) {
    processBA.setLastException(e);
}
_svwarranty.getPanel().AddView(_lblwarranty.getObject(),Common.PerXToCurrent(5,mostCurrent.activityBA),0,Common.PerXToCurrent(90,mostCurrent.activityBA),-2);
_pnlbrochure = new PanelWrapper();
_pnlguide = new PanelWrapper();
_lblbrochure = new LabelWrapper();
_lblguide = new LabelWrapper();
_bdbrochure = new BitmapDrawable();
// PDF names depend only on the model id. For example, model 4 gives pdf_2_4.pdf for the brochure
// and pdf_1_4.pdf for the guide.
_brochurefile = "pdf_2_"+BA.NumberToString(_modelid)+".pdf";
_guidefile = "pdf_1_"+BA.NumberToString(_modelid)+".pdf";
// A file found in internal storage or in assets enables the panel, wires it to "OpenFile" and tags
// it with the file name. Otherwise the panel is disabled, has no event and shows the _0 image.
if (File.Exists(File.getDirInternal(),_brochurefile)) {
    _pnlbrochure.Initialize(mostCurrent.activityBA,"OpenFile");
    _pnlbrochure.setTag(_brochurefile);
    _pnlbrochure.setEnabled(true);
    _bdbrochure.Initialize(Common.LoadBitmapSample(File.getDirAssets(),"imgguide_1_1.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
} else if (File.Exists(File.getDirAssets(),_brochurefile)) {
    _pnlbrochure.Initialize(mostCurrent.activityBA,"OpenFile");
    _pnlbrochure.setTag(_brochurefile);
    _pnlbrochure.setEnabled(true);
    _bdbrochure.Initialize(Common.LoadBitmapSample(File.getDirAssets(),"imgguide_1_1.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
} else {
    _pnlbrochure.Initialize(mostCurrent.activityBA,"");
    _pnlbrochure.setEnabled(false);
    _bdbrochure.Initialize(Common.LoadBitmapSample(File.getDirAssets(),"imgguide_1_0.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
}
_bdbrochure.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_pnlbrochure.setBackground(_bdbrochure.getObject());
_bdguide = new BitmapDrawable();
if (File.Exists(File.getDirInternal(),_guidefile)) {
    _pnlguide.Initialize(mostCurrent.activityBA,"OpenFile");
    _pnlguide.setTag(_guidefile);
    _pnlguide.setEnabled(true);
    _bdguide.Initialize(Common.LoadBitmapSample(File.getDirAssets(),"imgguide_2_1.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
    _bdguide.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
} else if (File.Exists(File.getDirAssets(),_guidefile)) {
    _pnlguide.Initialize(mostCurrent.activityBA,"OpenFile");
    _pnlguide.setTag(_guidefile);
    _pnlguide.setEnabled(true);
    _bdguide.Initialize(Common.LoadBitmapSample(File.getDirAssets(),"imgguide_2_1.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
    _bdguide.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
} else {
    _pnlguide.Initialize(mostCurrent.activityBA,"");
    _pnlguide.setTag("");
    _pnlguide.setEnabled(false);
    _bdguide.Initialize(Common.LoadBitmapSample(File.getDirAssets(),"imgguide_2_0.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
    _bdguide.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
}
_pnlguide.setBackground(_bdguide.getObject());
_lblbrochure.Initialize(mostCurrent.activityBA,"");
// Label colors follow the enabled state: white for a file that can be opened, dark grey otherwise.
if (_pnlbrochure.getEnabled()) {
    _lblbrochure.setTextColor(Colors.White);
} else {
    _lblbrochure.setTextColor(Colors.ARGB(255,80,80,80));
}
_lblguide.Initialize(mostCurrent.activityBA,"");
if (_pnlguide.getEnabled()) {
    _lblguide.setTextColor(Colors.White);
} else {
    _lblguide.setTextColor(Colors.ARGB(255,80,80,80));
}
_lblbrochure.setGravity(Bit.Or(Gravity.TOP,Gravity.CENTER));
_lblbrochure.setTypeface(main._ffontnormal.getObject());
// Both labels are 550 per thousand of 7% of the height in dip, matching the 7% panel height.
_lblbrochure.setTextSize((float) ((Common.PerYToCurrent(7,mostCurrent.activityBA)*550)/(double)Common.DipToCurrent(1000)));
_lblbrochure.setText(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0634\u0648\u0631"));
_lblguide.setGravity(Bit.Or(Gravity.TOP,Gravity.CENTER));
_lblguide.setTypeface(main._ffontnormal.getObject());
_lblguide.setTextSize((float) ((Common.PerYToCurrent(7,mostCurrent.activityBA)*550)/(double)Common.DipToCurrent(1000)));
_lblguide.setText(BA.ObjectToCharSequence("\u062f\u0641\u062a\u0631\u0686\u0647 \u0631\u0627\u0647\u0646\u0645\u0627"));
// Labels start 4 dip above the top of their panel, which raises the text slightly.
_pnlbrochure.AddView(_lblbrochure.getObject(),0,-Common.DipToCurrent(4),Common.PerXToCurrent(80,mostCurrent.activityBA),Common.PerYToCurrent(7,mostCurrent.activityBA));
_pnlguide.AddView(_lblguide.getObject(),0,-Common.DipToCurrent(4),Common.PerXToCurrent(80,mostCurrent.activityBA),Common.PerYToCurrent(7,mostCurrent.activityBA));
// The guide panel is at 5% of the height and the brochure panel at 15%, each 7% tall. The panel
// height of 24% covers the lower one's bottom at 22% with a small margin.
_svguide.getPanel().AddView(_pnlguide.getObject(),Common.PerXToCurrent(10,mostCurrent.activityBA),Common.PerYToCurrent(5,mostCurrent.activityBA),Common.PerXToCurrent(80,mostCurrent.activityBA),Common.PerYToCurrent(7,mostCurrent.activityBA));
_svguide.getPanel().AddView(_pnlbrochure.getObject(),Common.PerXToCurrent(10,mostCurrent.activityBA),Common.PerYToCurrent(15,mostCurrent.activityBA),Common.PerXToCurrent(80,mostCurrent.activityBA),Common.PerYToCurrent(7,mostCurrent.activityBA));
_svguide.getPanel().setHeight(Common.PerYToCurrent(24,mostCurrent.activityBA));
_svguide.getPanel().Invalidate();
// {Blue} and {White} mark the text ranges that get colored below
_rs = new RichStringBuilder.RichString();
// Each field adds a heading line wrapped in {Blue} markers and a value line wrapped in {White}
// markers. Values are inserted as the car record holds them.
_text = "{Blue}\u0646\u0648\u0639 \u0645\u0648\u062a\u0648\u0631 :{Blue}\n{White}"+_thecar.Engine_Model+"{White}\n";
_text += "{Blue}\u062d\u062c\u0645 \u0645\u0648\u062a\u0648\u0631 (cc) :{Blue}\n{White}"+_thecar.Engine_Size+"{White}\n";
_text += "{Blue}\u062d\u062f\u0627\u06a9\u062b\u0631 \u062a\u0648\u0627\u0646 \u0645\u0648\u062a\u0648\u0631 (hp) :{Blue}\n{White}"+_thecar.Horse_Power+"{White}\n";
_text += "{Blue}\u062d\u062f\u0627\u0643\u062b\u0631 \u06af\u0634\u062a\u0627\u0648\u0631 (Nm) :{Blue}\n{White}"+_thecar.Torque+"{White}\n";
_text += "{Blue}\u0627\u0633\u062a\u0627\u0646\u062f\u0627\u0631\u062f\u062d\u062f \u0622\u0644\u0627\u064a\u0646\u062f\u06af\u064a :{Blue}\n{White}"+_thecar.Standard_Emition+"{White}\n";
_text += "{Blue}\u062d\u062f\u0627\u06a9\u062b\u0631 \u0633\u0631\u0639\u062a (km/h) :{Blue}\n{White}"+_thecar.Max_Speed+"{White}\n";
_text += "{Blue}\u0634\u062a\u0627\u0628 \u0635\u0641\u0631 \u062a\u0627 100 (\u062b\u0627\u0646\u06cc\u0647) :{Blue}\n{White}"+_thecar.Acceleration+"{White}\n";
_text += "{Blue}\u0633\u064a\u0633\u062a\u0645 \u0627\u0646\u062a\u0642\u0627\u0644 \u0642\u062f\u0631\u062a :{Blue}\n{White}"+_thecar.Transmission+"{White}\n";
_text += "{Blue}\u0645\u0635\u0631\u0641 \u0633\u0648\u062e\u062a \u062f\u0627\u062e\u0644 \u0634\u0647\u0631 :{Blue}\n{White}"+_thecar.Fuel_Consume_City+"{White}\n";
_text += "{Blue}\u0645\u0635\u0631\u0641 \u0633\u0648\u062e\u062a \u062e\u0627\u0631\u062c \u0634\u0647\u0631 :{Blue}\n{White}"+_thecar.Fuel_Consume_OffRoad+"{White}\n";
_text += "{Blue}\u0645\u0635\u0631\u0641 \u0633\u0648\u062e\u062a \u062a\u0631\u06a9\u06cc\u0628\u06cc :{Blue}\n{White}"+_thecar.Combine_Fuel_Consume+"{White}\n";
_text += "{Blue}\u0627\u0628\u0639\u0627\u062f \u062e\u0648\u062f\u0631\u0648(mm) :{Blue}\n{White}"+_thecar.CarDim+"{White}\n";
_text += "{Blue}\u06af\u0646\u062c\u0627\u06cc\u0634 \u0645\u062e\u0632\u0646 \u0633\u0648\u062e\u062a :{Blue}\n{White}"+_thecar.Tank_Capacity+"{White}\n";
_text += "{Blue}\u0633\u0627\u06cc\u0631 \u0645\u0634\u062e\u0635\u0627\u062a :{Blue}\n{White}"+_thecar.Main_Others+"{White}";
// All double quotes are removed from the text before the markers are colored.
_rs.Initialize(BA.ObjectToCharSequence(_text.replace("\"","")));
_rs.Color2(Colors.White,"{White}");
_rs.Color2(Colors.ARGB(255,33,147,205),"{Blue}");
_lblspecs.setText(BA.ObjectToCharSequence(_rs.getObject()));
// The same builder is initialized again with the equipment text, then colored the same way.
_text = "{Blue}\u062a\u0631\u0645\u0632{Blue}\n{White}"+_thecar.Breaks+"{White}\n";
_text += "{Blue}\u06a9\u06cc\u0633\u0647 \u0647\u0648\u0627\u06cc \u0627\u06cc\u0645\u0646\u06cc{Blue}\n{White}"+_thecar.AirBags+"{White}\n";
_text += "{Blue}\u0634\u06cc\u0634\u0647 \u0647\u0627{Blue}\n{White}"+_thecar.Glasses+"{White}\n";
_text += "{Blue}\u062a\u0632\u0626\u06cc\u0646\u0627\u062a{Blue}\n{White}"+_thecar.Decoartion+"{White}\n";
_text += "{Blue}\u062a\u062c\u0647\u06cc\u0632\u0627\u062a \u0627\u06cc\u0645\u0646\u06cc{Blue}\n{White}"+_thecar.Safety_Equipment+"{White}\n";
_text += "{Blue}\u0633\u0627\u06cc\u0631 \u062a\u062c\u0647\u06cc\u0632\u0627\u062a{Blue}\n{White}"+_thecar.CarOther+"{White}\n";
_rs.Initialize(BA.ObjectToCharSequence(_text.replace("\"","")));
_rs.Color2(Colors.White,"{White}");
_rs.Color2(Colors.ARGB(255,33,147,205),"{Blue}");
_lblequipment.setText(BA.ObjectToCharSequence(_rs.getObject()));
// These labels are filled through _checkemptyfield, so a value ending in "-" has its trailing dash
// removed first.
_lblextra1.setText(BA.ObjectToCharSequence(_checkemptyfield(_thecar.Glasses)+"\n"+_checkemptyfield(_thecar.Horse_Power)+_checkemptyfield(_thecar.Max_Speed)+"\n"+_checkemptyfield(_thecar.Safety_Equipment)+"\n"+_checkemptyfield(_thecar.Seats)+"\n"+_checkemptyfield(_thecar.Standard_Emition)));
_lblextra2.setText(BA.ObjectToCharSequence(_checkemptyfield(_thecar.Tank_Capacity)+"\n"+_checkemptyfield(_thecar.Torque)+"\n"+_checkemptyfield(_thecar.Transmission)));
// The warranty section shows the car's Valve field.
_lblwarranty.setText(BA.ObjectToCharSequence(_checkemptyfield(_thecar.Valve)));
// All five text labels get a line spacing of 1.5, which the height calculation below multiplies
// back in.
cpublic._setlinespacing(mostCurrent.activityBA,_lblspecs,1.5,1.5);
cpublic._setlinespacing(mostCurrent.activityBA,_lblequipment,1.5,1.5);
cpublic._setlinespacing(mostCurrent.activityBA,_lblextra1,1.5,1.5);
cpublic._setlinespacing(mostCurrent.activityBA,_lblextra2,1.5,1.5);
cpublic._setlinespacing(mostCurrent.activityBA,_lblwarranty,1.5,1.5);
// The panel height is 20 dip plus the measured text height times 1.5. For example, 1000 px of text
// at density 3 gives 60 + 1500 = 1560 px.
_svspecs.getPanel().setHeight((int) (Common.DipToCurrent(20)+_su.MeasureMultilineTextHeight(_lblspecs.getObject(),BA.ObjectToCharSequence(_lblspecs.getText()))*1.5));
_svspecs.getPanel().Invalidate();
_svequipment.getPanel().setHeight((int) (Common.DipToCurrent(20)+_su.MeasureMultilineTextHeight(_lblequipment.getObject(),BA.ObjectToCharSequence(_lblequipment.getText()))*1.5));
_svequipment.getPanel().Invalidate();
// This replaces the height set after the gallery loop with 80% of the width times 0.50625 plus 60
// dip. For example, at 1080 px wide: 864 * 0.50625 + 180 = 617 px.
_svgallery.getPanel().setHeight((int) (Common.PerXToCurrent(80,mostCurrent.activityBA)*0.50625+Common.DipToCurrent(60)));
_svgallery.getPanel().Invalidate();
return "";
}
/**
 * Fills _svcar with one 17%-high row per car returned for the model id, using the same row layout
 * as the brand list. Rows raise "LoadTips".
 */
public static String  _loadcarlist(int _modelid) throws Exception{
CanvasWrapper.BitmapWrapper _arrowr = null;
Map _cars = null;
int _i = 0;
PanelWrapper _pnlitem = null;
ImageViewWrapper _imgcar = null;
LabelWrapper _lblname = null;
ImageViewWrapper _imgarrow = null;
PanelWrapper _pnlline = null;
cpublic._carstructure _curcar = null;
_arrowr = new CanvasWrapper.BitmapWrapper();
_arrowr.Initialize(File.getDirAssets(),"imgarrowr.png");
_cars = new Map();
_cars.Initialize();
_cars = cpublic._getcars(mostCurrent.activityBA,_modelid);
{
final int limit = _cars.getSize()-1;
for (_i = 0; _i <= limit; _i++) {
_pnlitem = new PanelWrapper();
_imgcar = new ImageViewWrapper();
_lblname = new LabelWrapper();
_imgarrow = new ImageViewWrapper();
_pnlline = new PanelWrapper();
_curcar = new cpublic._carstructure();
_curcar.Initialize();
_curcar = (cpublic._carstructure)(_cars.GetValueAt(_i));
_pnlitem.Initialize(mostCurrent.activityBA,"LoadTips");
_pnlitem.setColor(Colors.Transparent);
_imgcar.Initialize(mostCurrent.activityBA,"LoadTips");
_imgcar.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
// The row image is car_<id>.jpg from internal storage, then from assets, then the default
// car_1_1.png from assets.
try {
    _imgcar.setBitmap(Common.LoadBitmapSample(File.getDirInternal(),"car_"+BA.NumberToString(_curcar.id)+".jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
} catch (Exception e) {
    processBA.setLastException(e);
    try {
        _imgcar.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"car_"+BA.NumberToString(_curcar.id)+".jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
    } catch (Exception e1) {
        processBA.setLastException(e1);
        _imgcar.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"car_1_1.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
    }
}
_lblname.Initialize(mostCurrent.activityBA,"");
_lblname.setTextColor(Colors.ARGB(255,0,190,255));
_lblname.setGravity(Bit.Or(Gravity.LEFT,Gravity.TOP));
_lblname.setTypeface(main._ffontnormal.getObject());
_lblname.setTextSize((float) ((Common.PerYToCurrent(10,mostCurrent.activityBA)*450)/(double)Common.DipToCurrent(1000)));
// The tag has the "id;text" form that _loadtips_click splits.
_imgcar.setTag(BA.NumberToString(_curcar.id)+";"+_lblname.getText());
_pnlitem.setTag(BA.NumberToString(_curcar.id)+";"+_lblname.getText());
_imgarrow.Initialize(mostCurrent.activityBA,"LoadTips");
_imgarrow.setTag(BA.NumberToString(_curcar.id)+";"+_lblname.getText());
_imgarrow.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_imgarrow.setBitmap(_arrowr.getObject());
_pnlline.Initialize(mostCurrent.activityBA,"");
_pnlline.setColor(Colors.ARGB(255,150,150,150));
_pnlitem.AddView(_imgcar.getObject(),Common.PerXToCurrent(5,mostCurrent.activityBA),Common.PerYToCurrent(3,mostCurrent.activityBA),Common.PerXToCurrent(30,mostCurrent.activityBA),Common.PerYToCurrent(11,mostCurrent.activityBA));
_pnlitem.AddView(_lblname.getObject(),Common.PerXToCurrent(40,mostCurrent.activityBA),Common.PerYToCurrent(3,mostCurrent.activityBA),Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(11,mostCurrent.activityBA));
_pnlitem.AddView(_imgarrow.getObject(),Common.PerXToCurrent(100,mostCurrent.activityBA)-Common.PerYToCurrent(6,mostCurrent.activityBA),Common.PerYToCurrent(6,mostCurrent.activityBA),Common.PerYToCurrent(6,mostCurrent.activityBA),Common.PerYToCurrent(6,mostCurrent.activityBA));
// Dividers go under every row but the last, and the panel height is the row count times 17% of the
// height.
if (_i<_cars.getSize()-1) {
    _pnlitem.AddView(_pnlline.getObject(),0,Common.PerYToCurrent(17,mostCurrent.activityBA)-Common.DipToCurrent(2),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(2));
}
mostCurrent._svcar.getPanel().AddView(_pnlitem.getObject(),0,_i*Common.PerYToCurrent(17,mostCurrent.activityBA),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(17,mostCurrent.activityBA));
}
}
mostCurrent._svcar.getPanel().setHeight(Common.PerYToCurrent(17,mostCurrent.activityBA)*_cars.getSize());
mostCurrent._svcar.getPanel().Invalidate();
return "";
}
/**
 * Reads an "id;name" tag from the tapped view, sets the page 4 title to the name, builds the car
 * list for the id and moves to page index 3.
 */
public static String  _loadcarlist_click() throws Exception{
ConcreteViewWrapper _img = null;
String[] _tags = null;
_img = new ConcreteViewWrapper();
_img.setObject((View)(Common.Sender(mostCurrent.activityBA)));
_tags = Regex.Split(";",BA.ObjectToString(_img.getTag()));
mostCurrent._lblpage4title.setText(BA.ObjectToCharSequence(_tags[1]));
mostCurrent._lblpage4title.Invalidate();
// The first tag part is parsed as a number and used as the model id for the car lookup.
_loadcarlist((int)(Double.parseDouble(_tags[0])));
mostCurrent._pager.GotoPage(3,true);
return "";
}
/**
 * Fills page 2 with one row per model of the brand. Each row's image height follows its bitmap's
 * aspect ratio, and the row raises "LoadTips" so a tap opens that model's tips.
 */
public static String  _loadmodellist(int _brandid) throws Exception{
CanvasWrapper.BitmapWrapper _arrowr = null;
Map _models = null;
BitmapLibrary _bitmaplibrary1 = null;
int _i = 0;
PanelWrapper _pnlitem = null;
ImageViewWrapper _imgmodel = null;
LabelWrapper _lblname = null;
ImageViewWrapper _imgarrow = null;
PanelWrapper _pnlline = null;
cpublic._modelstructure _curmodel = null;
double _imgrelheight = 0;
_arrowr = new CanvasWrapper.BitmapWrapper();
_arrowr.Initialize(File.getDirAssets(),"imgarrowr.png");
_models = new Map();
_models.Initialize();
// The models come from cpublic for the given brand id. An empty map leaves the list empty with a
// height of 0.
_models = cpublic._getmodels(mostCurrent.activityBA,_brandid);
_bitmaplibrary1 = new BitmapLibrary();
_bitmaplibrary1.Initialize(processBA,"");
{
final int limit = _models.getSize()-1;
for (_i = 0; _i <= limit; _i++) {
_pnlitem = new PanelWrapper();
_imgmodel = new ImageViewWrapper();
_lblname = new LabelWrapper();
_imgarrow = new ImageViewWrapper();
_pnlline = new PanelWrapper();
_curmodel = new cpublic._modelstructure();
_curmodel.Initialize();
_curmodel = (cpublic._modelstructure)(_models.GetValueAt(_i));
_pnlitem.Initialize(mostCurrent.activityBA,"LoadTips");
_pnlitem.setColor(Colors.Transparent);
_imgmodel.Initialize(mostCurrent.activityBA,"LoadTips");
_imgmodel.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
// The row image is car_m_<id>.jpg from internal storage, then from assets, then the default
// car_1_1.png from assets.
try {
    _imgmodel.setBitmap(Common.LoadBitmapSample(File.getDirInternal(),"car_m_"+BA.NumberToString(_curmodel.id)+".jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
} catch (Exception e) {
    processBA.setLastException(e);
    try {
        _imgmodel.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"car_m_"+BA.NumberToString(_curmodel.id)+".jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
    } catch (Exception e1) {
        processBA.setLastException(e1);
        _imgmodel.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"car_1_1.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
    }
}
_lblname.Initialize(mostCurrent.activityBA,"");
_lblname.setTextColor(Colors.ARGB(255,0,190,255));
_lblname.setGravity(Bit.Or(Gravity.LEFT,Gravity.TOP));
_lblname.setTypeface(main._ffontnormal.getObject());
_lblname.setText(BA.ObjectToCharSequence(_curmodel.Name));
_lblname.setTextSize((float) ((Common.PerYToCurrent(10,mostCurrent.activityBA)*450)/(double)Common.DipToCurrent(1000)));
// The image and the row panel get "id;name;id", and the arrow gets "id;name". _loadtips_click
// reads only the first two parts, so both forms work.
_imgmodel.setTag(BA.NumberToString(_curmodel.id)+";"+_lblname.getText()+";"+BA.NumberToString(_curmodel.id));
_pnlitem.setTag(BA.NumberToString(_curmodel.id)+";"+_lblname.getText()+";"+BA.NumberToString(_curmodel.id));
_imgarrow.Initialize(mostCurrent.activityBA,"LoadTips");
_imgarrow.setTag(BA.NumberToString(_curmodel.id)+";"+_lblname.getText());
_imgarrow.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_imgarrow.setBitmap(_arrowr.getObject());
_pnlline.Initialize(mostCurrent.activityBA,"");
_pnlline.setColor(Colors.ARGB(255,150,150,150));
// Height over width of the loaded bitmap. For example, 800 by 450 gives 0.5625.
_imgrelheight = (_bitmaplibrary1.getHeight(_imgmodel.getBitmap())*100)/(double)_bitmaplibrary1.getWidth(_imgmodel.getBitmap())/100.0;
// image is centered vertically in the row
_pnlitem.AddView(_imgmodel.getObject(),Common.PerXToCurrent(5,mostCurrent.activityBA),(int) ((Common.PerYToCurrent(17,mostCurrent.activityBA)-Common.PerXToCurrent(30,mostCurrent.activityBA)*_imgrelheight)/2.0),Common.PerXToCurrent(30,mostCurrent.activityBA),(int) (_imgrelheight*Common.PerXToCurrent(30,mostCurrent.activityBA)));
_pnlitem.AddView(_lblname.getObject(),Common.PerXToCurrent(40,mostCurrent.activityBA),Common.PerYToCurrent(3,mostCurrent.activityBA),Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(11,mostCurrent.activityBA));
_pnlitem.AddView(_imgarrow.getObject(),Common.PerXToCurrent(100,mostCurrent.activityBA)-Common.PerYToCurrent(6,mostCurrent.activityBA),Common.PerYToCurrent(6,mostCurrent.activityBA),Common.PerYToCurrent(6,mostCurrent.activityBA),Common.PerYToCurrent(6,mostCurrent.activityBA));
if (_i<_models.getSize()-1) {
    _pnlitem.AddView(_pnlline.getObject(),0,Common.PerYToCurrent(17,mostCurrent.activityBA)-Common.DipToCurrent(2),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(2));
}
mostCurrent._svmodel.getPanel().AddView(_pnlitem.getObject(),0,_i*Common.PerYToCurrent(17,mostCurrent.activityBA),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(17,mostCurrent.activityBA));
}
}
// The panel height equals the row count times the row height, so the scroll range covers every
// row.
mostCurrent._svmodel.getPanel().setHeight(Common.PerYToCurrent(17,mostCurrent.activityBA)*_models.getSize());
mostCurrent._svmodel.getPanel().Invalidate();
return "";
}
/**
 * Handles a tap on a brand row. It sets the page 2 title, empties the model list, rebuilds it for
 * the brand id in the tag, and animates to page index 1.
 */
public static String  _loadmodels_click() throws Exception{
ConcreteViewWrapper _img = null;
String[] _tags = null;
_img = new ConcreteViewWrapper();
_img.setObject((View)(Common.Sender(mostCurrent.activityBA)));
_tags = Regex.Split(";",BA.ObjectToString(_img.getTag()));
mostCurrent._lblpage2title.setText(BA.ObjectToCharSequence(_tags[1]));
mostCurrent._lblpage2title.Invalidate();
// The list is emptied and its height reset before rebuilding, so models from the previously tapped
// brand do not remain.
mostCurrent._svmodel.getPanel().RemoveAllViews();
mostCurrent._svmodel.getPanel().setHeight(0);
mostCurrent._svmodel.getPanel().Invalidate();
_loadmodellist((int)(Double.parseDouble(_tags[0])));
mostCurrent._pager.GotoPage(1,true);
return "";
}
/**
 * Switches the detail page section. Every button is reset to its normal bitmap, the tapped one
 * gets its highlighted bitmap, and every section panel is hidden before the chosen one is shown.
 */
public static String  _loadpage_click() throws Exception{
ImageViewWrapper _img = null;
BitmapDrawable _bd = null;
_img = new ImageViewWrapper();
_img.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._imgnavbutton1.setBitmap(_arrnavbutton[0].getObject());
mostCurrent._imgnavbutton1.Invalidate();
mostCurrent._imgnavbutton2.setBitmap(_arrnavbutton[1].getObject());
mostCurrent._imgnavbutton2.Invalidate();
mostCurrent._imgnavbutton3.setBitmap(_arrnavbutton[2].getObject());
mostCurrent._imgnavbutton3.Invalidate();
mostCurrent._imgnavbutton4.setBitmap(_arrnavbutton[3].getObject());
mostCurrent._imgnavbutton4.Invalidate();
mostCurrent._imgnavbutton5.setBitmap(_arrnavbutton[4].getObject());
mostCurrent._imgnavbutton5.Invalidate();
// The tag minus 1 is the bitmap index. For example, tag 3 selects _arrnavbuttonh[2].
_img.setBitmap(_arrnavbuttonh[(int) (BA.ObjectToNumber(_img.getTag())-1.0)].getObject());
_img.Invalidate();
mostCurrent._pnlnav1.setVisible(false);
mostCurrent._pnlnav2.setVisible(false);
mostCurrent._pnlnav3.setVisible(false);
mostCurrent._pnlnav4.setVisible(false);
mostCurrent._pnlnav5.setVisible(false);
// switchObjectToInt maps tags 1 to 5 to cases 0 to 4. Any other tag falls to default and leaves
// every section hidden.
switch (BA.switchObjectToInt(_img.getTag(),1,2,3,4,5)) {
    case 0:
        _bd = new BitmapDrawable();
        // The strip background changes to the header image with the same index as the section,
        // then the section panel is shown and raised.
        _bd.Initialize(main._arrnavheader[0].getObject());
        _bd.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
        mostCurrent._pnlnavigation.setBackground(_bd.getObject());
        mostCurrent._pnlnav1.setVisible(true);
        mostCurrent._pnlnav1.BringToFront();
        break;
    case 1:
        _bd = new BitmapDrawable();
        _bd.Initialize(main._arrnavheader[1].getObject());
        _bd.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
        mostCurrent._pnlnavigation.setBackground(_bd.getObject());
        mostCurrent._pnlnav2.setVisible(true);
        mostCurrent._pnlnav2.BringToFront();
        break;
    case 2:
        _bd = new BitmapDrawable();
        _bd.Initialize(main._arrnavheader[2].getObject());
        _bd.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
        mostCurrent._pnlnavigation.setBackground(_bd.getObject());
        mostCurrent._pnlnav3.setVisible(true);
        mostCurrent._pnlnav3.BringToFront();
        break;
    case 3:
        _bd = new BitmapDrawable();
        _bd.Initialize(main._arrnavheader[3].getObject());
        _bd.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
        mostCurrent._pnlnavigation.setBackground(_bd.getObject());
        mostCurrent._pnlnav4.setVisible(true);
        mostCurrent._pnlnav4.BringToFront();
        break;
    case 4:
        _bd = new BitmapDrawable();
        _bd.Initialize(main._arrnavheader[4].getObject());
        _bd.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
        mostCurrent._pnlnavigation.setBackground(_bd.getObject());
        mostCurrent._pnlnav5.setVisible(true);
        mostCurrent._pnlnav5.BringToFront();
        break;
    default:
        break;
}
// The buttons are raised again within their parent after the section change.
mostCurrent._imgnavbutton1.BringToFront();
mostCurrent._imgnavbutton2.BringToFront();
mostCurrent._imgnavbutton3.BringToFront();
mostCurrent._imgnavbutton4.BringToFront();
mostCurrent._imgnavbutton5.BringToFront();
return "";
}
/**
 * Only writes a log entry with the number 1.
 */
public static String  _loadpage1_click() throws Exception{
Common.LogImpl("34980737",BA.NumberToString(1),0);
return "";
}
/**
 * Fills page 3 with one row per tip of the model. Each row raises "GetCarInfo" with a tag of
 * "tipid;name;modelid", which _getcarinfo_click needs in full.
 */
public static String  _loadtiplist(int _modelid) throws Exception{
CanvasWrapper.BitmapWrapper _arrowr = null;
Map _tips = null;
BitmapLibrary _bitmaplibrary1 = null;
int _i = 0;
PanelWrapper _pnlitem = null;
ImageViewWrapper _imgtip = null;
LabelWrapper _lblname = null;
ImageViewWrapper _imgarrow = null;
PanelWrapper _pnlline = null;
cpublic._tipstructure _curtip = null;
double _imgrelheight = 0;
_arrowr = new CanvasWrapper.BitmapWrapper();
_arrowr.Initialize(File.getDirAssets(),"imgarrowr.png");
_tips = new Map();
_tips.Initialize();
// The tips come from cpublic for the model id. An empty map leaves page 3 with no rows and a
// height of 0.
_tips = cpublic._gettips(mostCurrent.activityBA,_modelid);
_bitmaplibrary1 = new BitmapLibrary();
_bitmaplibrary1.Initialize(processBA,"");
{
final int limit = _tips.getSize()-1;
for (_i = 0; _i <= limit; _i++) {
_pnlitem = new PanelWrapper();
_imgtip = new ImageViewWrapper();
_lblname = new LabelWrapper();
_imgarrow = new ImageViewWrapper();
_pnlline = new PanelWrapper();
_curtip = new cpublic._tipstructure();
_curtip.Initialize();
_curtip = (cpublic._tipstructure)(_tips.GetValueAt(_i));
_pnlitem.Initialize(mostCurrent.activityBA,"GetCarInfo");
_pnlitem.setColor(Colors.Transparent);
_imgtip.Initialize(mostCurrent.activityBA,"GetCarInfo");
_imgtip.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
// falls back from the tip image to the model image and finally to a default picture
try {
    // Tried in order: tip image internal, tip image in assets, model image in assets, model image
    // internal, then the default car_1_1.png from assets, which is not guarded.
    _imgtip.setBitmap(Common.LoadBitmapSample(File.getDirInternal(),"car_t_"+BA.NumberToString(_curtip.id)+".jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
} catch (Exception e) {
    processBA.setLastException(e);
    try {
        _imgtip.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"car_t_"+BA.NumberToString(_curtip.id)+".jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
    } catch (Exception e1) {
        processBA.setLastException(e1);
        try {
            _imgtip.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"car_m_"+BA.NumberToString(_curtip.ModelID)+".jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
        } catch (Exception e2) {
            processBA.setLastException(e2);
            try {
                _imgtip.setBitmap(Common.LoadBitmapSample(File.getDirInternal(),"car_m_"+BA.NumberToString(_curtip.ModelID)+".jpg",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
            } catch (Exception e3) {
                processBA.setLastException(e3);
                _imgtip.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"car_1_1.png",mostCurrent._layoutval.Width,mostCurrent._layoutval.Height).getObject());
            }
        }
    }
}
_imgtip.Invalidate();
_lblname.Initialize(mostCurrent.activityBA,"");
_lblname.setTextColor(Colors.ARGB(255,0,190,255));
_lblname.setGravity(Bit.Or(Gravity.LEFT,Gravity.TOP));
_lblname.setTypeface(main._ffontnormal.getObject());
_lblname.setText(BA.ObjectToCharSequence(_curtip.Name));
_lblname.setTextSize((float) ((Common.PerYToCurrent(10,mostCurrent.activityBA)*450)/(double)Common.DipToCurrent(1000)));
// All three views carry the same three-part tag. The model id comes from the parameter, so every
// row of one list has the same third part.
_imgtip.setTag(BA.NumberToString(_curtip.id)+";"+_lblname.getText()+";"+BA.NumberToString(_modelid));
_pnlitem.setTag(BA.NumberToString(_curtip.id)+";"+_lblname.getText()+";"+BA.NumberToString(_modelid));
_imgarrow.Initialize(mostCurrent.activityBA,"GetCarInfo");
_imgarrow.setTag(BA.NumberToString(_curtip.id)+";"+_lblname.getText()+";"+BA.NumberToString(_modelid));
_imgarrow.setGravity(Bit.Or(Gravity.CENTER,Gravity.FILL));
_imgarrow.setBitmap(_arrowr.getObject());
_pnlline.Initialize(mostCurrent.activityBA,"");
_pnlline.setColor(Colors.ARGB(255,150,150,150));
// Height over width of whichever image loaded. The image is drawn 30% of the width wide and that
// ratio times as tall, starting 3% of the height from the top.
_imgrelheight = (_bitmaplibrary1.getHeight(_imgtip.getBitmap())*100)/(double)_bitmaplibrary1.getWidth(_imgtip.getBitmap())/100.0;
_pnlitem.AddView(_imgtip.getObject(),Common.PerXToCurrent(5,mostCurrent.activityBA),Common.PerYToCurrent(3,mostCurrent.activityBA),Common.PerXToCurrent(30,mostCurrent.activityBA),(int) (_imgrelheight*Common.PerXToCurrent(30,mostCurrent.activityBA)));
_pnlitem.AddView(_lblname.getObject(),Common.PerXToCurrent(40,mostCurrent.activityBA),Common.PerYToCurrent(3,mostCurrent.activityBA),Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(11,mostCurrent.activityBA));
_pnlitem.AddView(_imgarrow.getObject(),Common.PerXToCurrent(100,mostCurrent.activityBA)-Common.PerYToCurrent(6,mostCurrent.activityBA),Common.PerYToCurrent(6,mostCurrent.activityBA),Common.PerYToCurrent(6,mostCurrent.activityBA),Common.PerYToCurrent(6,mostCurrent.activityBA));
if (_i<_tips.getSize()-1) {
    _pnlitem.AddView(_pnlline.getObject(),0,Common.PerYToCurrent(17,mostCurrent.activityBA)-Common.DipToCurrent(2),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(2));
}
mostCurrent._svtip.getPanel().AddView(_pnlitem.getObject(),0,_i*Common.PerYToCurrent(17,mostCurrent.activityBA),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(17,mostCurrent.activityBA));
}
}
// The panel height is the tip count times 17% of the height, so every row can be scrolled into
// view.
mostCurrent._svtip.getPanel().setHeight(Common.PerYToCurrent(17,mostCurrent.activityBA)*_tips.getSize());
mostCurrent._svtip.getPanel().Invalidate();
return "";
}
/**
 * Handles a tap on a model row. It sets the page 3 title, empties the tip list, rebuilds it for
 * the model id in the tag's first part, and animates to page index 2.
 */
public static String  _loadtips_click() throws Exception{
ConcreteViewWrapper _img = null;
String[] _tags = null;
_img = new ConcreteViewWrapper();
_img.setObject((View)(Common.Sender(mostCurrent.activityBA)));
_tags = Regex.Split(";",BA.ObjectToString(_img.getTag()));
mostCurrent._lblpage3title.setText(BA.ObjectToCharSequence(_tags[1]));
mostCurrent._lblpage3title.Invalidate();
mostCurrent._svtip.getPanel().RemoveAllViews();
mostCurrent._svtip.getPanel().setHeight(0);
mostCurrent._svtip.getPanel().Invalidate();
_loadtiplist((int)(Double.parseDouble(_tags[0])));
mostCurrent._pager.GotoPage(2,true);
return "";
}
public static String  _loadtips_longclick() throws Exception{
return "";
}
/**
 * Opens the PDF named in the tapped panel's tag. The file is copied to the app's default external
 * folder and a chooser is started for a PDF viewer.
 */
public static String  _openfile_click() throws Exception{
ConcreteViewWrapper _pnl = null;
String _filename = "";
IntentWrapper _intent = null;
_pnl = new ConcreteViewWrapper();
_pnl.setObject((View)(Common.Sender(mostCurrent.activityBA)));
_filename = BA.ObjectToString(_pnl.getTag());
// the viewer needs a copy outside the private storage
if (File.Exists(File.getDirInternal(),_filename)) {
    // Internal storage is preferred over assets. If the file is in neither place, nothing is
    // copied and the viewer is still asked to open the external path.
    File.Copy(File.getDirInternal(),_filename,File.getDirDefaultExternal(),_filename);
} else if (File.Exists(File.getDirAssets(),_filename)) {
    File.Copy(File.getDirAssets(),_filename,File.getDirDefaultExternal(),_filename);
}
try {
    _intent = new IntentWrapper();
    _intent.Initialize("android.intent.action.VIEW","file://"+File.Combine(File.getDirDefaultExternal(),_filename));
    _intent.SetType("application/pdf");
    _intent.WrapAsIntentChooser("Choose PDF Viewer");
    Common.StartActivity(processBA,_intent.getObject());
} catch (Exception e) {
    // When no activity can be started, the failure is recorded and a long toast is shown instead.
    processBA.setLastException(e);
    Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u0639\u0644\u062a \u0646\u0628\u0648\u062f \u0645\u0631\u0648\u0631\u06af\u0631 \u0645\u0646\u0627\u0633\u0628 \u0627\u0645\u0643\u0627\u0646 \u0646\u0645\u0627\u06cc\u0634 \u0631\u0627\u0647\u0646\u0645\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),true);
}
return "";
}
/**
 * Opens the gallery screen for the tapped image. The image's tag holds its file name.
 */
public static String  _opengallery_click() throws Exception{
ImageViewWrapper _img = null;
_img = new ImageViewWrapper();
_img.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
// The file name is passed through galleryviewer's static field, so it must be set before
// StartActivity.
galleryviewer._simage = BA.ObjectToString(_img.getTag());
Common.StartActivity(processBA,galleryviewer.getObject());
return "";
}
/**
 * Copies the named PDF to the external storage root if it is not there yet, then opens it with a
 * chosen PDF viewer. A file already present is reused as it is.
 */
public static String  _openpdf(String _filename) throws Exception{
IntentWrapper _intent = null;
if (!File.Exists(File.getDirRootExternal(),_filename)) {
    try {
        // The copy is tried from assets first, then from internal storage. If both fail, an error
        // toast is shown and the method returns without starting a viewer.
        File.Copy(File.getDirAssets(),_filename,File.getDirRootExternal(),_filename);
    } catch (Exception e) {
        processBA.setLastException(e);
        try {
            File.Copy(File.getDirInternal(),_filename,File.getDirRootExternal(),_filename);
        } catch (Exception e1) {
            processBA.setLastException(e1);
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0646\u0645\u0627\u06cc\u0634 \u0641\u0627\u06cc\u0644"),true);
            return "";
        }
    }
}
try {
    _intent = new IntentWrapper();
    // Same intent setup as _openfile_click, but pointing at the external storage root.
    _intent.Initialize("android.intent.action.VIEW","file://"+File.Combine(File.getDirRootExternal(),_filename));
    _intent.SetType("application/pdf");
    _intent.WrapAsIntentChooser("Choose PDF Viewer");
    Common.StartActivity(processBA,_intent.getObject());
} catch (Exception e) {
    processBA.setLastException(e);
    Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u0639\u0644\u062a \u0646\u0628\u0648\u062f \u0645\u0631\u0648\u0631\u06af\u0631 \u0645\u0646\u0627\u0633\u0628 \u0627\u0645\u0643\u0627\u0646 \u0646\u0645\u0627\u06cc\u0634 \u0641\u0627\u06cc\u0644 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),true);
}
return "";
}
public static String  _pager_pagechanged(int _position) throws Exception{
return "";
}
public static String  _pager_pagecreated(int _position,Object _page) throws Exception{
return "";
}
public static String  _pager_pagedestroyed(int _position,Object _page) throws Exception{
return "";
}
/**
 * Allocates the two five-slot bitmap wrapper arrays. _activity_create calls InitializeSample on
 * every slot, so each wrapper must already exist.
 */
public static String  _process_globals() throws Exception{
_arrnavbutton = new CanvasWrapper.BitmapWrapper[5];
for (int i0 = 0;i0 < _arrnavbutton.length;i0++) {
_arrnavbutton[i0] = new CanvasWrapper.BitmapWrapper();
}
_arrnavbuttonh = new CanvasWrapper.BitmapWrapper[5];
for (int i0 = 0;i0 < _arrnavbuttonh.length;i0++) {
_arrnavbuttonh[i0] = new CanvasWrapper.BitmapWrapper();
}
return "";
}

/**
 * Finds the main class by the application package name plus ".main" and calls its static
 * initializeProcessGlobals through reflection. Any failure is rethrown unchecked, so creation
 * stops instead of continuing without process globals.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
}
