package com.quavovex.ikco;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

public class cpublic
{
    private static cpublic mostCurrent = new cpublic();

    public static ByteConverter _bconv = null;
    public static String _sk = "";
    public static String _sappkey = "";
    public static String _salgo = "";

    public static class _agencytelstructure
    {
        public boolean IsInitialized;
        public int ID;
        public String AreaCode;
        public String Tel;
        public int AgencyID;
        public String TelTypeDesc;
        public long AddDate;

        public void Initialize()
        {
            IsInitialized = true;
            ID = 0;
            AreaCode = "";
            Tel = "";
            AgencyID = 0;
            TelTypeDesc = "";
            AddDate = 0L;
        }

        @Override
        public String toString()
        {
            return BA.TypeToString(this, false);
        }
    }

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

    public static class _faqstructure
    {
        public boolean IsInitialized;
        public int id;
        public String Q;
        public String A;
        public String Group;
        public long AddDate;

        public void Initialize()
        {
            IsInitialized = true;
            id = 0;
            Q = "";
            A = "";
            Group = "";
            AddDate = 0L;
        }

        @Override
        public String toString()
        {
            return BA.TypeToString(this, false);
        }
    }

    public static class _tipstructure
    {
        public boolean IsInitialized;
        public int id;
        public int ModelID;
        public String Name;
        public int Priority;

        public void Initialize()
        {
            IsInitialized = true;
            id = 0;
            ModelID = 0;
            Name = "";
            Priority = 0;
        }

        @Override
        public String toString()
        {
            return BA.TypeToString(this, false);
        }
    }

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

    public static String _hoursbetweentwodates(final BA ba, long _d1, long _d2) throws Exception
    {
        long _diff = 0;
        int _days = 0;
        int _hours = 0;
        int _minutes = 0;
        int _seconds = 0;
        String _shours = "";
        String _sminutes = "";
        _diff = (long) (_d2 - _d1);
        _days = (int) (Common.Floor(_diff / (double) (DateTime.TicksPerDay)));
        _diff = (long) (_diff % (DateTime.TicksPerDay));
        _hours = (int) (Common.Floor(_diff / (double) (DateTime.TicksPerHour)));
        _diff = (long) (_diff % (DateTime.TicksPerHour));
        _minutes = (int) (Common.Floor(_diff / (double) (DateTime.TicksPerMinute)));
        _diff = (long) (_diff % (DateTime.TicksPerMinute));
        _seconds = (int) (Common.Floor(_diff / (double) (DateTime.TicksPerSecond)));
       _shours = BA.NumberToString(_hours);
        if (_hours == 0)
            _shours = "00";
       _sminutes = BA.NumberToString(_minutes);
        if (_sminutes.length() == 1)
            _sminutes = "0" + _sminutes;
        if (_shours.length() == 1)
            _shours = "0" + _shours;
        return (_shours + ":") + _sminutes;
    }

    public static int _inttodip(final BA ba, int _intvalue) throws Exception
    {
        Reflection _reftop = new Reflection();
       _reftop.Target = (Object) (_reftop.GetContext(ba.processBA != null ? ba.processBA : ba));
       _reftop.Target = _reftop.RunMethod("getResources");
       _reftop.Target = _reftop.RunMethod("getDisplayMetrics");
        return (int) ((float) (float) ((double) BA.ObjectToNumber(_reftop.GetField("density"))) * (_intvalue ) + 0.5);
    }

    public static boolean _isagencyexists(final BA ba, String _acode) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cagency = new SQL.CursorWrapper();
            _cagency.setObject(main._sql1.ExecQuery2("Select id FROM tblAgency Where Code = ?", new String[] {_acode}));
            _result = (boolean) (_cagency.getRowCount() > 0);
            _cagency.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    public static boolean _isagencytelexists(final BA ba, _agencytelstructure _atel) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _ctel = new SQL.CursorWrapper();
            _ctel.setObject(main._sql1.ExecQuery2(("Select id FROM tblAgencyTel Where AgencyID = " + BA.NumberToString(_atel.AgencyID)) +
                    " AND TelTypeDesc = ?", new String[] {_atel.TelTypeDesc}));
            _result = (boolean) (_ctel.getRowCount() > 0);
            _ctel.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    public static boolean _isagentexists(final BA ba, String _acode) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cagent = new SQL.CursorWrapper();
            _cagent.setObject(main._sql1.ExecQuery2("Select id FROM tblAgent Where Code = ?", new String[] {_acode}));
            _result = (boolean) (_cagent.getRowCount() > 0);
            _cagent.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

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
            _result = (boolean) (_crun.GetInt("FirstRun") >= 0);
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

    public static boolean _isbrandexists(final BA ba, int _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cbrand = new SQL.CursorWrapper();
            _cbrand.setObject(main._sql1.ExecQuery(("Select id FROM tblBrand Where id = " + BA.NumberToString(_id))));
            _result = (boolean) (_cbrand.getRowCount() > 0);
            _cbrand.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    public static boolean _iscarexists(final BA ba, int _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _ccar = new SQL.CursorWrapper();
            _ccar.setObject(main._sql1.ExecQuery(("Select id FROM tblCar Where id = " + BA.NumberToString(_id))));
            _result = (boolean) (_ccar.getRowCount() > 0);
            _ccar.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    public static boolean _isfaqexists(final BA ba, int _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cfaq = new SQL.CursorWrapper();
            _cfaq.setObject(main._sql1.ExecQuery(("Select id FROM tblFAQ Where id = " + BA.NumberToString(_id))));
            _result = (boolean) (_cfaq.getRowCount() > 0);
            _cfaq.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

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
            _result = (boolean) (_cgps.GetInt("GPSWarning") == 1.0);
            _cgps.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    public static boolean _ismodeldexists(final BA ba, int _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cmodel = new SQL.CursorWrapper();
            _cmodel.setObject(main._sql1.ExecQuery(("Select id FROM tblModel Where id = " + BA.NumberToString(_id))));
            _result = (boolean) (_cmodel.getRowCount() > 0);
            _cmodel.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    public static boolean _isnewsexists(final BA ba, int _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cnews = new SQL.CursorWrapper();
            _cnews.setObject(main._sql1.ExecQuery(("Select id FROM tblNews Where id = " + BA.NumberToString(_id))));
            _result = (boolean) (_cnews.getRowCount() > 0);
            _cnews.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    public static boolean _isnewsexistsbydata(final BA ba, String _title, String _body, int _newstype) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cnews = new SQL.CursorWrapper();
            _cnews.setObject(main._sql1.ExecQuery2(("Select id FROM tblNews Where NewsType = " + BA.NumberToString(_newstype)) +
                    " AND Title = ? AND Body = ?", new String[] {_title, _body}));
            _result = (boolean) (_cnews.getRowCount() > 0);
            _cnews.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    public static boolean _isnewsexistsbytitle(final BA ba, String _title) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cnews = new SQL.CursorWrapper();
            _cnews.setObject(main._sql1.ExecQuery2("Select id FROM tblNews Where Title = ?", new String[] {_title}));
            _result = (boolean) (_cnews.getRowCount() > 0);
            _cnews.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    public static boolean _isoldos(final BA ba) throws Exception
    {
        boolean _result = false;
        Phone _ph = new Phone();
        _result = (boolean) (_ph.getSdkVersion() <= 10.0);
        return _result;
    }

    public static boolean _isstationexists(final BA ba, String _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cstation = new SQL.CursorWrapper();
            _cstation.setObject(main._sql1.ExecQuery(("Select id FROM tblStation Where id = " + _id)));
            _result = (boolean) (_cstation.getRowCount() > 0);
            _cstation.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    public static boolean _istablet(final BA ba) throws Exception
    {
        boolean _result = false;
        _result = (boolean) (_getdevicephysicalsize(ba) > 6);
        return _result;
    }

    public static boolean _istipexists(final BA ba, int _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _ctip = new SQL.CursorWrapper();
            _ctip.setObject(main._sql1.ExecQuery(("Select id FROM tblTip Where id = " + BA.NumberToString(_id))));
            _result = (boolean) (_ctip.getRowCount() > 0);
            _ctip.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    public static boolean _isvoteexists(final BA ba, String _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cvote = new SQL.CursorWrapper();
            _cvote.setObject(main._sql1.ExecQuery(("Select id FROM tblVote Where id = " + _id)));
            _result = (boolean) (_cvote.getRowCount() > 0);
            _cvote.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

    public static boolean _isvoteoptionexists(final BA ba, String _id) throws Exception
    {
        boolean _result = false;
        try
        {
            SQL.CursorWrapper _cvoteoption = new SQL.CursorWrapper();
            _cvoteoption.setObject(main._sql1.ExecQuery(("Select id FROM tblVoteData Where id = " + _id)));
            _result = (boolean) (_cvoteoption.getRowCount() > 0);
            _cvoteoption.Close();
        }
        catch (Exception e)
        {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return _result;
    }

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
                _result.id = (int) _cdata.GetInt("id");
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
        while (_index < _spolyline.length())
        {
            int _b = 0;
            int _shift = 0;
            int _result = 0;
            int _dlat = 0;
            int _dlng = 0;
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
            _temp.dLatitude = _f1 / 100000.0;
            _temp.dLongitude = _f2 / 100000.0;
            _poslist.Add(
                    _temp);
        }
        return "";
    }

    public static boolean _miladiisleap(final BA ba, int _yy) throws Exception
    {
        boolean _isleap = false;
        _isleap = (boolean) (_yy % 100 != 0 && _yy % 4 == 0 || _yy % 100 == 0 && _yy % 400 == 0);
        return _isleap;
    }

    // Appends spaces up to the next multiple of 16 (a full block of 16 when already aligned).
    public static String _padstring(final BA ba, String _sstoredata) throws Exception
    {
        int _count = 0;
        String _suseme = "";
        _suseme = _sstoredata;
        _count = 16 - (int) (_sstoredata.length() % 16);
        {
            final int step5 = 1;
            final int limit5 = _count - 1;
            for (_count = 0; (step5 > 0 && _count <= limit5) || (step5 < 0 && _count >= limit5); _count = _count + step5)
            {
                _suseme = _suseme + " ";
            }
        }
        return _suseme;
    }

    public static String _process_globals() throws Exception
    {
        _bconv = new ByteConverter();
        _sk = "";
        _sk = "S2V5MQ==";
        _sappkey = "";
        _sappkey = "Rzu1QBPGYLq0S4SnGVJ0OC==";
        _salgo = "";
        _salgo = "REVTRURFL0NCQy9QS0NTNVBhZGRpbmc=";
        return "";
    }
}
