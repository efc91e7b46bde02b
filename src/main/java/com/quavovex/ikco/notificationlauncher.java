/*
 * Runs an Android service that reacts to a tapped notification button. It reads the button's
 * action tag from the starting intent and cancels the stored notification. For http, https and
 * market links it also opens the link through an ACTION_VIEW activity. Cancelling reads a
 * serialized structure from "noticication.dat" in internal storage and passes its numeric ID to
 * NotificationBuilder.Cancel. Lifecycle handling follows the same pattern as the downloader: one
 * process-wide BA context, with the service_create, service_start and service_destroy events
 * handled by the static underscore methods.
 */
package com.quavovex.ikco;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class notificationlauncher extends Service{
    /**
     * Puts any incoming broadcast under the "b4a_internal_intent" extra and starts this service
     * with it, so the tag handling happens in _service_start.
     */
    public static class notificationlauncher_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (notificationlauncher) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, notificationlauncher.class);
            if (intent != null) {
                in.putExtra("b4a_internal_intent", intent);
            }
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
        }

    }
    /**
     * Set while an instance is alive; _service_create and _service_start reach _service through
     * it.
     */
    static notificationlauncher mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return notificationlauncher.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.quavovex.ikco", "com.quavovex.ikco.notificationlauncher");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Runs main.initializeProcessGlobals by reflection, only when processBA is first
                // built; failures are rethrown unchecked.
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
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.ikco.notificationlauncher", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is raised later by the runnable that
        // onStartCommand queues.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (notificationlauncher) Create ***");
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
    	// When StarterHelper declines the start runnable, create and start handling are deferred
    	// until layout, with service_create raised first.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (notificationlauncher) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                    
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // The service is not restarted after being killed unless new start intents are pending.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (notificationlauncher) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A service_start handler with a parameter receives the wrapped start intent; without
    		// a registered handler nothing is raised.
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
        BA.LogInfo("** Service (notificationlauncher) Destroy **");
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
 * Errors never reach callers, so every action branch in _service_start can call this without its
 * own guard.
 */
public static String  _cancelnotification() throws Exception{
com.quavovex.ikco.cpublic._notificationbigpicturestructure _nbps = null;
barxdroid.NotificationBuilder.NotificationBuilder _nb = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
try {
_nbps = new com.quavovex.ikco.cpublic._notificationbigpicturestructure();
_nbps.Initialize();
// Read the stored notification to get its id
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
// The third argument opens the file read-only.
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"noticication.dat",anywheresoftware.b4a.keywords.Common.True);
// The structure is stored as a serialized object at position 0.
_nbps = (com.quavovex.ikco.cpublic._notificationbigpicturestructure)(_raf.ReadObject((long) (0)));
_raf.Close();
_nb = new barxdroid.NotificationBuilder.NotificationBuilder();
_nb.Initialize(processBA);
// The ID is stored as text, parsed as a double and truncated to int: "12" gives 12 and "12.7" also
// gives 12.
_nb.Cancel(processBA,(int)(Double.parseDouble(_nbps.ID)));
 } 
       catch (Exception e15) {
			// A missing file, an unreadable object or a non-numeric ID lands here. In that case
			// nothing is cancelled and no error reaches the caller. An unreadable file still gets
			// closed; a file that never opened has nothing to close.
			processBA.setLastException(e15);
			try { _raf.Close(); } catch (Exception e16) { }; };
return "";
}
/**
 * No process globals exist here.
 */
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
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
// This notification is shown if the service is put in the foreground automatically; _service_start
// stops that foreground state first.
mostCurrent._service.AutomaticForegroundNotification = (android.app.Notification)(_n.getObject());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
String _s_action = "";
anywheresoftware.b4a.objects.IntentWrapper _btnintent = null;
// The foreground state is stopped before the tag is checked, whether or not the intent carries
// one.
mostCurrent._service.StopAutomaticForeground();
// Handle the action tag of a tapped notification button
if (_startingintent.HasExtra(BA.ObjectToString("Notification_Action_Tag"))) { 
_s_action = BA.ObjectToString(_startingintent.GetExtra(BA.ObjectToString("Notification_Action_Tag")));
if (_s_action.trim().equalsIgnoreCase("close")) { 
_cancelnotification();
 }else if(_s_action.startsWith("http://")) { 
// The notification is cancelled before the link is opened, so a failed launch still leaves it
// cancelled.
_cancelnotification();
try {
_btnintent = new anywheresoftware.b4a.objects.IntentWrapper();
_btnintent.Initialize(_btnintent.ACTION_VIEW,_s_action);
// If no activity can handle the link, the exception is recorded and the service carries on.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_btnintent.getObject()));
 } 
       catch (Exception e63) {
			processBA.setLastException(e63); };
 }else if(_s_action.startsWith("https://")) { 
_cancelnotification();
try {
_btnintent = new anywheresoftware.b4a.objects.IntentWrapper();
_btnintent.Initialize(_btnintent.ACTION_VIEW,_s_action);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_btnintent.getObject()));
 } 
       catch (Exception e72) {
			processBA.setLastException(e72); };
 }else if(_s_action.startsWith("market://")) { 
_cancelnotification();
try {
_btnintent = new anywheresoftware.b4a.objects.IntentWrapper();
_btnintent.Initialize(_btnintent.ACTION_VIEW,_s_action);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_btnintent.getObject()));
 } 
       catch (Exception e80) {
			processBA.setLastException(e80); };
 }else {
// Any other tag only cancels the stored notification.
_cancelnotification();
 };
 };
return "";
}
}
