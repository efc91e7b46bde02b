/*
 * Keeps one process-wide download manager and a flag telling whether a caller has handed one in.
 * _process_globals resets the flag to false and creates a fresh manager. _initialize then replaces
 * that manager with the caller's and sets the flag to true, so code that checks _isinitialized
 * knows the stored manager is the caller's. The module has no usable instance, and getObject
 * always throws.
 */
package com.quavovex.ikco;

import anywheresoftware.b4a.BA;

/**
 * Code module keeping the download manager that downloaderservice set it up with.
 */
public class utils {
    /**
     * The module's shared state lives in the static fields; this single private instance carries
     * the per-module fields below.
     */
    private static utils mostCurrent = new utils();
    /**
     * False from process start until _initialize runs, and set back to false whenever
     * _process_globals runs again.
     */
    public static boolean _isinitialized = false;
    public static uk.co.martinpearman.b4a.downloadmanager.B4ADownloadManager _downloadmanager = null;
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
public com.quavovex.ikco.firebasemessaging _firebasemessaging = null;
public com.quavovex.ikco.pushserviceimagedownloader _pushserviceimagedownloader = null;
public com.quavovex.ikco.downloaderservice _downloaderservice = null;
public com.quavovex.ikco.updateservice _updateservice = null;
public com.quavovex.ikco.notification _notification = null;
public com.quavovex.ikco.galleryviewer _galleryviewer = null;
public com.quavovex.ikco.httputils2service _httputils2service = null;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _initialize(BA _ba,uk.co.martinpearman.b4a.downloadmanager.B4ADownloadManager _dm) throws Exception{
// The given manager is stored as is, replacing the one made by _process_globals, even when the
// flag is already true.
_downloadmanager = _dm;
_isinitialized = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _process_globals() throws Exception{
_isinitialized = false;
// A new manager is made on every call, so running this again discards one that _initialize stored.
_downloadmanager = new uk.co.martinpearman.b4a.downloadmanager.B4ADownloadManager();
return "";
}
}
