package com.quavovex.ikco;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class cpublic
{

    /**
     * The single shared instance through which the update methods reach _main._sql1.
     */
    private static cpublic mostCurrent = new cpublic();


//Type Tipstructure
		public static class _tipstructure
	{
		/**
		 * IsInitialized stays false until Initialize is called. Initialize resets every field,
		 * with strings set to "" rather than null; the other structures follow the same rule.
		 */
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
			// Field dump from BA.TypeToString, used when the structure is logged or printed.
			return BA.TypeToString(this, false);
		}
	}
//Type Modelstructure
		public static class _modelstructure
	{
		public boolean IsInitialized;
		public int id;
		public int BrandID;
		public String Name;
		public int Priority;

		public void Initialize() {
			IsInitialized = true;
			id = 0;
			BrandID = 0;
			Name = "";
			Priority = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
//Type Brandstructure
		public static class _brandstructure
	{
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
//Type ServiceBookstructure
		public static class _servicebookstructure
	{
		public boolean IsInitialized;
		/**
		 * Date, type and KM are all kept as text, so no numeric parsing or range check happens in
		 * this structure.
		 */
		public String ServiceDate;
		public String ServiceType;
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
//Type NotificationBigPicturestructure
		public static class _notificationbigpicturestructure
	{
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
			// Empty arrays rather than null, so their length can be read right after Initialize.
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
//Type myLocationstructure
		public static class _mylocationstructure
	{
		public boolean IsInitialized;
		public int ID;
		public double Lat;
		public double Lon;
		public String Title;
		public long AddDate;

		public void Initialize() {
			IsInitialized = true;
			ID = 0;
			Lat = 0.0;
			Lon = 0.0;
			Title = "";
			AddDate = 0L;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
//Type Newsstructure
		public static class _newsstructure
	{
		public boolean IsInitialized;
		public int ID;
		public String Title;
		public String Body;
		public long AddDate;
		public int NewsType;
		public String Link;

		public void Initialize() {
			IsInitialized = true;
			ID = 0;
			Title = "";
			Body = "";
			AddDate = 0L;
			NewsType = 0;
			Link = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
//Type ServiceRecordstructure
		public static class _servicerecordstructure
	{
		public boolean IsInitialized;
		public int ID;
		public int CarID;
		public int Action;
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
		}
	}
//Type MyCarstructure
		public static class _mycarstructure
	{
		public boolean IsInitialized;
		public int ID;
		public int BrandID;
		public String BrandName;
		public int ModelID;
		public String ModelName;

		public void Initialize() {
			IsInitialized = true;
			ID = 0;
			BrandID = 0;
			BrandName = "";
			ModelID = 0;
			ModelName = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
//Type Agencystructure
		public static class _agencystructure
	{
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
			Lat = 0.0;
			Lon = 0.0;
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
		}
	}
//Type Agentstructure
		public static class _agentstructure
	{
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
		}
	}
//Type AgencyTelstructure
		public static class _agencytelstructure
	{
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
			AddDate = 0L;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
//Type ExtraDatastructure
		public static class _extradatastructure
	{
		public boolean IsInitialized;
		public int id;
		public String Title;
		public String Body;
		public String Link;
		public long AddDate;

		public void Initialize() {
			IsInitialized = true;
			id = 0;
			Title = "";
			Body = "";
			Link = "";
			AddDate = 0L;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
//Type FAQstructure
		public static class _faqstructure
	{
		public boolean IsInitialized;
		public int id;
		public String Q;
		public String A;
		public String Group;
		public long AddDate;

		public void Initialize() {
			IsInitialized = true;
			id = 0;
			Q = "";
			A = "";
			Group = "";
			AddDate = 0L;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
//Type Carstructure
		public static class _carstructure
	{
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
//Type PollOptionstructure
		public static class _polloptionstructure
	{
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
//Type Pollstructure
		public static class _pollstructure
	{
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
			// A fresh empty Map, so Questions can be filled right after Initialize.
			Questions = new Map();
			Status = 0;
			AddDate = 0L;
			Level = 0;
			ExpireDate = 0L;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
//Type Stationstructure
		public static class _stationstructure
	{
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
		/**
		 * Distance and Bearing have no column in _updatestation, so they live only in memory.
		 */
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
			Lat = 0.0;
			Lon = 0.0;
			Status = 0;
			Zone = "";
			Province = "";
			Desc = "";
			Distance = 0;
			Bearing = 0.0F;
			LastUpdate = 0L;
			Section = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
//Type MapsPointItem
		public static class _mapspointitem
	{
		public boolean IsInitialized;
		public double dLatitude;
		public double dLongitude;
		public int iPassed;

		public void Initialize() {
			IsInitialized = true;
			dLatitude = 0.0;
			dLongitude = 0.0;
			iPassed = 0;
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
//Type ShamsiDate
		public static class _shamsidate
	{
		public boolean IsInitialized;
		public int iYear;
		public int iMonth;
		public int iDay;

		public void Initialize() {
			IsInitialized = true;
			// Year, month and day are all 0 after Initialize, which is not a calendar date; they
			// must be set before use.
			iYear = 0;
			iMonth = 0;
			iDay = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
// True when the osmdroid offline tile archive is missing
public static boolean  _useofflinemap(anywheresoftware.b4a.BA ba) throws Exception{
return anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/osmdroid","offline_tile_cache_mapnik.zip"));
}
public static String  _updatemodel(anywheresoftware.b4a.BA ba,_modelstructure _ast) throws Exception{
try {
// Only Name is bound as a parameter; BrandID, Priority and id are written into the statement text.
// An id that matches no row changes nothing and still returns "".
mostCurrent._main._sql1.ExecNonQuery2("Update tblModel Set BrandID = "+BA.NumberToString(_ast.BrandID)+", Name = ?, Priority = "+BA.NumberToString(_ast.Priority)+" Where id = "+BA.NumberToString(_ast.id), anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_ast.Name}));
 } 
       catch (Exception e2) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e2);
// The exception is stored on the process BA when there is one, so LastException(ba) reads back the
// same exception for both the log entry and the return value.
anywheresoftware.b4a.keywords.Common.LogImpl("39371653", anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
// Callers tell failure from success by the returned text: the exception message on failure, "" on
// success.
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 };
// Reached only when the statement ran without an exception.
return "";
}
public static String  _updatenews(anywheresoftware.b4a.BA ba,_newsstructure _ast) throws Exception{
try {
// Title, Body and Link are bound in that order, while NewsType and id are written into the text.
// AddDate is not stored.
mostCurrent._main._sql1.ExecNonQuery2("Update tblNews Set Title = ?, Body = ?, Link = ?, NewsType = "+BA.NumberToString(_ast.NewsType)+" Where id = "+BA.NumberToString(_ast.ID), anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_ast.Title, _ast.Body, _ast.Link}));
 } 
       catch (Exception e3) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("313828101", anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 };
return "";
}
public static String  _updatestation(anywheresoftware.b4a.BA ba,_stationstructure _ast) throws Exception{
try {
// The nine ? placeholders are filled by position from the array: Name, then StationType into
// column Type, then Code, Tel, Address, Zone, Section, Province and Desc. A new bound column must
// go in at the same position in both lists. Numbers are written into the SQL text, so a Lat of
// 35.7 appears as the literal 35.7. Distance and Bearing are not stored.
mostCurrent._main._sql1.ExecNonQuery2("Update tblStation Set Name  = ?, Lat = "+BA.NumberToString(_ast.Lat)+", Lon = "+BA.NumberToString(_ast.Lon)+", Type = ?, LastUpdate = "+BA.NumberToString(_ast.LastUpdate)+", Status = "+BA.NumberToString(_ast.Status)+", Code = ?, Tel = ?, Address = ?, Zone = ?, Section = ?, Province = ?, Desc = ? Where id = "+BA.NumberToString(_ast.ID), anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_ast.Name, _ast.StationType, _ast.Code, _ast.Tel, _ast.Address, _ast.Zone, _ast.Section, _ast.Province, _ast.Desc}));
// Runs only after the update succeeded. If it throws, its message is returned as though the update
// had failed, although the row has already changed.
_fixlatlon(ba);
 } 
       catch (Exception e4) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e4);
// Unlike the other updates, a failure here is not logged; only its message is returned.
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 };
return "";
}
public static String  _updatetip(anywheresoftware.b4a.BA ba,_tipstructure _ast) throws Exception{
try {
// Same shape as _updatemodel: Name is bound, while ModelID, Priority and id are written into the
// text.
mostCurrent._main._sql1.ExecNonQuery2("Update tblTip Set ModelID = "+BA.NumberToString(_ast.ModelID)+", Name = ?, Priority = "+BA.NumberToString(_ast.Priority)+" Where id = "+BA.NumberToString(_ast.id), anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_ast.Name}));
 } 
       catch (Exception e2) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e2);
anywheresoftware.b4a.keywords.Common.LogImpl("39764869", anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
 };
return "";
}
public static String  _updatevote(anywheresoftware.b4a.BA ba,_pollstructure _ast) throws Exception{
// There is no try block here, so a failing statement propagates as an exception instead of coming
// back as a message. Only Title and Status are stored; Questions, Level, AddDate and ExpireDate
// are not.
mostCurrent._main._sql1.ExecNonQuery2("Update tblVote Set title = ? , status = "+BA.NumberToString(_ast.Status)+" Where id = "+BA.NumberToString(_ast.ID), anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_ast.Title}));
return "";
}
}
