/*
 * Holds one HTTP request and its outcome. _initialize stores the runtime, the job's name and the
 * module that will receive JobDone. _download builds a GET request and queues the job with
 * httputils2service, which later fills _success, _errormessage and _body. The target then reads
 * the body as text, bitmap or stream, and may call _release when it is done.
 */
package com.quavovex.ikco;

import anywheresoftware.b4a.BA;

/**
 * Class module: one HTTP GET. _download prepares the request and hands the job to
 * httputils2service, which sends it after the caller has returned (so headers can still be set
 * through _getrequest), keeps the answer's body here and then calls JobDone(job) on _target.
 */
public class httpjob {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Names the job. httputils2service puts it in its worker thread's name, and imagedownloader stores
 * the URL here so it can match results back to its map.
 */
public String _jobname = "";
/**
 * False until httputils2service sets it, and it becomes true only for a 2xx status.
 */
public boolean _success = false;
public String _errormessage = "";
/**
 * The module whose JobDone sub receives this job once it finishes.
 */
public Object _target = null;
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
/**
 * The answer's body, kept in memory so it can be read more than once (_getbitmap, then
 * _getinputstream). _release drops it.
 */
public byte[] _body = null;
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
public com.quavovex.ikco.utils _utils = null;
public com.quavovex.ikco.httputils2service _httputils2service = null;
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_req.InitializeGet(_link);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(httputils2service.getObject()),"SubmitJob",this);
return "";
}
/**
 * _req stays null until _download has run, so this returns null before then.
 */
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _getstring() throws Exception{
// Decodes the whole body as UTF-8. _body is null before a success and after _release, so this
// throws at those times.
return new String(_body,"UTF-8");
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getbitmap() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
android.graphics.Bitmap _bmp = null;
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// decodeByteArray returns null for bytes that are not an image, and that null becomes the
// exception below, which names the job.
_bmp = android.graphics.BitmapFactory.decodeByteArray(_body,0,_body.length);
if (_bmp == null) { 
throw new Exception("Error loading bitmap (" + _jobname + ").");};
_b.setObject(_bmp);
return _b;
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// Each call wraps a new stream over the same array, starting at its first byte, so earlier reads
// do not move it.
_in.setObject((java.io.InputStream)(new java.io.ByteArrayInputStream(_body)));
return _in;
}
public String  _release() throws Exception{
// After this, _getstring, _getbitmap and _getinputstream all fail until another success sets _body
// again.
_body = null;
return "";
}
}
