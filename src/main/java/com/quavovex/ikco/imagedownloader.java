/*
 * Downloads a set of zip files, one job per URL, and tracks which ones are still pending.
 * _download takes a map of ids to URLs, and every job reports to this service's JobDone. JobDone
 * writes the body into DirInternal, drops the map entry for that URL and queues update's Unzip for
 * the saved file. The pending map _links is the only shared state: once it is empty, update's
 * GetAgents is queued. The lifecycle part only forwards create, start and destroy to empty subs.
 */
package com.quavovex.ikco;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Service that fetches each car's picture zip for update, saves it in DirInternal and has update
 * unzip it; when all are done, update goes on to the agents.
 */
public class imagedownloader extends Service{
    /**
     * Starts this service from a broadcast and passes the received intent along as
     * b4a_internal_intent.
     */
    public static class imagedownloader_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (imagedownloader) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, imagedownloader.class);
            if (intent != null) {
                in.putExtra("b4a_internal_intent", intent);
            }
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
        }

    }
    static imagedownloader mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return imagedownloader.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static and built once per process, and later creations reuse it.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.quavovex.ikco", "com.quavovex.ikco.imagedownloader");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                // A reflection failure is rethrown unchecked, so creation fails.
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.ikco.imagedownloader", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only on true; otherwise the waiting runnable in
        // onStartCommand raises it.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (imagedownloader) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }

		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Forwards to onStartCommand with flags and startId of 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (imagedownloader) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                    
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // Not sticky: after Android kills it, it stays stopped until it is started again.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (imagedownloader) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The starting intent is wrapped only for a service_start sub that takes a parameter,
    		// which _service_start does.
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
        BA.LogInfo("** Service (imagedownloader) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // processBA is kept; only the links to this instance are cleared.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding yields no interface; the service works only by being started.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The carId -> URL map update handed to _download. Finished entries are removed from this same
 * map: update checks it for emptiness when an unzip is done.
 */
public static anywheresoftware.b4a.objects.collections.Map _links = null;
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
 * Starts one download per entry; each URL is also its job's name. An empty map goes straight on
 * to the agents download.
 */
public static String  _download(anywheresoftware.b4a.objects.collections.Map _urls) throws Exception{
int _i = 0;
String _url = "";
com.quavovex.ikco.httpjob _j = null;
// Replaces any earlier pending map, so any job still running from an earlier call is looked up in
// this one.
_links = _urls;
// Nothing to fetch, so GetAgents is queued at once and no job is made.
if (_links.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(update.getObject()),"GetAgents");
return "";
 };
{
final int step6 = 1;
final int limit6 = (int) (_urls.getSize()-1);
_i = 0 ;
// Runs i from 0 to size-1 in steps of 1; with 3 entries that is 0, 1, 2.
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
_url = BA.ObjectToString(_urls.GetValueAt(_i));
_j = new com.quavovex.ikco.httpjob();
// The URL becomes the job name, which _jobdone uses for both the file name and the entry lookup.
// The target is this service, so every result comes back to _jobdone.
_j._initialize(processBA,_url,imagedownloader.getObject());
// This only queues the job, so no JobDone can change the map while this loop is still reading it
// by index.
_j._download(_url);
 }
};
return "";
}
/**
 * Saves the zip in DirInternal under the URL's last segment and has update unzip it. The entry is
 * removed whatever the outcome; once none is left, update gets its agents. A failed last download
 * hides the progress dialog itself, since no unzip will report to update.
 */
public static String  _jobdone(com.quavovex.ikco.httpjob _job) throws Exception{
String _filename = "";
boolean _saved = false;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
int _i = 0;
// Takes the text after the last slash, so a name ending in files/12.zip gives 12.zip. With no
// slash, lastIndexOf is -1 and the whole name is used.
_filename = _job._jobname.substring(_job._jobname.lastIndexOf("/")+1,_job._jobname.length());
_saved = anywheresoftware.b4a.keywords.Common.False;
if (_job._success) { 
try {
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is False, so an earlier file with the same name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2(_job._getinputstream().getObject(),_out.getObject());
_out.Close();
_saved = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e12) {
			// A write failure is recorded, not thrown, so _saved stays false and no Unzip is
			// queued for this file.
			processBA.setLastException(e12);
 };
 };
{
// Walks from the last index down to 0, so removing an entry never shifts an index still to be
// visited; with 3 entries the order is 2, 1, 0.
final int step15 = -1;
final int limit15 = 0;
_i = (int) (_links.getSize()-1) ;
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))  ) {
// Every entry with this URL is removed, so two ids sharing one URL both leave the map at the first
// JobDone for it.
if (BA.ObjectToString(_links.GetValueAt(_i)).equals(_job._jobname)) { 
_links.Remove(_links.GetKeyAt(_i));};
 }
};
if (_saved) { 
// Queued ahead of the GetAgents call below.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(update.getObject()),"Unzip",(Object)(_filename));
 }else if (_links.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
// Checked after either branch above, so it also runs when the last job failed.
if (_links.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(update.getObject()),"GetAgents");};
// The file has been written by now, so the in-memory body can go.
_job._release();
return "";
}
public static String  _process_globals() throws Exception{
// Empty until _download replaces it.
_links = new anywheresoftware.b4a.objects.collections.Map();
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
