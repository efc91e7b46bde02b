package com.quavovex.ikco;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class cpublic {
private static cpublic mostCurrent = new cpublic();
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
AddDate = 0L;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
public static class _agentstructure {
public boolean IsInitialized;
public int ID;
public String Tel;
public String Code;
public String Name;
public String Family;
public int AgencyID;
public long AddDate;
public void Initialize() {
IsInitialized = true;
ID = 0;
Tel = "";
Code = "";
Name = "";
Family = "";
AgencyID = 0;
AddDate = 0L;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
public static class _agencytelstructure {
public boolean IsInitialized;
public int ID;
public String AreaCode;
public String Tel;
public String TelTypeDesc;
public int AgencyID;
public long AddDate;
public void Initialize() {
IsInitialized = true;
ID = 0;
AreaCode = "";
Tel = "";
AgencyID = 0;
TelTypeDesc = "";
AddDate = 0L;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
public static class _brandstructure {
public boolean IsInitialized;
public int id;
public String Name;
public int Priority;
public void Initialize() {
IsInitialized = true;
id = 0;
Name = "";
Priority = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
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
// Each case reads a different number of entries from _arg: filter 1 needs one, filter 2 two,
// filter 4 three; filter 3 reads none.
switch (BA.switchObjectToInt(_filter,(int)(1),(int)(2),(int)(3),(int)(4))) {
case 0: {
_cur.setObject((android.database.Cursor)(main._sql1.ExecQuery2("Select * FROM tblAgency Where ProvinceDesc = ? AND FirstName <> '' AND LastName <> '' AND AgencyDesc <> '0'",new String[]{BA.ObjectToString(_arg.Get((int)(0)))})));
 break; }
case 1: {
// Coordinates are narrowed to float before the bounds are built, so they lose precision beyond
// about seven significant digits.
_lat = (float) (BA.ObjectToNumber((_arg.Get((int)(0)))));
_lon = (float) (BA.ObjectToNumber((_arg.Get((int)(1)))));
// Box of one degree on each side with strict bounds, e.g. lat 35.7 keeps rows with 34.7 < Lat <
// 36.7. Rows at exactly 0 latitude or longitude are left out.
_cur.setObject((android.database.Cursor)(main._sql1.ExecQuery("SELECT * FROM tblAgency Where FirstName <> '' AND LastName <> '' AND Lat <> 0 AND Lon <> 0 AND Lat < "+BA.NumberToString(_lat+1)+" AND Lon > "+BA.NumberToString(_lon-1)+" AND Lat > "+BA.NumberToString(_lat-1)+" AND Lon < "+BA.NumberToString(_lon+1))));
 break; }
case 2: {
_cur.setObject((android.database.Cursor)(main._sql1.ExecQuery("Select * FROM tblAgency Where FirstName <> '' AND LastName <> '' AND AgencyDesc <> '0' Order By LastName")));
 break; }
case 3: {
_s1 = BA.ObjectToString(_arg.Get((int)(0)));
_s2 = BA.ObjectToString(_arg.Get((int)(1)));
_s3 = BA.ObjectToString(_arg.Get((int)(2)));
// An empty code means match on province and city only.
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
// This query does not exclude AgencyDesc '0' in SQL, so this check is what removes such rows for
// the location filter.
if (!_astruc.AgencyDesc.equalsIgnoreCase("0")) { 
// Keyed by Code, so a later row with the same code replaces the earlier one.
_ma.Put((Object)(_astruc.Code),(Object)(_astruc));
 }
// Lets pending UI messages run between rows so a long result does not block the interface.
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
 * Matches the number against the Code column, not ID. With no match, or on error, the returned
 * structure still has IsInitialized true and default values, so callers must check ID or Code
 * instead.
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
public static String  _getagencycountperprovince(BA ba,String _provincedesc) throws Exception{
int _i = 0;
_i = 0;
try {
// The single result comes back as text; it is parsed as a double before the int cast. On error the
// count stays 0.
_i = (int)(Double.parseDouble(main._sql1.ExecQuerySingleResult2("Select Count(ProvinceDesc) FROM tblAgency Where AgencyDesc <> '0' AND ProvinceDesc = ?",new String[]{_provincedesc})));
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e); }
return BA.NumberToString(_i);
}
public static long  _getagencylastupdate(BA ba) throws Exception{
long _res = 0L;
_res = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
try {
// An empty table makes Max return null, which fails to parse and falls into the catch.
_res = (long)(Double.parseDouble(main._sql1.ExecQuerySingleResult("Select Max(AddDate) FROM tblAgency")));
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
// Fallback is twelve months before now (the Add arguments are years, months, days).
_res = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (-12),(int) (0));
 }
return _res;
}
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
// Keyed by ID, so rows sharing an ID collapse into one entry.
_m.Put((Object)(_astruc.ID),(Object)(_astruc));
 }
}
 }
_cur.Close();
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e); }
return _m;
}
public static long  _getagencytellastupdate(BA ba) throws Exception{
long _res = 0L;
_res = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
try {
_res = (long)(Double.parseDouble(main._sql1.ExecQuerySingleResult("Select Max(AddDate) FROM tblAgencyTel")));
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
// Fallback here is six months before now, unlike the agency table's twelve.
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
public static String  _getappversion(BA ba) throws Exception{
String _s = "";
SQL.CursorWrapper _cur = null;
_s = "";
try {
// This can be the first database access, so the database is opened here from the internal folder
// if needed; False means the file is not created when it is missing.
if (main._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg",anywheresoftware.b4a.keywords.Common.False);
 }
_cur = new SQL.CursorWrapper();
// Only the first settings row is read. An empty table or an error gives "".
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
 * Positive bearings take the first group of names, zero and negative ones the mirrored second
 * group. Anything beyond 180 in magnitude gives an index above 8 and returns "".
 */
public static String  _getbearing(BA ba,float _bearing) throws Exception{
int _index = 0;
double _seg_size = 0;
double _t1 = 0;
double _r = 0;
// Rounds to one decimal place. Grouping is off so that a value such as 1234.5 is not written with
// a separator that parseDouble cannot read.
_t1 = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_bearing,(int) (0),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False));
_r = 0;
if (_t1>0) { 
// 22.5 degree segments; a partial segment counts as the next one
_r = _t1/(double)22.5;
// Example: 50 gives 50 / 22.5 = 2.22, Fix gives 2, remainder 5 > 0, so index 3. Exactly 45 has no
// remainder and stays at 2.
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
// Index 8 covers bearings above 157.5 up to 180.
return "\u062c\u0646\u0648\u0628";
default:
break;
 }
 }else {
// Same steps as above on the absolute value, e.g. -50 also gives index 3.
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
public static Map  _getbrands(BA ba) throws Exception{
Map _mbr = null;
SQL.CursorWrapper _cur = null;
int _i = 0;
cpublic._brandstructure _bs = null;
_mbr = new Map();
_mbr.Initialize();
try {
_cur = new SQL.CursorWrapper();
// Rows named 'Deleted' are excluded; entries are keyed by id in Priority order.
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
 * Looks up by TipID, not by id. With no match, or on error, the returned structure keeps its
 * default values.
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
// Read as text and parsed as a double, so a stored value such as "12.0" still yields an int.
_car.TipID = (int)(Double.parseDouble(_cur.GetString("TipID")));
_car.Acceleration = _cur.GetString("Acceleration");
_car.AirBags = _cur.GetString("AirBags");
_car.Breaks = _cur.GetString("Breaks");
// Stored numerically but kept in the structure as text.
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
public static int  _getcarimageid(BA ba,int _tipid) throws Exception{
int _i = 0;
SQL.CursorWrapper _cur = null;
_i = 0;
try {
_cur = new SQL.CursorWrapper();
// Returns the id from tblModel reached through tblTip, not the car's own id. With no car row the
// result is 0.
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
// Besides storing the last exception, this method also logs the message.
anywheresoftware.b4a.keywords.Common.LogImpl("310027021",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 }
return _i;
}
}
