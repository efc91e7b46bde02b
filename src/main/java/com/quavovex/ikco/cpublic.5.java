package com.quavovex.ikco;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class cpublic
	{
	/**
	 * This static instance is used only to reach _main's sql1 from these static methods.
	 */
	private static cpublic mostCurrent = new cpublic();



public static class _servicerecordstructure{
public boolean IsInitialized;
public int ID;
public int CarID;
public int Action;
/**
 * Date holds the ActionDate ticks as read by _gethistory.
 */
public long Date;
public int Value;
public void Initialize() {
IsInitialized = true;
ID = 0;
CarID = 0;
Action = 0;
Date = 0L;
Value = 0;
}
@Override
 public String toString() {
     return BA.TypeToString(this, false);
 }}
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
/**
 * Strings start empty, so a field that no reader fills is never null.
 */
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
LastUpdate = 0L;
Section = "";
}
@Override
 public String toString() {
     return BA.TypeToString(this, false);
 }}
public static class _shamsidate{
public boolean IsInitialized;
public int iYear;
public int iMonth;
public int iDay;
public void Initialize() {
IsInitialized = true;
iYear = 0;
iMonth = 0;
iDay = 0;
}
@Override
 public String toString() {
     return BA.TypeToString(this, false);
 }}
// Converts a Gregorian "yyyy-MM-dd[ time]" string to a Shamsi date:
// year, month name, zero-padded day and zero-padded month number.
public static List  _getfdateym(BA ba,String _gdate) throws Exception{
String[] _fullsplit = null;
long _fdate_sh = 0L;
int[] _ampanduzhmna = null;
int[] _hdmanduzhmna = null;
cpublic._shamsidate _tfdate = null;
int _gday = 0;
int _gmonth = 0;
int _gyear = 0;
int _dayofyear = 0;
int _offset = 0;
int _days = 0;
int _shday = 0;
int _shmonth = 0;
int _shyear = 0;
String _fyear = "";
String _fmonth = "";
String _fday = "";
int _monthnumber = 0;
String _monthtext = "";
List _lists = null;
_fullsplit = new String[(int) (0)];
java.util.Arrays.fill(_fullsplit,"");
// day-of-year offsets of each month start, common and leap years
_ampanduzhmna = new int[(int) (12)];
;
_hdmanduzhmna = new int[(int) (12)];
;
_tfdate = new cpublic._shamsidate();
_ampanduzhmna[(int) (0)] = (int) (0);
_ampanduzhmna[(int) (1)] = (int) (31);
_ampanduzhmna[(int) (2)] = (int) (59);
_ampanduzhmna[(int) (3)] = (int) (90);
_ampanduzhmna[(int) (4)] = (int) (120);
_ampanduzhmna[(int) (5)] = (int) (151);
_ampanduzhmna[(int) (6)] = (int) (181);
_ampanduzhmna[(int) (7)] = (int) (212);
_ampanduzhmna[(int) (8)] = (int) (243);
_ampanduzhmna[(int) (9)] = (int) (273);
_ampanduzhmna[(int) (10)] = (int) (304);
_ampanduzhmna[(int) (11)] = (int) (334);
_hdmanduzhmna[(int) (0)] = (int) (0);
_hdmanduzhmna[(int) (1)] = (int) (31);
_hdmanduzhmna[(int) (2)] = (int) (60);
_hdmanduzhmna[(int) (3)] = (int) (91);
_hdmanduzhmna[(int) (4)] = (int) (121);
_hdmanduzhmna[(int) (5)] = (int) (152);
_hdmanduzhmna[(int) (6)] = (int) (182);
_hdmanduzhmna[(int) (7)] = (int) (213);
_hdmanduzhmna[(int) (8)] = (int) (244);
_hdmanduzhmna[(int) (9)] = (int) (274);
_hdmanduzhmna[(int) (10)] = (int) (305);
_hdmanduzhmna[(int) (11)] = (int) (335);
// Only the part before the first space is parsed, so a trailing time is ignored.
_fullsplit = anywheresoftware.b4a.keywords.Common.Regex.Split("[ ]",_gdate);
// This sets the shared DateTime format, so later DateParse and Date calls elsewhere in the app
// also use yyyy-MM-dd. Input in another format makes DateParse throw, and nothing in this method
// catches it.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
if (_fullsplit.length==0) { 
_fdate_sh = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_gdate);
 }else {
_fdate_sh = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_fullsplit[(int) (0)]);
 };
_gday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_fdate_sh);
_gmonth = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_fdate_sh);
_gyear = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_fdate_sh);
// The day of year is 1-based. For example, 21 March in a leap year is 60+21=81.
if (_miladiisleap(ba,_gyear)) { 
_dayofyear = _hdmanduzhmna[_gmonth-1]+_gday;
 }else {
_dayofyear = _ampanduzhmna[_gmonth-1]+_gday;
 };
// The offset is 11 when _miladiisleap holds for the previous Gregorian year and 10 otherwise. It
// carries January to mid-March into the end of the Shamsi year: day of year 1 after a leap year
// gives 11+1=12, which is month 10, day 12.
_offset = _miladiisleap(ba,_gyear-1) ? 11 : 10;
// Day of year 79 itself takes the before-Nowruz branch. Adding the offset makes it 89 or 90, which
// is month 12, day 29 or 30.
if (_dayofyear>79) { 
// after Nowruz: first six months have 31 days, the rest 30
_days = _dayofyear-79;
if (_days<=186) { 
// An exact multiple of 31 ends a month instead of starting the next one. Days 31 gives month 1 day
// 31, days 32 gives month 2 day 1, and days 186 gives month 6 day 31.
switch (BA.switchObjectToInt(_days%31,0)) {
case 0: {
_shmonth = (int) (_days/31.0);
_shday = 31;
 break; }
default: {
_shmonth = (int) (_days/31.0+1.0);
_shday = _days%31;
 break; }
}
;
_shyear = _gyear-621;
 }else {
_days = _days-186;
// The same rule applies to 30-day months counted from month 7. For example, 186+14 gives month 7
// day 14, and 186+30 gives month 7 day 30.
switch (BA.switchObjectToInt(_days%30,0)) {
case 0: {
_shmonth = (int) (_days/30.0+6.0);
_shday = 30;
 break; }
default: {
_shmonth = (int) (_days/30.0+7.0);
_shday = _days%30;
 break; }
}
;
_shyear = _gyear-621;
 };
 }else {
// before Nowruz: still in the last months of the previous Shamsi year
_days = _offset+_dayofyear;
switch (BA.switchObjectToInt(_days%30,0)) {
case 0: {
_shmonth = (int) (_days/30.0+9.0);
_shday = 30;
 break; }
default: {
_shmonth = (int) (_days/30.0+10.0);
_shday = _days%30;
 break; }
}
;
_shyear = _gyear-622;
 };
_tfdate.iYear = _shyear;
_tfdate.iMonth = _shmonth;
_tfdate.iDay = _shday;
_fyear = BA.NumberToString(_tfdate.iYear);
_fmonth = BA.NumberToString(_tfdate.iMonth);
_fday = BA.NumberToString(_tfdate.iDay);
if (_fmonth.length()==1) { 
_fmonth = "0"+_fmonth;};
if (_fday.length()==1) { 
_fday = "0"+_fday;};
// This must run before the switch below replaces _fmonth with the month name, because after that
// _fmonth no longer holds a number.
_monthnumber = (int) (Double.parseDouble(_fmonth));
// month number to Persian month name
switch (BA.switchObjectToInt(_fmonth,"01","02","03","04","05","06","07","08","09","10","11","12")) {
case 0: {
_fmonth = "\u0641\u0631\u0648\u0631\u062f\u064a\u0646";
 break; }
case 1: {
_fmonth = "\u0627\u0631\u062f\u064a\u0628\u0647\u0634\u062a";
 break; }
case 2: {
_fmonth = "\u062e\u0631\u062f\u0627\u062f";
 break; }
case 3: {
_fmonth = "\u062a\u064a\u0631";
 break; }
case 4: {
_fmonth = "\u0645\u0631\u062f\u0627\u062f";
 break; }
case 5: {
_fmonth = "\u0634\u0647\u0631\u064a\u0648\u0631";
 break; }
case 6: {
_fmonth = "\u0645\u0647\u0631";
 break; }
case 7: {
_fmonth = "\u0622\u0628\u0627\u0646";
 break; }
case 8: {
_fmonth = "\u0622\u0630\u0631";
 break; }
case 9: {
_fmonth = "\u062f\u06cc";
 break; }
case 10: {
_fmonth = "\u0628\u0647\u0645\u0646";
 break; }
case 11: {
_fmonth = "\u0627\u0633\u0641\u0646\u062f";
 break; }
default: {
 break; }
}
;
// The result order is year, month name, two-digit day, two-digit month number, and callers read it
// by position.
_lists = new List();
_lists.Initialize();
_lists.Add((Object)(_fyear));
_lists.Add((Object)(_fmonth));
_lists.Add((Object)(_fday));
_monthtext = BA.NumberToString(_monthnumber);
_lists.Add((Object)(_monthtext.length()==1 ? "0"+_monthtext : _monthtext));
return _lists;
}
public static String  _getfilename(BA ba,String _path) throws Exception{
// With no slash, lastIndexOf gives -1 and the whole path is returned; a trailing slash gives an
// empty string. For example, "a/b/c.txt" gives "c.txt".
return _path.substring((int) (_path.lastIndexOf("/")+1),_path.length());
}
public static anywheresoftware.b4a.objects.collections.Map  _getgasstationall(BA ba) throws Exception{
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
cpublic._stationstructure _fstation = null;
anywheresoftware.b4a.objects.collections.Map _listgass = null;
_listgass = new anywheresoftware.b4a.objects.collections.Map();
_listgass.Initialize();
try { 
// The database file is opened lazily here, so this can be the first code to touch sql1.
// _gethistory and the _getlast methods skip this check and need sql1 already open.
if (mostCurrent._main._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg",anywheresoftware.b4a.keywords.Common.False);
 };
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Rows with a zero Lat or zero Lon are left out.
_cur.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM tblStation Where Lat <> 0 AND Lon <> 0"));
if ((_cur.getRowCount()>0)) { 
{
final int step15 = 1;
final int limit15 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
_fstation = new cpublic._stationstructure();
_fstation.Initialize();
_cur.setPosition(_i);
new anywheresoftware.b4a.gps.LocationWrapper().Initialize();
_fstation.Lat = _cur.GetDouble("Lat");
_fstation.Lon = _cur.GetDouble("Lon");
_fstation.ID = _cur.GetInt("id");
_fstation.Name = _cur.GetString("Name");
_fstation.Address = _cur.GetString("Address");
_fstation.Tel = _cur.GetString("Tel");
_fstation.StationType = BA.NumberToString(_cur.GetInt("Type"));
_fstation.Province = _cur.GetString("Province");
_fstation.Zone = _cur.GetString("Zone");
_fstation.Section = _cur.GetString("Section");
_fstation.Status = _cur.GetInt("Status");
_fstation.Desc = _cur.GetString("Desc");
// The map is keyed by ID, so a repeated id keeps the last row read. Distance, Bearing and
// LastUpdate stay at their defaults.
_listgass.Put((Object)(_fstation.ID),(Object)(_fstation));
 }
};
 };
_cur.Close();
 } 
       catch (Exception e47) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e47);
};
// An exception is recorded as the last exception, and the map comes back holding whatever rows
// were added before it.
return _listgass;
}
public static anywheresoftware.b4a.objects.collections.Map  _getgasstationbyprovince(BA ba,String _strprovince) throws Exception{
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
cpublic._stationstructure _fstation = null;
anywheresoftware.b4a.objects.collections.Map _listgass = null;
_listgass = new anywheresoftware.b4a.objects.collections.Map();
_listgass.Initialize();
try { 
if (mostCurrent._main._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg",anywheresoftware.b4a.keywords.Common.False);
 };
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// This is the same filter as _getgasstationall, narrowed to an exact Province match.
_cur.setObject(mostCurrent._main._sql1.ExecQuery2("SELECT * FROM tblStation Where Province = ? AND Lat <> 0 AND Lon <> 0",new String[]{_strprovince}));
if ((_cur.getRowCount()>0)) { 
{
final int step17 = 1;
final int limit17 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
_fstation = new cpublic._stationstructure();
_fstation.Initialize();
_cur.setPosition(_i);
new anywheresoftware.b4a.gps.LocationWrapper().Initialize();
_fstation.Lat = _cur.GetDouble("Lat");
_fstation.Lon = _cur.GetDouble("Lon");
_fstation.ID = _cur.GetInt("id");
_fstation.Name = _cur.GetString("Name");
_fstation.Address = _cur.GetString("Address");
_fstation.Tel = _cur.GetString("Tel");
_fstation.StationType = BA.NumberToString(_cur.GetInt("Type"));
_fstation.Province = _cur.GetString("Province");
_fstation.Zone = _cur.GetString("Zone");
_fstation.Section = _cur.GetString("Section");
_fstation.Status = _cur.GetInt("Status");
_fstation.Desc = _cur.GetString("Desc");
_listgass.Put((Object)(_fstation.ID),(Object)(_fstation));
 }
};
 };
_cur.Close();
 } 
       catch (Exception e47) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e47);
};
return _listgass;
}
public static cpublic._stationstructure  _getgasstationinfo(BA ba,int _gassid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
cpublic._stationstructure _fstation = null;
_fstation = new cpublic._stationstructure();
_fstation.Initialize();
try { 
if (mostCurrent._main._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg",anywheresoftware.b4a.keywords.Common.False);
 };
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM tblStation Where id = "+BA.NumberToString(_gassid)));
_cur.setPosition((int) (0));
new anywheresoftware.b4a.gps.LocationWrapper().Initialize();
_fstation.Lat = _cur.GetDouble("Lat");
_fstation.Lon = _cur.GetDouble("Lon");
_fstation.ID = _cur.GetInt("id");
_fstation.Name = _cur.GetString("Name");
_fstation.Address = _cur.GetString("Address");
_fstation.Tel = _cur.GetString("Tel");
_fstation.StationType = BA.NumberToString(_cur.GetInt("Type"));
_fstation.Province = _cur.GetString("Province");
_fstation.Zone = _cur.GetString("Zone");
_fstation.Section = _cur.GetString("Section");
_fstation.Status = _cur.GetInt("Status");
// Only this lookup fills LastUpdate.
_fstation.LastUpdate = _cur.GetLong("LastUpdate");
_fstation.Desc = _cur.GetString("Desc");
_cur.Close();
 } 
       catch (Exception e36) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e36);
};
// Only the first row is read. When a read fails, the error is recorded and the returned station
// keeps ID 0 and empty strings.
return _fstation;
}
public static cpublic._stationstructure  _getgasstationinfobylatlon(BA ba,anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _currentlatlng) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
cpublic._stationstructure _fstation = null;
_fstation = new cpublic._stationstructure();
_fstation.Initialize();
try { 
if (mostCurrent._main._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg",anywheresoftware.b4a.keywords.Common.False);
 };
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// This matches on a substring of the coordinate text, so several stations can match and the first
// row wins. With no match, the station keeps ID 0.
_cur.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM tblStation Where Lat Like '%"+BA.NumberToString(_currentlatlng.getLatitude())+"%' AND Lon Like '%"+BA.NumberToString(_currentlatlng.getLongitude())+"%'"));
if ((_cur.getRowCount()>0)) { 
_cur.setPosition((int) (0));
new anywheresoftware.b4a.gps.LocationWrapper().Initialize();
_fstation.Lat = _cur.GetDouble("Lat");
_fstation.Lon = _cur.GetDouble("Lon");
_fstation.ID = _cur.GetInt("id");
_fstation.Name = _cur.GetString("Name");
_fstation.Address = _cur.GetString("Address");
_fstation.Tel = _cur.GetString("Tel");
_fstation.StationType = BA.NumberToString(_cur.GetInt("Type"));
_fstation.Province = _cur.GetString("Province");
_fstation.Zone = _cur.GetString("Zone");
_fstation.Section = _cur.GetString("Section");
_fstation.Status = _cur.GetInt("Status");
_fstation.Desc = _cur.GetString("Desc");
_cur.Close();
 };
 } 
       catch (Exception e44) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e44);
};
return _fstation;
}
public static anywheresoftware.b4a.objects.collections.Map  _gethistory(BA ba,int _carid,int _action) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.collections.Map _result = null;
int _i = 0;
cpublic._servicerecordstructure _fservicerecord = null;
_result = new anywheresoftware.b4a.objects.collections.Map();
_result.Initialize();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Records come newest first by ActionDate. The B4A Map keeps insertion order, so iterating the
// result keeps that order.
_cur.setObject(mostCurrent._main._sql1.ExecQuery("Select * FROM tblServiceRecord Where CarID = "+BA.NumberToString(_carid)+" AND Action = "+BA.NumberToString(_action)+" Order By ActionDate Desc"));
if (_cur.getRowCount()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_cur.setPosition(_i);
_fservicerecord = new cpublic._servicerecordstructure();
_fservicerecord.Initialize();
_fservicerecord.ID = _cur.GetInt("id");
// CarID and ActionValue are read as text and truncated through a double, so "12.7" becomes 12. A
// null or non-numeric value throws here, and this method has no catch.
_fservicerecord.CarID = (int)(Double.parseDouble(_cur.GetString("CarID")));
_fservicerecord.Action = _cur.GetInt("Action");
_fservicerecord.Date = _cur.GetLong("ActionDate");
_fservicerecord.Value = (int)(Double.parseDouble(_cur.GetString("ActionValue")));
_result.Put((Object)(_fservicerecord.ID),(Object)(_fservicerecord));
 }
};
 };
_cur.Close();
return _result;
}
public static String  _getk(BA ba) throws Exception{
return "";
}
public static String  _getk3(BA ba) throws Exception{
return _frombase64(ba,"NXVmZ3cxZ2JuMDI0MzJYZzQ=");
}
public static long  _getlastcarupdate(BA ba) throws Exception{
long _d = 0L;
// The default is now minus six months. An empty table gives a null Max, which makes parseDouble
// throw; that is caught, so the default is returned.
_d = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (-6),(int) (0));
try { 
_d = (long)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Max(CarDate) FROM tblCar")));
 } 
       catch (Exception e5) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e5);
};
return _d;
}
public static long  _getlastfaqupdate(BA ba) throws Exception{
long _d = 0L;
// This uses the same six-month fallback as _getlastcarupdate.
_d = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (-6),(int) (0));
try { 
_d = (long)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Max(AddDate) FROM tblFAQ")));
 } 
       catch (Exception e5) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e5);
};
return _d;
}
public static long  _getlastnewsupdate(BA ba) throws Exception{
long _d = 0L;
// This uses the same six-month fallback as _getlastcarupdate.
_d = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (-6),(int) (0));
try { 
_d = (long)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Max(adddate) FROM tblNews")));
 } 
       catch (Exception e5) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e5);
};
return _d;
}
public static long  _getlastproductdate(BA ba) throws Exception{
long _d = 0L;
// Unlike the other update getters, this falls back to 0 rather than a time six months back.
try { 
_d = (long)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Max(CarDate) FROM tblCar")));
 } 
       catch (Exception e5) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e5);
_d = 0L;
 };
return _d;
}
public static long  _getlastupdate(BA ba) throws Exception{
long _d = 0L;
// This falls back to the current time when the table is empty or the query fails.
_d = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
try { 
_d = (long)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Max(LastUpdate) FROM tblStation")));
 } 
       catch (Exception e5) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e5);
};
return _d;
}
public static String  _getlastupdates(BA ba) throws Exception{
long _d = 0L;
String _in = "";
String _out = "";
String _tmp = "";
// This string is returned when either the query or the formatting fails.
_tmp = "2014-01-01";
try { 
_d = (long)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Max(LastUpdate) FROM tblStation")));
 try { 
_in = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_d));
_out = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_d));
if (_in.length()==1) { 
_in = "0"+_in;};
if (_out.length()==1) { 
_out = "0"+_out;};
// Month and day are zero-padded, so month 3, day 5 gives "-03-05".
_tmp = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_d))+"-"+_in+"-"+_out;
 } 
       catch (Exception e13) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e13);
};
 } 
       catch (Exception e5) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e5);
};
return _tmp;
}
public static long  _getlastvoteupdate(BA ba) throws Exception{
long _d = 0L;
// This uses the same six-month fallback as _getlastcarupdate.
_d = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (-6),(int) (0));
try { 
_d = (long)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Max(lastupdate) FROM tblVote")));
 } 
       catch (Exception e5) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e5);
};
return _d;
}
public static int  _getlineheight(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _label) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_label.getObject());
// This calls getLineHeight on the wrapped view by reflection, so a view without that method makes
// RunMethod fail.
return (int)(BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
}
}
