/*
 * Runs a file download through the system download manager as an Android service. The address,
 * file name, description, callback target and callback flag are read from static fields, so they
 * must hold values before the service starts. On create it registers for download-manager events
 * and sets up a silent foreground notification. On start it leaves foreground, makes sure the
 * cache folder exists, enqueues the request and keeps the returned id. When a completion event
 * carries that id, it checks the status, may call back DownloadComplete on the caller on success,
 * and then stops the service.
 */
package com.quavovex.ikco;

import android.app.Notification;

import anywheresoftware.b4a.BA;

//Service
public class downloaderservice extends android.app.Service {
	/**
	 * Forwards any broadcast to this service by wrapping the received intent as the
	 * "b4a_internal_intent" extra of a new start intent.
	 */
	public static class downloaderservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (downloaderservice) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, downloaderservice.class);
			// A null intent still starts the service, only without the extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; static subs such as _service_create and
     * _service_start dereference mostCurrent._service, so they only work while an instance is
     * alive.
     */
    static downloaderservice mostCurrent;
	/**
	 * Created once per process, on the first onCreate, and reused by later instances of the
	 * service.
	 */
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return downloaderservice.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.quavovex.ikco", "com.quavovex.ikco.downloaderservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		}
            try {
                // Loads the package's main class by reflection and calls initializeProcessGlobals;
                // any failure is rethrown as a RuntimeException, which aborts creation.
                Class<?> cl = Class.forName(BA.applicationContext.getPackageName() + ".main");
                cl.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
	        
        }
		// Unlike processBA, the helper is rebuilt for every service instance.
		_service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.ikco.downloaderservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When startFromServiceCreate returns false, service_create is not raised here but later,
        // from the runnable queued in onStartCommand, just before service_start.
        if (!false && anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false) == false) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (downloaderservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback goes through the same path with zero flags and start id.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper accepts the runnable, only handleStart runs; otherwise a deferred runnable
    	// raises service_create and then service_start, in that order, to match the create that
    	// onCreate skipped.
    	if (!false && anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
        else {
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (downloaderservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so Android does not restart the service with a null intent after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start only if such a sub is registered; a sub that declares parameters gets
     * the start intent wrapped as an IntentWrapper, as _service_start below expects.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (downloaderservice) Start **");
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
        super.onDestroy();
        BA.LogInfo("** Service (downloaderservice) Destroy **");
    	// The destroy event is raised before the service references are cleared, so its handler
    	// runs while they are still set.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}



	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind; the service is used only through start
		// intents.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static String _download_address = "";
public static String _download_filename = "";
public static String _description = "";
public static Object _calleractivity = null;
public static boolean _bcallbackfunction = false;
/**
 * Holds the id returned by Enqueue; it stays 0 until a download is queued and is compared against
 * in the completion handler.
 */
public static long _downloadid = 0L;
public static uk.co.martinpearman.b4a.downloadmanager.B4ADownloadManager _downloadmanager1 = null;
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
public com.quavovex.ikco.updateservice _updateservice = null;
public com.quavovex.ikco.notification _notification = null;
public com.quavovex.ikco.galleryviewer _galleryviewer = null;
public com.quavovex.ikco.utils _utils = null;
public com.quavovex.ikco.httputils2service _httputils2service = null;
/**
 * Queries the download manager for the matching id and reads the status from the first row; the
 * case numbers follow the order of the listed statuses, so paused is 0, failed is 1 and successful
 * is 2.
 */
public static String _downloadmanager1_downloadcomplete(long _downloadid2) throws Exception{
uk.co.martinpearman.b4a.downloadmanager.QueryWrapper _q = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _reason = 0;
int _status = 0;
// only react to the download this service enqueued
if (_downloadid==_downloadid2) { 
_q = new uk.co.martinpearman.b4a.downloadmanager.QueryWrapper();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_q.Initialize();
_q.SetFilterById(_downloadid);
_c = _downloadmanager1.Query(processBA, _q.getObject());
// With no row the cursor is still closed and the service still stopped.
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_status = _c.GetInt(_downloadmanager1.COLUMN_STATUS);
switch (BA.switchObjectToInt(_status,_downloadmanager1.STATUS_PAUSED,_downloadmanager1.STATUS_FAILED,_downloadmanager1.STATUS_SUCCESSFUL)) {
case 0: 
_reason = _c.GetInt(_downloadmanager1.COLUMN_REASON);
 break;
case 1: 
_reason = _c.GetInt(_downloadmanager1.COLUMN_REASON);
 break;
case 2: 
// Only a successful status can trigger the callback, and only when _bcallbackfunction is true;
// DownloadComplete is then called on _calleractivity.
switch (BA.switchObjectToInt(_status,_downloadmanager1.STATUS_SUCCESSFUL)) {
case 0: 
if (_bcallbackfunction) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_calleractivity,"DownloadComplete");
 };
 break;
}
;
 break;
}
;
 };
// Runs for any status once the id matched, paused included, so the service stops after the first
// completion event for its own download.
_c.Close();
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 };
return "";
}
public static String _downloadmanager1_notificationclicked(long[] _downloadids) throws Exception{
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("329753349","DownloadManager1_NotificationClicked our download request is: "+BA.NumberToString(_downloadid),0);
// A null id array returns before its length is read, which would otherwise throw.
if (anywheresoftware.b4a.keywords.Common.IsNull((Object)(_downloadids))==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
anywheresoftware.b4a.keywords.Common.LogImpl("329753351","DownloadIds length is: "+BA.NumberToString(_downloadids.length),0);
{
final int step4 = 1;
final int limit4 = (int) (_downloadids.length-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
}
};
return "";
}
/**
 * Resets the shared state: empty strings, id 0, callback off, and a fresh download manager
 * wrapper.
 */
public static String  _process_globals() throws Exception{
_download_address = "";
_download_filename = "";
_description = "";
_calleractivity = new Object();
_bcallbackfunction = anywheresoftware.b4a.keywords.Common.False;
_bcallbackfunction = anywheresoftware.b4a.keywords.Common.False;
_downloadid = (long) (0);
_downloadmanager1 = new uk.co.martinpearman.b4a.downloadmanager.B4ADownloadManager();
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
// The "DownloadManager1" prefix matches the _downloadmanager1_ handlers in this class.
_downloadmanager1.RegisterReceiver(processBA,"DownloadManager1");
// The shared utils module is initialised once, with this same download manager.
if (mostCurrent._utils._isinitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._utils._initialize(processBA,_downloadmanager1);};
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
// Builds a low-importance notification with no sound, vibration or light and empty text, then sets
// it as the automatic foreground notification.
_n.Initialize2(_n.IMPORTANCE_LOW);
_n.setIcon("icon_transparent");
_n.setSound(anywheresoftware.b4a.keywords.Common.False);
_n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_n.setLight(anywheresoftware.b4a.keywords.Common.False);
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_n.setInsistent(anywheresoftware.b4a.keywords.Common.False);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),"");
mostCurrent._service.AutomaticForegroundNotification = (Notification)(_n.getObject());
return "";
}
public static String  _service_destroy() throws Exception{
_downloadmanager1.UnregisterReceiver(processBA);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
uk.co.martinpearman.b4a.downloadmanager.RequestWrapper _request = null;
// Leaves automatic foreground before the request is built.
mostCurrent._service.StopAutomaticForeground();
_request = new uk.co.martinpearman.b4a.downloadmanager.RequestWrapper();
_request.Initialize(_download_address);
_request.setDescription(_description);
// make sure the cache folder exists before the download is written into it
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IKCO-Cache")==anywheresoftware.b4a.keywords.Common.False) { 
try { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IKCO-Cache");
 } 
       catch (Exception e25) {
			processBA.setLastException(e25); };
 }else 
{ 
// A path that exists but is not a directory also leads to a MakeDir attempt.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IKCO-Cache")==anywheresoftware.b4a.keywords.Common.False) { 
try { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IKCO-Cache");
 } 
       catch (Exception e30) {
			// Folder creation errors are only recorded with setLastException, so the download is
			// enqueued even when the folder could not be made.
			processBA.setLastException(e30); };
 }};
// The destination joins the external root, the cache folder and _download_filename; the same file
// name also serves as the request title.
_request.setDestinationUri("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/IKCO-Cache/"+_download_filename));
_request.setTitle(_download_filename);
_request.setVisibleInDownloadsUi(anywheresoftware.b4a.keywords.Common.True);
// A second start before completion overwrites the stored id, so only the newest download can
// trigger the callback and the stop.
_downloadid = _downloadmanager1.Enqueue(processBA,_request.getObject());
return "";
}
}
