// Stand-in for the B4A runtime (outside code): the DateTime keyword. Ticks are milliseconds since the
// epoch; dates are read and split in the default time zone.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Parsing and date parts only; B4A's DateTime also formats ticks (Date, Time) and has GetDayOfWeek
 * and SetTimeZone.
 */
public class DateTime {
    public static final long TicksPerSecond = 1000L;
    public static final long TicksPerMinute = 60 * TicksPerSecond;
    public static final long TicksPerHour = 60 * TicksPerMinute;
    public static final long TicksPerDay = 24 * TicksPerHour;

    private static String dateFormat = "MM/dd/yyyy";
    private static String timeFormat = "HH:mm:ss";

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void setDateFormat(String pattern) {
        dateFormat = pattern;
    }

    public static void setTimeFormat(String pattern) {
        timeFormat = pattern;
    }

    /** Parses a date written in the DateFormat. */
    public static long DateParse(String date) throws ParseException {
        return new SimpleDateFormat(dateFormat, Locale.US).parse(date).getTime();
    }

    /** The day of the date (DateFormat) at the time of day of the time (TimeFormat). */
    public static long DateTimeParse(String date, String time) throws ParseException {
        Calendar day = calendar(DateParse(date));
        Calendar tod = calendar(new SimpleDateFormat(timeFormat, Locale.US).parse(time).getTime());
        day.set(Calendar.HOUR_OF_DAY, tod.get(Calendar.HOUR_OF_DAY));
        day.set(Calendar.MINUTE, tod.get(Calendar.MINUTE));
        day.set(Calendar.SECOND, tod.get(Calendar.SECOND));
        day.set(Calendar.MILLISECOND, tod.get(Calendar.MILLISECOND));
        return day.getTimeInMillis();
    }

    /** Adds whole years, months and days (calendar arithmetic, so the time of day is kept). */
    public static long Add(long ticks, int years, int months, int days) {
        Calendar c = calendar(ticks);
        c.add(Calendar.YEAR, years);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    public static int GetYear(long ticks) {
        return calendar(ticks).get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public static int GetMonth(long ticks) {
        return calendar(ticks).get(Calendar.MONTH) + 1;
    }

    public static int GetDayOfMonth(long ticks) {
        return calendar(ticks).get(Calendar.DAY_OF_MONTH);
    }

    public static int GetDayOfYear(long ticks) {
        return calendar(ticks).get(Calendar.DAY_OF_YEAR);
    }

    public static int GetHour(long ticks) {
        return calendar(ticks).get(Calendar.HOUR_OF_DAY);
    }

    public static int GetMinute(long ticks) {
        return calendar(ticks).get(Calendar.MINUTE);
    }

    public static int GetSecond(long ticks) {
        return calendar(ticks).get(Calendar.SECOND);
    }

    private static Calendar calendar(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c;
    }
}
