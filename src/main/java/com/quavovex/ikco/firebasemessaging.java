/*
 * Receives Firebase Cloud Messaging events through a B4A message wrapper and turns them into
 * notifications, link launches or a saved token. The nested receiver forwards any broadcast into
 * the service. onCreate builds the process-wide processBA once and raises service_create.
 * onStartCommand leads to service_start, which passes the starting intent to _fm, yields one
 * message-loop turn, leaves the automatic foreground state and saves the current token. Messages
 * reach _fm_messagearrived, which branches on the "title" data field, and token changes reach
 * _fm_tokenrefresh; all of them share the static processBA, mostCurrent and _fm.
 */
package com.quavovex.ikco;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import barxdroid.NotificationBuilder.NotificationBigPictureStyle;
import barxdroid.NotificationBuilder.NotificationBigTextStyle;
import barxdroid.NotificationBuilder.NotificationBuilder;

public class firebasemessaging extends Service {
	/**
	 * Broadcast entry point: the received intent is attached to a new service intent as the
	 * b4a_internal_intent extra, so the service can recover the original, and the service is then
	 * started through ServiceHelper.
	 */
	public static class firebasemessaging_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
			// A null broadcast intent still starts the service, just without the wrapped extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * The running instance, set in onCreate and cleared in onDestroy; the static handlers below
     * reach instance fields such as _cpublic and _service through it, so they depend on onCreate
     * having run.
     */
    static firebasemessaging mostCurrent;
	/**
	 * One per process: created by the first onCreate and kept across later service instances,
	 * since onDestroy never clears it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    /**
     * Returns the class object that callers pass where a service target is expected, the same way
     * this file uses pushserviceimagedownloader.getObject().
     */
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The null check limits process-wide setup to the first instance; later instances reuse
        // the same BA and its table of subs.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.quavovex.ikco", "com.quavovex.ikco.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Reflectively calls initializeProcessGlobals on the app's main class, located
                // from the package name; any failure aborts creation as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, the name-to-method table that handleStart looks up and that
            // raiseEvent dispatches through.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
		
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quavovex.ikco.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here; the runnable queued in
        // onStartCommand's else branch raises it instead, just before handleStart.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
		
	}

		@Override
		public void onStart(android.content.Intent intent, int startId) {
			// Legacy start calls are routed into onStartCommand with flags and startId set to
			// zero.
			onStartCommand(intent, 0, 0);
		}
		@Override
		public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
			// If the helper accepts the runnable, it runs handleStart itself; otherwise a
			// wait-for-layout runnable raises service_create, then service_start, then clears the
			// wait, keeping create before start.
			if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
                public void run() {
                    handleStart(intent);
                }}))
				;
			else {
				ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
					public void run() {
                        processBA.setActivityPaused(false);
                        BA.LogInfo("** Service (firebasemessaging) Create **");
                        processBA.raiseEvent(null, "service_create");
                        handleStart(intent);
                        ServiceHelper.StarterHelper.removeWaitForLayout();
					}
				});
            }
			processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
			// START_NOT_STICKY: if the process is killed, the system does not recreate the service
			// unless a new start intent arrives.
			return android.app.Service.START_NOT_STICKY;
		}
		@Override
		public void onTaskRemoved(android.content.Intent rootIntent) {
			super.onTaskRemoved(rootIntent);
		}
		/**
		 * Looks up service_start in htSubs; if that sub takes a parameter, the intent is converted
		 * by handleStartIntent and passed in, and if no such sub exists, starting does nothing
		 * further.
		 */
		private void handleStart(android.content.Intent intent) {
            BA.LogInfo("** Service (firebasemessaging) Start **");
            java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
            if (startEvent != null) {
                if (startEvent.getParameterTypes().length > 0) {
                    anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                    processBA.raiseEvent(null, "service_start", iw);
                } else {
                    processBA.raiseEvent(null, "service_start");
                }
            }
		}
		
		@Override
		public void onDestroy() {
            // service_destroy is raised before service and mostCurrent are cleared, so its handler
            // can still reach them.
            super.onDestroy();
            BA.LogInfo("** Service (firebasemessaging) Destroy **");
		    processBA.raiseEvent(null, "service_destroy");
            processBA.service = null;
            mostCurrent = null;
            processBA.setActivityPaused(true);
            processBA.runHook("ondestroy", this, null);
		}

    @Override
	public IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients can only start this service.
		return null;
	}public static FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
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
public com.quavovex.ikco.notificationlauncher _notificationlauncher = null;
public com.quavovex.ikco.map _map = null;
public com.quavovex.ikco.starter _starter = null;
public com.quavovex.ikco.agencydownloader _agencydownloader = null;
public com.quavovex.ikco.pushserviceimagedownloader _pushserviceimagedownloader = null;
public com.quavovex.ikco.downloaderservice _downloaderservice = null;
public com.quavovex.ikco.updateservice _updateservice = null;
public com.quavovex.ikco.notification _notification = null;
public com.quavovex.ikco.galleryviewer _galleryviewer = null;
public com.quavovex.ikco.utils _utils = null;
public com.quavovex.ikco.httputils2service _httputils2service = null;
/**
 * The "title" data field selects the handling: "JSON" builds a rich notification from an encoded
 * body, "SILENT" opens the body as a VIEW URI, and any other value shows a plain notification
 * using the title and body. The method always returns "".
 */
public static String  _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
if (_message.GetData().Get((Object)("title")).equals((Object)("JSON"))) { 
String _nbp;
String _st;
String _id;
String _abp;
String _at;
String _a1t;
String _a1tag;
String _a2t;
String _a2tag;
String _a3t;
String _a3tag;
String _scl;
String _cv;
String _ticker;
String _ci;
String _ct;
String _ctt;
String _pr;
String _li;
String _activity;
// The body is a Base64 encoded JSON object describing the notification
try { final String _rawjson = BA.ObjectToString(_message.GetData().Get((Object)("body")));
// The body text goes through _cpublic._frombase64 before parsing, and NextObject expects a JSON
// object at the top level.
final JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(mostCurrent._cpublic._frombase64(processBA,_rawjson));
Map _json = new anywheresoftware.b4a.objects.collections.Map();
_json = _parser.NextObject();
_nbp = BA.ObjectToString(_json.Get((Object)("BigContentTitle")));
_st = BA.ObjectToString(_json.Get((Object)("SummaryText")));
_id = BA.ObjectToString(_json.Get((Object)("ID")));
_abp = BA.ObjectToString(_json.Get((Object)("BigPicture")));
_at = BA.ObjectToString(_json.Get((Object)("AutoCancel")));
_a1t = BA.ObjectToString(_json.Get((Object)("Action1Title")));
_a1tag = BA.ObjectToString(_json.Get((Object)("Action1Tag")));
_a2t = BA.ObjectToString(_json.Get((Object)("Action2Title")));
_a2tag = BA.ObjectToString(_json.Get((Object)("Action2Tag")));
_a3t = BA.ObjectToString(_json.Get((Object)("Action3Title")));
_a3tag = BA.ObjectToString(_json.Get((Object)("Action3Tag")));
_scl = BA.ObjectToString(_json.Get((Object)("SetCustomLight")));
_cv = BA.ObjectToString(_json.Get((Object)("CustomVibrate")));
_ticker = BA.ObjectToString(_json.Get((Object)("Ticker")));
_ci = BA.ObjectToString(_json.Get((Object)("ContentInfo")));
_ct = BA.ObjectToString(_json.Get((Object)("ContentText")));
_ctt = BA.ObjectToString(_json.Get((Object)("ContentTitle")));
_pr = BA.ObjectToString(_json.Get((Object)("Priority")));
_li = BA.ObjectToString(_json.Get((Object)("LargeIcon")));
_activity = BA.ObjectToString(_json.Get((Object)("Activity")));
 } 
       catch (Exception e81) {
			// Any decode or parse failure is recorded in processBA and the message is dropped
			// without showing anything.
			processBA.setLastException(e81);
if (true) return "";
 };
// The previously stored notification record is deleted before a new one is written; a failure is
// recorded and ignored.
try { anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"noticication.dat");
 } 
       catch (Exception e85) {
			processBA.setLastException(e85);};
// _bp holds every notification field; the same record is both written to disk and used to build
// the notification.
com.quavovex.ikco.cpublic._notificationbigpicturestructure _bp = new com.quavovex.ikco.cpublic._notificationbigpicturestructure();
_bp.Initialize();
_bp.BigContentTitle = _nbp;
_bp.SummaryText = _st;
_bp.BigPicture = _abp;
_bp.ID = _id;
_bp.Ticker = _ticker;
_bp.ContentInfo = _ci;
_bp.ContentText = _ct;
_bp.ContentTitle = _ctt;
// Priority is parsed as a double and truncated, so "1.9" gives 1; a non-numeric value throws out
// of this method, because no try block surrounds it.
_bp.Priority = (int)(Double.parseDouble(_pr));
_bp.LargeIcon = _li;
_bp.sActivity = _activity;
// Only the text "0" turns auto-cancel off; an empty string or any other value leaves it on.
if (_at.equalsIgnoreCase("0")) { 
_bp.AutoCancel = anywheresoftware.b4a.keywords.Common.False;
 }else {
_bp.AutoCancel = anywheresoftware.b4a.keywords.Common.True;
 };
// Comma separated vibration pattern
long[] _cv1 = null;
try { String[] _cvparts = new String[(int) (0)];
java.util.Arrays.fill(_cvparts,"");
// Example: "0,200,100" splits into three parts and gives the array [0,200,100]; each part is
// trimmed and parsed as a double, then truncated, so "150.7" becomes 150.
_cvparts = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_cv);
_cv1 = new long[_cvparts.length];
;
{
final int step102 = 1;
final int limit102 = (int) (_cvparts.length-1);
for (int _i = (int) (0); (step102 > 0 && _i <= limit102) || (step102 < 0 && _i >= limit102); _i = ((int)(0 + _i + step102))  ) {
_cvparts[_i] = _cvparts[_i].replace(",","").trim();
_cv1[_i] = (long)(Double.parseDouble(_cvparts[_i]));
 }
};
 } 
       catch (Exception e114) {
			processBA.setLastException(e114); };
// The pattern is stored only when at least one entry was produced.
if (_cv1.length>0) { 
_bp.CustomVibrate = _cv1;
 };
// Comma separated light values
int[] _scl1 = null;
try { String[] _sclparts = new String[(int) (0)];
java.util.Arrays.fill(_sclparts,"");
// Same scheme as the vibration pattern, but with int values: "10,20,30" gives [10,20,30]; the
// builder later reads the first three entries.
_sclparts = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_scl);
_scl1 = new int[_sclparts.length];
;
{
final int step120 = 1;
final int limit120 = (int) (_sclparts.length-1);
for (int _i = (int) (0); (step120 > 0 && _i <= limit120) || (step120 < 0 && _i >= limit120); _i = ((int)(0 + _i + step120)  ) ) {
_sclparts[_i] = _sclparts[_i].replace(",","").trim();
_scl1[_i] = (int)(Double.parseDouble(_sclparts[_i]));
 }
};
 } 
       catch (Exception e132) {
			processBA.setLastException(e132);
 };
if (_scl1.length>0) { 
_bp.SetCustomLight = _scl1;
 };
// An action is copied only when its title is non-blank after trimming; its tag is copied along
// with it, even if the tag is blank.
if (_a1t.trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
_bp.Action1Title = _a1t;
_bp.Action1Tag = _a1tag;
 };
if (_a2t.trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
_bp.Action2Title = _a2t;
_bp.Action2Tag = _a2tag;
 };
if (_a3t.trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
_bp.Action3Title = _a3t;
_bp.Action3Tag = _a3tag;
 };
// The record is stored in the internal directory with the file opened writable, and the object is
// written uncompressed at position 0; a failure is logged but building continues.
try { RandomAccessFile _raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"noticication.dat",anywheresoftware.b4a.keywords.Common.False);
_raf.WriteObject((Object)(_bp),anywheresoftware.b4a.keywords.Common.False,(long) (0));
_raf.Flush();
_raf.Close();
 } 
       catch (Exception e224) {
			processBA.setLastException(e224);
anywheresoftware.b4a.keywords.Common.LogImpl("328508288",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
// The big picture is not cached yet: hand the images over to the downloader service
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(processBA,_abp))==anywheresoftware.b4a.keywords.Common.False && _abp.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
// Maps each local file name from _getfilename to its URL: the big picture always, and the large
// icon only when it is non-blank. The display branch looks for the files under the same names.
Map _server = new anywheresoftware.b4a.objects.collections.Map();
_server.Initialize();
_server.Put((Object)(mostCurrent._cpublic._getfilename(processBA,_bp.BigPicture)),(Object)(_bp.BigPicture));
try { if (_li.trim().equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
_server.Put((Object)(mostCurrent._cpublic._getfilename(processBA,_bp.LargeIcon)),(Object)(_bp.LargeIcon));
 };
 } 
       catch (Exception e236) {
			processBA.setLastException(e236);
anywheresoftware.b4a.keywords.Common.LogImpl("328508302",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
// Downloading is requested only when there is an internet connection; CallSubDelayed2 calls
// Download on pushserviceimagedownloader with the map. This branch shows no notification itself.
if (_server.getSize()>0 && mostCurrent._cpublic._checkforinternet(processBA)) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,mostCurrent._pushserviceimagedownloader.getObject(),"Download",(Object)(_server));
 };
 }else {
// Reached when the big picture is already cached or none was given, so the notification is built
// immediately.
NotificationBuilder _notification = new barxdroid.NotificationBuilder.NotificationBuilder();
_notification.Initialize(processBA);
// An empty BigPicture selects big-text style, with ContentText as the expanded text; otherwise
// big-picture style is used.
if (_abp.equals("")) { 
NotificationBigTextStyle _bs = new barxdroid.NotificationBuilder.NotificationBigTextStyle();
_bs.Initialize(processBA);
_bs.setBigContentTitle(_bp.BigContentTitle);
_bs.setBigText(_bp.ContentText);
_bs.setSummaryText(_bp.SummaryText);
_notification.SetStyle(_bs.getObject());
 }else {
NotificationBigPictureStyle _bs = new barxdroid.NotificationBuilder.NotificationBigPictureStyle();
_bs.Initialize(processBA);
_bs.setBigContentTitle(_bp.BigContentTitle);
_bs.setSummaryText(_bp.SummaryText);
// The bitmap is loaded only if the cached file exists; if loading fails, the notification is shown
// without the picture.
try { if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(processBA,_bp.BigPicture)) && _bp.BigPicture.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
_bs.setBigPicture((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(processBA,_bp.BigPicture)).getObject()));
 };
 } 
       catch (Exception e266) {
			processBA.setLastException(e266);
 };
_notification.SetStyle(_bs.getObject());
 };
try { _notification.setTicker(_bp.Ticker);
_notification.setContentInfo(_bp.ContentInfo);
_notification.setContentText(_bp.ContentText);
_notification.setContentTitle(_bp.ContentTitle);
_notification.setPriority(_bp.Priority);
_notification.setAutoCancel(_bp.AutoCancel);
// The large icon is loaded from its cached file name; if loading fails, only the icon is skipped
// and the notification is still shown.
try { if ((_bp.LargeIcon.trim()).equals("") == false) { 
_notification.setLargeIcon((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(processBA,_bp.LargeIcon)).getObject()));
 };
 } 
       catch (Exception e286) {
			processBA.setLastException(e286);
 };
// A custom pattern replaces the default vibration; with an empty pattern, the system default is
// used.
if (_bp.CustomVibrate.length!=0) { 
_notification.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
_notification.setCustomVibrate(_bp.CustomVibrate);
 }else {
_notification.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.True);
 };
if (_bp.SetCustomLight.length!=0) { 
_notification.setDefaultLight(anywheresoftware.b4a.keywords.Common.False);
// Uses the first three light values, so the stored array needs at least three entries.
_notification.setCustomLight(_bp.SetCustomLight[(int) (0)],_bp.SetCustomLight[(int) (1)],_bp.SetCustomLight[(int) (2)]);
 }else {
_notification.setDefaultLight(anywheresoftware.b4a.keywords.Common.True);
 };
// An action needs both a non-empty title and a non-empty tag; each action is added with its tag
// and targets notificationlauncher.
if (_bp.Action1Title.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False && _bp.Action1Tag.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_bp.Action1Title.equalsIgnoreCase("")) { 
_notification.AddAction2(processBA,"action1",_bp.Action1Title,_bp.Action1Tag,(Object)(mostCurrent._notificationlauncher.getObject()));
 }else {
_notification.AddAction2(processBA,"",_bp.Action1Title,_bp.Action1Tag,(Object)(mostCurrent._notificationlauncher.getObject()));
 };
 };
if (_bp.Action2Title.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False && _bp.Action2Tag.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_bp.Action2Title.equalsIgnoreCase("")) { 
_notification.AddAction2(processBA,"action2",_bp.Action2Title,_bp.Action2Tag,(Object)(mostCurrent._notificationlauncher.getObject()));
 }else {
_notification.AddAction2(processBA,"",_bp.Action2Title,_bp.Action2Tag,(Object)(mostCurrent._notificationlauncher.getObject()));
 };
 };
if (_bp.Action3Title.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False && _bp.Action3Tag.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_bp.Action3Title.equalsIgnoreCase("")) { 
_notification.AddAction2(processBA,"action3",_bp.Action3Title,_bp.Action3Tag,(Object)(mostCurrent._notificationlauncher.getObject()));
 }else {
_notification.AddAction2(processBA,"",_bp.Action3Title,_bp.Action3Tag,(Object)(mostCurrent._notificationlauncher.getObject()));
 };
 };
_notification.setSmallIcon("icon");
// A non-empty Activity names the activity opened when the notification is tapped.
if (_activity.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
_notification.setActivity(processBA,_activity);
 };
// The ID is parsed and truncated to the notification id, so a later message with the same ID
// replaces the shown notification.
_notification.Notify(processBA,(int)(Double.parseDouble(_bp.ID)));
 } 
       catch (Exception e263) {
			// A failure anywhere in building or notifying is recorded, and the notification may
			// not appear.
			processBA.setLastException(e263);
 };
 };
 }else 
{ if (_message.GetData().Get((Object)("title")).equals((Object)("SILENT"))) { 
// The body holds the URI to open
try { final anywheresoftware.b4a.objects.IntentWrapper _viewintent = new anywheresoftware.b4a.objects.IntentWrapper();
// The body string becomes the data URI of a VIEW intent, which is started directly; failures are
// recorded.
_viewintent.Initialize("android.intent.action.VIEW",BA.ObjectToString(_message.GetData().Get((Object)("body"))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_viewintent.getObject()));
 } 
       catch (Exception e340) {
			processBA.setLastException(e340); };
 }else {
// The "id" field is converted to a number and truncated to become the notification id; tapping the
// notification opens main.
try { final int _public_id = (int) (BA.ObjectToNumber(_message.GetData().Get((Object)("id"))));
final String _public_title = BA.ObjectToString(_message.GetData().Get((Object)("title")));
final String _public_body = BA.ObjectToString(_message.GetData().Get((Object)("body")));
anywheresoftware.b4a.objects.NotificationWrapper _notif = new anywheresoftware.b4a.objects.NotificationWrapper();
_notif.Initialize();
_notif.setIcon("icon");
_notif.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notif.SetInfoNew(processBA,(CharSequence)(BA.ObjectToCharSequence(_public_title)),(CharSequence)(BA.ObjectToCharSequence(_public_body)),(Object)(mostCurrent._main.getObject()));
_notif.Notify(_public_id);
 } 
       catch (Exception e356) {
			processBA.setLastException(e356);
anywheresoftware.b4a.keywords.Common.LogImpl("328508441",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 }}
;
return "";
}
/**
 * A refreshed token is persisted the same way as the token read at service start.
 */
public static String  _fm_tokenrefresh(String _token) throws Exception{
_updatefcmtoken(_token);
return "";
}
/**
 * Creates the wrapper that _service_create initializes, so this must run first.
 */
public static String  _process_globals() throws Exception{
_fm = new FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
public static String  _service_create() throws Exception{
// The "fm" prefix binds the wrapper's events to the fm_ subs in this file.
_fm.Initialize(processBA,"fm");
// Silent notification used while the service runs in the foreground
anywheresoftware.b4a.objects.NotificationWrapper _notif = new anywheresoftware.b4a.objects.NotificationWrapper();
// Low importance, no sound, vibration, light or insistence, with empty title and text, keeps the
// foreground notification unobtrusive.
_notif.Initialize2(_notif.IMPORTANCE_LOW);
_notif.setIcon("icon_transparent");
_notif.setSound(anywheresoftware.b4a.keywords.Common.False);
_notif.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_notif.setLight(anywheresoftware.b4a.keywords.Common.False);
_notif.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_notif.setInsistent(anywheresoftware.b4a.keywords.Common.False);
_notif.SetInfoNew(processBA,(CharSequence)(BA.ObjectToCharSequence("")),(CharSequence)(BA.ObjectToCharSequence("")),(Object)(""));
// Used while the service is in automatic foreground mode; the start sub leaves that mode through
// StopAutomaticForeground.
mostCurrent._service.AutomaticForegroundNotification = (Notification)(_notif.getObject());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static void  _service_start(final anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// parent is null, yet the resumable sub only touches static members through it, and Java resolves
// those by the declared type, so no NullPointerException occurs.
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
/**
 * State machine: 0 moves to 1; 1 goes to 3 only for an initialized intent; 3 hands the intent to
 * _fm; 6 sleeps and returns; the resumed call at 7 stops foreground mode and saves the token.
 */
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(com.quavovex.ikco.firebasemessaging parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
com.quavovex.ikco.firebasemessaging parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// An uninitialized intent skips state 3 and goes straight to 6.
if (_startingintent.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
// The underlying Android intent is passed to the Firebase wrapper for handling.
parent._fm.HandleIntent((android.content.Intent)(_startingintent.getObject()));
 if (true) break;

case 6:
this.state = -1;
// Resumes at state 7 once the message queue has been processed
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
// Setting state to 7 after Sleep makes the next resume call land in case 7; the return leaves
// resume until then.
this.state = 7;
return;
case 7:
this.state = -1;
parent.mostCurrent._service.StopAutomaticForeground();
// The current token is read from _fm at this point and saved through the same path as
// _fm_tokenrefresh.
parent._updatefcmtoken(parent._fm.getToken());
 if (true) break;

            }
        }
    }
}
public static String  _subscribetotopics() throws Exception{
// The topic name is the app's package name.
_fm.SubscribeToTopic("com.quavovex.ikco");
return "";
}
/**
 * Deletes the old token file, then writes the new token; each step catches and logs its own
 * failure, so a failed delete still leads to the write attempt.
 */
public static String  _updatefcmtoken(String _token) throws Exception{
try { anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fcm_token.dat");
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("328704774",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
try { anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fcm_token.dat",_token);
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("328704780",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
}
