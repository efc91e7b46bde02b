package com.quavovex.ikco;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import wifi.MLwifi;

/**
 * Code module of shared record types and helpers that write them into the app database through
 * main._sql1. Insert helpers return "" on success and the exception message on failure, so callers
 * must check for a non-empty string.
 */
public class cpublic {

/**
 * Saved location row. Initialize must run before use, because IsInitialized starts false.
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
  return BA.TypeToString(this, false);
}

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
 * News row. Initialize sets strings to "" and numbers to 0 rather than leaving them null.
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
 * Service record for one car. CarID links it to a car row.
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
 * User's car. The brand and model names are stored alongside their IDs.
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
 * Agent belonging to the agency given by AgencyID.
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
 * Phone entry for the agency given by AgencyID. AreaCode is kept apart from Tel as text.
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
 * FAQ entry. This type and the three below use lowercase id.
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
 * Model row tied to a brand through BrandID.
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
 * Brand row. Priority is stored as given.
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
     * Single instance holding references to the other modules. The static methods never read it.
     */
    private static cpublic mostCurrent = new cpublic();
    public static ByteConverter _bconv = null;
    public static String _sk = "";
    public static String _sappkey = "";
    public static String _salgo = "";
    public Common __c = null;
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
 * This is a static code module, so there is no instance object to hand out.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public static String  _addagency(BA ba, _agencystructure _astruct) throws Exception{
try {
// Sixteen placeholders bound by position. Adding or reordering a column in tblAgency requires the
// same change in this array. Failures are logged before the message is returned.
main._sql1.ExecNonQuery2("INSERT INTO tblAgency VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_astruct.ID),(Object)(_astruct.Code),(Object)(_astruct.Lat),(Object)(_astruct.Lon),(Object)(_astruct.FirstName),(Object)(_astruct.LastName),(Object)(_astruct.AgencySuperseded),(Object)(_astruct.State),(Object)(_astruct.CityDesc),(Object)(_astruct.StateString),(Object)(_astruct.AgencyDesc),(Object)(_astruct.RegionDesc),(Object)(_astruct.ProvinceDesc),(Object)(_astruct.State_ID),(Object)(_astruct.Address),(Object)(_astruct.AddDate)}));
return "";
 } 
       catch (Exception e8) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
Common.LogImpl("38716293",Common.LastException(ba).getMessage(),0);
return Common.LastException(ba).getMessage();
 }
}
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
public static String  _addcar(BA ba, _carstructure _cstruct) throws Exception{
try {
// Twenty-eight positional placeholders. The array order must match tblCar's column order exactly,
// or values land in the wrong columns without any error.
main._sql1.ExecNonQuery2("INSERT INTO tblCar VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_cstruct.id),(Object)(_cstruct.TipID),(Object)(_cstruct.Valve),(Object)(_cstruct.Breaks),(Object)(_cstruct.Seats),(Object)(_cstruct.Horse_Power),(Object)(_cstruct.Tank_Capacity),(Object)(_cstruct.Max_Speed),(Object)(_cstruct.Engine_Size),(Object)(_cstruct.AirBags),(Object)(_cstruct.Engine_Model),(Object)(_cstruct.CarDate),(Object)(_cstruct.Torque),(Object)(_cstruct.FuelType),(Object)(_cstruct.Fuel_Consume_OffRoad),(Object)(_cstruct.Fuel_Consume_City),(Object)(_cstruct.Transmission),(Object)(_cstruct.CarDim),(Object)(_cstruct.Safety_Equipment),(Object)(_cstruct.CarOther),(Object)(_cstruct.Decoartion),(Object)(_cstruct.Standard_Emition),(Object)(_cstruct.Combine_Fuel_Consume),(Object)(_cstruct.Acceleration),(Object)(_cstruct.Priority),(Object)(_cstruct.Glasses),(Object)(_cstruct.Enable),(Object)(_cstruct.Main_Others)}));
return "";
 } 
       catch (Exception e6) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
Common.LogImpl("310289157",Common.LastException(ba).getMessage(),0);
return Common.LastException(ba).getMessage();
 }
}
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
public static String  _addmycar(BA ba, _mycarstructure _mcstruct) throws Exception{
try {
// The first column is bound to null rather than _mcstruct.ID, so the struct's ID is ignored on
// insert.
main._sql1.ExecNonQuery2("INSERT INTO tblMyCars VALUES(?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(Common.Null),(Object)(_mcstruct.BrandID),(Object)(_mcstruct.BrandName),(Object)(_mcstruct.ModelID),(Object)(_mcstruct.ModelName)}));
return "";
 } 
       catch (Exception e5) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
return Common.LastException(ba).getMessage();
 }
}
public static String  _addmylocation(BA ba, _mylocationstructure _mlstruct) throws Exception{
try {
// As with the other null-keyed inserts, _mlstruct.ID is not written.
main._sql1.ExecNonQuery2("INSERT INTO tblLastLocation VALUES(?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(Common.Null),(Object)(_mlstruct.Lat),(Object)(_mlstruct.Lon),(Object)(_mlstruct.Title),(Object)(_mlstruct.AddDate)}));
return "";
 } 
       catch (Exception e5) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
return Common.LastException(ba).getMessage();
 }
}
public static String  _addnews(BA ba, _newsstructure _nstruct) throws Exception{
try {
// Parameters are bound by position, so this order (Title, Body, Link, NewsType, AddDate) must
// follow the table's column order, not the struct's field order. The first column gets null, so
// _nstruct.ID is never stored.
main._sql1.ExecNonQuery2("INSERT INTO tblNews VALUES(?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(Common.Null),(Object)(_nstruct.Title),(Object)(_nstruct.Body),(Object)(_nstruct.Link),(Object)(_nstruct.NewsType),(Object)(_nstruct.AddDate)}));
return "";
 } 
       catch (Exception e6) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
return Common.LastException(ba).getMessage();
 }
}
public static String  _addservicerecord(BA ba, _servicerecordstructure _srstruct) throws Exception{
try {
// The first column is null, so _srstruct.ID is not stored. Date is written as the raw long.
main._sql1.ExecNonQuery2("INSERT INTO tblServiceRecord VALUES(?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(Common.Null),(Object)(_srstruct.CarID),(Object)(_srstruct.Action),(Object)(_srstruct.Date),(Object)(_srstruct.Value)}));
return "";
 } 
       catch (Exception e5) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
return Common.LastException(ba).getMessage();
 }
}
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
public static String  _addvoteoptions(BA ba, int _ivoteid,_polloptionstructure _pstruct) throws Exception{
try {
// The vote id comes from the parameter, not from the option struct, so one struct can be inserted
// under any vote.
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
try {
if (!main._sql1.IsInitialized()) { 
// The third argument false means the database file is not created when missing, so Initialize
// throws instead of opening an empty database.
main._sql1.Initialize(File.getDirInternal(),"dbikco.jpg",false);}
SQL.CursorWrapper _cur = new SQL.CursorWrapper();
_cur.setObject(main._sql1.ExecQuery("Select LastUpdate FROM tblSettings"));
_cur.setPosition((int) (0));
// Only the day of the year is compared, not the year. A last update on day 40 of one year and
// "now" on day 40 of a later year give false. If tblSettings has no row or the query fails, the
// exception is recorded and false is returned.
_bb = (DateTime.GetDayOfYear(_cur.GetLong("LastUpdate"))!=DateTime.GetDayOfYear(DateTime.getNow()));
_cur.Close();
 } 
       catch (Exception e) {
(ba.processBA != null ? ba.processBA : ba).setLastException(e);
 }
return _bb;
}
public static String  _autoupdatedone(BA ba) throws Exception{
if (!main._sql1.IsInitialized()) { 
main._sql1.Initialize(File.getDirInternal(),"dbikco.jpg",false);}
// There is no WHERE clause, so every row of tblSettings gets the current time, in milliseconds
// from DateTime.Now. Exceptions are not caught here.
main._sql1.ExecNonQuery("Update tblSettings Set LastUpdate = "+BA.NumberToString(DateTime.getNow()));
return "";
}
/**
 * Both branches reduce to a plain ratio, because the factor 100 cancels out. With value 3 and base
 * 4, false gives 300/4/100 = 0.75 and true gives 400/3/100 ≈ 1.333. 100*value is computed in int
 * before the cast, so it overflows once value passes about 21 million. A zero divisor gives
 * Infinity or NaN rather than an exception, because the dividend is already double.
 */
public static double  _calcscale(BA ba, int _ivalue,int _ibase,boolean _bfactor) throws Exception{
if (!_bfactor) { 
return (double) (100*_ivalue)/_ibase/100.0;
 }else {
return (double) (100*_ibase)/_ivalue/100.0;
 }
}
public static String  _changevotestatus(BA ba, int _ivoteid) throws Exception{
// Sets Status to 0 for the given id. A missing id changes no rows, and SQL errors propagate to the
// caller.
main._sql1.ExecNonQuery("Update tblVote Set Status = 0 Where id = "+BA.NumberToString(_ivoteid));
return "";
}
public static boolean  _checkemptyapp(BA ba) throws Exception{
// Each table's count is compared as text with "0". The result is false only when all four tables
// hold rows. The first empty table short-circuits the rest and makes it true.
if (!main._sql1.ExecQuerySingleResult("Select Count(*) From tblCar").equals(BA.NumberToString(0))) { 
if (!main._sql1.ExecQuerySingleResult("Select Count(*) From tblModel").equals(BA.NumberToString(0))) { 
if (!main._sql1.ExecQuerySingleResult("Select Count(*) From tblTip").equals(BA.NumberToString(0))) { 
if (!main._sql1.ExecQuerySingleResult("Select Count(*) From tblBrand").equals(BA.NumberToString(0))) { 
return false;
 }}}}
return true;
}
public static boolean  _checkforinternet(BA ba) throws Exception{
MLwifi _mlw = new MLwifi();
// Uses the process-level BA when one exists, the same choice the catch blocks make.
return _mlw.isOnLine(ba.processBA==null ? ba : ba.processBA);
}
}
