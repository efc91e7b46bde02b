package com.quavovex.ikco;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class cpublic {
	/**
	 * All queries go through mostCurrent._main._sql1, so the database there must be initialized
	 * before any method here runs, except _getsearchfilter, which opens it itself.
	 */
	private static cpublic mostCurrent = new cpublic();

    public static class _mylocationstructure{
        public boolean IsInitialized;
        public int ID;
        public double Lat;
        public double Lon;
        public String Title;
        public long AddDate;
        public void Initialize() {
            IsInitialized = true;
            ID = 0;
            Lat = 0;
            Lon = 0;
            Title = "";
            AddDate = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    public static class _newsstructure{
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
            AddDate = 0;
            NewsType = 0;
            Link = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    public static class _mycarstructure{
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
    public static class _modelstructure{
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
    public static class _pollstructure{
        public boolean IsInitialized;
        public int ID;
        public String Title;
        /**
         * The keys are option ids, and the values are _polloptionstructure entries filled by
         * _getpolldata.
         */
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
     * Returns 0 when no tip has this id, so 0 can't be told apart from a real ModelID of 0.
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
        return _modelid;


    }
    public static Map  _getmodels(anywheresoftware.b4a.BA _ba,int _brandid) throws Exception{
        Map _m = null;
        SQL.CursorWrapper _cur = null;
        cpublic._modelstructure _thismod = null;
        int _i = 0;

        _m = new Map();
        _cur = new SQL.CursorWrapper();
        try {


            _m.Initialize();
            // Models named 'Deleted' are soft-deleted rows and are skipped. The Map keeps the
            // Priority order of the query.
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
    public static Map  _getmycars(anywheresoftware.b4a.BA _ba) throws Exception{
        Map _m = null;
        SQL.CursorWrapper _cur = null;
        cpublic._mycarstructure _thiscar = null;
        int _i = 0;

        _m = new Map();
        _cur = new SQL.CursorWrapper();

        _m.Initialize();
        // The newest cars come first, and the Map keeps that order. A duplicate id would replace
        // the earlier entry.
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
        return _m;
    }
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
                // AddDate on a location is filled from the lastupdate column.
                _thisloc.AddDate = _cur.GetLong("lastupdate");
                _thisloc.Lat = _cur.GetDouble("lat");
                _thisloc.Lon = _cur.GetDouble("lon");
                _thisloc.Title = _cur.GetString("title");
                _m.Put((Object)(_thisloc.ID),(Object)(_thisloc));

            }
        }
        return _m;
    }
    /**
     * _lastid is compared against AddDate, not id, so a caller must pass the AddDate of the newest
     * item it already has. Zero means fetch every item of that type.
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
                    // Results are keyed by news id. The Map keeps insertion order, so iterating it
                    // gives newest AddDate first.
                    _r.Put((Object)(_thisnews.ID),(Object)(_thisnews));

                }
            }
            _cur.Close();



        } catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e); }
        return _r;
    }
    /**
     * When no row matches, the returned structure keeps its Initialize defaults: ID 0 and empty
     * strings. An ID of 0 is how a caller can tell nothing was found.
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
            _pos = (int) (anywheresoftware.b4a.keywords.Common.Rnd(0,"ABCDEFGHIJKLMNOPQRSTUVWXYSabcdefghijklmnopqrstuvwxys1234567890".length()-2));
            // pos is at most length minus 3, so pos+1 never runs past the end of the string.
            // Characters are drawn independently, so repeats can occur.
            _ret = _ret+"ABCDEFGHIJKLMNOPQRSTUVWXYSabcdefghijklmnopqrstuvwxys1234567890".substring(_pos,_pos+1);
        }
        return _ret;
    }
    /**
     * Only polls with Status 1 whose expiredate is later than the current time in ticks are
     * returned. _getpollcount uses the same filter, so the two agree.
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
                    // Each poll runs a second query for its options while this cursor is still
                    // open.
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
    public static int  _getpollcount(anywheresoftware.b4a.BA _ba) throws Exception{
        int _i = 0;

        _i = 0;
        try {

            // Count(*) comes back as text and is parsed as a double before being cut to int.
            _i = (int)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Count(*) FROM tblVote Where Status = 1 AND expiredate > "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" Order By ID Desc")));


        } catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e); }
        return _i;
    }
    /**
     * Options are keyed by their id. Poll_ID is left at its Initialize value of 0.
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
     * This can run before the database is opened elsewhere, so it opens it itself. It returns "1"
     * when tblSettings has no row or when the query fails. Only the first row is read.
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
                    // Entries are keyed by service type, so a later row with the same type
                    // replaces an earlier one, and only one entry per type survives.
                    _m.Put((Object)(_thisbook.ServiceType),(Object)(_thisbook));

                }
            }



        } catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e); }
        return _m;
    }
    public static anywheresoftware.b4a.objects.collections.List  _getstatelist(anywheresoftware.b4a.BA _ba) throws Exception{
        anywheresoftware.b4a.objects.collections.List _states = null;
        SQL.CursorWrapper _cur = null;
        int _i = 0;

        _states = new anywheresoftware.b4a.objects.collections.List();
        _cur = new SQL.CursorWrapper();

        _states.Initialize();
        // Provinces are distinct but not ordered, so the list order follows the database.
        _cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select Distinct(ProvinceDesc) FROM tblAgency")));
        if (_cur.getRowCount()>0){
            for (_i = 0;_i<=_cur.getRowCount()-1;_i++){
                _cur.setPosition((int) _i);
                _states.Add((Object)(_cur.GetString("ProvinceDesc")));

            }
        }
        return _states;
    }
    public static int  _getstationcount(anywheresoftware.b4a.BA _ba) throws Exception{
        int _i = 0;

        _i = 0;
        try {

            // Stations with a zero Lat or Lon, or with a Status other than 1, are left out of the
            // count.
            _i = (int)(Double.parseDouble(mostCurrent._main._sql1.ExecQuerySingleResult("Select Count(id) FROM tblStation Where Lat <> 0 AND Lon <> 0 AND Status = 1")));


        } catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e); }
        return _i;
    }
    /**
     * The hash covers the station's fields joined in a fixed order with no separator. Changing the
     * order, adding a field or changing how numbers are formatted changes every hash, so anything
     * comparing against stored hashes must change with it.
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

        // The id is passed as a bound parameter, unlike the other queries here, which splice
        // numbers into the SQL text.
        _cur.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery2("Select * FROM tblStation Where id = ?",new String[]{_stationid})));
        // When no station matches, the digest is still computed over whatever was appended, and a
        // Base64 string is returned instead of an error.
        if (_cur.getRowCount()>0){
            _cur.setPosition((int) 0);
            // If GetString yields null for a NULL column, Java concatenation appends the text
            // "null", and that text becomes part of the hashed input.
            _element = _element+_cur.GetString("id");
            _element = _element+_cur.GetString("Address");
            _element = _element+_cur.GetString("Name");
            _element = _element+_cur.GetString("Province");
            // Lat, Lon, Zone and Section are read as doubles and formatted by NumberToString, so
            // the hashed text depends on that formatting and not on the raw column text.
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
        // Zones are distinct and sorted as text. The cursor is closed only inside the non-empty
        // branch.
        _s.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select Distinct(Zone) From tblStation Order By Zone")));
        if (_s.getRowCount()>0){
            for (_i = 0;_i<=_s.getRowCount()-1;_i++){
                _s.setPosition((int) _i);
                _l.Add((Object)(_s.GetString("Zone")));

            }
            _s.Close();

        }
        return _l;
    }
    /**
     * Zones are joined with " ، ". For zones A and B, the loop gives "A ، B ، ". trim gives "A ، B
     * ،", and dropping the last character leaves "A ، B ". With no rows, the result is "".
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
                _ret = _ret+_s.GetString("Zone")+" ، ";

            }
            // drop the trailing separator
            _ret = _ret.trim();
            // The check keeps a zone value that itself ends in other text from being cut when the
            // separator isn't last.
            if (_ret.endsWith("،")){
                _ret = _ret.substring((int) (0),(int) (_ret.length()-1));
            }
            _s.Close();

        }
        return _ret;
    }

}
