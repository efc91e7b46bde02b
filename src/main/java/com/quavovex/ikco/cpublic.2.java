package com.quavovex.ikco;

import android.graphics.Paint;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.Base64;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.util.Arrays;

public class cpublic {
private static cpublic mostCurrent = new cpublic();
public static ByteConverter _bconv = null;
public static String _sappkey = "";
public static String _salgo = "";

public static class _stationstructure{
public boolean IsInitialized;
public int ID;
public String Code;
public String Name;
public String Address;
public String Tel;
public String StationType;
public double Lat;
public double Lon;
public int Status;
public String Zone;
public String Province;
public String Desc;
public int Distance;
public float Bearing;
public long LastUpdate;
public String Section;
public void Initialize() {
IsInitialized = true;
ID = 0;
Code = "";
Name = "";
Address = "";
Tel = "";
StationType = "";
Lat = 0;
Lon = 0;
Status = 0;
Zone = "";
Province = "";
Desc = "";
Distance = 0;
Bearing = 0f;
LastUpdate = 0;
Section = "";
}
@Override
public String toString() {
  return BA.TypeToString(this, false);
}}

 public static String _cleardb(BA ba) throws Exception{
mostCurrent._main._sql1.ExecNonQuery("Delete From tblStation Where 1 = 1");
return "";
}
 public static String  _createdbtables(BA ba) throws Exception{
SQL.CursorWrapper _c = null;
_c = new SQL.CursorWrapper();
_c.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM sqlite_master WHERE name ='tblVote' and type='table';"));
if (_c.getRowCount()==0) { 
mostCurrent._main._sql1.ExecNonQuery("CREATE TABLE tblVote (id NUMERIC, title TEXT, status NUMERIC, expiredate NUMERIC, lastupdate NUMERIC, level NUMERIC);");
 };
_c.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM sqlite_master WHERE name ='tblVoteData' and type='table';"));
if (_c.getRowCount()==0) { 
mostCurrent._main._sql1.ExecNonQuery("CREATE Table tblVoteData (id NUMERIC, voteid NUMERIC, option TEXT);");
 };
_c.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM sqlite_master WHERE name ='tblNews' and type='table';"));
if (_c.getRowCount()==0) { 
mostCurrent._main._sql1.ExecNonQuery("CREATE Table tblNews (id NUMERIC, title TEXT, body TEXT, adddate NUMERIC, status NUMERIC);");
 };
_c.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM sqlite_master WHERE name ='tblServiceBook' and type='table';"));
if (_c.getRowCount()==0) { 
mostCurrent._main._sql1.ExecNonQuery("CREATE TABLE tblServiceBook (type TEXT, date TEXT, km TEXT);");
 };
// a failing query means the NewGuide column is missing and has to be added
try {
mostCurrent._main._sql1.ExecQuerySingleResult("Select Count(NewGuide) From tblSettings");
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
mostCurrent._main._sql1.ExecNonQuery("ALTER Table tblSettings ADD COLUMN NewGuide NUMRIC;");
mostCurrent._main._sql1.ExecNonQuery("Update tblSettings Set NewGuide = 1");
mostCurrent._main._sql1.ExecNonQuery("Update tblSettings Set FirstRun = 3");
 };
_c.Close();
return "";
}
 public static int  _daysbetweentwodates(BA ba,long _st1,long _st2) throws Exception{
int _days = 0;
int _hour = 0;
int _min = 0;
int _sec = 0;
long _mil = 0L;
_mil = _st2-_st1;
_days = (int) (Common.Floor(_mil/(double)DateTime.TicksPerDay));
_hour = (int) (Common.Floor((_mil%DateTime.TicksPerDay)/(double)DateTime.TicksPerHour));
_min = (int) (Common.Floor((_mil%DateTime.TicksPerHour)/(double)DateTime.TicksPerMinute));
_sec = (int) (Common.Floor((_mil%DateTime.TicksPerMinute)/(double)DateTime.TicksPerSecond));
_days = Common.Abs(_days);
// a remaining part of less than half a day counts as one more day
if (_hour<12 && _hour>0) { 
_days = _days+1;};
return _days;
}
 public static String  _de(BA ba,String _t) throws Exception{
CipherWrapper.KeyGeneratorWrapper _keygen = null;
CipherWrapper _crypt = null;
Base64 _b64 = null;
byte[] _buffer = null;
String _appkey = "";
try {
_appkey = "";
_appkey = mostCurrent._main._sp+_frombase64(ba,_sappkey)+mostCurrent._main._sp;
_keygen = new CipherWrapper.KeyGeneratorWrapper();
_crypt = new CipherWrapper();
_b64 = new Base64();
_buffer = new byte[0];
_bconv = new ByteConverter();
_crypt.Initialize(_frombase64(ba,_salgo));
_crypt.setInitialisationVector(_buffer);
_keygen.Initialize("DESEDE");
_keygen.KeyFromBytes(_bconv.StringToBytes(_appkey,"ASCII"));
return _bconv.StringFromBytes(_crypt.Decrypt(_b64.DecodeStoB(_t),_keygen.getKey(),true),"UTF8");
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
return "";
 }
}
 public static String  _decodedate(BA ba,long _dt) throws Exception{
String _y = "";
String _m = "";
String _d = "";
try {
_y = BA.NumberToString(DateTime.GetYear(_dt));
_m = BA.NumberToString(DateTime.GetMonth(_dt));
if (_m.length()==1) { 
_m = "0"+_m;};
_d = BA.NumberToString(DateTime.GetDayOfMonth(_dt));
if (_d.length()==1) { 
_d = "0"+_d;};
return _y+"-"+_m+"-"+_d;
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
return "";
 }
}
 public static long  _decodedatetime(BA ba,String _dt) throws Exception{
String[] _pice = null;
_pice = new String[0];
Arrays.fill(_pice,"");
_pice = Regex.Split("",_dt);
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("");
_pice[1] = _pice[1].substring(0,_pice[1].indexOf("."));
return DateTime.DateTimeParse(_pice[0],_pice[1]);
}
 public static String  _decodetime(BA ba,long _dt) throws Exception{
String _h = "";
String _n = "";
String _s = "";
try {
_h = BA.NumberToString(DateTime.GetHour(_dt));
if (_h.length()==1) { 
_h = "0"+_h;};
_n = BA.NumberToString(DateTime.GetMinute(_dt));
if (_n.length()==1) { 
_n = "0"+_n;};
_s = BA.NumberToString(DateTime.GetSecond(_dt));
if (_s.length()==1) { 
_s = "0"+_s;};
return _h+":"+_n+":"+_s;
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
return "";
 }
}
 public static String  _deletemycar(BA ba,int _id) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery("Delete From tblMyCars Where id = "+BA.NumberToString(_id));
return "";
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
return Common.LastException(ba).getMessage();
 }
}
 public static String  _deleteservicerecord(BA ba,int _id) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery("Delete From tblServiceRecord Where id = "+BA.NumberToString(_id));
return "";
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
return Common.LastException(ba).getMessage();
 }
}
 public static String  _disablegpswarning(BA ba) throws Exception{
try {
if (!mostCurrent._main._sql1.IsInitialized()) { 
mostCurrent._main._sql1.Initialize(File.getDirInternal(),"",false);};
mostCurrent._main._sql1.ExecNonQuery("Update tblSettings Set GPSWarning = 0");
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
};
return "";
}
 public static String  _disablestation(BA ba,_stationstructure _station) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery("Update tblStation Set Lat = 0, Lon = 0 Where id = "+BA.NumberToString(_station.ID));
return "";
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("", Common.LastException(ba).getMessage(),0);
return Common.LastException(ba).getMessage();
 }
}
 // converts a DDMMSS value to decimal degrees
 public static double  _dms(BA ba,String _dms) throws Exception{
try {
return Double.parseDouble(Common.NumberFormat(Double.parseDouble(_dms.substring(0,2))+Double.parseDouble(_dms.substring(2,4))/60.0+Double.parseDouble(_dms.substring(4,6))/3600.0,1,6));
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
return 0.0;
 }
}
 public static CanvasWrapper.BitmapWrapper  _drawfont(BA ba,String _txt,int _x,int _y,int _size,int _clr,boolean _align) throws Exception{
TypefaceWrapper _typ = null;
CanvasWrapper _cvs = null;
CanvasWrapper.BitmapWrapper _bmp = null;
CanvasWrapper.RectWrapper _rect = null;
try {
_typ = new TypefaceWrapper();
_typ.setObject(TypefaceWrapper.LoadFromAssets("byekan.ttf"));
_typ.setObject(TypefaceWrapper.DEFAULT);
_cvs = new CanvasWrapper();
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable(_inttodip(ba,_x),_inttodip(ba,_y));
_cvs.Initialize2(_bmp.getObject());
_rect = new CanvasWrapper.RectWrapper();
_rect.Initialize(0,0,_inttodip(ba,_x),_inttodip(ba,_y));
if (_align) { 
_cvs.DrawText(ba,_txt,_inttodip(ba,_x),_inttodip(ba,(int) (_y/1.3)),_typ.getObject(),_size,_clr,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
 }else {
_cvs.DrawText(ba,_txt,_inttodip(ba,_x),_inttodip(ba,(int) (_y/1.3)),_typ.getObject(),_size,_clr,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 };
return _cvs.getBitmap();
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
return null;
 }
}
 public static String  _en(BA ba,String _t) throws Exception{
CipherWrapper.KeyGeneratorWrapper _keygen = null;
CipherWrapper _crypt = null;
Base64 _b64 = null;
String _appkey = "";
byte[] _buffer = null;
_appkey = mostCurrent._main._sp+_frombase64(ba,_sappkey)+mostCurrent._main._sp;
_keygen = new CipherWrapper.KeyGeneratorWrapper();
_crypt = new CipherWrapper();
_b64 = new Base64();
_bconv = new ByteConverter();
_crypt.Initialize(_frombase64(ba,_salgo));
_buffer = new byte[0];
_crypt.setInitialisationVector(_buffer);
_keygen.Initialize("DESEDE");
_keygen.KeyFromBytes(_bconv.StringToBytes(_appkey,"ASCII"));
_buffer = _crypt.Encrypt(_bconv.StringToBytes(_t,"UTF8"),_keygen.getKey(),true);
return _b64.EncodeBtoS(_buffer,0,_buffer.length);
}
 // replaces Latin digits with Arabic-Indic digits
 public static String  _farsidigit(BA ba,String _t) throws Exception{
_t = _t.replace("0",BA.ObjectToString(Common.Chr(0x660))).replace("1",BA.ObjectToString(Common.Chr(0x661))).replace("2",BA.ObjectToString(Common.Chr(0x662))).replace("3",BA.ObjectToString(Common.Chr(0x663))).replace("4",BA.ObjectToString(Common.Chr(0x664))).replace("5",BA.ObjectToString(Common.Chr(0x665))).replace("6",BA.ObjectToString(Common.Chr(0x666))).replace("7",BA.ObjectToString(Common.Chr(0x667))).replace("8",BA.ObjectToString(Common.Chr(0x668))).replace("9",BA.ObjectToString(Common.Chr(0x669))).replace("0",BA.ObjectToString(Common.Chr(0x660)));
return _t;
}
 public static String  _filltempdata(BA ba) throws Exception{
return "";
}
 // replaces the Arabic Yeh with the Farsi Yeh
 public static String  _filterye(BA ba,String _t) throws Exception{
return _t.replace(BA.ObjectToString(Common.Chr(0x64a)),BA.ObjectToString(Common.Chr(0x6cc)));
}
 // converts station coordinates still stored as DDMMSS to decimal degrees
 public static String  _fixlatlon(BA ba) throws Exception{
SQL.CursorWrapper _c = null;
_stationstructure _station = null;
String _lt = "";
double _ld = 0;
double _ln = 0;
_station = new _stationstructure();
_station.Initialize();
try {
if (!mostCurrent._main._sql1.IsInitialized()) { 
mostCurrent._main._sql1.Initialize(File.getDirInternal(),"",false);};
_c = new SQL.CursorWrapper();
_c.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM tblStation"));
if (_c.getRowCount()>0) { 
final int limit = _c.getRowCount()-1;
for (int _i = 0 ; _i <= limit ; _i++) {
_c.setPosition(_i);
_lt = _c.GetString("Lat");
if (_lt.endsWith(".0")) { 
_lt = _lt.replace(".0","");};
if ((_lt.trim().length()==6 || _lt.trim().length()==7) && !_lt.contains(".")) { 
_ld = _dms(ba,_c.GetString("Lat").trim());
_ln = _dms(ba,_c.GetString("Lon").trim());
_updatelatlon(ba,_c.GetInt(""),_ld,_ln);
 };
 }
 };
_c.Close();
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
 };
return "";
}
 public static String  _frombase64(BA ba,String _t) throws Exception{
Base64 _base64 = null;
try {
_base64 = new Base64();
return _base64.DecodeStoS(_t,"UTF8");
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
return "";
 }
}
 public static String  _gc(BA ba) throws Exception{
Reflection _r = null;
try {
_r = new Reflection();
_r.RunStaticMethod("java.lang.System","",(Object[])(Common.Null),(String[])(Common.Null));
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
};
return "";
}
}
