/*
 * Downloads one text resource for the update screen and hands the answer back. _download reads the
 * URL stored under "Update" in the given map and starts an httpjob addressed to this service. When
 * the job ends, _jobdone either schedules a call to UpdateData on _parent with the body as a
 * string, or hides the progress dialog, and releases the job either way. The lifecycle matches
 * starter's: the first creation in a process sets up the shared BA and process globals, and starts
 * go through StarterHelper before service_start is raised.
 */
package com.quavovex.ikco;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Service that fetches the data service's answer for update and hands the text to _parent's
 * UpdateData.
 */
public class updateservice extends Service{
    /**
     * Turns any broadcast into a start of this service. The original intent is carried under
     * b4a_internal_intent, and only when it is non-null.
     */
    public static class updateservice_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (updateservice) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, updateservice.class);
            if (intent != null) {
                in.putExtra("b4a_internal_intent", intent);
            }
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
        }

    }
    static updateservice mostCurrent;
	/**
	 * Static and created only while null, so the setup inside the null check in onCreate runs once
	 * per process, not once per service instance.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return updateservice.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.quavovex.ikco", "com.quavovex.ikco.updateservice");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // main's initializeProcessGlobals is called by reflection; any exception is
                // rethrown unchecked and creation fails.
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
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.ikco.updateservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // The second argument is false here. service_create is raised from onCreate only when the
        // helper returns true; otherwise the deferred runnable in onStartCommand raises it.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (updateservice) Create ***");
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
    	// If the helper does not run the start itself, the queued runnable raises service_create
    	// before handleStart, so create always precedes start on that path, and then it clears the
    	// layout wait.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (updateservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                    
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // Not sticky: a killed instance is not restarted by Android without a new start request.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (updateservice) Start **");
    	// A missing service_start sub means no event. A sub with a parameter gets the intent
    	// wrapped by handleStartIntent; one without gets nothing.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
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
        BA.LogInfo("** Service (updateservice) Destroy **");
		// service_destroy runs while processBA.service and mostCurrent still refer to this
		// instance; both are cleared only afterwards.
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
 * The module that receives the downloaded text through its UpdateData sub (update sets itself).
 */
public static Object _parent = null;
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
public com.quavovex.ikco.pushserviceimagedownloader _pushserviceimagedownloader = null;
public com.quavovex.ikco.downloaderservice _downloaderservice = null;
public com.quavovex.ikco.notification _notification = null;
public com.quavovex.ikco.galleryviewer _galleryviewer = null;
public com.quavovex.ikco.utils _utils = null;
public com.quavovex.ikco.httputils2service _httputils2service = null;
/**
 * data holds "Update" -> the URL of the data service. The answer arrives in _jobdone.
 */
public static String  _download(anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
String _url = "";
com.quavovex.ikco.httpjob _j = null;
// Only the Update key is read, and any other entries in data are ignored. The same URL string is
// passed both to _initialize and to _download.
_url = BA.ObjectToString(_data.Get((Object)("Update")));
_j = new com.quavovex.ikco.httpjob();
// The target is this service's class, which is how the finished job reaches _jobdone here.
_j._initialize(processBA,_url,updateservice.getObject());
_j._download(_url);
return "";
}
/**
 * On success the body goes to _parent's UpdateData. On failure the progress dialog that update
 * opened before calling Download is hidden.
 */
public static String  _jobdone(com.quavovex.ikco.httpjob _job) throws Exception{
if (_job._success) { 
try {
// CallSubDelayed2 only schedules the call, so UpdateData runs later, not inside _jobdone.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_parent,"UpdateData",(Object)(_job._getstring()));
 } 
       catch (Exception e4) {
			// If reading the body or scheduling the call throws, the exception is stored as
			// processBA's last exception and not rethrown. The dialog is then hidden just as on a
			// failed job.
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
// Reached on both the success and the failure path, after the body has been read; the job is not
// touched after this.
_job._release();
return "";
}
public static String  _process_globals() throws Exception{
// Until update assigns itself, _parent is a bare Object, not null.
_parent = new Object();
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
