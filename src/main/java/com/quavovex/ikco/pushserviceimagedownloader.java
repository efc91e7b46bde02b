/*
 * Runs an Android service that downloads images for a pushed notification and then posts that
 * notification. Callers hand `_download` a map of URLs. Each distinct URL starts one `httpjob`,
 * and its name is recorded in `_ongoingtasks`. Each finished job arrives at `_jobdone`, which
 * saves the image to internal storage under the last path segment of its URL. When `_ongoingtasks`
 * becomes empty, `_jobdone` reads the notification description from `noticication.dat` and builds
 * the notification. Static maps and `mostCurrent` are shared across these calls, so
 * `_process_globals` and `_service_create` must run first.
 */
package com.quavovex.ikco;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class pushserviceimagedownloader extends android.app.Service {
	/**
	 * Wraps any incoming broadcast in the extra `b4a_internal_intent` and starts the service with
	 * it. `handleStart` can then hand the original intent to `service_start`.
	 */
	public static class pushserviceimagedownloader_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (pushserviceimagedownloader) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, pushserviceimagedownloader.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Live service instance, set in `onCreate` and cleared in `onDestroy`. Static handlers reach
     * `_service`, `_cpublic` and `_notificationlauncher` through it, so they fail with a null
     * pointer while no instance exists.
     */
    static pushserviceimagedownloader mostCurrent;
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return pushserviceimagedownloader.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // `processBA` is static, so this setup runs once per process. A service recreated later
        // reuses the existing event table and process globals.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.quavovex.ikco", "com.quavovex.ikco.pushserviceimagedownloader");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Process globals are initialised reflectively through the main class. Any failure
                // here is rethrown unchecked and aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's methods by name, so `raiseEvent` and the `htSubs` lookup in
            // `handleStart` can find handlers such as `service_start`.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.ikco.pushserviceimagedownloader", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		// When this returns false, `service_create` is not raised here. The `addWaitForLayout`
		// path in `onStartCommand` raises it later, just before the start event.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (pushserviceimagedownloader) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// If the helper accepts the start, it runs `handleStart` itself. Otherwise the runnable
		// below is queued, and it raises the postponed `service_create` before handling the start.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (pushserviceimagedownloader) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
				    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not restart the service on its own after killing
		// it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (pushserviceimagedownloader) Start **");
    	// Looks up the start handler by its lower-case name. When it takes a parameter, the intent
    	// is first unwrapped by `handleStartIntent`. When there is no handler, nothing happens.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onDestroy() {
        // `service_destroy` is raised while `mostCurrent` is still set. The runtime is marked
        // paused only after the references are cleared.
        super.onDestroy();
        BA.LogInfo("** Service (pushserviceimagedownloader) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.collections.Map _cache = null;
/**
 * Maps caller-supplied keys to image URLs. `_jobdone` scans its values to find which files a
 * finished job belongs to.
 */
public static anywheresoftware.b4a.objects.collections.Map _tasks = null;
/**
 * Used as a set of URLs with a download in progress; the values are always empty strings. An empty
 * map is the signal that all images are in and the notification can be shown.
 */
public static anywheresoftware.b4a.objects.collections.Map _ongoingtasks = null;
public static Object _parent = null;
public static anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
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
public com.quavovex.ikco.map _map = null;
public com.quavovex.ikco.starter _starter = null;
public com.quavovex.ikco.agencydownloader _agencydownloader = null;
public com.quavovex.ikco.firebasemessaging _firebasemessaging = null;
public com.quavovex.ikco.downloaderservice _downloaderservice = null;
public com.quavovex.ikco.updateservice _updateservice = null;
public com.quavovex.ikco.notification _notification = null;
public com.quavovex.ikco.galleryviewer _galleryviewer = null;
public com.quavovex.ikco.utils _utils = null;
public com.quavovex.ikco.httputils2service _httputils2service = null;
public static String  _activityispaused() throws Exception{
// Forgets the requested key-to-URL pairs. Downloads already running continue, but their results
// then match no task, and nothing is saved for them.
_tasks.Clear();
return "";
}
public static String  _download(anywheresoftware.b4a.objects.collections.Map _urls) throws Exception{
int _i = 0;
String _s = "";
com.quavovex.ikco.httpjob _job = null;
{
// Visits indices 0 to size-1. For an empty map the limit is -1, so the loop body never runs.
final int step2 = 1;
final int limit2 = (int) (_urls.getSize()-1);
_i = 0 ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
// Every pair is recorded even when its URL is already downloading. Two keys pointing at one URL
// therefore share a single job, and each matching key's file is written when it finishes.
_tasks.Put(_urls.GetKeyAt(_i),_urls.GetValueAt(_i));
_s = BA.ObjectToString(_urls.GetValueAt(_i));
// Start only one download per URL
if (_ongoingtasks.ContainsKey((Object)(_s))==anywheresoftware.b4a.keywords.Common.False) { 
_ongoingtasks.Put((Object)(_s),(Object)(""));
_job = new com.quavovex.ikco.httpjob();
// The URL doubles as the job name. `_jobdone` relies on this to match the job back to
// `_ongoingtasks` and `_tasks`.
_job._initialize(processBA,_s,pushserviceimagedownloader.getObject());
_job._download(_s);
 };
 }
};
return "";
}
public static String  _getfilename(String _url) throws Exception{
// Takes everything after the last slash, so `a/b/c.png` gives `c.png`. With no slash,
// `lastIndexOf` returns -1 and the whole string is returned.
return _url.substring(_url.lastIndexOf("/")+1,_url.length());
}
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _getparent(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_cvw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Calls `getParent` on the underlying view by reflection and wraps the result as a view wrapper.
_r.Target = (Object)(_v.getObject());
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(_cvw, (View) _r.RunMethod("getParent"));
}
public static String  _gettasks(anywheresoftware.b4a.objects.collections.Map _taskmap) throws Exception{
_taskmap = _tasks;
return "";
}
public static String  _jobdone(com.quavovex.ikco.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int _i = 0;
String _currentfileurl = "";
String _filename = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
cpublic._notificationbigpicturestructure _nbps = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _ra = null;
barxdroid.NotificationBuilder.NotificationBuilder _notificationbuilder1 = null;
barxdroid.NotificationBuilder.NotificationBigTextStyle _nbts = null;
barxdroid.NotificationBuilder.NotificationBigPictureStyle _nbps1 = null;
// Removed before the success check, so a failed download still counts as finished. The
// pending-count test below can then reach zero.
_ongoingtasks.Remove(_job._jobname);
if (_job._success) { 
 try { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = _job._getbitmap();
if (_tasks.IsInitialized()) { 
// Save the downloaded data under the file name taken from each matching task URL
{
final int step13 = 1;
final int limit13 = (int) (_tasks.getSize()-1);
_i = 0 ;
for (;(step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13) ;_i = ((int)(0 + _i + step13))  ) {
_currentfileurl = BA.ObjectToString(_tasks.GetValueAt(_i));
if (_currentfileurl.equals(_job._jobname)) { 
// Same last-segment rule as `_getfilename`. For example, a URL ending in `img/pic.jpg` is saved as
// `pic.jpg` in the internal directory. The `False` flag makes the open overwrite rather than
// append.
_filename = _currentfileurl.substring(_currentfileurl.lastIndexOf("/")+1,_currentfileurl.length());
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,anywheresoftware.b4a.keywords.Common.False);
// The job's whole response stream is copied, not the decoded bitmap.
anywheresoftware.b4a.keywords.Common.File.Copy2(_job._getinputstream().getObject(),_out.getObject());
_out.Close();
 };
 }
};
// Once no download is pending, show the notification stored on disk
if (_ongoingtasks.getSize()==0) { 
 try { 
_nbps = new cpublic._notificationbigpicturestructure();
_nbps.Initialize();
_ra = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_ra.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"noticication.dat",anywheresoftware.b4a.keywords.Common.False);
// The notification description is one serialized object stored at offset 0 of the file.
_nbps = (cpublic._notificationbigpicturestructure)(_ra.ReadObject((long) (0)));
_ra.Close();
try { 
_notificationbuilder1 = new barxdroid.NotificationBuilder.NotificationBuilder();
_notificationbuilder1.Initialize(pushserviceimagedownloader.processBA);
// An empty `BigPicture` selects the expanded-text style. Any other value selects the picture
// style, which uses the downloaded image when its file exists.
if (_nbps.BigPicture.equalsIgnoreCase("")) { 
_nbts = new barxdroid.NotificationBuilder.NotificationBigTextStyle();
_nbts.Initialize(pushserviceimagedownloader.processBA);
_nbts.setBigContentTitle(_nbps.BigContentTitle);
_nbts.setBigText(_nbps.ContentText);
_nbts.setSummaryText(_nbps.SummaryText);
_notificationbuilder1.SetStyle(_nbts.getObject());
 }else {
_nbps1 = new barxdroid.NotificationBuilder.NotificationBigPictureStyle();
_nbps1.Initialize(pushserviceimagedownloader.processBA);
_nbps1.setBigContentTitle(_nbps.BigContentTitle);
_nbps1.setSummaryText(_nbps.SummaryText);
try { 
// The picture is looked up by `cpublic._getfilename`. A missing or undecodable file is logged
// through `setLastException`, and the notification goes out without a picture.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(pushserviceimagedownloader.processBA,_nbps.BigPicture)) && _nbps.BigPicture.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
_nbps1.setBigPicture(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(pushserviceimagedownloader.processBA,_nbps.BigPicture)).getObject());
 };
 } 
       catch (Exception _ix) {
pushserviceimagedownloader.processBA.setLastException(_ix);};
_notificationbuilder1.SetStyle(_nbps1.getObject());
 };
_notificationbuilder1.setTicker(_nbps.Ticker);
_notificationbuilder1.setContentInfo(_nbps.ContentInfo);
_notificationbuilder1.setContentText(_nbps.ContentText);
_notificationbuilder1.setContentTitle(_nbps.ContentTitle);
_notificationbuilder1.setPriority(_nbps.Priority);
_notificationbuilder1.setAutoCancel(_nbps.AutoCancel);
// A non-empty `CustomVibrate` pattern switches off the default vibration. An empty array keeps the
// default.
if (_nbps.CustomVibrate.length!=0) { 
_notificationbuilder1.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
_notificationbuilder1.setCustomVibrate(_nbps.CustomVibrate);
 }else {
_notificationbuilder1.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.True);
 };
// A non-empty `SetCustomLight` must have at least three elements, because indices 0 to 2 are
// passed to `setCustomLight`. With fewer, the call throws and the inner catch drops the whole
// notification.
if (_nbps.SetCustomLight.length!=0) { 
_notificationbuilder1.setDefaultLight(anywheresoftware.b4a.keywords.Common.False);
_notificationbuilder1.setCustomLight(_nbps.SetCustomLight[0],_nbps.SetCustomLight[1],_nbps.SetCustomLight[2]);
 }else {
_notificationbuilder1.setDefaultLight(anywheresoftware.b4a.keywords.Common.True);
 };
// Each action button is added only when both its title and its tag are non-empty. Every button is
// routed to the `notificationlauncher` component.
if (_nbps.Action1Title.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False && _nbps.Action1Tag.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_nbps.Action1Title.equalsIgnoreCase("")) { 
_notificationbuilder1.AddAction2(pushserviceimagedownloader.processBA,"action1",_nbps.Action1Title,_nbps.Action1Tag,mostCurrent._notificationlauncher.getObject());
 }else {
_notificationbuilder1.AddAction2(pushserviceimagedownloader.processBA,"",_nbps.Action1Title,_nbps.Action1Tag,mostCurrent._notificationlauncher.getObject());
 };
 };
if (_nbps.Action2Title.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False && _nbps.Action2Tag.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_nbps.Action2Title.equalsIgnoreCase("")) { 
_notificationbuilder1.AddAction2(pushserviceimagedownloader.processBA,"action2",_nbps.Action2Title,_nbps.Action2Tag,mostCurrent._notificationlauncher.getObject());
 }else {
_notificationbuilder1.AddAction2(pushserviceimagedownloader.processBA,"",_nbps.Action2Title,_nbps.Action2Tag,mostCurrent._notificationlauncher.getObject());
 };
 };
if (_nbps.Action3Title.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False && _nbps.Action3Tag.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_nbps.Action3Title.equalsIgnoreCase("")) { 
_notificationbuilder1.AddAction2(pushserviceimagedownloader.processBA,"action3",_nbps.Action3Title,_nbps.Action3Tag,mostCurrent._notificationlauncher.getObject());
 }else {
_notificationbuilder1.AddAction2(pushserviceimagedownloader.processBA,"",_nbps.Action3Title,_nbps.Action3Tag,mostCurrent._notificationlauncher.getObject());
 };
 };
try { 
// A blank or whitespace-only `LargeIcon` is skipped. A load failure is caught separately, so a
// missing icon file does not block posting.
if (_nbps.LargeIcon.trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
_notificationbuilder1.setLargeIcon(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(pushserviceimagedownloader.processBA,_nbps.LargeIcon)).getObject());
 };
 } 
       catch (Exception _ix) {
pushserviceimagedownloader.processBA.setLastException(_ix);};
_notificationbuilder1.setSmallIcon("icon");
// An empty `sActivity` leaves no activity attached for tapping the notification.
if (_nbps.sActivity.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
_notificationbuilder1.setActivity(pushserviceimagedownloader.processBA,_nbps.sActivity);
 };
// The ID is stored as text and truncated through a double, e.g. "12.0" becomes 12; non-numeric
// text throws, so nothing is posted.
_notificationbuilder1.Notify(pushserviceimagedownloader.processBA,(int) Double.parseDouble(_nbps.ID));
// noticication.dat is kept: notificationlauncher reads the id from it when a button is pressed.
 } 
       catch (Exception _ix) {
pushserviceimagedownloader.processBA.setLastException(_ix);};
 } 
       catch (Exception _ix) {
// A read failure of the description file ends up here, after `_ra` was opened. The close is
// attempted and its own errors are swallowed.
pushserviceimagedownloader.processBA.setLastException(_ix);
// An unreadable file still gets closed; a file that never opened has nothing to close.
try { _ra.Close(); } catch (Exception _ix2) { };};
 };
 };
 } 
       catch (Exception _ix) {
pushserviceimagedownloader.processBA.setLastException(_ix);};
 };
// Releases the job's resources on every path, whether it succeeded or failed.
_job._release();
return "";
}
public static String  _process_globals() throws Exception{
// Only creates the wrappers. The maps stay uninitialised until `_service_create` calls
// `Initialize` on them.
_cache = new anywheresoftware.b4a.objects.collections.Map();
_tasks = new anywheresoftware.b4a.objects.collections.Map();
_ongoingtasks = new anywheresoftware.b4a.objects.collections.Map();
_parent = new Object();
_layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_tasks.Initialize();
_cache.Initialize();
_ongoingtasks.Initialize();
// Silent notification used while the service runs in the foreground
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
// Low importance with sound, vibration and lights disabled, plus an empty title and text, keeps
// this placeholder as unobtrusive as possible.
_n.Initialize2(_n.IMPORTANCE_LOW);
_n.setIcon("icon_transparent");
_n.setSound(anywheresoftware.b4a.keywords.Common.False);
_n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_n.setLight(anywheresoftware.b4a.keywords.Common.False);
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_n.setInsistent(anywheresoftware.b4a.keywords.Common.False);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(Object)(""));
// The runtime shows this notification whenever it needs to run the service in the foreground.
mostCurrent._service.AutomaticForegroundNotification = (android.app.Notification)(_n.getObject());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Leaves automatic foreground mode as soon as the start event runs. The download jobs continue
// without the placeholder notification.
mostCurrent._service.StopAutomaticForeground();
return "";
}
}
