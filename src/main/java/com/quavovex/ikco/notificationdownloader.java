/*
 * Runs an Android service that downloads a batch of URLs through HTTP jobs and passes each
 * successful response body to a target with a delayed "UpdateData" call. The lifecycle callbacks
 * create one process-wide BA context, or reuse it, and raise the service_create, service_start and
 * service_destroy events that the static underscore methods handle. _download records every
 * key/URL pair in _tasks and starts a job only for a URL not already in _ongoingtasks. _jobdone
 * removes the URL again, forwards the response and releases the job. _service_create must run
 * before _download, because it initializes the maps.
 */
package com.quavovex.ikco;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class notificationdownloader extends Service{
    /**
     * Puts any incoming broadcast under the "b4a_internal_intent" extra and starts this service
     * with it, so the broadcast is handled by the service, not here.
     */
    public static class notificationdownloader_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (notificationdownloader) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, notificationdownloader.class);
            if (intent != null) {
                in.putExtra("b4a_internal_intent", intent);
            }
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
        }

    }
    /**
     * Set in onCreate and cleared in onDestroy; static handlers such as _service_create reach
     * _service through it, so they need a live instance.
     */
    static notificationdownloader mostCurrent;
	/**
	 * Shared by every instance and built once per process; the null check in onCreate makes later
	 * creations reuse it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return notificationdownloader.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.quavovex.ikco", "com.quavovex.ikco.notificationdownloader");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Runs main.initializeProcessGlobals by reflection, only on the first creation;
                // any failure is rethrown unchecked and aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.ikco.notificationdownloader", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when startFromServiceCreate returns true; otherwise
        // the deferred runnable in onStartCommand raises it.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (notificationdownloader) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }

		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The deprecated entry point forwards with zero flags and startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper does not take the start runnable, the work is queued to wait for
    	// layout, and that path raises service_create before handleStart, so the maps exist before
    	// service_start runs.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (notificationdownloader) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                    
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY means Android does not restart the service after a kill unless new
        // start intents are pending.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (notificationdownloader) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A service_start handler that declares a parameter receives the wrapped start intent;
    		// one without parameters gets none; if no handler is registered, nothing is raised.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (notificationdownloader) Destroy **");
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
/**
 * Filled only by Initialize in _service_create; nothing else here reads or writes it.
 */
public static anywheresoftware.b4a.objects.collections.Map _cache = null;
/**
 * Maps each caller key to its URL; two keys may share one URL.
 */
public static anywheresoftware.b4a.objects.collections.Map _tasks = null;
/**
 * Used as a set of URLs whose download is in flight, with empty-string values.
 */
public static anywheresoftware.b4a.objects.collections.Map _ongoingtasks = null;
public static Object _targetactivity = null;
public static boolean _bsilentupdate = false;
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
 * Clears only _tasks; running jobs stay in _ongoingtasks and still finish through _jobdone.
 */
public static String  _activityispaused() throws Exception{
_tasks.Clear();
return "";
}
public static String  _download(anywheresoftware.b4a.objects.collections.Map _urls) throws Exception{
int _i = 0;
String _jobname = "";
com.quavovex.ikco.httpjob _j = null;
// Register every entry and start a download for each URL not already in progress
{
final int step3 = 1;
// For a map of 3 entries the limit is 2, so i takes 0, 1 and 2; an empty map gives -1 and the loop
// never runs.
final int limit3 = (int) (_urls.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_tasks.Put(_urls.GetKeyAt(_i),_urls.GetValueAt(_i));
_jobname = BA.ObjectToString(_urls.GetValueAt(_i));
// If two keys carry the same URL, both go into _tasks but only one job starts, so the target gets
// that response once.
if (_ongoingtasks.ContainsKey((Object)(_jobname))==anywheresoftware.b4a.keywords.Common.False) {
_ongoingtasks.Put((Object)(_jobname),(Object)(""));
_j = new com.quavovex.ikco.httpjob();
_j._initialize(processBA,_jobname,notificationdownloader.getObject());
_j._download(_jobname);
// The header is set on the request object the job prepared in _download.
_j._getrequest().SetHeader("User-Agent","Mozilla/5.0 (Windows NT 6.1; WOW64; rv:20.0) Gecko/20100101 Firefox/20.0");
 }
 }
};
return "";
}
public static String  _jobdone(com.quavovex.ikco.httpjob _job) throws Exception{
String _response = "";
// Removing the URL first, on success or failure, lets a later _download start the same URL again.
_ongoingtasks.Remove((Object)(_job._jobname));
if (_job._success) { 
_response = _job._getstring();
// The response is forwarded only while _tasks is initialized; if the delayed call throws, the
// error is recorded and the progress dialog is hidden.
if (_tasks.IsInitialized()) { 
try {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_targetactivity,"UpdateData",_response);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 };
 }else {
// A failed job forwards nothing and only hides the progress dialog.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
// Runs on both branches, so every finished job is released.
_job._release();
return "";
}
/**
 * Creates the map objects without initializing them; _bsilentupdate ends up true.
 */
public static String  _process_globals() throws Exception{
_cache = new anywheresoftware.b4a.objects.collections.Map();
_tasks = new anywheresoftware.b4a.objects.collections.Map();
_ongoingtasks = new anywheresoftware.b4a.objects.collections.Map();
_targetactivity = new Object();
_bsilentupdate = false;
_bsilentupdate = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_cache.Initialize();
_tasks.Initialize();
_ongoingtasks.Initialize();
// Silent notification used while the service runs in the foreground
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize2(_n.IMPORTANCE_LOW);
_n.setIcon("icon_transparent");
_n.setSound(anywheresoftware.b4a.keywords.Common.False);
_n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_n.setLight(anywheresoftware.b4a.keywords.Common.False);
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_n.setInsistent(anywheresoftware.b4a.keywords.Common.False);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(Object)(""));
// This low-importance notification is shown if the service is put in the foreground automatically;
// _service_start stops that again at once.
mostCurrent._service.AutomaticForegroundNotification = (android.app.Notification)(_n.getObject());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StopAutomaticForeground();
return "";
}
}
