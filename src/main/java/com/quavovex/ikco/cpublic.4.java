package com.quavovex.ikco;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import com.rootsoft.bitmaplibrary.BitmapLibrary;

public class cpublic 
{
private static cpublic mostCurrent = new cpublic();

/**
 * One news row. Initialize resets every field to an empty or zero default.
 */
public static class _extradatastructure 
     {
        public long AddDate;
        public String Body;
        public boolean IsInitialized;
        public String Link;
        public String Title;
        public int id;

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
        }}

/**
 * One FAQ row with question Q, answer A and its group.
 */
public static class _faqstructure 
     {
        public String A;
        public long AddDate;
        public String Group;
        public boolean IsInitialized;
        public String Q;
        public int id;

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
        }}

/**
 * Holds a Shamsi year, month and day as numbers.
 */
public static class _shamsidate 
     {
        public boolean IsInitialized;
        public int iDay;
        public int iMonth;
        public int iYear;

public void Initialize()
    {
        IsInitialized = true;
        iYear = 0;
        iMonth = 0;
        iDay = 0;
    }
        @Override
        public String toString()
        {
            return BA.TypeToString(this, false);
        }}

/**
 * Returns cars of one tip keyed by id, queried in Priority order. A repeated id overwrites the
 * earlier entry. On any error the exception is recorded on the BA and the map built so far is
 * returned.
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
 * An empty province lists the cities of all agencies. Otherwise the province is passed as a bound
 * parameter. Query errors are not caught here.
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
    return cities;
}

/**
 * Loads compasson.png from the assets and returns it rotated by the given degrees.
 */
public static CanvasWrapper.BitmapWrapper _getcompassnorth(BA ba, float degrees) throws Exception {
    BitmapLibrary library = new BitmapLibrary();
    library.Initialize(ba.processBA != null ? ba.processBA : ba, "");
    CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
    return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(bitmap,
            library.rotateBitmap(Common.LoadBitmap(File.getDirAssets(), "compasson.png").getObject(), degrees));
}

/**
 * Returns the first settings row's DefaultDistance. It stays 2500 when there is no row or when an
 * error occurs before the read.
 */
public static int _getdefaultdistance(BA ba) throws Exception {
    int distance = 2500;
    try {
        // Opens the database here when it is not open yet, so this can be called before other
        // database use.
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

/**
 * Build.SERIAL is used when available. The android_id setting is used below API 9 or when the
 * serial reads "unknown" in any case.
 */
public static String _getdeviceid(BA ba) throws Exception {
    Reflection reflection = new Reflection();
    String deviceId;
    // Build.SERIAL exists from API level 9 on
    if ((int) BA.ObjectToNumber(reflection.GetStaticField("android.os.Build$VERSION", "SDK_INT")) < 9) {
        deviceId = Phone.GetSettings("android_id");
    } else {
        deviceId = BA.ObjectToString(reflection.GetStaticField("android.os.Build", "SERIAL"));
        if (deviceId.toLowerCase().equals("unknown")) {
            deviceId = Phone.GetSettings("android_id");
        }
    }
    return deviceId;
}

/**
 * Width / Scale gives dp, and 160 dp make one inch. For example, 1080x1920 at scale 3 gives 2.25 x
 * 4.0 in, a diagonal of about 4.59.
 */
public static float _getdevicephysicalsize(BA ba) throws Exception {
    LayoutValues values = Common.GetDeviceLayoutValues(ba);
    // diagonal in inches
    double heightSquared = Common.Power((double) values.Height / values.Scale / 160.0, 2.0);
    return (float) Common.Sqrt(Common.Power((double) values.Width / values.Scale / 160.0, 2.0) + heightSquared);
}

/**
 * Returns news of type 1 added within the last month, newest first, keyed by id. Rows titled
 * 'Deleted' are left out.
 */
public static Map _getextradata(BA ba) throws Exception {
    Map items = new Map();
    items.Initialize();
    try {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        SQL sql = main._sql1;
        cursor.setObject(sql.ExecQuery("Select * from tblNews Where Title <> 'Deleted' AND NewsType = 1 AND AddDate > "
                + BA.NumberToString(DateTime.Add(DateTime.getNow(), 0, -1, 0)) + " Order By AddDate Desc"));
        if (cursor.getRowCount() > 0) {
            int last = cursor.getRowCount() - 1;
            for (int row = 0; row <= last; row++) {
                cursor.setPosition(row);
                _extradatastructure item = new _extradatastructure();
                item.Initialize();
                item.id = cursor.GetInt("id");
                item.Title = cursor.GetString("Title");
                // Literal "\r\n" text stored in Body becomes real line breaks.
                item.Body = cursor.GetString("Body").replace("\\r\\n", "\n").replace("rn", "\n");
                item.Link = cursor.GetString("Link");
                item.AddDate = cursor.GetLong("AddDate");
                // skip items whose title is already in the map
                BA.IterableList existing = items.Values();
                int size = existing.getSize();
                boolean duplicate = false;
                // Titles compare without case. Rows arrive newest first, so the newest item of a
                // given title is the one kept.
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
 * An empty group returns FAQs of all groups. Rows whose answer is 'Deleted' are left out, and the
 * order is id descending.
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

public static List _getfaqgroups(BA ba) throws Exception {
    List groups = new List();
    groups.Initialize();
    SQL.CursorWrapper cursor = new SQL.CursorWrapper();
    cursor.setObject(main._sql1.ExecQuery("Select Distinct(FAQGroup) FROM tblFAQ Order By FAQGroup"));
    // Index 0 always holds this fixed entry, and database groups follow from index 1 in name
    // order.
    groups.Add("\u0647\u0645\u0647");
    if (cursor.getRowCount() > 0) {
        int last = cursor.getRowCount() - 1;
        for (int row = 0; row <= last; row++) {
            cursor.setPosition(row);
            groups.Add(cursor.GetString("FAQGroup"));
        }
    }
    return groups;
}

/**
 * Returns every FAQ row, including those marked 'Deleted', newest AddDate first.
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
 * Returns the first settings row's FastSearch value. It stays 1 when there is no row or on an
 * error before the read.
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
    // Cumulative day counts before each month of a common Gregorian year, for example 59 = 31 + 28
    // before March.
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
    // The same table for a leap year, one day more from March on.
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
    // Only the text before the first space is parsed, so a time part after the date is ignored.
    String[] parts = Regex.Split("[ ]", date);
    // This sets the DateTime format for the whole process and leaves it set to "yyyy-MM-dd" after
    // returning.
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
    // One more day lies between the previous spring start and January 1 when the previous
    // Gregorian year had a February 29.
    int winterOffset = _miladiisleap(ba, year - 1) ? 11 : 10;
    int shamsiDay;
    int shamsiMonth;
    int shamsiYear;
    // Day 79 is March 20 in a common year and March 19 in a leap year. Later days fall in the
    // Shamsi year that starts that spring.
    if (dayOfYear > 79) {
        int remaining = dayOfYear - 79;
        // Six months of 31 days cover remaining values 1..186. For example, 2023-03-21 gives
        // dayOfYear 80, remaining 1, so month 1, day 1, year 1402.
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
            // Months 7 to 12 have 30 days each, counted after the first 186 days.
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
        // Days up to the spring start belong to months 10 to 12 of the previous Shamsi year. The
        // 10 or 11 day offset depends on whether the previous Gregorian year was leap. For
        // example, January 1 after a common year gives 11, which is month 10, day 11.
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
    // Month and day are zero-padded to two digits, so 1402/1/1 becomes "1402/01/01".
    return yearText + "/" + (monthText.length() == 1 ? "0" + monthText : monthText) + "/"
            + (dayText.length() == 1 ? "0" + dayText : dayText);
}

// Alternative Gregorian to Shamsi conversion using leap-year cycles.
public static String _getfdate_(BA ba, String date, boolean flag) throws Exception {
    String[] parts = Regex.Split("[ ]", date);
    int[] monthStartDay = new int[12];
    int[] monthDayOffset = new int[12];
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
    // Gregorian leap rule: divisible by 4, except centuries not divisible by 400.
    if (Double.parseDouble(year) % 4.0 == 0.0) {
        gregorianLeap = BA.NumberToString(1);
    }
    if (Double.parseDouble(year) % 100.0 == 0.0 && Double.parseDouble(year) % 400.0 != 0.0) {
        gregorianLeap = BA.NumberToString(0);
    }
    String shamsiYear = BA.NumberToString(Double.parseDouble(year) - 622.0);
    // Position in a 33-year cycle. Cycle years divisible by 4 are treated as Shamsi leap years,
    // except position 32.
    String cycleYear = BA.NumberToString(Double.parseDouble(BA.NumberToString(Double.parseDouble(shamsiYear) - 22.0)) % 33.0);
    if (Double.parseDouble(cycleYear) % 4.0 == 0.0 && !cycleYear.equals(BA.NumberToString(32))) {
        shamsiLeap = BA.NumberToString(1);
    }
    int notShamsiLeap = Bit.Not((int) (Double.parseDouble(shamsiLeap) - 2.0));
    BA.NumberToString(notShamsiLeap + Bit.Not((int) (Double.parseDouble(gregorianLeap) - 2.0)) * 2);
    double shamsiLeapTerm = (Double.parseDouble(shamsiLeap) - 2.0 + 1.0) * -1.0;
    // leapKind = 2*(1-gregorianLeap) + (1-shamsiLeap). That gives 0 when both are leap, 1 for
    // Gregorian only, 2 for Shamsi only and 3 for neither.
    String leapKind = BA.NumberToString((Double.parseDouble(gregorianLeap) - 2.0 + 1.0) * -1.0 * 2.0 + shamsiLeapTerm);
    String extraDay = BA.NumberToString(0);
    // The extra day is decided from leapKind 0 before it is folded into 3 below.
    if (leapKind.equals(BA.NumberToString(0)) && month.equals(BA.NumberToString(3))) {
        extraDay = BA.NumberToString(1);
    }
    if (leapKind.equals(BA.NumberToString(0))) {
        leapKind = BA.NumberToString(3);
    }
    // Maps the Gregorian month to the Shamsi month it starts in: January to 10, March to 12, April
    // to 1 (13 % 13 = 0, then +1), December to 9.
    String shamsiMonth = BA.NumberToString((9.0 + Double.parseDouble(month)) % 13.0);
    if (Double.parseDouble(shamsiMonth) < 10.0) {
        shamsiMonth = BA.NumberToString(Double.parseDouble(shamsiMonth) + 1.0);
    }
    BA.NumberToString(monthStartDay[(int) (Double.parseDouble(month) - 1.0)]);
    String splitDay = BA.NumberToString(Double.parseDouble(month) - 1.0);
    if (leapKind.equals(BA.NumberToString(1)) && Double.parseDouble(month) > 2.0) {
        splitDay = BA.NumberToString(Double.parseDouble(splitDay) - 1.0);
    }
    if (leapKind.equals(BA.NumberToString(2)) && Double.parseDouble(month) < 3.0) {
        splitDay = BA.NumberToString(Double.parseDouble(splitDay) - 1.0);
    }
    BA.NumberToString(monthDayOffset[(int) (Double.parseDouble(month) - 1.0)]);
    String dayOffset = BA.NumberToString(Double.parseDouble(month) - 1.0);
    if (leapKind.equals(BA.NumberToString(1)) && Double.parseDouble(month) > 2.0) {
        dayOffset = BA.NumberToString(Double.parseDouble(dayOffset) + 1.0);
    }
    if (leapKind.equals(BA.NumberToString(2)) && Double.parseDouble(month) < 4.0) {
        dayOffset = BA.NumberToString(Double.parseDouble(dayOffset) + 1.0);
    }
    String shamsiDay;
    String monthHalf;
    if (Double.parseDouble(day) > 0.0 && Double.parseDouble(day) <= Double.parseDouble(splitDay)) {
        double offsetDay = Double.parseDouble(dayOffset) + Double.parseDouble(day);
        shamsiDay = BA.NumberToString(Double.parseDouble(extraDay) + offsetDay - 1.0);
        monthHalf = BA.NumberToString(1);
    } else {
        // From the split day on, the date belongs to the following Shamsi month, and 13 wraps to
        // 1.
        shamsiDay = BA.NumberToString(Double.parseDouble(day) - Double.parseDouble(splitDay));
        String nextMonth = BA.NumberToString(Double.parseDouble(shamsiMonth) + 1.0);
        shamsiMonth = nextMonth.equals(BA.NumberToString(13)) ? BA.NumberToString(1) : nextMonth;
        monthHalf = BA.NumberToString(2);
    }
    // The Shamsi year advances past year - 622 for April onward and for the later part of March.
    return (month.equals(BA.NumberToString(3)) && monthHalf.equals(BA.NumberToString(2)) || Double.parseDouble(month) > 3.0
            ? BA.NumberToString(Double.parseDouble(shamsiYear) + 1.0) : shamsiYear) + "/"
            + (shamsiMonth.length() == 1 ? "0" + shamsiMonth : shamsiMonth)
            + "/" + (shamsiDay.length() == 1 ? "0" + shamsiDay : shamsiDay);
}
}
