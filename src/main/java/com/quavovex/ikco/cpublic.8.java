package com.quavovex.ikco;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class cpublic {
	/**
	 * All database work in this class goes through mostCurrent._main._sql1.
	 */
	private static cpublic mostCurrent = new cpublic();
	/**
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
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _agencytelstructure {
		public boolean IsInitialized;
		public int ID;
		public String AreaCode;
		public String Tel;
		public int AgencyID;
		public String TelTypeDesc;
		public long AddDate;

		public void Initialize() {
			IsInitialized = true;
			ID = 0;
			AreaCode = "";
			Tel = "";
			AgencyID = 0;
			TelTypeDesc = "";
			AddDate = 0;			
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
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
		}
	}
	public static class _servicebookstructure {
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
	public static String  _resetdb(BA ba) throws Exception{
// None of these updates has a WHERE clause, so every row of each table is changed. LastUpdate is
// stored as current ticks.
mostCurrent._main._sql1.ExecNonQuery("Update tblSettings Set LastUpdate = "+BA.NumberToString(Common.DateTime.getNow()));
// Unlike the setters below, this method assumes sql1 is already open.
mostCurrent._main._sql1.ExecNonQuery("Update tblSettings Set FirstRun = 3, GPSWarning = 1, DefaultDistance = 2500");
mostCurrent._main._sql1.ExecNonQuery("Update tblStation Set LastUpdate = "+BA.NumberToString(Common.DateTime.getNow()));
return "";
}
public static String  _resetellipsize(BA ba,anywheresoftware.b4a.objects.LabelWrapper _label1) throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
_c = new anywheresoftware.b4j.object.JavaObject();
_c.setObject((Object)(_label1.getObject()));
// This only turns off single-line mode. Any ellipsize setting stays on the view.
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
// Entries are keyed by ID, so two agencies with the same ID would leave only the last one.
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
// Each effect name must match a field of the app's R$anim class. An unknown name makes
// GetStaticField fail before any transition is set.
_animationin = (int)(BA.ObjectToNumber(_ref.GetStaticField(_packagename+".R$anim",_firsteffect)));
_animationout = (int)(BA.ObjectToNumber(_ref.GetStaticField(_packagename+".R$anim",_secondeffect)));
_ref.Target = (Object)(_ref.GetActivity(ba.processBA != null ? ba.processBA : ba));
// Android applies overridePendingTransition only to a transition that is about to start, so call
// this right after starting or finishing an activity.
_ref.RunMethod4("overridePendingTransition",new Object[]{(Object)(_animationin),(Object)(_animationout)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
public static String  _setdefaultdistance(BA ba,int _meters) throws Exception{
try {
if (mostCurrent._main._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// The database is opened lazily if no earlier code opened it. On any failure the exception is only
// recorded, and the method still returns "".
mostCurrent._main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._main._sql1.ExecNonQuery("Update tblSettings Set DefaultDistance = "+BA.NumberToString(_meters));
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
 };
return "";
}
public static String  _setellipsize(BA ba,anywheresoftware.b4a.objects.LabelWrapper _label1,String _where) throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
_c = new anywheresoftware.b4j.object.JavaObject();
_c.setObject((Object)(_label1.getObject()));
// Ellipsizing works only on a single line, so single-line mode is set first. setSelected is needed
// for MARQUEE to scroll.
_c.RunMethod("setSingleLine",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_c.RunMethod("setEllipsize",new Object[]{(Object)(_where)});
_c.RunMethod("setSelected",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
return "";
}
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
public static String  _setlinespacing(BA ba,anywheresoftware.b4a.objects.LabelWrapper _l,double _extraadd,double _multiplemult) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_l.getObject());
// The numbers are passed as strings and converted to float. The first is extra spacing added to
// each line; the second multiplies the line height, for example 0 and 1.2.
_r.RunMethod3("setLineSpacing",BA.NumberToString(_extraadd),"java.lang.float",BA.NumberToString(_multiplemult),"java.lang.float");
return "";
}
public static String  _setmarqueerepeatlimit(BA ba,anywheresoftware.b4a.objects.LabelWrapper _label1,int _limit) throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
_c = new anywheresoftware.b4j.object.JavaObject();
_c.setObject((Object)(_label1.getObject()));
// On Android, -1 repeats the marquee forever.
_c.RunMethod("setMarqueeRepeatLimit",new Object[]{(Object)(_limit)});
return "";
}
public static String  _setpadding(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _padding) throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
_c = new anywheresoftware.b4j.object.JavaObject();
_c.setObject((Object)(_v.getObject()));
// The padding is in pixels and is the same on all four sides.
_c.RunMethod("setPadding",new Object[]{(Object)(_padding),(Object)(_padding),(Object)(_padding),(Object)(_padding)});
return "";
}
public static String  _setpadding2(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _left,int _top,int _right,int _bottom) throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
_c = new anywheresoftware.b4j.object.JavaObject();
_c.setObject((Object)(_v.getObject()));
_c.RunMethod("setPadding",new Object[]{(Object)(_left),(Object)(_top),(Object)(_right),(Object)(_bottom)});
return "";
}
public static String  _setsearchfilter(BA ba,String _value) throws Exception{
try {
if (mostCurrent._main._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dbikco.jpg",anywheresoftware.b4a.keywords.Common.False);
 };
// The value is bound as a parameter, so quotes in the filter text reach the database unchanged.
mostCurrent._main._sql1.ExecNonQuery2("Update tblSettings Set SearchFilter = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_value)}));
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("37340040",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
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
// The structure built just above is replaced by the map value. Every value must be a
// _servicebookstructure or the cast throws. An empty map gives a limit of -1, so the loop does not
// run.
_s = (cpublic._servicebookstructure)(_m.GetValueAt(_i));
// Insert the service type if it is not stored yet, otherwise update its date and km.
if ((mostCurrent._main._sql1.ExecQuerySingleResult2("Select Count(*) From tblServiceBook Where type = ?",new String[]{String.valueOf(_s.ServiceType)})).equals(BA.NumberToString(0))) { 
// Count(*) comes back as text, so it is compared with the string "0". This method has no try
// block, so a failed query or insert leaves the loop part way through.
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO tblServiceBook VALUES(?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_s.ServiceType),(Object)(_s.ServiceDate),(Object)(_s.ServiceKM)}));
 }else {
mostCurrent._main._sql1.ExecNonQuery2("Update tblServiceBook Set date = ? , km = ? Where type = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_s.ServiceDate),(Object)(_s.ServiceKM),(Object)(_s.ServiceType)}));
 };
 }
};
return "";
}
public static String  _setshadowlayer(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_v.getObject()));
// The target view must have a setShadowLayer method, such as a TextView. Otherwise RunMethod
// throws.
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
public static String  _settextsize(BA ba,anywheresoftware.b4a.objects.LabelWrapper _l,String _text) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
float _s = 0f;
int _x = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_l.setText(BA.ObjectToCharSequence(_text));
_l.setTextSize((float) (72));
// getTextSize returns pixels while setTextSize takes sp, so on a screen with density above 1 the
// first step is larger than 72.
_s = _l.getTextSize();
// The height is measured before each adjustment, so the last change of size is applied without
// being measured again.
_x = _su.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),BA.ObjectToCharSequence(_text));
// Halve the step on each pass and shrink or grow the text until it fits the label height.
while (_s>0.5 || _x>_l.getHeight()) {
_s = (float) (_s/(double)2);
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
public static long  _timeadd(BA ba,long _time,int _hours,int _minutes,int _seconds) throws Exception{
// The int counts are multiplied by long tick constants, so the sum is computed in long and large
// hour counts do not overflow int. Example: 1 hour and 30 minutes adds 5,400,000 ticks. Negative
// counts move the time backwards.
return (long) (_time+_hours*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour+_minutes*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute+_seconds*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond);
}
public static String  _tobase64(BA ba,String _text) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _b5 = null;
String _bs = "";
_b5 = new anywheresoftware.b4a.agraham.encryption.Base64();
_bs = "";
try {
// If encoding fails, the exception is recorded and an empty string is returned.
_bs = _b5.EncodeStoS(_text,"UTF8");
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
 };
return _bs;
}
public static String  _updaatecar(BA ba,cpublic._carstructure _bs) throws Exception{
try {
// Returns "" on success and the error message on failure, so callers treat a non-empty result as
// an error. The numeric fields and CarDate are written into the SQL text; all other fields are
// bound.
mostCurrent._main._sql1.ExecNonQuery2("Update tblCar Set TipID = "+BA.NumberToString(_bs.TipID)+", Valve = ?, Breaks = ?, Seats = ?, Horse_Power = ?, Tank_Capacity = ?, Max_Speed = ?, Engine_Size = ?, AirBags = ?, Engine_Model = ?, CarDate = "+_bs.CarDate+", Torque = ?, FuelType = ?, Fuel_Consume_OffRoad = ?, Fuel_Consume_City = ?, Transmission = ?, CarDim = ?, Safety_Equipment = ?, CarOther = ?, Decoartion = ?, Standard_Emition = ?, Combine_Fuel_Consume = ?, Acceleration = ?, Priority = "+BA.NumberToString(_bs.Priority)+", Glasses = ?, Enable = "+BA.NumberToString(_bs.Enable)+", Main_Others = ? Where id = "+BA.NumberToString(_bs.id),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_bs.Valve),(Object)(_bs.Breaks),(Object)(_bs.Seats),(Object)(_bs.Horse_Power),(Object)(_bs.Tank_Capacity),(Object)(_bs.Max_Speed),(Object)(_bs.Engine_Size),(Object)(_bs.AirBags),(Object)(_bs.Engine_Model),(Object)(_bs.Torque),(Object)(_bs.FuelType),(Object)(_bs.Fuel_Consume_OffRoad),(Object)(_bs.Fuel_Consume_City),(Object)(_bs.Transmission),(Object)(_bs.CarDim),(Object)(_bs.Safety_Equipment),(Object)(_bs.CarOther),(Object)(_bs.Decoartion),(Object)(_bs.Standard_Emition),(Object)(_bs.Combine_Fuel_Consume),(Object)(_bs.Acceleration),(Object)(_bs.Glasses),(Object)(_bs.Main_Others)}));
return "";
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("310354693",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 }
}
public static String  _updateagency(BA ba,cpublic._agencystructure _b) throws Exception{
try {
// The row is found by Code, not by ID, and ID is never written. Lat and Lon are stored as quoted
// text.
mostCurrent._main._sql1.ExecNonQuery2("Update tblAgency Set Lat = '"+BA.NumberToString(_b.Lat)+"', Lon = '"+BA.NumberToString(_b.Lon)+"', FirstName = ?, LastName = ?, AgencySuperseded = ?, State = ?, CityDesc = ?, StateString = ?, AgencyDesc = ?, RegionDesc = ?, ProvinceDesc = ?, State_ID = "+BA.NumberToString(_b.State_ID)+", Address = ?, AddDate = "+BA.NumberToString(_b.AddDate)+" Where Code = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_b.FirstName),(Object)(_b.LastName),(Object)(_b.AgencySuperseded),(Object)(_b.State),(Object)(_b.CityDesc),(Object)(_b.StateString),(Object)(_b.AgencyDesc),(Object)(_b.RegionDesc),(Object)(_b.ProvinceDesc),(Object)(_b.Address),(Object)(_b.Code)}));
return "";
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("38847365",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 }
}
public static String  _updateagencytel(BA ba,cpublic._agencytelstructure _b) throws Exception{
try {
// The row is found by AgencyID and TelTypeDesc together. If no row matches, nothing is inserted
// and the method still returns "".
mostCurrent._main._sql1.ExecNonQuery2("Update tblAgencyTel Set AreaCode = ?, Tel = ?, AddDate = "+BA.NumberToString(_b.AddDate)+" Where AgencyID = "+BA.NumberToString(_b.AgencyID)+" AND TelTypeDesc = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_b.AreaCode),(Object)(_b.Tel),(Object)(_b.TelTypeDesc)}));
return "";
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("38912906",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 }
}
public static String  _updatebrand(BA ba,cpublic._brandstructure _b) throws Exception{
try {
// Only Name and Priority change, for the row with this id.
mostCurrent._main._sql1.ExecNonQuery2("Update tblBrand Set Name = ?, Priority = "+BA.NumberToString(_b.Priority)+" Where id = "+BA.NumberToString(_b.id),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_b.Name)}));
return "";
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("38126469",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 }
}
public static String  _updatelatlon(BA ba,int _id,double _lat,double _lon) throws Exception{
if (mostCurrent._main._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// The database is opened outside the try block, so a failure to open propagates. Only a failed
// update comes back as a message.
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
}
