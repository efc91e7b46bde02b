/*
 * Provides static helpers over the app's local SQLite database, plus some device, date and view
 * utilities. Nested record types mirror table rows: agencies, agents, cars, brands, models, tips,
 * FAQ, news, polls, stations, service records, and saved cars and locations. The methods insert,
 * update, delete, test and read those rows through the static handle main._sql1. Readers create a
 * record, call its Initialize, copy columns into it and usually collect results in a Map keyed by
 * id. Most methods catch errors, record them with setLastException on processBA (or ba when there
 * is none), and return an empty map, a blank record, a default value or the error message instead
 * of throwing. _process_globals must run before _en or _de, because it sets the Base64 constants
 * they decode into the key text and the cipher name.
 */
package com.quavovex.ikco;
import android.graphics.Paint;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.Base64;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import com.rootsoft.bitmaplibrary.BitmapLibrary;

import java.util.Arrays;

import wifi.MLwifi;

/**
 * Every method is static and takes a BA first; it is used to record exceptions and to reach the
 * process context for reflection and device calls.
 */
public class cpublic {

/**
 * Saved map location. _addmylocation writes Lat, Lon, Title and AddDate and binds Null in place of
 * ID. _getmylocations reads the row back from tblLastLocation and takes AddDate from the
 * lastupdate column.
 */
public static class _mylocationstructure {
    public boolean IsInitialized;
    public int ID;
    public double Lat;
    public double Lon;
    public String Title;
    public long AddDate;

@Override
 public String toString() {
  // BA.TypeToString builds the text from the public fields; every record type here uses the same
  // call, so new fields show up in the text without further changes.
  return BA.TypeToString(this, false);
}

    /**
     * Readers call Initialize on each new record before copying columns in, so fields that a query
     * does not fill stay at 0 or an empty string instead of null, and IsInitialized becomes true.
     */
    public void Initialize() {
        IsInitialized = true;
        ID = 0;
        Lat = 0;
        Lon = 0;
        Title = "";
        AddDate = 0;
	}
 }

/**
 * News row. _addnews binds Title, Body, Link, NewsType and AddDate in that column order, with Link
 * before NewsType, unlike the field order here. _getnews and _getnewsbyid fill it and pass Title
 * and Body through _filterye.
 */
public static class _newsstructure {
    public boolean IsInitialized;
    public int ID;
    public String Title;
    public String Body;
    public long AddDate;
    public int NewsType;
    public String Link;

@Override
 public String toString() {
  return BA.TypeToString(this, false);
}

    public void Initialize() {
        IsInitialized = true;
        ID = 0;
        Title = "";
        Body = "";
        AddDate = 0;
        NewsType = 0;
        Link = "";
	}
 }

/**
 * One service entry for a saved car. _addservicerecord stores CarID, Action, Date and Value, and
 * _gethistory maps the ActionDate and ActionValue columns back to Date and Value.
 */
public static class _servicerecordstructure {
    public boolean IsInitialized;
    public int ID;
    public int CarID;
    public int Action;
    public long Date;
    public int Value;

@Override
 public String toString() {
  return BA.TypeToString(this, false);
}

    public void Initialize() {
        IsInitialized = true;
        ID = 0;
        CarID = 0;
        Action = 0;
        Date = 0;
        Value = 0;
	}
 }

/**
 * A car the user saved. The brand and model names are stored next to their ids, so _getmycars can
 * list saved cars without reading tblBrand or tblModel.
 */
public static class _mycarstructure {
    public boolean IsInitialized;
    public int ID;
    public int BrandID;
    public String BrandName;
    public int ModelID;
    public String ModelName;

@Override
 public String toString() {
  return BA.TypeToString(this, false);
}

    public void Initialize() {
        IsInitialized = true;
        ID = 0;
        BrandID = 0;
        BrandName = "";
        ModelID = 0;
        ModelName = "";
	}
 }

/**
 * Agency row. Field order here differs from nothing else; _addagency binds these fields in this
 * same order.
 *
 * Plain data holder. Initialize sets IsInitialized and resets every field to zero or "".
 * AddDate holds ticks.
 */
public static class _agencystructure {
    public boolean IsInitialized;
    public int ID;
    public String Code;
    public double Lat;
    public double Lon;
    public String FirstName;
    public String LastName;
    public String AgencySuperseded;
    public String State;
    public String CityDesc;
    public String StateString;
    public String AgencyDesc;
    public String RegionDesc;
    public String ProvinceDesc;
    public int State_ID;
    public String Address;
    public long AddDate;

@Override
 public String toString() {
  return BA.TypeToString(this, false);
}

    public void Initialize() {
        IsInitialized = true;
        ID = 0;
        Code = "";
        Lat = 0;
        Lon = 0;
        FirstName = "";
        LastName = "";
        AgencySuperseded = "";
        State = "";
        CityDesc = "";
        StateString = "";
        AgencyDesc = "";
        RegionDesc = "";
        ProvinceDesc = "";
        State_ID = 0;
        Address = "";
        AddDate = 0;
	}
 }

/**
 * Agent record. _addagent writes all seven fields in declaration order into tblAgent, while
 * _getagents fills two instances with fixed sample values.
 */
public static class _agentstructure {
    public boolean IsInitialized;
    public int ID;
    public String Tel;
    public String Code;
    public String Name;
    public String Family;
    public int AgencyID;
    public long AddDate;

@Override
 public String toString() {
  return BA.TypeToString(this, false);
}

    public void Initialize() {
        IsInitialized = true;
        ID = 0;
        Tel = "";
        Code = "";
        Name = "";
        Family = "";
        AgencyID = 0;
        AddDate = 0;
	}
 }

/**
 * One phone number of an agency. AgencyID together with TelTypeDesc is the lookup key in
 * _isagencytelexists and in the Where clause of _updateagencytel, so both methods find the same
 * row for the same pair.
 */
public static class _agencytelstructure {
    public boolean IsInitialized;
    public int ID;
    public String AreaCode;
    public String Tel;
    public int AgencyID;
    public String TelTypeDesc;
    public long AddDate;

@Override
 public String toString() {
  return BA.TypeToString(this, false);
}

    public void Initialize() {
        IsInitialized = true;
        ID = 0;
        AreaCode = "";
        Tel = "";
        AgencyID = 0;
        TelTypeDesc = "";
        AddDate = 0;
	}
 }

/**
 * FAQ entry. This type and the two below use lowercase id.
 *
 * One FAQ row with question Q, answer A and its group.
 */
public static class _faqstructure {
    public boolean IsInitialized;
    public int id;
    public String Q;
    public String A;
    public String Group;
    public long AddDate;

@Override
 public String toString() {
  return BA.TypeToString(this, false);
}

    public void Initialize() {
        IsInitialized = true;
        id = 0;
        Q = "";
        A = "";
        Group = "";
        AddDate = 0;
	}
 }

/**
 * Car model under a brand. BrandID refers to _brandstructure.id, and _gettips uses a model's id as
 * its ModelID filter. Priority gives the order in _getmodels.
 */
public static class _modelstructure {
    public boolean IsInitialized;
    public int id;
    public int BrandID;
    public String Name;
    public int Priority;

@Override
 public String toString() {
  return BA.TypeToString(this, false);
}

    public void Initialize() {
        IsInitialized = true;
        id = 0;
        BrandID = 0;
        Name = "";
        Priority = 0;
	}
 }

/**
 * Brand row. _getbrands skips rows whose Name is the literal text 'Deleted' and orders the rest by
 * Priority, so a brand is hidden by renaming it rather than by deleting the row.
 */
public static class _brandstructure {
    public boolean IsInitialized;
    public int id;
    public String Name;
    public int Priority;

@Override
 public String toString() {
  return BA.TypeToString(this, false);
}

    public void Initialize() {
        IsInitialized = true;
        id = 0;
        Name = "";
        Priority = 0;
	}
 }
    /**
     * This static instance is used only to reach _main's sql1 and sp from these static methods.
     */
    private static cpublic mostCurrent = new cpublic();
    /**
     * Shared converter. _en and _de replace it with a new instance on every call, so it carries no
     * state from one call to the next.
     */
    public static ByteConverter _bconv = null;
    public static String _sk = "";
    /**
     * Base64 text that _en and _de decode with _frombase64 and place between two copies of main's
     * _sp to form the key string. It is empty until _process_globals assigns it.
     */
    public static String _sappkey = "";
    /**
     * Base64 text that _en and _de decode into the transformation name passed to
     * CipherWrapper.Initialize. It is also assigned by _process_globals.
     */
    public static String _salgo = "";
    public Common __c = null;
/**
 * These module references are never assigned in the code here. _sql1 is static, so Java resolves
 * mostCurrent._main._sql1 from the declared type and reaches the same handle as main._sql1 without
 * dereferencing the null _main.
 */
public main _main = null;
public carinfo _carinfo  = null;
public agents _agents  = null;
public mycar _mycar  = null;
public sales _sales  = null;
public mylocation _mylocation  = null;
public faq _faq  = null;
public guide _guide  = null;
public contactus _contactus  = null;
public extradata _extradata  = null;
public update _update  = null;
public notificationdownloader _notificationdownloader  = null;
public imagedownloader _imagedownloader  = null;
public agentsdownloader _agentsdownloader  = null;
public othercompanies _othercompanies  = null;
public notificationlauncher _notificationlauncher  = null;
public map _map  = null;
public starter _starter  = null;
public agencydownloader _agencydownloader  = null;
public firebasemessaging _firebasemessaging  = null;
public pushserviceimagedownloader _pushserviceimagedownloader  = null;
public downloaderservice _downloaderservice  = null;
public updateservice _updateservice  = null;
public notification _notification  = null;
public galleryviewer _galleryviewer  = null;
public utils _utils  = null;
public httputils2service _httputils2service  = null;

/**
 * A code module has no instance object to hand out, so this always throws instead of returning.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Inserts one agency row. The sixteen values are bound by position, so their order must match the
 * column order of tblAgency. It returns an empty string on success. On failure it records the
 * exception, logs the message and returns it, so callers test the result for emptiness.
 */
public static String  _addagency(BA ba, _agencystructure _astruct) throws Exception{
try {
main._sql1.ExecNonQuery2("INSERT INTO tblAgency VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_astruct.ID),(Object)(_astruct.Code),(Object)(_astruct.Lat),(Object)(_astruct.Lon),(Object)(_astruct.FirstName),(Object)(_astruct.LastName),(Object)(_astruct.AgencySuperseded),(Object)(_astruct.State),(Object)(_astruct.CityDesc),(Object)(_astruct.StateString),(Object)(_astruct.AgencyDesc),(Object)(_astruct.RegionDesc),(Object)(_astruct.ProvinceDesc),(Object)(_astruct.State_ID),(Object)(_astruct.Address),(Object)(_astruct.AddDate)}));
return "";
 } 
       catch (Exception e8) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
Common.LogImpl("38716293",Common.LastException(ba).getMessage(),0);
// The message is read from LastException, which was just set on the same BA chain, so it is the
// message of the exception caught here.
return Common.LastException(ba).getMessage();
 }
}
/**
 * Inserts six values by position: id, area code, number, agency id, type text and add date. It
 * returns an empty string, or the error message without logging it.
 */
public static String  _addagencytel(BA ba, _agencytelstructure _ats) throws Exception{
try {
main._sql1.ExecNonQuery2("INSERT INTO tblAgencyTel VALUES(?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_ats.ID),(Object)(_ats.AreaCode),(Object)(_ats.Tel),(Object)(_ats.AgencyID),(Object)(_ats.TelTypeDesc),(Object)(_ats.AddDate)}));
return "";
 } 
       catch (Exception e7) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e7);
return Common.LastException(ba).getMessage();
 }
}
/**
 * The insert does not check for an existing Code itself; _isagentexists runs that query
 * separately. The result is an empty string or the error message.
 */
public static String  _addagent(BA ba, _agentstructure _astruct) throws Exception{
try {
main._sql1.ExecNonQuery2("INSERT INTO tblAgent VALUES(?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_astruct.ID),(Object)(_astruct.Tel),(Object)(_astruct.Code),(Object)(_astruct.Name),(Object)(_astruct.Family),(Object)(_astruct.AgencyID),(Object)(_astruct.AddDate)}));
return "";
 } 
       catch (Exception e8) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
return Common.LastException(ba).getMessage();
 }
}
/**
 * Binds id, Name and Priority. The id comes from the record, unlike the saved-car, location, news
 * and service inserts, which bind Null for the first column.
 */
public static String  _addbrand(BA ba, _brandstructure _bstruct) throws Exception{
try {
main._sql1.ExecNonQuery2("INSERT INTO tblBrand VALUES(?,?,?)",Common.ArrayToList(new Object[]{(Object)(_bstruct.id),(Object)(_bstruct.Name),(Object)(_bstruct.Priority)}));
return "";
 } 
       catch (Exception e6) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
Common.LogImpl("38060933",Common.LastException(ba).getMessage(),0);
return Common.LastException(ba).getMessage();
 }
}
/**
 * Binds 28 values by position, from id through Main_Others. A field added to _carstructure needs a
 * matching column in tblCar and a place in this list, or the VALUES count no longer matches the
 * table.
 */
public static String  _addcar(BA ba, _carstructure _cstruct) throws Exception{
try {
main._sql1.ExecNonQuery2("INSERT INTO tblCar VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_cstruct.id),(Object)(_cstruct.TipID),(Object)(_cstruct.Valve),(Object)(_cstruct.Breaks),(Object)(_cstruct.Seats),(Object)(_cstruct.Horse_Power),(Object)(_cstruct.Tank_Capacity),(Object)(_cstruct.Max_Speed),(Object)(_cstruct.Engine_Size),(Object)(_cstruct.AirBags),(Object)(_cstruct.Engine_Model),(Object)(_cstruct.CarDate),(Object)(_cstruct.Torque),(Object)(_cstruct.FuelType),(Object)(_cstruct.Fuel_Consume_OffRoad),(Object)(_cstruct.Fuel_Consume_City),(Object)(_cstruct.Transmission),(Object)(_cstruct.CarDim),(Object)(_cstruct.Safety_Equipment),(Object)(_cstruct.CarOther),(Object)(_cstruct.Decoartion),(Object)(_cstruct.Standard_Emition),(Object)(_cstruct.Combine_Fuel_Consume),(Object)(_cstruct.Acceleration),(Object)(_cstruct.Priority),(Object)(_cstruct.Glasses),(Object)(_cstruct.Enable),(Object)(_cstruct.Main_Others)}));
return "";
 } 
       catch (Exception e6) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
Common.LogImpl("310289157",Common.LastException(ba).getMessage(),0);
return Common.LastException(ba).getMessage();
 }
}
/**
 * Group is bound fourth. The readers fetch that column by the name FAQGroup, so the table's fourth
 * column must be the one called FAQGroup.
 */
public static String  _addfaq(BA ba, _faqstructure _faqstruct) throws Exception{
try {
main._sql1.ExecNonQuery2("INSERT INTO tblFAQ VALUES(?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_faqstruct.id),(Object)(_faqstruct.Q),(Object)(_faqstruct.A),(Object)(_faqstruct.Group),(Object)(_faqstruct.AddDate)}));
return "";
 } 
       catch (Exception e5) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
return Common.LastException(ba).getMessage();
 }
}
/**
 * Binds id, BrandID, Name and Priority by position. On failure it logs and returns the message,
 * like _addbrand.
 */
public static String  _addmodel(BA ba, _modelstructure _mstruct) throws Exception{
try {
main._sql1.ExecNonQuery2("INSERT INTO tblModel VALUES(?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_mstruct.id),(Object)(_mstruct.BrandID),(Object)(_mstruct.Name),(Object)(_mstruct.Priority)}));
return "";
 } 
       catch (Exception e6) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
Common.LogImpl("39306117",Common.LastException(ba).getMessage(),0);
return Common.LastException(ba).getMessage();
 }
}
/**
 * Binds Null for the first column and ignores the record's ID, so any id of the new row comes from
 * the database. The remaining four values are brand id, brand name, model id and model name.
 */
public static String  _addmycar(BA ba, _mycarstructure _mcstruct) throws Exception{
try {
main._sql1.ExecNonQuery2("INSERT INTO tblMyCars VALUES(?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(Common.Null),(Object)(_mcstruct.BrandID),(Object)(_mcstruct.BrandName),(Object)(_mcstruct.ModelID),(Object)(_mcstruct.ModelName)}));
return "";
 } 
       catch (Exception e5) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
return Common.LastException(ba).getMessage();
 }
}
/**
 * Like _addmycar, it binds Null in place of the record ID. It then binds Lat, Lon, Title and
 * AddDate.
 */
public static String  _addmylocation(BA ba, _mylocationstructure _mlstruct) throws Exception{
try {
main._sql1.ExecNonQuery2("INSERT INTO tblLastLocation VALUES(?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(Common.Null),(Object)(_mlstruct.Lat),(Object)(_mlstruct.Lon),(Object)(_mlstruct.Title),(Object)(_mlstruct.AddDate)}));
return "";
 } 
       catch (Exception e5) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
return Common.LastException(ba).getMessage();
 }
}
/**
 * Binds Null for the id, then Title, Body, Link, NewsType and AddDate. Reordering the fields of
 * _newsstructure does not change this bind order.
 */
public static String  _addnews(BA ba, _newsstructure _nstruct) throws Exception{
try {
main._sql1.ExecNonQuery2("INSERT INTO tblNews VALUES(?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(Common.Null),(Object)(_nstruct.Title),(Object)(_nstruct.Body),(Object)(_nstruct.Link),(Object)(_nstruct.NewsType),(Object)(_nstruct.AddDate)}));
return "";
 } 
       catch (Exception e6) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
return Common.LastException(ba).getMessage();
 }
}
/**
 * Binds Null for the id, then CarID, Action, Date and Value. _gethistory reads Date and Value back
 * from the columns named ActionDate and ActionValue.
 */
public static String  _addservicerecord(BA ba, _servicerecordstructure _srstruct) throws Exception{
try {
main._sql1.ExecNonQuery2("INSERT INTO tblServiceRecord VALUES(?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(Common.Null),(Object)(_srstruct.CarID),(Object)(_srstruct.Action),(Object)(_srstruct.Date),(Object)(_srstruct.Value)}));
return "";
 } 
       catch (Exception e5) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
return Common.LastException(ba).getMessage();
 }
}
/**
 * The same shape as _addmodel, with ModelID in place of BrandID: id, ModelID, Name and Priority.
 */
public static String  _addtip(BA ba, _tipstructure _tstruct) throws Exception{
try {
main._sql1.ExecNonQuery2("INSERT INTO tblTip VALUES(?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_tstruct.id),(Object)(_tstruct.ModelID),(Object)(_tstruct.Name),(Object)(_tstruct.Priority)}));
return "";
 } 
       catch (Exception e6) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
Common.LogImpl("39699333",Common.LastException(ba).getMessage(),0);
return Common.LastException(ba).getMessage();
 }
}
/**
 * Binds ID, Title, Status, ExpireDate, AddDate and Level. _createdbtables creates tblVote with the
 * columns id, title, status, expiredate, lastupdate and level, so AddDate lands in lastupdate,
 * where _getpoll reads it back.
 */
public static String  _addvote(BA ba, _pollstructure _pstruct) throws Exception{
try {
main._sql1.ExecNonQuery2("INSERT INTO tblVote VALUES(?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_pstruct.ID),(Object)(_pstruct.Title),(Object)(_pstruct.Status),(Object)(_pstruct.ExpireDate),(Object)(_pstruct.AddDate),(Object)(_pstruct.Level)}));
return "";
 } 
       catch (Exception e5) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
return Common.LastException(ba).getMessage();
 }
}
/**
 * The option's own Poll_ID field is not bound. The poll id comes from the ivoteid argument and
 * fills the voteid column, which _getpolldata filters on.
 */
public static String  _addvoteoptions(BA ba, int _ivoteid,_polloptionstructure _pstruct) throws Exception{
try {
main._sql1.ExecNonQuery2("INSERT INTO tblVoteData VALUES(?,?,?)",Common.ArrayToList(new Object[]{(Object)(_pstruct.ID),(Object)(_ivoteid),(Object)(_pstruct.OptionTitle)}));
return "";
 } 
       catch (Exception e5) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
return Common.LastException(ba).getMessage();
 }
}
// True when the stored last update falls on another day of the year than today.
public static boolean  _autoupdage(BA ba) throws Exception{
boolean _bb = false;
SQL.CursorWrapper _cur = new SQL.CursorWrapper();
try {
// Opens the database file in the internal directory when no earlier code has opened the shared
// handle, so this check can run before the main module sets the handle up.
if (!main._sql1.IsInitialized()) { 
main._sql1.Initialize(File.getDirInternal(),"dbikco.jpg",false);}
_cur.setObject(main._sql1.ExecQuery("Select LastUpdate FROM tblSettings"));
_cur.setPosition((int) (0));
// Only day-of-year numbers are compared, not years. A LastUpdate whose day number equals today's,
// even from an earlier year, gives false; any other day number gives true.
_bb = (DateTime.GetDayOfYear(_cur.GetLong("LastUpdate"))!=DateTime.GetDayOfYear(DateTime.getNow()));
_cur.Close();
 } 
       catch (Exception e) {
(ba.processBA != null ? ba.processBA : ba).setLastException(e);
// a cursor that was opened is closed here as well
try { _cur.Close(); } catch (Exception e2) { };
 }
// If tblSettings has no row, setPosition(0) leaves the cursor on no row and the read throws. The
// exception is recorded and the result stays false, so no update is reported.
return _bb;
}
/**
 * Stamps LastUpdate with the current ticks, which makes _autoupdage return false for the rest of
 * the day. There is no try here, so a database failure reaches the caller.
 */
public static String  _autoupdatedone(BA ba) throws Exception{
if (!main._sql1.IsInitialized()) { 
main._sql1.Initialize(File.getDirInternal(),"dbikco.jpg",false);}
main._sql1.ExecNonQuery("Update tblSettings Set LastUpdate = "+BA.NumberToString(DateTime.getNow()));
return "";
}
/**
 * Returns ivalue/ibase, or ibase/ivalue when bfactor is true; the factor 100 and the division by
 * 100.0 cancel. For ivalue 3 and ibase 4: 300 becomes 300.0, divided by 4 gives 75.0, divided by
 * 100.0 gives 0.75. The division is floating point, so a zero divisor gives Infinity or NaN
 * instead of an exception.
 */
public static double  _calcscale(BA ba, int _ivalue,int _ibase,boolean _bfactor) throws Exception{
if (!_bfactor) { 
// 100*ivalue is multiplied as int before the cast to double, so an ivalue above 21474836 overflows
// before the division.
return (double) (100*_ivalue)/_ibase/100.0;
 }else {
return (double) (100*_ibase)/_ivalue/100.0;
 }
}
/**
 * Status 0 removes the vote from _getpoll and _getpollcount, because both select only rows with
 * Status = 1. The row itself stays.
 */
public static String  _changevotestatus(BA ba, int _ivoteid) throws Exception{
main._sql1.ExecNonQuery("Update tblVote Set Status = 0 Where id = "+BA.NumberToString(_ivoteid));
return "";
}
/**
 * Returns false only when tblCar, tblModel, tblTip and tblBrand each hold at least one row. The
 * counts come back as text and are compared with "0"; a zero in any table, checked in that order,
 * returns true. Errors are not caught.
 */
public static boolean  _checkemptyapp(BA ba) throws Exception{
if (!main._sql1.ExecQuerySingleResult("Select Count(*) From tblCar").equals(BA.NumberToString(0))) { 
if (!main._sql1.ExecQuerySingleResult("Select Count(*) From tblModel").equals(BA.NumberToString(0))) { 
if (!main._sql1.ExecQuerySingleResult("Select Count(*) From tblTip").equals(BA.NumberToString(0))) { 
if (!main._sql1.ExecQuerySingleResult("Select Count(*) From tblBrand").equals(BA.NumberToString(0))) { 
return false;
 }}}}
return true;
}
/**
 * Delegates to MLwifi.isOnLine with processBA when there is one, otherwise with ba.
 */
public static boolean  _checkforinternet(BA ba) throws Exception{
MLwifi _mlw = new MLwifi();
return _mlw.isOnLine(ba.processBA==null ? ba : ba.processBA);
}

/**
 * Station row from tblStation. The readers convert the integer Type column to text for
 * StationType. _getgasstationinfo is the only reader here that also fills LastUpdate, and none of
 * them fills Code, Distance or Bearing.
 */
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

 /**
  * Deletes every station row, because the Where clause is always true. Settings and the other
  * tables are left unchanged.
  */
 public static String _cleardb(BA ba) throws Exception{
mostCurrent._main._sql1.ExecNonQuery("Delete From tblStation Where 1 = 1");
return "";
}
 /**
  * Creates each table only when sqlite_master lists no table of that name, so it can run on every
  * start without touching existing data. One cursor wrapper is reused for each check and closed
  * before it is pointed at the next query.
  */
 public static String  _createdbtables(BA ba) throws Exception{
SQL.CursorWrapper _c = null;
_c = new SQL.CursorWrapper();
// sqlite_master holds one row per schema object, and the type='table' condition keeps an index
// with the same name from counting as the table.
_c.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM sqlite_master WHERE name ='tblVote' and type='table';"));
if (_c.getRowCount()==0) { 
mostCurrent._main._sql1.ExecNonQuery("CREATE TABLE tblVote (id NUMERIC, title TEXT, status NUMERIC, expiredate NUMERIC, lastupdate NUMERIC, level NUMERIC);");
 };
_c.Close();
_c.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM sqlite_master WHERE name ='tblVoteData' and type='table';"));
if (_c.getRowCount()==0) { 
mostCurrent._main._sql1.ExecNonQuery("CREATE Table tblVoteData (id NUMERIC, voteid NUMERIC, option TEXT);");
 };
_c.Close();
_c.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM sqlite_master WHERE name ='tblNews' and type='table';"));
if (_c.getRowCount()==0) { 
mostCurrent._main._sql1.ExecNonQuery("CREATE Table tblNews (id NUMERIC, title TEXT, body TEXT, adddate NUMERIC, status NUMERIC);");
 };
_c.Close();
_c.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM sqlite_master WHERE name ='tblServiceBook' and type='table';"));
if (_c.getRowCount()==0) { 
// The cursor of this check is still open at this point; it is closed only after the NewGuide probe
// below.
mostCurrent._main._sql1.ExecNonQuery("CREATE TABLE tblServiceBook (type TEXT, date TEXT, km TEXT);");
 };
// a failing query means the NewGuide column is missing and has to be added
try {
mostCurrent._main._sql1.ExecQuerySingleResult("Select Count(NewGuide) From tblSettings");
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
// The column type is written as given; SQLite accepts any type name here and derives a column
// affinity from it, so the ALTER succeeds.
mostCurrent._main._sql1.ExecNonQuery("ALTER Table tblSettings ADD COLUMN NewGuide NUMRIC;");
mostCurrent._main._sql1.ExecNonQuery("Update tblSettings Set NewGuide = 1");
// Setting FirstRun to 3 makes _isappfirstrun return true on its next four calls (3, 2, 1, 0),
// because it tests for >= 0 before decrementing.
mostCurrent._main._sql1.ExecNonQuery("Update tblSettings Set FirstRun = 3");
 };
// Closes the cursor from the tblServiceBook check. This step runs whether or not the NewGuide
// column had to be added.
_c.Close();
return "";
}
 public static int  _daysbetweentwodates(BA ba,long _st1,long _st2) throws Exception{
int _days = 0;
int _hour = 0;
int _min = 0;
int _sec = 0;
long _mil = 0L;
// The absolute value makes the order of st1 and st2 irrelevant. Only the whole days and the
// leftover hours affect the result; the minutes and seconds are computed but not used.
_mil = Math.abs(_st2-_st1);
// Example: 2 days 5 hours gives 3, 2 days 15 hours gives 2, and exactly 2 days gives 2 because the
// leftover hour count is 0.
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
 /**
  * Reverses _en. It Base64-decodes the input, decrypts it with the same key text and
  * transformation, and reads the bytes as UTF-8. Any failure, such as bad Base64, a wrong key or
  * bad padding, is recorded and returns an empty string, which looks the same as an empty
  * plaintext.
  */
 public static String  _de(BA ba,String _t) throws Exception{
CipherWrapper.KeyGeneratorWrapper _keygen = null;
CipherWrapper _crypt = null;
Base64 _b64 = null;
byte[] _buffer = null;
String _appkey = "";
try {
_appkey = "";
// The key text is _sp, then the decoded app key, then _sp again. _en builds the same string, and
// the two must match byte for byte for decryption to succeed.
_appkey = mostCurrent._main._sp+_frombase64(ba,_sappkey)+mostCurrent._main._sp;
_keygen = new CipherWrapper.KeyGeneratorWrapper();
_crypt = new CipherWrapper();
_b64 = new Base64();
_buffer = new byte[0];
_bconv = new ByteConverter();
// The cipher name is the decoded _salgo, so _process_globals must have run first; before that, the
// name decodes from an empty string.
_crypt.Initialize(_frombase64(ba,_salgo));
_crypt.setInitialisationVector(_buffer);
// The key generator is set to DESede, and the ASCII bytes of the key text become the key. The same
// steps in _en keep the two directions in step.
_keygen.Initialize("DESEDE");
_keygen.KeyFromBytes(_bconv.StringToBytes(_appkey,"ASCII"));
return _bconv.StringFromBytes(_crypt.Decrypt(_b64.DecodeStoB(_t),_keygen.getKey(),true),"UTF8");
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
// Returned for any failure in the steps above. The exception stays available through LastException
// on the same BA.
return "";
 }
}
 /**
  * Formats ticks as year-month-day with month and day padded to two digits, so month 3 and day 5
  * become 03 and 05. The year is not padded. Any failure returns an empty string.
  */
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
 /**
  * Takes the first two pieces of the split as date and time text, cuts the time at its first dot,
  * and parses both parts. There is no try, so input that yields fewer than two pieces, or text
  * that does not parse, throws to the caller.
  */
 public static long  _decodedatetime(BA ba,String _dt) throws Exception{
String[] _pice = null;
_pice = new String[0];
Arrays.fill(_pice,"");
_pice = Regex.Split("",_dt);
// These calls change the shared date and time formats of DateTime. The new settings stay in force
// for every later DateTime parse or format in the app.
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("");
// Everything from the first dot on is removed, so a fraction of a second does not reach
// DateTimeParse.
if (_pice[1].indexOf(".")>-1) { 
_pice[1] = _pice[1].substring(0,_pice[1].indexOf("."));};
return DateTime.DateTimeParse(_pice[0],_pice[1]);
}
 /**
  * Formats ticks as hours, minutes and seconds, each padded to two digits: 7, 4 and 30 give
  * 07:04:30. Any failure returns an empty string.
  */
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
 /**
  * Removes only the saved car. Its rows in tblServiceRecord keep their CarID and are not deleted
  * here. The result is an empty string or the error message.
  */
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
 /**
  * Deletes one service record by id. The result is an empty string or the error message, like
  * _deletemycar.
  */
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
 /**
  * Sets GPSWarning to 0, so _isgpswarningenabled returns false afterwards. Errors are recorded and
  * swallowed, and the method always returns an empty string.
  */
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
 /**
  * Hides a station without deleting it by setting Lat and Lon to 0. _getgasstationall,
  * _getgasstationbyprovince and _getstationcount skip rows whose Lat or Lon is 0, while
  * _getgasstationinfo still finds the row by id.
  */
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
// Reads fixed positions: two digits of degrees, two of minutes and two of seconds. For 354530: 35
// + 45/60 + 30/3600 = 35.758333. NumberFormat keeps at most six decimals before the text is parsed
// back. A seventh character is ignored; text shorter than six characters or containing non-digits
// throws, and the method returns 0.0.
return Double.parseDouble(Common.NumberFormat(Double.parseDouble(_dms.substring(0,2))+Double.parseDouble(_dms.substring(2,4))/60.0+Double.parseDouble(_dms.substring(4,6))/3600.0,1,6));
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
return 0.0;
 }
}
 /**
  * Draws txt into a new mutable bitmap of x by y, scaled to pixels by _inttodip, and returns that
  * bitmap, or null on failure. The baseline is at y/1.3 truncated to int before scaling, so a y of
  * 40 gives 30.
  */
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
// The bitmap and the text positions are scaled by _inttodip, while the size argument goes to
// DrawText as given.
_bmp.InitializeMutable(_inttodip(ba,_x),_inttodip(ba,_y));
_cvs.Initialize2(_bmp.getObject());
_rect = new CanvasWrapper.RectWrapper();
_rect.Initialize(0,0,_inttodip(ba,_x),_inttodip(ba,_y));
// With right alignment the text is anchored at the scaled right edge and grows leftward; otherwise
// it starts at x = 0.
if (_align) { 
_cvs.DrawText(ba,_txt,_inttodip(ba,_x),_inttodip(ba,(int) (_y/1.3)),_typ.getObject(),_size,_clr,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
 }else {
_cvs.DrawText(ba,_txt,0,_inttodip(ba,(int) (_y/1.3)),_typ.getObject(),_size,_clr,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 };
return _cvs.getBitmap();
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
return null;
 }
}
 /**
  * Encrypts the UTF-8 bytes of t with the same key text and cipher name as _de and returns Base64
  * text. Unlike _de it has no try, so a failure propagates to the caller.
  */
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
// Digits are replaced one at a time. The replacement characters lie outside 0-9, so later steps
// never change them again, and the last repeat of the 0 step finds nothing left to replace.
// Characters other than digits pass through unchanged.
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
// A value read back as text with a trailing .0 loses it, so the length test below sees only the
// digits. replace removes every '.0' occurrence, not only the last one.
if (_lt.endsWith(".0")) { 
_lt = _lt.replace(".0","");};
// Six- or seven-character text without a dot is treated as DDMMSS. A value already in decimal
// degrees has a dot and is skipped, so running this again does not convert a row twice. Lon is
// converted whenever Lat passes, without a check of its own.
if ((_lt.trim().length()==6 || _lt.trim().length()==7) && !_lt.contains(".")) { 
// _dms gets the raw column text again, but it reads only the first six characters, so a trailing
// .0 does not change the result.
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
 /**
  * Decodes Base64 text and reads the bytes as UTF-8. Invalid input yields an empty string, which
  * callers such as _en and _de then use as part of the key text or as the cipher name.
  */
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
// Filter: 1 = by province, 2 = around a location, 3 = all, 4 = by province, city and optional code
public static Map  _getagency(BA ba,int _filter,List _arg) throws Exception{
Map _ma = null;
SQL.CursorWrapper _cur = null;
float _lat = 0f;
float _lon = 0f;
String _s1 = "";
String _s2 = "";
String _s3 = "";
int _i = 0;
_agencystructure _astruc = null;
_ma = new Map();
_ma.Initialize();
try {
_cur = new SQL.CursorWrapper();
// switchObjectToInt maps filter values 1 to 4 to cases 0 to 3. Any other value matches no case, so
// no query is set on the cursor.
switch (BA.switchObjectToInt(_filter,(int)(1),(int)(2),(int)(3),(int)(4))) {
case 0: {
_cur.setObject((android.database.Cursor)(main._sql1.ExecQuery2("Select * FROM tblAgency Where ProvinceDesc = ? AND FirstName <> '' AND LastName <> '' AND AgencyDesc <> '0'",new String[]{BA.ObjectToString(_arg.Get((int)(0)))})));
 break; }
case 1: {
_lat = (float) (BA.ObjectToNumber((_arg.Get((int)(0)))));
_lon = (float) (BA.ObjectToNumber((_arg.Get((int)(1)))));
// Filter 2 is a box of one degree each way around the point, not a distance. For Lat 35.7 and Lon
// 51.4 it keeps rows with Lat strictly between 34.7 and 36.7 and Lon strictly between 50.4 and
// 52.4. The coordinates are narrowed to float first, so the bounds carry float rounding.
_cur.setObject((android.database.Cursor)(main._sql1.ExecQuery("SELECT * FROM tblAgency Where FirstName <> '' AND LastName <> '' AND Lat <> 0 AND Lon <> 0 AND Lat < "+BA.NumberToString(_lat+1)+" AND Lon > "+BA.NumberToString(_lon-1)+" AND Lat > "+BA.NumberToString(_lat-1)+" AND Lon < "+BA.NumberToString(_lon+1))));
 break; }
case 2: {
_cur.setObject((android.database.Cursor)(main._sql1.ExecQuery("Select * FROM tblAgency Where FirstName <> '' AND LastName <> '' AND AgencyDesc <> '0' Order By LastName")));
 break; }
case 3: {
_s1 = BA.ObjectToString(_arg.Get((int)(0)));
_s2 = BA.ObjectToString(_arg.Get((int)(1)));
_s3 = BA.ObjectToString(_arg.Get((int)(2)));
// An empty code argument selects the city-and-province query. Otherwise Code must match too. The
// list order is province, city, code, while the bind order in both queries puts city before
// province.
if (_s3.equalsIgnoreCase("")) { 
_cur.setObject((android.database.Cursor)(main._sql1.ExecQuery2("Select * FROM tblAgency Where FirstName <> '' AND LastName <> '' AND CityDesc = ? AND ProvinceDesc = ? AND AgencyDesc <> '0'",new String[]{_s2,_s1})));
 }else {
_cur.setObject((android.database.Cursor)(main._sql1.ExecQuery2("Select * FROM tblAgency Where FirstName <> '' AND LastName <> '' AND Code = ? AND CityDesc = ? AND ProvinceDesc = ? AND AgencyDesc <> '0'",new String[]{_s3,_s2,_s1})));
 }
 break; }
}
if (_cur.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_cur.setPosition(_i);
_astruc = new _agencystructure();
_astruc.Initialize();
_astruc.ID = _cur.GetInt("ID");
_astruc.Code = _cur.GetString("Code");
_astruc.Address = _cur.GetString("Address");
_astruc.AgencyDesc = _cur.GetString("AgencyDesc");
_astruc.AgencySuperseded = _cur.GetString("AgencySuperseded");
_astruc.FirstName = _cur.GetString("FirstName");
_astruc.LastName = _cur.GetString("LastName");
_astruc.CityDesc = _cur.GetString("CityDesc");
_astruc.Lat = _cur.GetDouble("Lat");
_astruc.Lon = _cur.GetDouble("Lon");
_astruc.ProvinceDesc = _cur.GetString("ProvinceDesc");
_astruc.RegionDesc = _cur.GetString("RegionDesc");
_astruc.State = _cur.GetString("State");
_astruc.State_ID = _cur.GetInt("State_ID");
_astruc.StateString = _cur.GetString("StateString");
_astruc.AddDate = _cur.GetLong("AddDate");
// Rows whose AgencyDesc is '0' are skipped here too; this matters for filter 2, whose query does
// not exclude them. The map is keyed by Code, so when two rows share a Code only the later one
// remains.
if (!_astruc.AgencyDesc.equalsIgnoreCase("0")) { 
_ma.Put((Object)(_astruc.Code),(Object)(_astruc));
 }
// DoEvents lets pending messages be processed on each row. Other event handlers can therefore run
// before this method returns.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
}
 }
_cur.Close();
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e); }
return _ma;
}
/**
 * Matches the id against the Code column, compared as quoted text, not against ID. With no match
 * the Initialize defaults are returned: ID 0 and an empty Code.
 */
public static _agencystructure  _getagencybyid(BA ba,int _id) throws Exception{
_agencystructure _astruc = null;
SQL.CursorWrapper _cur = null;
_astruc = new _agencystructure();
_astruc.Initialize();
try {
_cur = new SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(main._sql1.ExecQuery("Select * FROM tblAgency Where Code = '"+BA.NumberToString(_id)+"'")));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_astruc.ID = _cur.GetInt("ID");
_astruc.Code = _cur.GetString("Code");
_astruc.Address = _cur.GetString("Address");
_astruc.AgencyDesc = _cur.GetString("AgencyDesc");
_astruc.AgencySuperseded = _cur.GetString("AgencySuperseded");
_astruc.FirstName = _cur.GetString("FirstName");
_astruc.LastName = _cur.GetString("LastName");
_astruc.CityDesc = _cur.GetString("CityDesc");
_astruc.Lat = _cur.GetDouble("Lat");
_astruc.Lon = _cur.GetDouble("Lon");
_astruc.ProvinceDesc = _cur.GetString("ProvinceDesc");
_astruc.RegionDesc = _cur.GetString("RegionDesc");
_astruc.State = _cur.GetString("State");
_astruc.State_ID = _cur.GetInt("State_ID");
_astruc.StateString = _cur.GetString("StateString");
_astruc.AddDate = _cur.GetLong("AddDate");
 }
_cur.Close();
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e); }
return _astruc;
}
/**
 * Counts agencies of one province whose AgencyDesc is not '0' and returns the count as text. A
 * failure returns "0".
 */
public static String  _getagencycountperprovince(BA ba,String _provincedesc) throws Exception{
int _i = 0;
_i = 0;
try {
_i = (int)(Double.parseDouble(main._sql1.ExecQuerySingleResult2("Select Count(ProvinceDesc) FROM tblAgency Where AgencyDesc <> '0' AND ProvinceDesc = ?",new String[]{_provincedesc})));
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e); }
return BA.NumberToString(_i);
}
/**
 * Returns the newest AddDate in tblAgency. On an empty table Max gives no value, which parseDouble
 * rejects, so the catch uses the time twelve months before now. The first assignment of now is
 * overwritten on both paths.
 */
public static long  _getagencylastupdate(BA ba) throws Exception{
long _res = 0L;
_res = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
try {
_res = (long)(Double.parseDouble(main._sql1.ExecQuerySingleResult("Select Max(AddDate) FROM tblAgency")));
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
_res = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (-12),(int) (0));
 }
return _res;
}
/**
 * Numbers of one agency in id order, keyed by their row position 0, 1, 2 and so on rather than by
 * ID, so the keys follow the display order.
 */
public static Map  _getagencytel(BA ba,int _agencyid) throws Exception{
Map _m = null;
SQL.CursorWrapper _cur = null;
int _i = 0;
_agencytelstructure _astruc = null;
_m = new Map();
_m.Initialize();
try {
_cur = new SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(main._sql1.ExecQuery("Select * FROM tblAgencyTel Where AgencyID = "+BA.NumberToString(_agencyid)+" Order By id")));
if (_cur.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_cur.setPosition(_i);
_astruc = new _agencytelstructure();
_astruc.Initialize();
_astruc.ID = _cur.GetInt("ID");
_astruc.AgencyID = _cur.GetInt("AgencyID");
_astruc.AreaCode = _cur.GetString("AreaCode");
_astruc.Tel = _cur.GetString("Tel");
_astruc.TelTypeDesc = _cur.GetString("TelTypeDesc");
_astruc.AddDate = _cur.GetLong("AddDate");
// Using the loop index as key means two different phone rows never overwrite each other in the
// map, even if they share an ID.
_m.Put((Object)(_i),(Object)(_astruc));
 }
}
 }
_cur.Close();
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e); }
return _m;
}
/**
 * Like _getagencylastupdate but for tblAgencyTel; an empty table or a failure gives six months
 * before now instead of twelve.
 */
public static long  _getagencytellastupdate(BA ba) throws Exception{
long _res = 0L;
_res = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
try {
_res = (long)(Double.parseDouble(main._sql1.ExecQuerySingleResult("Select Max(AddDate) FROM tblAgencyTel")));
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
_res = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (-6),(int) (0));
 }
return _res;
}
// Returns fixed sample agents; the agency id is not used
public static Map  _getagents(BA ba,int _agencyid) throws Exception{
Map _m = null;
cpublic._agentstructure _aagent = null;
cpublic._agentstructure _aagent2 = null;
_m = new Map();
_m.Initialize();
_aagent = new cpublic._agentstructure();
_aagent.Initialize();
_aagent.ID = (int) (1);
_aagent.AgencyID = (int) (1);
_aagent.Code = "123";
_aagent.Tel = "09120000001";
_aagent.Name = "آرش";
_aagent.Family = "نمونه";
_aagent.AddDate = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The samples are keyed by ID, so they sit under keys 1 and 2. Both point to AgencyID 1 and get
// the current time as AddDate.
_m.Put((Object)(_aagent.ID),(Object)(_aagent));
_aagent2 = new cpublic._agentstructure();
_aagent2.Initialize();
_aagent2.ID = (int) (2);
_aagent2.AgencyID = (int) (1);
_aagent2.Code = "456";
_aagent2.Tel = "09120000002";
_aagent2.Name = "کاوه";
_aagent2.Family = "آزمایشی";
_aagent2.AddDate = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_m.Put((Object)(_aagent2.ID),(Object)(_aagent2));
return _m;
}
/**
 * Reads AppVersion from the first settings row. An empty table or any error gives an empty string.
 * It opens the database first if needed.
 */
public static String  _getappversion(BA ba) throws Exception{
String _s = "";
SQL.CursorWrapper _cur = null;
_s = "";
try {
if (main._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg",anywheresoftware.b4a.keywords.Common.False);
 }
_cur = new SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(main._sql1.ExecQuery("Select AppVersion FROM tblSettings")));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_s = _cur.GetString("AppVersion");
 }else {
_s = "";
 }
_cur.Close();
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e); }
return _s;
}
/**
 * Turns a bearing in degrees into one of the direction labels below. NumberFormat2 rounds the
 * value to one decimal with grouping off, so parseDouble can read the text back.
 */
public static String  _getbearing(BA ba,float _bearing) throws Exception{
int _index = 0;
double _seg_size = 0;
double _t1 = 0;
double _r = 0;
_t1 = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_bearing,(int) (0),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False));
_r = 0;
if (_t1>0) { 
// 22.5 degree segments; a partial segment counts as the next one
_r = _t1/(double)22.5;
// Example: 50 gives 50/22.5 = 2.22, index 2 with a remainder of 5, so index 3 and the second label
// pair. Exactly 45 gives index 2 with no remainder and the same label. Anything above 180 gives
// index 9 or more, matches no case and ends at the empty string.
_index = (int) (anywheresoftware.b4a.keywords.Common.Fix(_r));
_seg_size = _t1-_index*22.5;
if (_seg_size>0) { 
_index = (int) (_index+1);}
switch (_index) {
case 0:
case 1:
return "\u0634\u0645\u0627\u0644";
case 2:
case 3:
return "\u0634\u0645\u0627\u0644 \u0634\u0631\u0642\u06cc";
case 4:
case 5:
return "\u0634\u0631\u0642";
case 6:
case 7:
return "\u062c\u0646\u0648\u0628 \u0634\u0631\u0642\u06cc";
case 8:
return "\u062c\u0646\u0648\u0628";
default:
break;
 }
 }else {
// Zero and negative bearings use the absolute value with a second set of labels. -100 gives 4.44,
// index 4 plus 1 = 5; 0 gives index 0 and the first label; anything below -180 returns the empty
// string.
_r = anywheresoftware.b4a.keywords.Common.Abs(_t1)/(double)22.5;
_index = (int) (anywheresoftware.b4a.keywords.Common.Fix(_r));
_seg_size = anywheresoftware.b4a.keywords.Common.Abs(_t1)-_index*22.5;
if (_seg_size>0) { 
_index = (int) (_index+1);}
switch (_index) {
case 0:
case 1:
return "\u0634\u0645\u0627\u0644";
case 2:
case 3:
return "\u0634\u0645\u0627\u0644 \u063a\u0631\u0628\u06cc";
case 4:
case 5:
return "\u063a\u0631\u0628";
case 6:
case 7:
return "\u062c\u0646\u0648\u0628 \u063a\u0631\u0628\u06cc";
case 8:
return "\u062c\u0646\u0648\u0628";
default:
break;
 }
 }
return "";
}
/**
 * Brands keyed by id, skipping those named 'Deleted'. The Map keeps insertion order, so iterating
 * it follows Priority.
 */
public static Map  _getbrands(BA ba) throws Exception{
Map _mbr = null;
SQL.CursorWrapper _cur = null;
int _i = 0;
cpublic._brandstructure _bs = null;
_mbr = new Map();
_mbr.Initialize();
try {
_cur = new SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(main._sql1.ExecQuery("Select * FROM tblBrand Where Name <> 'Deleted' Order By Priority")));
if (_cur.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_cur.setPosition(_i);
_bs = new cpublic._brandstructure();
_bs.Initialize();
_bs.id = _cur.GetInt("id");
_bs.Name = _cur.GetString("Name");
_bs.Priority = _cur.GetInt("Priority");
_mbr.Put((Object)(_bs.id),(Object)(_bs));
 }
}
 }
_cur.Close();
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e); }
return _mbr;
}
/**
 * Loads the first car of a tip, matching TipID rather than the car's id. With no row the blank
 * record is returned.
 */
public static _carstructure  _getcar(BA ba,int _id) throws Exception{
_carstructure _car = null;
SQL.CursorWrapper _cur = null;
_car = new _carstructure();
_car.Initialize();
try {
_cur = new SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(main._sql1.ExecQuery("Select * FROM tblCar Where TipID = "+BA.NumberToString(_id))));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_car.id = _cur.GetInt("id");
// TipID is read as text and parsed, so a numeric value stored as text still works; a non-numeric
// value throws into the catch and leaves the record partly filled.
_car.TipID = (int)(Double.parseDouble(_cur.GetString("TipID")));
_car.Acceleration = _cur.GetString("Acceleration");
_car.AirBags = _cur.GetString("AirBags");
_car.Breaks = _cur.GetString("Breaks");
// CarDate is read as a number and turned back into text with BA.NumberToString. _updaatecar writes
// this text into the SQL unquoted.
_car.CarDate = BA.NumberToString(_cur.GetDouble("CarDate"));
_car.CarDim = _cur.GetString("CarDim");
_car.CarOther = _cur.GetString("CarOther");
_car.Combine_Fuel_Consume = _cur.GetString("Combine_Fuel_Consume");
_car.Decoartion = _cur.GetString("Decoartion");
_car.Enable = _cur.GetInt("Enable");
_car.Engine_Model = _cur.GetString("Engine_Model");
_car.Engine_Size = _cur.GetString("Engine_Size");
_car.Fuel_Consume_City = _cur.GetString("Fuel_Consume_City");
_car.Fuel_Consume_OffRoad = _cur.GetString("Fuel_Consume_OffRoad");
_car.FuelType = _cur.GetString("FuelType");
_car.Glasses = _cur.GetString("Glasses");
_car.Horse_Power = _cur.GetString("Horse_Power");
_car.Main_Others = _cur.GetString("Main_Others");
_car.Max_Speed = _cur.GetString("Max_Speed");
_car.Priority = _cur.GetInt("Priority");
_car.Safety_Equipment = _cur.GetString("Safety_Equipment");
_car.Seats = _cur.GetString("Seats");
_car.Standard_Emition = _cur.GetString("Standard_Emition");
_car.Tank_Capacity = _cur.GetString("Tank_Capacity");
_car.Torque = _cur.GetString("Torque");
_car.Transmission = _cur.GetString("Transmission");
_car.Valve = _cur.GetString("Valve");
 }
_cur.Close();
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e); }
return _car;
}
/**
 * Follows car, tip and model through left joins and returns the model's ID for the car's tip, so
 * all tips of one model share an image id. With no matching car it returns 0; errors are logged
 * and also give 0.
 */
public static int  _getcarimageid(BA ba,int _tipid) throws Exception{
int _i = 0;
SQL.CursorWrapper _cur = null;
_i = 0;
try {
_cur = new SQL.CursorWrapper();
// The left joins keep the car row even when its tip or model is missing; in that case the selected
// C.ID comes from no row.
_cur.setObject((android.database.Cursor)(main._sql1.ExecQuery("Select C.ID FROM tblCar A LEFT OUTER JOIN tblTip B ON B.id = A.TipID LEFT OUTER JOIN tblModel C ON C.id = B.ModelID Where A.TipID = "+BA.NumberToString(_tipid))));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_i = _cur.GetInt2((int) (0));
 }else {
_i = (int) (0);
 }
_cur.Close();
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("310027021",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 }
return _i;
}

    /**
     * A subset of a tblNews row without NewsType. _getextradata fills it only from type-1 rows,
     * while _loadextradata reads any row by id.
     */
    public static class _extradatastructure
    {
        public boolean IsInitialized;
        public int id;
        public String Title;
        public String Body;
        public String Link;
        public long AddDate;

        public void Initialize()
        {
            IsInitialized = true;
            id = 0;
            Title = "";
            Body = "";
            Link = "";
            AddDate = 0L;
        }

        @Override
        public String toString()
        {
            return BA.TypeToString(this, false);
        }
    }

		/**
		 * Year, month and day of a Shamsi date. _getfdate and _getfdateym fill it only to format
		 * the parts; it is not returned.
		 */
		public static class _shamsidate
	{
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
		}
	}

/**
 * Cars of one tip ordered by Priority, keyed by id. Only id is read; every other field keeps its
 * Initialize default, so the details come from _getcar.
 */
public static Map _getcars(BA ba, int tipId) throws Exception {
    Map cars = new Map();
    cars.Initialize();
    try {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(main._sql1.ExecQuery("Select * FROM tblCar Where TipID = " + BA.NumberToString(tipId)
                + " Order By Priority"));
        if (cursor.getRowCount() > 0) {
            int last = cursor.getRowCount() - 1;
            for (int row = 0; row <= last; row++) {
                cursor.setPosition(row);
                _carstructure car = new _carstructure();
                car.Initialize();
                car.id = cursor.GetInt("id");
                // The map keeps insertion order, so iterating it follows Priority, and cars with
                // the same id collapse into one entry.
                cars.Put(car.id, car);
            }
        }
        cursor.Close();
    } catch (Exception e) {
        (ba.processBA != null ? ba.processBA : ba).setLastException(e);
    }
    return cars;
}

/**
 * Distinct cities for one province, or for all when the argument is empty. Unlike _getagency it
 * does not exclude rows whose AgencyDesc is '0', so a listed city can return no agencies there.
 * Errors are not caught.
 */
public static List _getcitylist(BA ba, String province) throws Exception {
    List cities = new List();
    cities.Initialize();
    SQL.CursorWrapper cursor = new SQL.CursorWrapper();
    if (province.equalsIgnoreCase("")) {
        cursor.setObject(main._sql1.ExecQuery("Select Distinct(CityDesc) FROM tblAgency"));
    } else {
        cursor.setObject(main._sql1.ExecQuery2("Select Distinct(CityDesc) FROM tblAgency Where ProvinceDesc = ?",
                new String[]{province}));
    }
    if (cursor.getRowCount() > 0) {
        int last = cursor.getRowCount() - 1;
        for (int row = 0; row <= last; row++) {
            cursor.setPosition(row);
            cities.Add(cursor.GetString("CityDesc"));
        }
    }
    cursor.Close();
    return cities;
}

/**
 * Loads compasson.png from the assets on each call and rotates it by degrees through
 * BitmapLibrary. ConvertToWrapper places the rotated bitmap into the new BitmapWrapper.
 */
public static CanvasWrapper.BitmapWrapper _getcompassnorth(BA ba, float degrees) throws Exception {
    BitmapLibrary library = new BitmapLibrary();
    library.Initialize(ba.processBA != null ? ba.processBA : ba, "");
    CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
    return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(bitmap,
            library.rotateBitmap(Common.LoadBitmap(File.getDirAssets(), "compasson.png").getObject(), degrees));
}

/**
 * DefaultDistance from settings, or 2500 when the table has no row or the read fails; _resetdb
 * writes the same 2500.
 */
public static int _getdefaultdistance(BA ba) throws Exception {
    int distance = 2500;
    try {
        if (!main._sql1.IsInitialized()) {
            main._sql1.Initialize(File.getDirInternal(), "dbikco.jpg", false);
        }
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(main._sql1.ExecQuery("Select DefaultDistance FROM tblSettings"));
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            distance = cursor.GetInt("DefaultDistance");
        } else {
            distance = 2500;
        }
        cursor.Close();
    } catch (Exception e) {
        (ba.processBA != null ? ba.processBA : ba).setLastException(e);
    }
    return distance;
}

public static String _getdeviceid(BA ba) throws Exception {
    Reflection reflection = new Reflection();
    String deviceId;
    // Build.SERIAL exists from API level 9 on
    if ((int) BA.ObjectToNumber(reflection.GetStaticField("android.os.Build$VERSION", "SDK_INT")) < 9) {
        deviceId = Phone.GetSettings("android_id");
    } else {
        deviceId = BA.ObjectToString(reflection.GetStaticField("android.os.Build", "SERIAL"));
        // The comparison is case-insensitive, so any spelling of 'unknown' falls back to the
        // android_id setting.
        if (deviceId.toLowerCase().equals("unknown")) {
            deviceId = Phone.GetSettings("android_id");
        }
    }
    return deviceId;
}

public static float _getdevicephysicalsize(BA ba) throws Exception {
    // Width and Height are pixels. Dividing by Scale gives dips and dividing by 160 gives inches.
    // A 1080 by 1920 screen at Scale 3 gives 2.25 and 4.0 inches and a diagonal of about 4.59.
    LayoutValues values = Common.GetDeviceLayoutValues(ba);
    // diagonal in inches
    double heightSquared = Common.Power((double) values.Height / values.Scale / 160.0, 2.0);
    return (float) Common.Sqrt(Common.Power((double) values.Width / values.Scale / 160.0, 2.0) + heightSquared);
}

/**
 * Type-1 news from the last month, newest first, skipping titles 'Deleted'. DateTime.Add with -1
 * months sets the lower bound on AddDate.
 */
public static Map _getextradata(BA ba) throws Exception {
    Map items = new Map();
    items.Initialize();
    try {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(main._sql1.ExecQuery("Select * from tblNews Where Title <> 'Deleted' AND NewsType = 1 AND AddDate > "
                + BA.NumberToString(DateTime.Add(DateTime.getNow(), 0, -1, 0)) + " Order By AddDate Desc"));
        if (cursor.getRowCount() > 0) {
            int last = cursor.getRowCount() - 1;
            for (int row = 0; row <= last; row++) {
                cursor.setPosition(row);
                _extradatastructure item = new _extradatastructure();
                item.Initialize();
                item.id = cursor.GetInt("id");
                item.Title = cursor.GetString("Title");
                // The Java text "\\r\\n" is the literal four characters backslash, r, backslash,
                // n; they are turned into a real line break. _loadextradata does not do this.
                item.Body = cursor.GetString("Body").replace("\\r\\n", "\n");
                item.Link = cursor.GetString("Link");
                item.AddDate = cursor.GetLong("AddDate");
                // skip items whose title is already in the map
                BA.IterableList existing = items.Values();
                int size = existing.getSize();
                boolean duplicate = false;
                // The scan compares the new item with every kept item, ignoring case. The rows
                // come newest first, so the newest item of each title is kept, and the work grows
                // with the square of the row count.
                for (int index = 0; index < size; index++) {
                    duplicate = ((_extradatastructure) existing.Get(index)).Title
                            .equalsIgnoreCase(item.Title) ? true : duplicate;
                }
                if (!duplicate) {
                    items.Put(item.id, item);
                }
            }
        }
        cursor.Close();
    } catch (Exception e) {
        (ba.processBA != null ? ba.processBA : ba).setLastException(e);
    }
    return items;
}

/**
 * FAQ entries of one group, or of all groups when the argument is empty, highest id first. Rows
 * whose answer is 'Deleted' are skipped. The result is keyed by id.
 */
public static Map _getfaq(BA ba, String group) throws Exception {
    Map faqs = new Map();
    faqs.Initialize();
    try {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        if (group.equalsIgnoreCase("")) {
            cursor.setObject(main._sql1.ExecQuery("Select * FROM tblFAQ Where A <> 'Deleted' Order By id Desc"));
        } else {
            cursor.setObject(main._sql1.ExecQuery2("Select * FROM tblFAQ Where A <> 'Deleted' AND FAQGroup = ?"
                    + " Order By id Desc", new String[]{group}));
        }
        if (cursor.getRowCount() > 0) {
            int last = cursor.getRowCount() - 1;
            for (int row = 0; row <= last; row++) {
                cursor.setPosition(row);
                _faqstructure faq = new _faqstructure();
                faq.Initialize();
                faq.id = cursor.GetInt("id");
                faq.Q = cursor.GetString("Q");
                faq.A = cursor.GetString("A");
                faq.Group = cursor.GetString("FAQGroup");
                faq.AddDate = cursor.GetLong("AddDate");
                faqs.Put(faq.id, faq);
            }
        }
        cursor.Close();
    } catch (Exception e) {
        (ba.processBA != null ? ba.processBA : ba).setLastException(e);
    }
    return faqs;
}

/**
 * Distinct FAQ groups sorted by name. Errors are not caught.
 */
public static List _getfaqgroups(BA ba) throws Exception {
    List groups = new List();
    groups.Initialize();
    SQL.CursorWrapper cursor = new SQL.CursorWrapper();
    cursor.setObject(main._sql1.ExecQuery("Select Distinct(FAQGroup) FROM tblFAQ Order By FAQGroup"));
    // A fixed entry is added ahead of the stored groups, so index 0 never comes from the table and
    // the stored groups start at index 1.
    groups.Add("\u0647\u0645\u0647");
    if (cursor.getRowCount() > 0) {
        int last = cursor.getRowCount() - 1;
        for (int row = 0; row <= last; row++) {
            cursor.setPosition(row);
            groups.Add(cursor.GetString("FAQGroup"));
        }
    }
    cursor.Close();
    return groups;
}

/**
 * All FAQ rows, newest AddDate first. This includes the rows that _getfaq drops as 'Deleted'.
 */
public static Map _getfaqs(BA ba) throws Exception {
    Map faqs = new Map();
    faqs.Initialize();
    try {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(main._sql1.ExecQuery("Select * FROM tblFAQ Order By AddDate Desc"));
        if (cursor.getRowCount() > 0) {
            int last = cursor.getRowCount() - 1;
            for (int row = 0; row <= last; row++) {
                cursor.setPosition(row);
                _faqstructure faq = new _faqstructure();
                faq.Initialize();
                faq.id = cursor.GetInt("id");
                faq.Q = cursor.GetString("Q");
                faq.A = cursor.GetString("A");
                faq.Group = cursor.GetString("FAQGroup");
                faq.AddDate = cursor.GetLong("AddDate");
                faqs.Put(faq.id, faq);
            }
        }
        cursor.Close();
    } catch (Exception e) {
        (ba.processBA != null ? ba.processBA : ba).setLastException(e);
    }
    return faqs;
}

/**
 * FastSearch setting, or 1 when the table has no row or the read fails; _setfastsearchtype writes
 * it.
 */
public static int _getfastsearchtype(BA ba) throws Exception {
    int searchType = 1;
    try {
        if (!main._sql1.IsInitialized()) {
            main._sql1.Initialize(File.getDirInternal(), "dbikco.jpg", false);
        }
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(main._sql1.ExecQuery("Select FastSearch FROM tblSettings"));
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            searchType = cursor.GetInt("FastSearch");
        } else {
            searchType = 1;
        }
        cursor.Close();
    } catch (Exception e) {
        (ba.processBA != null ? ba.processBA : ba).setLastException(e);
    }
    return searchType;
}

// Converts a "yyyy-MM-dd[ ...]" Gregorian date to a Shamsi date string "yyyy/MM/dd".
public static String _getfdate(BA ba, String date, boolean flag) throws Exception {
    int[] daysBeforeMonth = new int[12];
    int[] daysBeforeMonthLeap = new int[12];
    _shamsidate shamsi = new _shamsidate();
    daysBeforeMonth[0] = 0;
    daysBeforeMonth[1] = 31;
    daysBeforeMonth[2] = 59;
    daysBeforeMonth[3] = 90;
    daysBeforeMonth[4] = 120;
    daysBeforeMonth[5] = 151;
    daysBeforeMonth[6] = 181;
    daysBeforeMonth[7] = 212;
    daysBeforeMonth[8] = 243;
    daysBeforeMonth[9] = 273;
    daysBeforeMonth[10] = 304;
    daysBeforeMonth[11] = 334;
    daysBeforeMonthLeap[0] = 0;
    daysBeforeMonthLeap[1] = 31;
    daysBeforeMonthLeap[2] = 60;
    daysBeforeMonthLeap[3] = 91;
    daysBeforeMonthLeap[4] = 121;
    daysBeforeMonthLeap[5] = 152;
    daysBeforeMonthLeap[6] = 182;
    daysBeforeMonthLeap[7] = 213;
    daysBeforeMonthLeap[8] = 244;
    daysBeforeMonthLeap[9] = 274;
    daysBeforeMonthLeap[10] = 305;
    daysBeforeMonthLeap[11] = 335;
    // Only the text before the first space is parsed, so any time part is ignored. The flag
    // argument is not read.
    String[] parts = Regex.Split("[ ]", date);
    // This changes the shared date format of DateTime, and the change stays in force for later
    // DateTime calls anywhere in the app.
    DateTime.setDateFormat("yyyy-MM-dd");
    long ticks;
    if (parts.length == 0) {
        ticks = DateTime.DateParse(date);
    } else {
        ticks = DateTime.DateParse(parts[0]);
    }
    int day = DateTime.GetDayOfMonth(ticks);
    int month = DateTime.GetMonth(ticks);
    int year = DateTime.GetYear(ticks);
    int dayOfYear;
    if (_miladiisleap(ba, year)) {
        dayOfYear = daysBeforeMonthLeap[month - 1] + day;
    } else {
        dayOfYear = daysBeforeMonth[month - 1] + day;
    }
    // The offset is 11 when the previous Gregorian year was a leap year, else 10. It aligns days
    // before day 80 with the last months of the previous Shamsi year.
    int winterOffset = _miladiisleap(ba, year - 1) ? 11 : 10;
    int shamsiDay;
    int shamsiMonth;
    int shamsiYear;
    // Day of year 80 onward belongs to the new Shamsi year. Example for a common year: day 91
    // leaves 12; 12 % 31 is 12, so month 12/31 + 1 = 1 and day 12, in Gregorian year minus 621.
    if (dayOfYear > 79) {
        int remaining = dayOfYear - 79;
        if (remaining <= 186) {
            // first six months have 31 days
            if (remaining % 31 == 0) {
                shamsiMonth = (int) (remaining / 31.0);
                shamsiDay = 31;
            } else {
                shamsiMonth = (int) (remaining / 31.0 + 1.0);
                shamsiDay = remaining % 31;
            }
            shamsiYear = year - 621;
        } else {
            // After the first 186 days, the 30-day months start at month 7. A remaining 200 gives
            // 14: month 14/30 + 7 = 7, day 14. Exactly 30 gives month 7, day 30 through the
            // zero-remainder branch.
            remaining -= 186;
            if (remaining % 30 == 0) {
                shamsiMonth = (int) (remaining / 30.0 + 6.0);
                shamsiDay = 30;
            } else {
                shamsiMonth = (int) (remaining / 30.0 + 7.0);
                shamsiDay = remaining % 30;
            }
            shamsiYear = year - 621;
        }
    } else {
        // Before day 80: day 10 following a common year gives 10 + 10 = 20, so month 20/30 + 10 =
        // 10 and day 20, in Gregorian year minus 622.
        int remaining = winterOffset + dayOfYear;
        if (remaining % 30 == 0) {
            shamsiMonth = (int) (remaining / 30.0 + 9.0);
            shamsiDay = 30;
        } else {
            shamsiMonth = (int) (remaining / 30.0 + 10.0);
            shamsiDay = remaining % 30;
        }
        shamsiYear = year - 622;
    }
    shamsi.iYear = shamsiYear;
    shamsi.iMonth = shamsiMonth;
    shamsi.iDay = shamsiDay;
    String yearText = BA.NumberToString(shamsi.iYear);
    String monthText = BA.NumberToString(shamsi.iMonth);
    String dayText = BA.NumberToString(shamsi.iDay);
    // Month and day are padded to two digits and the year is not, so the result is year/MM/dd.
    return yearText + "/" + (monthText.length() == 1 ? "0" + monthText : monthText) + "/"
            + (dayText.length() == 1 ? "0" + dayText : dayText);
}

// Alternative Gregorian to Shamsi conversion using leap-year cycles.
public static String _getfdate_(BA ba, String date, boolean flag) throws Exception {
    String[] parts = Regex.Split("[ ]", date);
    int[] monthStartDay = new int[12];
    int[] monthDayOffset = new int[12];
    // Per Gregorian month, the last day that still falls in the earlier Shamsi month. For
    // Gregorian month 1 it is 20, so day 21 starts the next Shamsi month.
    monthStartDay[0] = 20;
    monthStartDay[1] = 19;
    monthStartDay[2] = 20;
    monthStartDay[3] = 20;
    monthStartDay[4] = 21;
    monthStartDay[5] = 21;
    monthStartDay[6] = 22;
    monthStartDay[7] = 22;
    monthStartDay[8] = 22;
    monthStartDay[9] = 22;
    monthStartDay[10] = 21;
    monthStartDay[11] = 21;
    // Per Gregorian month, the Shamsi day number of Gregorian day 1: month 1 gives 11, so day 1
    // becomes 11 + 1 - 1 = 11.
    monthDayOffset[0] = 11;
    monthDayOffset[1] = 12;
    monthDayOffset[2] = 10;
    monthDayOffset[3] = 12;
    monthDayOffset[4] = 11;
    monthDayOffset[5] = 11;
    monthDayOffset[6] = 10;
    monthDayOffset[7] = 10;
    monthDayOffset[8] = 10;
    monthDayOffset[9] = 9;
    monthDayOffset[10] = 10;
    monthDayOffset[11] = 10;
    DateTime.setDateFormat("yyyy-MM-dd");
    long ticks = DateTime.DateParse(parts[0]);
    String day = BA.NumberToString(DateTime.GetDayOfMonth(ticks));
    String month = BA.NumberToString(DateTime.GetMonth(ticks));
    String year = BA.NumberToString(DateTime.GetYear(ticks));
    String gregorianLeap = BA.NumberToString(0);
    String shamsiLeap = BA.NumberToString(0);
    // Gregorian leap flag: divisible by 4, cleared again for century years not divisible by 400.
    if (Double.parseDouble(year) % 4.0 == 0.0) {
        gregorianLeap = BA.NumberToString(1);
    }
    if (Double.parseDouble(year) % 100.0 == 0.0 && Double.parseDouble(year) % 400.0 != 0.0) {
        gregorianLeap = BA.NumberToString(0);
    }
    String shamsiYear = BA.NumberToString(Double.parseDouble(year) - 622.0);
    // Position of the Shamsi year in a 33-year cycle counted from year 22. Positions divisible by
    // 4, other than 32, mark a Shamsi leap year.
    String cycleYear = BA.NumberToString(Double.parseDouble(BA.NumberToString(Double.parseDouble(shamsiYear) - 22.0)) % 33.0);
    if (Double.parseDouble(cycleYear) % 4.0 == 0.0 && !cycleYear.equals(BA.NumberToString(32))) {
        shamsiLeap = BA.NumberToString(1);
    }
    double shamsiLeapTerm = (Double.parseDouble(shamsiLeap) - 2.0 + 1.0) * -1.0;
    // leapKind = 2 × (1 - gregorianLeap) + (1 - shamsiLeap): 3 when neither year is leap, 2 when
    // only the Shamsi year is, 1 when only the Gregorian one is, and 0 when both are.
    String leapKind = BA.NumberToString((Double.parseDouble(gregorianLeap) - 2.0 + 1.0) * -1.0 * 2.0 + shamsiLeapTerm);
    String extraDay = BA.NumberToString(0);
    // When both years are leap, Gregorian month 3 gets one extra day in its first part. The kind
    // is then set to 3 so the adjustments below treat it like neither.
    if (leapKind.equals(BA.NumberToString(0)) && month.equals(BA.NumberToString(3))) {
        extraDay = BA.NumberToString(1);
    }
    if (leapKind.equals(BA.NumberToString(0))) {
        leapKind = BA.NumberToString(3);
    }
    // Shamsi month of the first part of the Gregorian month: (9 + m) % 13, plus 1 when below 10.
    // Month 1 gives 10, month 3 gives 12, month 4 gives 13 % 13 = 0 and then 1, month 12 gives 9.
    String shamsiMonth = BA.NumberToString((9.0 + Double.parseDouble(month)) % 13.0);
    if (Double.parseDouble(shamsiMonth) < 10.0) {
        shamsiMonth = BA.NumberToString(Double.parseDouble(shamsiMonth) + 1.0);
    }
    // The two tables are indexed by Gregorian month minus 1; the adjustments below shift the split
    // day and the offset by one in leap cases.
    String splitDay = BA.NumberToString(monthStartDay[(int) (Double.parseDouble(month) - 1.0)]);
    if (leapKind.equals(BA.NumberToString(1)) && Double.parseDouble(month) > 2.0) {
        splitDay = BA.NumberToString(Double.parseDouble(splitDay) - 1.0);
    }
    if (leapKind.equals(BA.NumberToString(2)) && Double.parseDouble(month) < 3.0) {
        splitDay = BA.NumberToString(Double.parseDouble(splitDay) - 1.0);
    }
    String dayOffset = BA.NumberToString(monthDayOffset[(int) (Double.parseDouble(month) - 1.0)]);
    if (leapKind.equals(BA.NumberToString(1)) && Double.parseDouble(month) > 2.0) {
        dayOffset = BA.NumberToString(Double.parseDouble(dayOffset) + 1.0);
    }
    if (leapKind.equals(BA.NumberToString(2)) && Double.parseDouble(month) < 4.0) {
        dayOffset = BA.NumberToString(Double.parseDouble(dayOffset) + 1.0);
    }
    String shamsiDay;
    String monthHalf;
    // Days up to the split day fall in the earlier Shamsi month. Later days move to the next
    // month, with 13 wrapping to 1, and the day becomes day minus split day.
    if (Double.parseDouble(day) > 0.0 && Double.parseDouble(day) <= Double.parseDouble(splitDay)) {
        double offsetDay = Double.parseDouble(dayOffset) + Double.parseDouble(day);
        shamsiDay = BA.NumberToString(Double.parseDouble(extraDay) + offsetDay - 1.0);
        monthHalf = BA.NumberToString(1);
    } else {
        shamsiDay = BA.NumberToString(Double.parseDouble(day) - Double.parseDouble(splitDay));
        String nextMonth = BA.NumberToString(Double.parseDouble(shamsiMonth) + 1.0);
        shamsiMonth = nextMonth.equals(BA.NumberToString(13)) ? BA.NumberToString(1) : nextMonth;
        monthHalf = BA.NumberToString(2);
    }
    // The Shamsi year is the Gregorian year minus 622, plus 1 from the second part of Gregorian
    // month 3 onward, once the new Shamsi year has begun.
    return (month.equals(BA.NumberToString(3)) && monthHalf.equals(BA.NumberToString(2)) || Double.parseDouble(month) > 3.0
            ? BA.NumberToString(Double.parseDouble(shamsiYear) + 1.0) : shamsiYear) + "/"
            + (shamsiMonth.length() == 1 ? "0" + shamsiMonth : shamsiMonth)
            + "/" + (shamsiDay.length() == 1 ? "0" + shamsiDay : shamsiDay);
}
// Converts a Gregorian "yyyy-MM-dd[ time]" string to a Shamsi date:
// year, month name, zero-padded day and zero-padded month number.
public static List  _getfdateym(BA ba,String _gdate) throws Exception{
String[] _fullsplit = null;
long _fdate_sh = 0L;
int[] _daysbeforemonth = null;
int[] _daysbeforemonthleap = null;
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
_daysbeforemonth = new int[(int) (12)];
;
_daysbeforemonthleap = new int[(int) (12)];
;
_tfdate = new cpublic._shamsidate();
_daysbeforemonth[(int) (0)] = (int) (0);
_daysbeforemonth[(int) (1)] = (int) (31);
_daysbeforemonth[(int) (2)] = (int) (59);
_daysbeforemonth[(int) (3)] = (int) (90);
_daysbeforemonth[(int) (4)] = (int) (120);
_daysbeforemonth[(int) (5)] = (int) (151);
_daysbeforemonth[(int) (6)] = (int) (181);
_daysbeforemonth[(int) (7)] = (int) (212);
_daysbeforemonth[(int) (8)] = (int) (243);
_daysbeforemonth[(int) (9)] = (int) (273);
_daysbeforemonth[(int) (10)] = (int) (304);
_daysbeforemonth[(int) (11)] = (int) (334);
_daysbeforemonthleap[(int) (0)] = (int) (0);
_daysbeforemonthleap[(int) (1)] = (int) (31);
_daysbeforemonthleap[(int) (2)] = (int) (60);
_daysbeforemonthleap[(int) (3)] = (int) (91);
_daysbeforemonthleap[(int) (4)] = (int) (121);
_daysbeforemonthleap[(int) (5)] = (int) (152);
_daysbeforemonthleap[(int) (6)] = (int) (182);
_daysbeforemonthleap[(int) (7)] = (int) (213);
_daysbeforemonthleap[(int) (8)] = (int) (244);
_daysbeforemonthleap[(int) (9)] = (int) (274);
_daysbeforemonthleap[(int) (10)] = (int) (305);
_daysbeforemonthleap[(int) (11)] = (int) (335);
_fullsplit = anywheresoftware.b4a.keywords.Common.Regex.Split("[ ]",_gdate);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
if (_fullsplit.length==0) { 
_fdate_sh = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_gdate);
 }else {
_fdate_sh = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_fullsplit[(int) (0)]);
 };
_gday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_fdate_sh);
_gmonth = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_fdate_sh);
_gyear = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_fdate_sh);
if (_miladiisleap(ba,_gyear)) { 
_dayofyear = _daysbeforemonthleap[_gmonth-1]+_gday;
 }else {
_dayofyear = _daysbeforemonth[_gmonth-1]+_gday;
 };
// Same winter offset as in _getfdate: 11 after a Gregorian leap year, else 10.
_offset = _miladiisleap(ba,_gyear-1) ? 11 : 10;
if (_dayofyear>79) { 
// after Nowruz: first six months have 31 days, the rest 30
_days = _dayofyear-79;
if (_days<=186) { 
// switchObjectToInt with the single value 0 makes case 0 the exact-multiple branch: 62 days give
// month 62/31 = 2 and day 31.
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
// The numeric month is saved before _fmonth is replaced by its name, so the last list item can
// still carry the number.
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
// The list holds, in order: year, month name, padded day and padded month number. Shamsi month 7,
// day 5 gives year, the seventh name, 05 and 07.
_lists = new List();
_lists.Initialize();
_lists.Add((Object)(_fyear));
_lists.Add((Object)(_fmonth));
_lists.Add((Object)(_fday));
_monthtext = BA.NumberToString(_monthnumber);
_lists.Add((Object)(_monthtext.length()==1 ? "0"+_monthtext : _monthtext));
return _lists;
}
/**
 * Returns the text after the last '/'. A path without '/' is returned whole, because lastIndexOf
 * gives -1 and the substring then starts at 0.
 */
public static String  _getfilename(BA ba,String _path) throws Exception{
return _path.substring((int) (_path.lastIndexOf("/")+1),_path.length());
}
/**
 * All stations with non-zero coordinates, keyed by id. LastUpdate and Code are not read. The
 * database is opened first if needed.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getgasstationall(BA ba) throws Exception{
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
_cur.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM tblStation Where Lat <> 0 AND Lon <> 0"));
if ((_cur.getRowCount()>0)) { 
{
final int step15 = 1;
final int limit15 = (int) (_cur.getRowCount()-1);
// This loop form tests the sign of the step. With a step of 1 it is a plain loop from 0 to the row
// count minus 1.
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
/**
 * The same as _getgasstationall plus an exact Province match. The province is bound as a
 * parameter, so quotes in the name need no escaping.
 */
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
/**
 * Station by id, including LastUpdate. The row count is not checked: for a missing id the reads
 * after setPosition throw, and the record is returned with its defaults, ID 0.
 */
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
// setPosition(0) on an empty result does not land on a row, so the first GetDouble is the call
// that fails for an unknown id.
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
_fstation.LastUpdate = _cur.GetLong("LastUpdate");
_fstation.Desc = _cur.GetString("Desc");
_cur.Close();
 } 
       catch (Exception e36) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e36);
// The nested try closes the cursor on the error path and ignores any failure of Close itself,
// including when the cursor was never created.
try { _cur.Close(); } catch (Exception e37) { };
};
return _fstation;
}
/**
 * Finds a station whose Lat and Lon text contain the given numbers as substrings, using LIKE
 * '%…%'. This is a text match, not a distance: latitude 35.7 also matches a stored 35.71. Only the
 * first match is used; with none, the blank record is returned.
 */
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
// Rows with zero coordinates are not excluded here, unlike in the list readers.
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
 };
_cur.Close();
 } 
       catch (Exception e44) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e44);
};
return _fstation;
}
/**
 * Service records of one car and action, newest ActionDate first, keyed by id. Errors are not
 * caught.
 */
public static anywheresoftware.b4a.objects.collections.Map  _gethistory(BA ba,int _carid,int _action) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.collections.Map _result = null;
int _i = 0;
cpublic._servicerecordstructure _fservicerecord = null;
_result = new anywheresoftware.b4a.objects.collections.Map();
_result.Initialize();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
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
// CarID and ActionValue are read as text and parsed, then cast to int, so 12.9 becomes 12 and
// non-numeric text throws to the caller.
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
/**
 * Newest CarDate in tblCar, or six months before now when the table is empty or the value is not
 * numeric.
 */
public static long  _getlastcarupdate(BA ba) throws Exception{
long _d = 0L;
_d = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (-6),(int) (0));
try { 
_d = (long)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Max(CarDate) FROM tblCar")));
 } 
       catch (Exception e5) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e5);
};
return _d;
}
/**
 * Newest AddDate in tblFAQ, with the same six-month fallback.
 */
public static long  _getlastfaqupdate(BA ba) throws Exception{
long _d = 0L;
_d = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (-6),(int) (0));
try { 
_d = (long)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Max(AddDate) FROM tblFAQ")));
 } 
       catch (Exception e5) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e5);
};
return _d;
}
/**
 * Newest adddate in tblNews, with the same six-month fallback.
 */
public static long  _getlastnewsupdate(BA ba) throws Exception{
long _d = 0L;
_d = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (-6),(int) (0));
try { 
_d = (long)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Max(adddate) FROM tblNews")));
 } 
       catch (Exception e5) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e5);
};
return _d;
}
/**
 * The same query as _getlastcarupdate, but the fallback is 0, so an empty table reads as no cars
 * at all instead of a recent date.
 */
public static long  _getlastproductdate(BA ba) throws Exception{
long _d = 0L;
try { 
_d = (long)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Max(CarDate) FROM tblCar")));
 } 
       catch (Exception e5) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e5);
_d = 0L;
 };
return _d;
}
/**
 * Newest station LastUpdate, or now on failure, so an empty station table looks freshly updated.
 */
public static long  _getlastupdate(BA ba) throws Exception{
long _d = 0L;
_d = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
try { 
_d = (long)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Max(LastUpdate) FROM tblStation")));
 } 
       catch (Exception e5) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e5);
};
return _d;
}
/**
 * Newest station LastUpdate as year-month-day with padded month and day. The fixed default text
 * stays when the query fails or returns no number.
 */
public static String  _getlastupdates(BA ba) throws Exception{
long _d = 0L;
String _month = "";
String _day = "";
String _tmp = "";
_tmp = "2014-01-01";
try { 
_d = (long)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Max(LastUpdate) FROM tblStation")));
 // The inner try keeps the default text when formatting fails after the query has succeeded.
 try { 
_month = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_d));
_day = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_d));
if (_month.length()==1) { 
_month = "0"+_month;};
if (_day.length()==1) { 
_day = "0"+_day;};
_tmp = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_d))+"-"+_month+"-"+_day;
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
/**
 * Newest lastupdate of tblVote, the column that _addvote fills from AddDate, or six months before
 * now when there is none.
 */
public static long  _getlastvoteupdate(BA ba) throws Exception{
long _d = 0L;
_d = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (-6),(int) (0));
try { 
_d = (long)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Max(lastupdate) FROM tblVote")));
 } 
       catch (Exception e5) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e5);
};
return _d;
}
/**
 * Calls TextView.getLineHeight on the wrapped view through reflection. The result is in pixels.
 */
public static int  _getlineheight(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _label) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_label.getObject());
return (int)(BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
}
    /**
     * One service book line. All three values are text, including date and km, and ServiceType is
     * the key in both _getservicebook and _setservicebook.
     */
    public static class _servicebookstructure{
        public boolean IsInitialized;
        public String ServiceType;
        public String ServiceDate;
        public String ServiceKM;
        public void Initialize() {
            IsInitialized = true;
            ServiceType = "";
            ServiceDate = "";
            ServiceKM = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * Poll option. _getpolldata fills ID and OptionTitle and keys the options by ID, while the
     * poll id travels separately.
     */
    public static class _polloptionstructure{
        public boolean IsInitialized;
        public int ID;
        public int Poll_ID;
        public String OptionTitle;
        public void Initialize() {
            IsInitialized = true;
            ID = 0;
            Poll_ID = 0;
            OptionTitle = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * Questions holds the option map that _getpoll loads through _getpolldata, keyed by option id.
     */
    public static class _pollstructure{
        public boolean IsInitialized;
        public int ID;
        public String Title;
        public Map Questions;
        public int Status;
        public long AddDate;
        public int Level;
        public long ExpireDate;
        public void Initialize() {
            IsInitialized = true;
            ID = 0;
            Title = "";
            Questions = new Map();
            Status = 0;
            AddDate = 0;
            Level = 0;
            ExpireDate = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * ModelID of a tip, or 0 when the tip does not exist. Errors are not caught.
     */
    public static int  _getmodelbytip(anywheresoftware.b4a.BA _ba,int _tipid) throws Exception{
        SQL.CursorWrapper _cur = null;
        int _modelid = 0;

        _cur = new SQL.CursorWrapper();
        _modelid = 0;

        _cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select ModelID FROM tblTip Where id = "+BA.NumberToString(_tipid))));
        if (_cur.getRowCount()>0){
            _cur.setPosition((int) 0);
            _modelid = _cur.GetInt("ModelID");
        }
        _cur.Close();
        return _modelid;


    }
    /**
     * Models of one brand in Priority order, skipping the name 'Deleted', keyed by id. An error
     * part way leaves the entries already put in the map.
     */
    public static Map  _getmodels(anywheresoftware.b4a.BA _ba,int _brandid) throws Exception{
        Map _m = null;
        SQL.CursorWrapper _cur = null;
        cpublic._modelstructure _thismod = null;
        int _i = 0;

        _m = new Map();
        _cur = new SQL.CursorWrapper();
        try {


            _m.Initialize();
            _cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select * FROM tblModel Where BrandID = "+BA.NumberToString(_brandid)+" AND Name <> 'Deleted' Order By Priority")));
            if (_cur.getRowCount()>0){
                for (_i = 0;_i<=_cur.getRowCount()-1;_i++){
                    _cur.setPosition((int) _i);
                    _thismod = new cpublic._modelstructure();
                    _thismod.Initialize();
                    _thismod.id = _cur.GetInt("id");
                    _thismod.Name = _cur.GetString("Name");
                    _thismod.Priority = _cur.GetInt("Priority");
                    _thismod.BrandID = _cur.GetInt("BrandID");
                    _m.Put((Object)(_thismod.id),(Object)(_thismod));

                }
            }
            _cur.Close();



        } catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e); }
        return _m;
    }
    /**
     * Saved cars, highest id first, keyed by id. Errors are not caught.
     */
    public static Map  _getmycars(anywheresoftware.b4a.BA _ba) throws Exception{
        Map _m = null;
        SQL.CursorWrapper _cur = null;
        cpublic._mycarstructure _thiscar = null;
        int _i = 0;

        _m = new Map();
        _cur = new SQL.CursorWrapper();

        _m.Initialize();
        _cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("SELECT * FROM tblMyCars Order By id Desc")));
        if (_cur.getRowCount()>0){
            for (_i = 0;_i<=_cur.getRowCount()-1;_i++){
                _thiscar = new cpublic._mycarstructure();
                _thiscar.Initialize();
                _cur.setPosition((int) _i);
                _thiscar.ID = _cur.GetInt("id");
                _thiscar.ModelID = _cur.GetInt("ModelID");
                _thiscar.BrandID = _cur.GetInt("BrandID");
                _thiscar.BrandName = _cur.GetString("BrandName");
                _thiscar.ModelName = _cur.GetString("ModelName");
                _m.Put((Object)(_thiscar.ID),(Object)(_thiscar));

            }
        }
        _cur.Close();
        return _m;
    }
    /**
     * Saved locations, highest id first. The date comes from the lastupdate column, and the column
     * names are given in lower case.
     */
    public static Map  _getmylocations(anywheresoftware.b4a.BA _ba) throws Exception{
        Map _m = null;
        SQL.CursorWrapper _cur = null;
        cpublic._mylocationstructure _thisloc = null;
        int _i = 0;

        _m = new Map();
        _cur = new SQL.CursorWrapper();

        _m.Initialize();
        _cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("SELECT * FROM tblLastLocation Order By id Desc")));
        if (_cur.getRowCount()>0){
            for (_i = 0;_i<=_cur.getRowCount()-1;_i++){
                _thisloc = new cpublic._mylocationstructure();
                _thisloc.Initialize();
                _cur.setPosition((int) _i);
                _thisloc.ID = _cur.GetInt("id");
                _thisloc.AddDate = _cur.GetLong("lastupdate");
                _thisloc.Lat = _cur.GetDouble("lat");
                _thisloc.Lon = _cur.GetDouble("lon");
                _thisloc.Title = _cur.GetString("title");
                _m.Put((Object)(_thisloc.ID),(Object)(_thisloc));

            }
        }
        _cur.Close();
        return _m;
    }
    /**
     * News of one type, newest first. A lastid of 0 means no lower bound; otherwise only rows with
     * AddDate above lastid are returned, so lastid takes a ticks value.
     */
    public static Map  _getnews(anywheresoftware.b4a.BA _ba,int _newstype,long _lastid) throws Exception{
        Map _r = null;
        SQL.CursorWrapper _cur = null;
        cpublic._newsstructure _thisnews = null;
        int _i = 0;

        _r = new Map();
        _cur = new SQL.CursorWrapper();
        try {

            _r.Initialize();
            // The two queries differ only in the AddDate bound. Title and Body of both go through
            // _filterye below.
            if (_lastid==0)
            {
                _cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select * FROM tblNews Where Title <> 'Deleted' AND NewsType = "+BA.NumberToString(_newstype)+" Order By AddDate Desc")));
            }
            else
            {
                _cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select * FROM tblNews Where Title <> 'Deleted' AND NewsType = "+BA.NumberToString(_newstype)+" AND AddDate > "+BA.NumberToString(_lastid)+" Order By AddDate Desc")));
            }
            if (_cur.getRowCount()>0){
                for (_i = 0;_i<=_cur.getRowCount()-1;_i++){
                    _cur.setPosition((int) _i);
                    _thisnews = new cpublic._newsstructure();
                    _thisnews.Initialize();
                    _thisnews.ID = _cur.GetInt("id");
                    _thisnews.Title = _filterye(_ba,_cur.GetString("Title"));
                    _thisnews.Body = _filterye(_ba,_cur.GetString("Body"));
                    _thisnews.Link = _cur.GetString("Link");
                    _thisnews.AddDate = _cur.GetLong("AddDate");
                    _thisnews.NewsType = _cur.GetInt("NewsType");
                    _r.Put((Object)(_thisnews.ID),(Object)(_thisnews));

                }
            }
            _cur.Close();



        } catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e); }
        return _r;
    }
    /**
     * One news row by id, with Title and Body passed through _filterye. A missing id returns the
     * blank record.
     */
    public static cpublic._newsstructure  _getnewsbyid(anywheresoftware.b4a.BA _ba,int _newsid) throws Exception{
        cpublic._newsstructure _ret = null;
        SQL.CursorWrapper _cur = null;

        _ret = new cpublic._newsstructure();
        _cur = new SQL.CursorWrapper();
        try {

            _ret.Initialize();
            _cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select * FROM tblNews Where id = "+BA.NumberToString(_newsid)+" Order By AddDate DESC")));
            if (_cur.getRowCount()>0){
                _cur.setPosition((int) 0);
                _ret.ID = _cur.GetInt("id");
                _ret.Title = _filterye(_ba,_cur.GetString("Title"));
                _ret.Body = _filterye(_ba,_cur.GetString("Body"));
                _ret.Link = _cur.GetString("Link");
                _ret.AddDate = _cur.GetLong("AddDate");
                _ret.NewsType = _cur.GetInt("NewsType");

            }
            _cur.Close();



        } catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e); }
        return _ret;
    }
    public static String  _getp(anywheresoftware.b4a.BA _ba) throws Exception{
        int _i = 0;
        int _pos = 0;
        String _ret = "";

        _ret = "";
        // four random characters from the alphabet below
        for (_i = 0;_i<=3;_i++){
            _pos = (int) (anywheresoftware.b4a.keywords.Common.Rnd(0,"ABCDEFGHIJKLMNOPQRSTUVWXYSabcdefghijklmnopqrstuvwxys1234567890".length()));
            // Rnd excludes its upper bound, so pos is at most length minus 1 and pos+1 never runs
            // past the end of the string.
            // Characters are drawn independently, so repeats can occur.
            _ret = _ret+"ABCDEFGHIJKLMNOPQRSTUVWXYSabcdefghijklmnopqrstuvwxys1234567890".substring(_pos,_pos+1);
        }
        return _ret;
    }
    /**
     * Active polls, meaning Status 1 and expiredate after now, in ID order. Each poll's options
     * are loaded through _getpolldata, one extra query per poll.
     */
    public static Map  _getpoll(anywheresoftware.b4a.BA _ba) throws Exception{
        Map _ret = null;
        SQL.CursorWrapper _cur = null;
        cpublic._pollstructure _poll = null;
        int _i = 0;

        _ret = new Map();
        _cur = new SQL.CursorWrapper();

        _ret.Initialize();
        try {

            _cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select * FROM tblVote Where Status = 1 AND expiredate > "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" Order By ID")));
            if (_cur.getRowCount()>0){
                for (_i = 0;_i<=_cur.getRowCount()-1;_i++){
                    _cur.setPosition((int) _i);
                    _poll = new cpublic._pollstructure();
                    _poll.Initialize();
                    _poll.ID = _cur.GetInt("id");
                    _poll.Title = _filterye(_ba,_cur.GetString("title"));
                    // The option query runs while this cursor is still open on the current row.
                    _poll.Questions = _getpolldata(_ba,_poll.ID);
                    _poll.Status = _cur.GetInt("status");
                    _poll.AddDate = _cur.GetLong("lastupdate");
                    _poll.ExpireDate = _cur.GetLong("expiredate");
                    _poll.Level = _cur.GetInt("level");
                    _ret.Put((Object)(_poll.ID),(Object)(_poll));

                }
            }
            _cur.Close();


        } catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e); }
        return _ret;
    }
    /**
     * Uses the same filter as _getpoll and returns 0 on failure.
     */
    public static int  _getpollcount(anywheresoftware.b4a.BA _ba) throws Exception{
        int _i = 0;

        _i = 0;
        try {

            _i = (int)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Count(*) FROM tblVote Where Status = 1 AND expiredate > "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" Order By ID Desc")));


        } catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e); }
        return _i;
    }
    /**
     * Options of one poll from tblVoteData, selected by voteid and keyed by option id. Titles pass
     * through _filterye.
     */
    public static Map  _getpolldata(anywheresoftware.b4a.BA _ba,int _pollid) throws Exception{
        Map _ret = null;
        SQL.CursorWrapper _cur = null;
        cpublic._polloptionstructure _option = null;
        int _j = 0;

        _ret = new Map();
        _cur = new SQL.CursorWrapper();
        try {

            _ret.Initialize();
            _cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select * FROM tblVoteData Where voteid = "+BA.NumberToString(_pollid))));
            if (_cur.getRowCount()>0){
                for (_j = 0;_j<=_cur.getRowCount()-1;_j++){
                    _cur.setPosition((int) _j);
                    _option = new cpublic._polloptionstructure();
                    _option.Initialize();
                    _option.ID = _cur.GetInt("id");
                    _option.OptionTitle = _filterye(_ba,_cur.GetString("option"));
                    _ret.Put((Object)(_option.ID),(Object)(_option));

                }
            }
            _cur.Close();


        } catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e); }
        return _ret;
    }
    /**
     * SearchFilter setting as text, or "1" when the table has no row or the read fails. The
     * database is opened first if needed.
     */
    public static String  _getsearchfilter(anywheresoftware.b4a.BA _ba) throws Exception{
        String _filter = "";
        SQL.CursorWrapper _cur = null;

        _filter = "1";
        _cur = new SQL.CursorWrapper();
        try {

            if (mostCurrent._main._sql1.IsInitialized()==false) {
                mostCurrent._main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg",false);
            }
            _cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select SearchFilter FROM tblSettings")));
            if (_cur.getRowCount()>0){
                _cur.setPosition((int) 0);
                _filter = _cur.GetString("SearchFilter");
            }
            else{
                _filter = "1";
            }
            _cur.Close();



        } catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e); }
        return _filter;
    }
    /**
     * Service book entries in type order, keyed by type.
     */
    public static Map  _getservicebook(anywheresoftware.b4a.BA _ba) throws Exception{
        Map _m = null;
        SQL.CursorWrapper _cur = null;
        cpublic._servicebookstructure _thisbook = null;
        int _i = 0;

        _m = new Map();
        _cur = new SQL.CursorWrapper();
        try {


            _m.Initialize();
            _cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("SELECT * FROM tblServiceBook Order By type")));
            if (_cur.getRowCount()>0){
                for (_i = 0;_i<=_cur.getRowCount()-1;_i++){
                    _cur.setPosition((int) _i);
                    _thisbook = new cpublic._servicebookstructure();
                    _thisbook.Initialize();
                    _thisbook.ServiceType = _cur.GetString("type");
                    _thisbook.ServiceDate = _cur.GetString("date");
                    _thisbook.ServiceKM = _cur.GetString("km");
                    // Keying by type means rows sharing a type collapse to the last one read.
                    // _setservicebook keeps one row per type by updating instead of inserting.
                    _m.Put((Object)(_thisbook.ServiceType),(Object)(_thisbook));

                }
            }
            _cur.Close();



        } catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e); }
        return _m;
    }
    /**
     * Distinct province names from tblAgency, in no set order. Provinces whose agencies all have
     * AgencyDesc '0' are included. Errors are not caught.
     */
    public static anywheresoftware.b4a.objects.collections.List  _getstatelist(anywheresoftware.b4a.BA _ba) throws Exception{
        anywheresoftware.b4a.objects.collections.List _states = null;
        SQL.CursorWrapper _cur = null;
        int _i = 0;

        _states = new anywheresoftware.b4a.objects.collections.List();
        _cur = new SQL.CursorWrapper();

        _states.Initialize();
        _cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select Distinct(ProvinceDesc) FROM tblAgency")));
        if (_cur.getRowCount()>0){
            for (_i = 0;_i<=_cur.getRowCount()-1;_i++){
                _cur.setPosition((int) _i);
                _states.Add((Object)(_cur.GetString("ProvinceDesc")));

            }
        }
        _cur.Close();
        return _states;
    }
    /**
     * Counts stations that have coordinates and Status 1; returns 0 on failure.
     */
    public static int  _getstationcount(anywheresoftware.b4a.BA _ba) throws Exception{
        int _i = 0;

        _i = 0;
        try {

            _i = (int)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Count(id) FROM tblStation Where Lat <> 0 AND Lon <> 0 AND Status = 1")));


        } catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e); }
        return _i;
    }
    /**
     * Builds a fingerprint of one station from its fields in a fixed order, so a change to any of
     * them changes the result. An unknown id leaves the text empty, and the digest of the empty
     * text is returned.
     */
    public static String  _getstationhash(anywheresoftware.b4a.BA _ba,String _stationid) throws Exception{
        anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bb = null;
        anywheresoftware.b4a.agraham.encryption.Base64 _b64 = null;
        anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper _m = null;
        byte[] _r = null;
        String _element = "";
        SQL.CursorWrapper _cur = null;

        _bb = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
        _b64 = new anywheresoftware.b4a.agraham.encryption.Base64();
        _m = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper();
        _r = new byte[(int) (0)];
        _element = "";
        _cur = new SQL.CursorWrapper();

        _cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery2("Select * FROM tblStation Where id = ?",new String[]{_stationid})));
        if (_cur.getRowCount()>0){
            _cur.setPosition((int) 0);
            // The concatenation order is id, Address, Name, Province, Lat, Lon, Zone, Section,
            // Type, Desc; reordering these lines changes every hash.
            _element = _element+_cur.GetString("id");
            _element = _element+_cur.GetString("Address");
            _element = _element+_cur.GetString("Name");
            _element = _element+_cur.GetString("Province");
            _element = _element+BA.NumberToString(_cur.GetDouble("Lat"));
            _element = _element+BA.NumberToString(_cur.GetDouble("Lon"));
            _element = _element+BA.NumberToString(_cur.GetDouble("Zone"));
            _element = _element+BA.NumberToString(_cur.GetDouble("Section"));
            _element = _element+BA.NumberToString(_cur.GetInt("Type"));
            _element = _element+_cur.GetString("Desc");

        }
        _cur.Close();

        // MD5 of the concatenated station fields, Base64-encoded
        _r = _m.GetMessageDigest(_bb.StringToBytes(_element,"utf-8"),"MD5");
        return _b64.EncodeBtoS(_r,(int) 0,_r.length);
    }
    public static anywheresoftware.b4a.objects.collections.List  _getstationzoneaslist(anywheresoftware.b4a.BA _ba) throws Exception{
        anywheresoftware.b4a.objects.collections.List _l = null;
        SQL.CursorWrapper _s = null;
        int _i = 0;

        _l = new anywheresoftware.b4a.objects.collections.List();
        _s = new SQL.CursorWrapper();

        _l.Initialize();
        // Zones are distinct and sorted as text.
        _s.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select Distinct(Zone) From tblStation Order By Zone")));
        if (_s.getRowCount()>0){
            for (_i = 0;_i<=_s.getRowCount()-1;_i++){
                _s.setPosition((int) _i);
                _l.Add((Object)(_s.GetString("Zone")));

            }

        }
        _s.Close();
        return _l;
    }
    /**
     * Joins the distinct zones with ' ، ' into one text. Errors are not caught.
     */
    public static String  _getstationzonelist(anywheresoftware.b4a.BA _ba) throws Exception{
        String _ret = "";
        SQL.CursorWrapper _s = null;
        int _i = 0;

        _ret = "";
        _s = new SQL.CursorWrapper();

        _s.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select Distinct(Zone) From tblStation Order By Zone")));
        if (_s.getRowCount()>0){
            for (_i = 0;_i<=_s.getRowCount()-1;_i++){
                _s.setPosition((int) _i);
                // For zones A and B the loop builds 'A ، B ، '. Trimming gives 'A ، B ،', and the
                // last character is then cut, leaving 'A ، B ' with a trailing space.
                _ret = _ret+_s.GetString("Zone")+" ، ";

            }
            // drop the trailing separator
            _ret = _ret.trim();
            if (_ret.endsWith("،")){
                // Runs only when rows exist, so an empty table returns an empty string.
                _ret = _ret.substring((int) (0),(int) (_ret.length()-1));
            }

        }
        _s.Close();
        return _ret;
    }

		/**
		 * Tip row. ModelID refers to _modelstructure.id, and tblCar.TipID refers back to this id.
		 */
		public static class _tipstructure
	{
		public boolean IsInitialized;
		public int id;
		public int ModelID;
		public String Name;
		public int Priority;

		public void Initialize() {
			IsInitialized = true;
			id = 0;
			ModelID = 0;
			Name = "";
			Priority = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

    /**
     * One decoded polyline point in degrees. iPassed starts at 0 and is not changed in the code
     * here.
     */
    public static class _mapspointitem
    {
        public boolean IsInitialized;
        public double dLatitude;
        public double dLongitude;
        public int iPassed;

        public void Initialize()
        {
            IsInitialized = true;
            dLatitude = 0.0;
            dLongitude = 0.0;
            iPassed = 0;
        }

        @Override
        public String toString()
        {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Tips of one model in Priority order, skipping the name 'Deleted', keyed by id.
     */
    public static Map _gettips(final BA ba, int _modelid) throws Exception
    {
        Map _ltip = new Map();
        _ltip.Initialize();
        try
        {
            SQL.CursorWrapper _ctip = new SQL.CursorWrapper();
            _ctip.setObject(main._sql1.ExecQuery(
                    (("Select * FROM tblTip Where ModelID = " + BA.NumberToString(_modelid)))
                            + " AND Name <> 'Deleted' Order By Priority"));
            if (_ctip.getRowCount() > 0)
            {
                int step2 = 1;
                int limit2 = _ctip.getRowCount() - 1;
                for (int index2 = 0; (step2 > 0 && index2 <= limit2) || (step2 < 0 && index2 >= limit2); index2 += step2)
                {
                    _ctip.setPosition(index2);
                    _tipstructure temp = new _tipstructure();
                    temp.Initialize();
                    temp.id = _ctip.GetInt("id");
                    temp.Name = _ctip.GetString("Name");
                    temp.Priority = _ctip.GetInt("Priority");
                    temp.ModelID = _ctip.GetInt("ModelID");
                    _ltip.Put(temp.id, temp);
                }
            }
            _ctip.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _ltip;
    }

    /**
     * Formats d2 - d1 as total hours and minutes: 1 day, 3 hours and 5 minutes give 27:05. Days
     * are folded into the hour count, and the seconds do not appear in the result.
     */
    public static String _hoursbetweentwodates(final BA ba, long _d1, long _d2) throws Exception
    {
        long _diff = 0;
        int _days = 0;
        int _hours = 0;
        int _minutes = 0;
        int _seconds = 0;
        String _shours = "";
        String _sminutes = "";
        // The difference is not made absolute here, unlike in _daysbetweentwodates.
        _diff = (long) (_d2 - _d1);
        _days = (int) (Common.Floor(_diff / (double) (DateTime.TicksPerDay)));
        _diff = (long) (_diff % (DateTime.TicksPerDay));
        _hours = (int) (_days * 24 + Common.Floor(_diff / (double) (DateTime.TicksPerHour)));
        _diff = (long) (_diff % (DateTime.TicksPerHour));
        _minutes = (int) (Common.Floor(_diff / (double) (DateTime.TicksPerMinute)));
        _diff = (long) (_diff % (DateTime.TicksPerMinute));
        _seconds = (int) (Common.Floor(_diff / (double) (DateTime.TicksPerSecond)));
       _shours = BA.NumberToString(_hours);
        // An hour count of 0 becomes "00" here. Any other single digit is padded below, and counts
        // of 100 or more keep all their digits.
        if (_hours == 0)
            _shours = "00";
       _sminutes = BA.NumberToString(_minutes);
        if (_sminutes.length() == 1)
            _sminutes = "0" + _sminutes;
        if (_shours.length() == 1)
            _shours = "0" + _shours;
        return (_shours + ":") + _sminutes;
    }

    /**
     * Converts dips to pixels by multiplying by the display density read through reflection.
     */
    public static int _inttodip(final BA ba, int _intvalue) throws Exception
    {
        Reflection _reftop = new Reflection();
       _reftop.Target = (Object) (_reftop.GetContext(ba.processBA != null ? ba.processBA : ba));
       _reftop.Target = _reftop.RunMethod("getResources");
       _reftop.Target = _reftop.RunMethod("getDisplayMetrics");
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 at density 1.5 gives 15,
        // and 3 gives 4.5 + 0.5 = 5.
        return (int) ((float) BA.ObjectToNumber(_reftop.GetField("density")) * _intvalue + 0.5);
    }

    /**
     * True when any row has this Code. A failed query also gives false, so an error looks like a
     * missing row; the other existence checks below work the same way.
     */
    public static boolean _isagencyexists(final BA ba, String _acode) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cagency = new SQL.CursorWrapper();
            _cagency.setObject(main._sql1.ExecQuery2("Select id FROM tblAgency Where Code = ?", new String[] {_acode}));
            _result = _cagency.getRowCount() > 0;
            _cagency.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * Agency id plus type text identify a phone row, the same pair that _updateagencytel uses in
     * its Where clause.
     */
    public static boolean _isagencytelexists(final BA ba, _agencytelstructure _atel) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _ctel = new SQL.CursorWrapper();
            _ctel.setObject(main._sql1.ExecQuery2(("Select id FROM tblAgencyTel Where AgencyID = " + BA.NumberToString(_atel.AgencyID)) +
                    " AND TelTypeDesc = ?", new String[] {_atel.TelTypeDesc}));
            _result = _ctel.getRowCount() > 0;
            _ctel.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * True when any agent has this Code; false on error.
     */
    public static boolean _isagentexists(final BA ba, String _acode) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cagent = new SQL.CursorWrapper();
            _cagent.setObject(main._sql1.ExecQuery2("Select id FROM tblAgent Where Code = ?", new String[] {_acode}));
            _result = _cagent.getRowCount() > 0;
            _cagent.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * Returns true while FirstRun is 0 or more and decrements it on each true result. A stored 3
     * gives four true calls, then false; once false, the counter no longer changes. An empty
     * settings table gives false through the catch.
     */
    public static boolean _isappfirstrun(final BA ba) throws Exception
    {
        boolean _result = false;
        try
        {
            if (main._sql1.IsInitialized() == false)
                main._sql1.Initialize(File.getDirInternal(), "dbikco.jpg", false);
            SQL.CursorWrapper _crun = new SQL.CursorWrapper();
            _crun.setObject(main._sql1.ExecQuery("Select FirstRun FROM tblSettings"));
            _crun.setPosition(0);
            // The test comes before the decrement, so the call that reads 0 still returns true.
            _result = _crun.GetInt("FirstRun") >= 0;
            if (_result)
                main._sql1.ExecNonQuery("Update tblSettings Set FirstRun = FirstRun - 1");
            _crun.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * True only on SDK versions 14 and 15.
     */
    public static boolean _isbados(final BA ba) throws Exception
    {
        boolean _result = false;
        Phone _ph = new Phone();
        switch (BA.switchObjectToInt(_ph.getSdkVersion(),
                14,
                15)) {
            case 0:
            case 1:
                _result = true;
                break;
            default:
                _result = false;
                break;
        }

        return _result;
    }

    /**
     * True when a brand with this id exists; false on error.
     */
    public static boolean _isbrandexists(final BA ba, int _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cbrand = new SQL.CursorWrapper();
            _cbrand.setObject(main._sql1.ExecQuery(("Select id FROM tblBrand Where id = " + BA.NumberToString(_id))));
            _result = _cbrand.getRowCount() > 0;
            _cbrand.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * Looks up the car id itself, not TipID, unlike _getcar.
     */
    public static boolean _iscarexists(final BA ba, int _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _ccar = new SQL.CursorWrapper();
            _ccar.setObject(main._sql1.ExecQuery(("Select id FROM tblCar Where id = " + BA.NumberToString(_id))));
            _result = _ccar.getRowCount() > 0;
            _ccar.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * True when an FAQ row with this id exists, including one answered 'Deleted'.
     */
    public static boolean _isfaqexists(final BA ba, int _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cfaq = new SQL.CursorWrapper();
            _cfaq.setObject(main._sql1.ExecQuery(("Select id FROM tblFAQ Where id = " + BA.NumberToString(_id))));
            _result = _cfaq.getRowCount() > 0;
            _cfaq.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * True only when GPSWarning is 1. _disablegpswarning writes 0 and _resetdb writes 1. An empty
     * settings table gives false through the catch.
     */
    public static boolean _isgpswarningenabled(final BA ba) throws Exception
    {
        boolean _result = false;
        try
        {
            if (main._sql1.IsInitialized() == false)
                main._sql1.Initialize(File.getDirInternal(), "dbikco.jpg", false);
            SQL.CursorWrapper _cgps = new SQL.CursorWrapper();
            _cgps.setObject(main._sql1.ExecQuery("Select GPSWarning FROM tblSettings"));
            _cgps.setPosition(0);
            _result = _cgps.GetInt("GPSWarning") == 1.0;
            _cgps.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * True when a model with this id exists, whatever its name.
     */
    public static boolean _ismodeldexists(final BA ba, int _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cmodel = new SQL.CursorWrapper();
            _cmodel.setObject(main._sql1.ExecQuery(("Select id FROM tblModel Where id = " + BA.NumberToString(_id))));
            _result = _cmodel.getRowCount() > 0;
            _cmodel.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * Looks up the news id regardless of type or title.
     */
    public static boolean _isnewsexists(final BA ba, int _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cnews = new SQL.CursorWrapper();
            _cnews.setObject(main._sql1.ExecQuery(("Select id FROM tblNews Where id = " + BA.NumberToString(_id))));
            _result = _cnews.getRowCount() > 0;
            _cnews.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * Requires an exact match on type, title and body. _isnewsexistsbytitle checks the title
     * alone, across all types.
     */
    public static boolean _isnewsexistsbydata(final BA ba, String _title, String _body, int _newstype) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cnews = new SQL.CursorWrapper();
            _cnews.setObject(main._sql1.ExecQuery2(("Select id FROM tblNews Where NewsType = " + BA.NumberToString(_newstype)) +
                    " AND Title = ? AND Body = ?", new String[] {_title, _body}));
            _result = _cnews.getRowCount() > 0;
            _cnews.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * Title-only match across all news types.
     */
    public static boolean _isnewsexistsbytitle(final BA ba, String _title) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cnews = new SQL.CursorWrapper();
            _cnews.setObject(main._sql1.ExecQuery2("Select id FROM tblNews Where Title = ?", new String[] {_title}));
            _result = _cnews.getRowCount() > 0;
            _cnews.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * True for SDK version 10 and below.
     */
    public static boolean _isoldos(final BA ba) throws Exception
    {
        boolean _result = false;
        Phone _ph = new Phone();
        _result = _ph.getSdkVersion() <= 10.0;
        return _result;
    }

    /**
     * Takes the id as text and places it in the query as given, unlike _isbrandexists and the
     * other checks that take an int.
     */
    public static boolean _isstationexists(final BA ba, String _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cstation = new SQL.CursorWrapper();
            _cstation.setObject(main._sql1.ExecQuery(("Select id FROM tblStation Where id = " + _id)));
            _result = _cstation.getRowCount() > 0;
            _cstation.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * A diagonal over 6 inches counts as a tablet: 4.59 gives false, 7.0 gives true.
     */
    public static boolean _istablet(final BA ba) throws Exception
    {
        boolean _result = false;
        _result = _getdevicephysicalsize(ba) > 6;
        return _result;
    }

    /**
     * True when a tip with this id exists; false on error.
     */
    public static boolean _istipexists(final BA ba, int _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _ctip = new SQL.CursorWrapper();
            _ctip.setObject(main._sql1.ExecQuery(("Select id FROM tblTip Where id = " + BA.NumberToString(_id))));
            _result = _ctip.getRowCount() > 0;
            _ctip.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * Takes the id as text, like _isstationexists.
     */
    public static boolean _isvoteexists(final BA ba, String _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cvote = new SQL.CursorWrapper();
            _cvote.setObject(main._sql1.ExecQuery(("Select id FROM tblVote Where id = " + _id)));
            _result = _cvote.getRowCount() > 0;
            _cvote.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * Checks the option id in tblVoteData only, not which poll it belongs to.
     */
    public static boolean _isvoteoptionexists(final BA ba, String _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cvoteoption = new SQL.CursorWrapper();
            _cvoteoption.setObject(main._sql1.ExecQuery(("Select id FROM tblVoteData Where id = " + _id)));
            _result = _cvoteoption.getRowCount() > 0;
            _cvoteoption.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * Reads any news row by id, whatever its type. With no row the blank record is returned. Body
     * keeps its literal \r\n sequences, unlike in _getextradata.
     */
    public static _extradatastructure _loadextradata(final BA ba, int _id) throws Exception
    {
        _extradatastructure _result = new _extradatastructure();
        _result.Initialize();
        try
        {
            SQL.CursorWrapper _cdata = new SQL.CursorWrapper();
            _cdata.setObject(main._sql1.ExecQuery(("Select * FROM tblNews Where id = " + BA.NumberToString(_id))));
            if (_cdata.getRowCount() > 0)
            {
                _cdata.setPosition(0);
                _result = new _extradatastructure();
                _result.Initialize();
                _result.id = _cdata.GetInt("id");
                _result.Title = _cdata.GetString("Title");
                _result.Body = _cdata.GetString("Body");
                _result.Link = _cdata.GetString("Link");
                _result.AddDate = _cdata.GetLong("AddDate");
            }
            _cdata.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    /**
     * FAQ entry by id, including one answered 'Deleted'; the blank record when missing.
     */
    public static _faqstructure _loadfaq(final BA ba, int _id) throws Exception
    {
        _faqstructure _result = new _faqstructure();
        _result.Initialize();
        try
        {
            SQL.CursorWrapper _cfaq = new SQL.CursorWrapper();
            _cfaq.setObject(main._sql1.ExecQuery(("Select * FROM tblFAQ where id = " + BA.NumberToString(_id))));
            if (_cfaq.getRowCount() > 0)
            {
                _cfaq.setPosition(0);
                _result.id = _cfaq.GetInt("id");
                _result.Q = _cfaq.GetString("Q");
                _result.A = _cfaq.GetString("A");
                _result.Group = _cfaq.GetString("FAQGroup");
                _result.AddDate = _cfaq.GetLong("AddDate");
            }
            _cfaq.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    // Decodes an encoded polyline string and appends its points to _poslist.
    public static String _mapsdecodepolyline(final BA ba, String _spolyline, List _poslist) throws Exception
    {
        MapFragmentWrapper.LatLngWrapper _p1 = new MapFragmentWrapper.LatLngWrapper();
        MapFragmentWrapper.LatLngWrapper _p = new MapFragmentWrapper.LatLngWrapper();
        int _index = 0;
        int _lat = 0;
        int _lng = 0;
        // Each point consists of two values, latitude then longitude. Each is a signed change from
        // the previous point, so _lat and _lng add up over the whole text.
        while (_index < _spolyline.length())
        {
            int _b = 0;
            int _shift = 0;
            int _result = 0;
            int _dlat = 0;
            int _dlng = 0;
            do
            {
                // Each character minus 63 gives six bits. The low five carry data, least
                // significant group first, and a value of 32 or more means another group follows.
                // Text that ends inside a value makes substring throw, and nothing here catches
                // it.
                _b = (int) (Common.Asc(BA.ObjectToChar(_spolyline.substring(_index, _index + 1))) - 63);
                _index = _index + 1;
                _result = (int) (Bit.Or(_result, (Bit.ShiftLeft(Bit.And(_b, 31),
                        _shift))));
                _shift = _shift + 5;
            }
            while (_b >= 32);
            // The lowest bit is the sign. When it is set, the value is the bitwise NOT of the
            // rest: a result of 3 gives NOT 1 = -2, while 4 gives 2.
            if (Bit.And(_result, 1) == 1)
                _dlat = (int) (Bit.Not(Bit.ShiftRight(_result, 1)));
            else
                _dlat = Bit.ShiftRight(_result, 1);
            _lat = _lat + _dlat;
            _shift = 0;
            _result = 0;
            do
            {
                _b = (int) (Common.Asc(BA.ObjectToChar(_spolyline.substring(_index, _index + 1))) - 63);
                _index = _index + 1;
                _result = (int) (Bit.Or(_result, (Bit.ShiftLeft(Bit.And(_b, 31),
                        _shift))));
                _shift = _shift + 5;
            }
            while (_b >= 32);
            if (Bit.And(_result, 1) == 1)
                _dlng = (int) (Bit.Not(Bit.ShiftRight(_result, 1)));
            else
                _dlng = Bit.ShiftRight(_result, 1);
            _lng = _lng + _dlng;
            float _f1 = _lat;
            float _f2 = _lng;
            _mapspointitem _temp = new _mapspointitem();
            _temp.Initialize();
            _temp.iPassed = 0;
            // Coordinates are encoded in units of 1e-5 degrees, so an accumulated 3850000 becomes
            // 38.5.
            _temp.dLatitude = _f1 / 100000.0;
            _temp.dLongitude = _f2 / 100000.0;
            _poslist.Add(
                    _temp);
        }
        return "";
    }

    /**
     * Gregorian rule: a year divisible by 4 is leap unless divisible by 100, and a year divisible
     * by 400 is leap again.
     */
    public static boolean _miladiisleap(final BA ba, int _yy) throws Exception
    {
        boolean _isleap = false;
        _isleap = _yy % 100 != 0 && _yy % 4 == 0 || _yy % 100 == 0 && _yy % 400 == 0;
        return _isleap;
    }

    // Appends spaces up to the next multiple of 16 (a full block of 16 when already aligned).
    public static String _padstring(final BA ba, String _sstoredata) throws Exception
    {
        int _count = 0;
        String _suseme = "";
        _suseme = _sstoredata;
        // A length of 20 gives 20 % 16 = 4, then 12 spaces, 32 characters in all. A length of 16
        // gives 16 spaces.
        _count = 16 - (int) (_sstoredata.length() % 16);
        {
            final int step5 = 1;
            // The space count is copied into the loop limit before _count is reused as the loop
            // index.
            final int limit5 = _count - 1;
            for (_count = 0; (step5 > 0 && _count <= limit5) || (step5 < 0 && _count >= limit5); _count = _count + step5)
            {
                _suseme = _suseme + " ";
            }
        }
        return _suseme;
    }

    /**
     * Sets the shared Base64 constants and a new converter. Until this runs, the constant fields
     * hold empty strings, and _en and _de decode those instead.
     */
    public static String _process_globals() throws Exception
    {
        _bconv = new ByteConverter();
        _sk = "";
        _sk = "S2V5MQ==";
        _sappkey = "";
        _sappkey = "Rzu2JVUJMEw6I7YzRTF8TZ==";
        _salgo = "";
        _salgo = "REVTRURFL0NCQy9QS0NTNVBhZGRpbmc=";
        return "";
    }
	/**
	 * Restores settings defaults: LastUpdate and every station's LastUpdate become now, FirstRun
	 * becomes 3, GPSWarning 1 and DefaultDistance 2500. No rows are deleted; _cleardb removes
	 * stations.
	 */
	public static String  _resetdb(BA ba) throws Exception{
mostCurrent._main._sql1.ExecNonQuery("Update tblSettings Set LastUpdate = "+BA.NumberToString(Common.DateTime.getNow()));
mostCurrent._main._sql1.ExecNonQuery("Update tblSettings Set FirstRun = 3, GPSWarning = 1, DefaultDistance = 2500");
mostCurrent._main._sql1.ExecNonQuery("Update tblStation Set LastUpdate = "+BA.NumberToString(Common.DateTime.getNow()));
return "";
}
/**
 * Turns single-line mode off on the label, undoing the first step of _setellipsize. The ellipsize
 * setting itself is not changed.
 */
public static String  _resetellipsize(BA ba,anywheresoftware.b4a.objects.LabelWrapper _label1) throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
_c = new anywheresoftware.b4j.object.JavaObject();
_c.setObject((Object)(_label1.getObject()));
_c.RunMethod("setSingleLine",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.False)});
return "";
}
// Returns two sample agencies keyed by their ID.
public static anywheresoftware.b4a.objects.collections.Map  _searchagency(BA ba,int _direction,anywheresoftware.b4a.objects.collections.List _packet) throws Exception{
anywheresoftware.b4a.objects.collections.Map _submit = null;
cpublic._agencystructure _b = null;
cpublic._agencystructure _a = null;
_submit = new anywheresoftware.b4a.objects.collections.Map();
_submit.Initialize();
_b = new cpublic._agencystructure();
_b.Initialize();
_b.ID = (int) (1);
_b.Address = "تهران - میدان فاطمی";
_b.AgencyDesc = "توضیحات";
_b.AgencySuperseded = "";
_b.FirstName = "رضا";
_b.LastName = "رضایی";
_b.CityDesc = "تهران";
_b.Lat = (double)(Double.parseDouble("35.51"));
_b.Lon = (double)(Double.parseDouble("51.51"));
_b.ProvinceDesc = "تهران";
_b.RegionDesc = "مرکزی";
_b.State = "فعال";
_b.State_ID = (int) (1);
_b.StateString = "";
_b.AddDate = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_submit.Put((Object)(_b.ID),(Object)(_b));
_a = new cpublic._agencystructure();
_a.Initialize();
_a.ID = (int) (2);
_a.Address = "تهران - میدان فاطمی";
_a.AgencyDesc = "توضیحات";
_a.AgencySuperseded = "";
_a.FirstName = "احمد";
_a.LastName = "احمدی";
_a.CityDesc = "تهران";
_a.Lat = (double)(Double.parseDouble("35.51"));
_a.Lon = (double)(Double.parseDouble("51.51"));
_a.ProvinceDesc = "تهران";
_a.RegionDesc = "مرکزی";
_a.State = "فعال";
_a.State_ID = (int) (1);
_a.StateString = "";
_a.AddDate = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_submit.Put((Object)(_a.ID),(Object)(_a));
return _submit;
}
/**
 * Looks up two animation resources by name in the app's R.anim class through reflection and
 * applies them with overridePendingTransition on the current activity. An unknown name throws,
 * since there is no try.
 */
public static String  _setanimation(BA ba,String _firsteffect,String _secondeffect) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
String _packagename = "";
int _animationin = 0;
int _animationout = 0;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packagename = "";
_animationin = 0;
_animationout = 0;
_packagename = BA.ObjectToString(_ref.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_animationin = (int)(BA.ObjectToNumber(_ref.GetStaticField(_packagename+".R$anim",_firsteffect)));
_animationout = (int)(BA.ObjectToNumber(_ref.GetStaticField(_packagename+".R$anim",_secondeffect)));
_ref.Target = (Object)(_ref.GetActivity(ba.processBA != null ? ba.processBA : ba));
// Android applies this transition only when it is called right after startActivity or finish.
_ref.RunMethod4("overridePendingTransition",new Object[]{(Object)(_animationin),(Object)(_animationout)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
public static String  _setdefaultdistance(BA ba,int _meters) throws Exception{
try {
if (mostCurrent._main._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// The database is opened lazily if no earlier code opened it. On any failure the exception is
// recorded and its message returned.
mostCurrent._main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._main._sql1.ExecNonQuery("Update tblSettings Set DefaultDistance = "+BA.NumberToString(_meters));
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 };
return "";
}
/**
 * Sets single-line mode, the given ellipsize position and selected state. A label has to be
 * selected for its marquee to run.
 */
public static String  _setellipsize(BA ba,anywheresoftware.b4a.objects.LabelWrapper _label1,String _where) throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
_c = new anywheresoftware.b4j.object.JavaObject();
_c.setObject((Object)(_label1.getObject()));
_c.RunMethod("setSingleLine",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_c.RunMethod("setEllipsize",new Object[]{(Object)(_where)});
_c.RunMethod("setSelected",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
return "";
}
/**
 * Writes FastSearch. Errors are logged and swallowed, so it always returns an empty string, unlike
 * _setdefaultdistance, which returns the message.
 */
public static String  _setfastsearchtype(BA ba,int _fstype) throws Exception{
try {
if (mostCurrent._main._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._main._sql1.ExecNonQuery("Update tblSettings Set FastSearch = "+BA.NumberToString(_fstype));
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("36946823",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
public static String  _setlines(BA ba,anywheresoftware.b4a.objects.LabelWrapper _label1,int _lines) throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
_c = new anywheresoftware.b4j.object.JavaObject();
_c.setObject((Object)(_label1.getObject()));
_c.RunMethod("setLines",new Object[]{(Object)(_lines)});
return "";
}
/**
 * Calls TextView.setLineSpacing(add, mult) through reflection, giving each value as text together
 * with its float type name.
 */
public static String  _setlinespacing(BA ba,anywheresoftware.b4a.objects.LabelWrapper _l,double _extraadd,double _multiplemult) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_l.getObject());
_r.RunMethod3("setLineSpacing",BA.NumberToString(_extraadd),"java.lang.float",BA.NumberToString(_multiplemult),"java.lang.float");
return "";
}
public static String  _setmarqueerepeatlimit(BA ba,anywheresoftware.b4a.objects.LabelWrapper _label1,int _limit) throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
_c = new anywheresoftware.b4j.object.JavaObject();
_c.setObject((Object)(_label1.getObject()));
_c.RunMethod("setMarqueeRepeatLimit",new Object[]{(Object)(_limit)});
return "";
}
/**
 * Applies the same padding to all four sides through View.setPadding. The values are pixels and
 * are not converted from dips.
 */
public static String  _setpadding(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _padding) throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
_c = new anywheresoftware.b4j.object.JavaObject();
_c.setObject((Object)(_v.getObject()));
_c.RunMethod("setPadding",new Object[]{(Object)(_padding),(Object)(_padding),(Object)(_padding),(Object)(_padding)});
return "";
}
/**
 * Padding per side in left, top, right, bottom order, also in pixels.
 */
public static String  _setpadding2(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _left,int _top,int _right,int _bottom) throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
_c = new anywheresoftware.b4j.object.JavaObject();
_c.setObject((Object)(_v.getObject()));
_c.RunMethod("setPadding",new Object[]{(Object)(_left),(Object)(_top),(Object)(_right),(Object)(_bottom)});
return "";
}
/**
 * Writes SearchFilter through a bound parameter. Errors are logged and swallowed.
 */
public static String  _setsearchfilter(BA ba,String _value) throws Exception{
try {
if (mostCurrent._main._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._main._sql1.ExecNonQuery2("Update tblSettings Set SearchFilter = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_value)}));
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("37340040",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Writes every entry of the map, one count query plus one insert or update per entry. An empty map
 * gives a limit of -1, so nothing is written.
 */
public static String  _setservicebook(BA ba,anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
int _i = 0;
cpublic._servicebookstructure _s = null;
{
final int step2 = 1;
final int limit2 = (int) (_m.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_s = new cpublic._servicebookstructure();
_s.Initialize();
// The new record is replaced at once by the map value, so the map must hold _servicebookstructure
// values or the cast throws. No try catches that.
_s = (cpublic._servicebookstructure)(_m.GetValueAt(_i));
// Insert the service type if it is not stored yet, otherwise update its date and km.
if ((mostCurrent._main._sql1.ExecQuerySingleResult2("Select Count(*) From tblServiceBook Where type = ?",new String[]{String.valueOf(_s.ServiceType)})).equals(BA.NumberToString(0))) { 
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO tblServiceBook VALUES(?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_s.ServiceType),(Object)(_s.ServiceDate),(Object)(_s.ServiceKM)}));
 }else {
mostCurrent._main._sql1.ExecNonQuery2("Update tblServiceBook Set date = ? , km = ? Where type = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_s.ServiceDate),(Object)(_s.ServiceKM),(Object)(_s.ServiceType)}));
 };
 }
};
return "";
}
/**
 * Calls setShadowLayer with radius, offsets and colour on the wrapped view, so the view must be a
 * TextView.
 */
public static String  _setshadowlayer(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_v.getObject()));
_jo.RunMethod("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)});
return "";
}
public static String  _setsingleline(BA ba,anywheresoftware.b4a.objects.LabelWrapper _label1,boolean _s) throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
_c = new anywheresoftware.b4j.object.JavaObject();
_c.setObject((Object)(_label1.getObject()));
_c.RunMethod("setSingleLine",new Object[]{(Object)(_s)});
return "";
}
/**
 * Fits the text to the label height by changing the size in steps that halve on each pass.
 */
public static String  _settextsize(BA ba,anywheresoftware.b4a.objects.LabelWrapper _l,String _text) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
float _s = 0f;
int _x = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_l.setText(BA.ObjectToCharSequence(_text));
// Starts from size 72 and uses half of it as the first step.
_l.setTextSize((float) (72));
_s = _l.getTextSize();
_x = _su.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),BA.ObjectToCharSequence(_text));
// Halve the step on each pass and shrink or grow the text until it fits the label height.
while (_s>0.5 || _x>_l.getHeight()) {
_s = (float) (_s/(double)2);
// The height is measured before this pass changes the size. Example: a label 100 high with text
// measuring 150 at 72 shrinks to 36; if that measures 75 it grows to 54, then 45, and so on.
_x = _su.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),BA.ObjectToCharSequence(_text));
if (_x>_l.getHeight()) { 
_l.setTextSize((float) (_l.getTextSize()-_s));
 }else {
_l.setTextSize((float) (_l.getTextSize()+_s));
 };
 }
;
return "";
}
/**
 * Adds hours, minutes and seconds as ticks. Each int count is multiplied by a long tick constant,
 * so the products are long and large counts do not overflow int. Negative counts subtract.
 */
public static long  _timeadd(BA ba,long _time,int _hours,int _minutes,int _seconds) throws Exception{
return (long) (_time+_hours*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour+_minutes*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute+_seconds*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond);
}
/**
 * UTF-8 bytes to Base64 text, the reverse of _frombase64. Returns an empty string on failure.
 */
public static String  _tobase64(BA ba,String _text) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _b64 = null;
String _bs = "";
_b64 = new anywheresoftware.b4a.agraham.encryption.Base64();
_bs = "";
try {
_bs = _b64.EncodeStoS(_text,"UTF8");
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
 };
return _bs;
}
/**
 * Updates a car by id. TipID, Priority, Enable and CarDate go into the SQL text directly; the rest
 * are bound. CarDate is unquoted, so it must hold numeric text; an empty CarDate makes the
 * statement invalid, and the error message is returned.
 */
public static String  _updaatecar(BA ba,cpublic._carstructure _bs) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("Update tblCar Set TipID = "+BA.NumberToString(_bs.TipID)+", Valve = ?, Breaks = ?, Seats = ?, Horse_Power = ?, Tank_Capacity = ?, Max_Speed = ?, Engine_Size = ?, AirBags = ?, Engine_Model = ?, CarDate = "+_bs.CarDate+", Torque = ?, FuelType = ?, Fuel_Consume_OffRoad = ?, Fuel_Consume_City = ?, Transmission = ?, CarDim = ?, Safety_Equipment = ?, CarOther = ?, Decoartion = ?, Standard_Emition = ?, Combine_Fuel_Consume = ?, Acceleration = ?, Priority = "+BA.NumberToString(_bs.Priority)+", Glasses = ?, Enable = "+BA.NumberToString(_bs.Enable)+", Main_Others = ? Where id = "+BA.NumberToString(_bs.id),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_bs.Valve),(Object)(_bs.Breaks),(Object)(_bs.Seats),(Object)(_bs.Horse_Power),(Object)(_bs.Tank_Capacity),(Object)(_bs.Max_Speed),(Object)(_bs.Engine_Size),(Object)(_bs.AirBags),(Object)(_bs.Engine_Model),(Object)(_bs.Torque),(Object)(_bs.FuelType),(Object)(_bs.Fuel_Consume_OffRoad),(Object)(_bs.Fuel_Consume_City),(Object)(_bs.Transmission),(Object)(_bs.CarDim),(Object)(_bs.Safety_Equipment),(Object)(_bs.CarOther),(Object)(_bs.Decoartion),(Object)(_bs.Standard_Emition),(Object)(_bs.Combine_Fuel_Consume),(Object)(_bs.Acceleration),(Object)(_bs.Glasses),(Object)(_bs.Main_Others)}));
return "";
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("310354693",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 }
}
/**
 * Updates an agency by Code. Lat and Lon are written as quoted text, State_ID and AddDate as bare
 * numbers, and the rest are bound, with Code last for the Where clause. ID and Code themselves are
 * not changed.
 */
public static String  _updateagency(BA ba,cpublic._agencystructure _b) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("Update tblAgency Set Lat = '"+BA.NumberToString(_b.Lat)+"', Lon = '"+BA.NumberToString(_b.Lon)+"', FirstName = ?, LastName = ?, AgencySuperseded = ?, State = ?, CityDesc = ?, StateString = ?, AgencyDesc = ?, RegionDesc = ?, ProvinceDesc = ?, State_ID = "+BA.NumberToString(_b.State_ID)+", Address = ?, AddDate = "+BA.NumberToString(_b.AddDate)+" Where Code = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_b.FirstName),(Object)(_b.LastName),(Object)(_b.AgencySuperseded),(Object)(_b.State),(Object)(_b.CityDesc),(Object)(_b.StateString),(Object)(_b.AgencyDesc),(Object)(_b.RegionDesc),(Object)(_b.ProvinceDesc),(Object)(_b.Address),(Object)(_b.Code)}));
return "";
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("38847365",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 }
}
/**
 * Changes area code, number and date for the row matching agency id and type. If no row matches,
 * nothing is written and an empty string is still returned.
 */
public static String  _updateagencytel(BA ba,cpublic._agencytelstructure _b) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("Update tblAgencyTel Set AreaCode = ?, Tel = ?, AddDate = "+BA.NumberToString(_b.AddDate)+" Where AgencyID = "+BA.NumberToString(_b.AgencyID)+" AND TelTypeDesc = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_b.AreaCode),(Object)(_b.Tel),(Object)(_b.TelTypeDesc)}));
return "";
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("38912906",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 }
}
/**
 * Updates Name and Priority by id; the result is an empty string or the logged error message.
 */
public static String  _updatebrand(BA ba,cpublic._brandstructure _b) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("Update tblBrand Set Name = ?, Priority = "+BA.NumberToString(_b.Priority)+" Where id = "+BA.NumberToString(_b.id),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_b.Name)}));
return "";
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("38126469",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 }
}
/**
 * The database is opened before the try, so a failure to open reaches the caller, while a failed
 * update returns its message.
 */
public static String  _updatelatlon(BA ba,int _id,double _lat,double _lon) throws Exception{
if (mostCurrent._main._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg",anywheresoftware.b4a.keywords.Common.False);
 };
try {
mostCurrent._main._sql1.ExecNonQuery("Update tblStation Set Lat = "+BA.NumberToString(_lat)+" , Lon = "+BA.NumberToString(_lon)+" Where id = "+BA.NumberToString(_id));
return "";
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 }
}
//Type NotificationBigPicturestructure
		public static class _notificationbigpicturestructure
	{
		/**
		 * Notification payload fields. Nothing here reads them beyond Initialize, which sets the
		 * arrays to empty ones rather than null.
		 */
		public boolean IsInitialized;
		public String BigContentTitle;
		public String SummaryText;
		public String BigPicture;
		public String ContentInfo;
		public String ContentText;
		public String ContentTitle;
		public long[] CustomVibrate;
		public int[] SetCustomLight;
		public boolean AutoCancel;
		public String ID;
		public String Action1Title;
		public String Action1Tag;
		public String Action2Title;
		public String Action2Tag;
		public String Action3Title;
		public String Action3Tag;
		public String Ticker;
		public int Priority;
		public String LargeIcon;
		public String sActivity;

		public void Initialize() {
			IsInitialized = true;
			BigContentTitle = "";
			SummaryText = "";
			BigPicture = "";
			ContentInfo = "";
			ContentText = "";
			ContentTitle = "";
			CustomVibrate = new long[0];
			SetCustomLight = new int[0];
			AutoCancel = false;
			ID = "";
			Action1Title = "";
			Action1Tag = "";
			Action2Title = "";
			Action2Tag = "";
			Action3Title = "";
			Action3Tag = "";
			Ticker = "";
			Priority = 0;
			LargeIcon = "";
			sActivity = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
//Type Carstructure
		public static class _carstructure
	{
		/**
		 * Most specifications are free text, while id, TipID, Priority and Enable are ints.
		 * CarDate is text that holds a number; see _getcar and _updaatecar.
		 */
		public boolean IsInitialized;
		public int id;
		public int TipID;
		public String Valve;
		public String Breaks;
		public String Seats;
		public String Horse_Power;
		public String Tank_Capacity;
		public String Max_Speed;
		public String Engine_Size;
		public String AirBags;
		public String Engine_Model;
		public String CarDate;
		public String Torque;
		public String FuelType;
		public String Fuel_Consume_OffRoad;
		public String Fuel_Consume_City;
		public String Transmission;
		public String CarDim;
		public String Safety_Equipment;
		public String CarOther;
		public String Decoartion;
		public String Standard_Emition;
		public String Combine_Fuel_Consume;
		public String Acceleration;
		public int Priority;
		public String Glasses;
		public int Enable;
		public String Main_Others;

		public void Initialize() {
			IsInitialized = true;
			id = 0;
			TipID = 0;
			Valve = "";
			Breaks = "";
			Seats = "";
			Horse_Power = "";
			Tank_Capacity = "";
			Max_Speed = "";
			Engine_Size = "";
			AirBags = "";
			Engine_Model = "";
			CarDate = "";
			Torque = "";
			FuelType = "";
			Fuel_Consume_OffRoad = "";
			Fuel_Consume_City = "";
			Transmission = "";
			CarDim = "";
			Safety_Equipment = "";
			CarOther = "";
			Decoartion = "";
			Standard_Emition = "";
			Combine_Fuel_Consume = "";
			Acceleration = "";
			Priority = 0;
			Glasses = "";
			Enable = 0;
			Main_Others = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
//Type Locationstructure
		public static class _locationstructure
	{
		public boolean IsInitialized;
		public double Latitude;
		public double Longitude;
		public float Accuracy;
		public long LastTime;

		public void Initialize() {
			IsInitialized = true;
			Latitude = 0.0;
			Longitude = 0.0;
			Accuracy = 0.0F;
			LastTime = 0L;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
//Type Widgetstructure
		public static class _widgetstructure
	{
		public boolean IsInitialized;
		public int WidgetDisplay;
		public int WidgetDistance;
		public int WidgetFontSize;
		public int WidgetInterval;

		public void Initialize() {
			IsInitialized = true;
			WidgetDisplay = 0;
			WidgetDistance = 0;
			WidgetFontSize = 0;
			WidgetInterval = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
// True when the osmdroid offline tile archive is installed
public static boolean  _useofflinemap(anywheresoftware.b4a.BA ba) throws Exception{
// Looks in the osmdroid folder at the root of external storage. A missing folder also gives false.
return anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/osmdroid","offline_tile_cache_mapnik.zip");
}
/**
 * Updates BrandID, Name and Priority by id; the result is an empty string or the logged error
 * message.
 */
public static String  _updatemodel(anywheresoftware.b4a.BA ba,_modelstructure _ast) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("Update tblModel Set BrandID = "+BA.NumberToString(_ast.BrandID)+", Name = ?, Priority = "+BA.NumberToString(_ast.Priority)+" Where id = "+BA.NumberToString(_ast.id), anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_ast.Name}));
 } 
       catch (Exception e2) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e2);
anywheresoftware.b4a.keywords.Common.LogImpl("39371653", anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 };
return "";
}
/**
 * AddDate is left as stored, so an edited item keeps its place in the AddDate order used by
 * _getnews.
 */
public static String  _updatenews(anywheresoftware.b4a.BA ba,_newsstructure _ast) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("Update tblNews Set Title = ?, Body = ?, Link = ?, NewsType = "+BA.NumberToString(_ast.NewsType)+" Where id = "+BA.NumberToString(_ast.ID), anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_ast.Title, _ast.Body, _ast.Link}));
 } 
       catch (Exception e3) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("313828101", anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 };
return "";
}
/**
 * After the update, _fixlatlon scans the whole station table, so a DDMMSS Lat and Lon written here
 * are converted at once. Each update therefore costs a pass over every station.
 */
public static String  _updatestation(anywheresoftware.b4a.BA ba,_stationstructure _ast) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("Update tblStation Set Name  = ?, Lat = "+BA.NumberToString(_ast.Lat)+", Lon = "+BA.NumberToString(_ast.Lon)+", Type = ?, LastUpdate = "+BA.NumberToString(_ast.LastUpdate)+", Status = "+BA.NumberToString(_ast.Status)+", Code = ?, Tel = ?, Address = ?, Zone = ?, Section = ?, Province = ?, Desc = ? Where id = "+BA.NumberToString(_ast.ID), anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_ast.Name, _ast.StationType, _ast.Code, _ast.Tel, _ast.Address, _ast.Zone, _ast.Section, _ast.Province, _ast.Desc}));
_fixlatlon(ba);
 } 
       catch (Exception e4) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e4);
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 };
return "";
}
/**
 * Updates ModelID, Name and Priority by id; the result is an empty string or the logged error
 * message.
 */
public static String  _updatetip(anywheresoftware.b4a.BA ba,_tipstructure _ast) throws Exception{
try {
mostCurrent._main._sql1.ExecNonQuery2("Update tblTip Set ModelID = "+BA.NumberToString(_ast.ModelID)+", Name = ?, Priority = "+BA.NumberToString(_ast.Priority)+" Where id = "+BA.NumberToString(_ast.id), anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_ast.Name}));
 } 
       catch (Exception e2) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e2);
anywheresoftware.b4a.keywords.Common.LogImpl("39764869", anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 };
return "";
}
/**
 * Changes title and status only. Status 1 makes an unexpired vote visible to _getpoll again. There
 * is no try, so a failure reaches the caller.
 */
public static String  _updatevote(anywheresoftware.b4a.BA ba,_pollstructure _ast) throws Exception{
mostCurrent._main._sql1.ExecNonQuery2("Update tblVote Set title = ? , status = "+BA.NumberToString(_ast.Status)+" Where id = "+BA.NumberToString(_ast.ID), anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_ast.Title}));
return "";
}
}
