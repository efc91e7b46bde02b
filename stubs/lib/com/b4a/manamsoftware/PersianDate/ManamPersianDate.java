// Stand-in for ManamSoft's PersianDate library (outside code): Gregorian <-> Persian (Jalali, Solar
// Hijri) conversion, computed with the 33-year leap-cycle breaks; results are "year/month/day" with
// no zero padding (mycar splits PersianToGregorian's result on "/" and pads it itself).
package com.b4a.manamsoftware.PersianDate;

import java.time.LocalDate;

public class ManamPersianDate {
    /** Persian years at which the leap pattern restarts. */
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097,
            2192, 2262, 2324, 2394, 2456, 3178};

    public String GregorianToPersian(int year, int month, int day) {
        long epochDay = LocalDate.of(year, month, day).toEpochDay();
        int py = year - 621;
        long nowruz = nowruz(py);
        if (epochDay < nowruz) {
            py--;
            nowruz = nowruz(py);
        }
        int k = (int) (epochDay - nowruz);
        int pm, pd;
        if (k < 186) {
            pm = 1 + k / 31;
            pd = 1 + k % 31;
        } else {
            k -= 186;
            pm = 7 + k / 30;
            pd = 1 + k % 30;
        }
        return py + "/" + pm + "/" + pd;
    }

    /** Throws IllegalArgumentException for a day that does not exist in the Persian calendar. */
    public String PersianToGregorian(int year, int month, int day) {
        int length = month <= 6 ? 31 : month <= 11 ? 30 : leap(year) ? 30 : 29;
        if (month < 1 || month > 12 || day < 1 || day > length)
            throw new IllegalArgumentException("Invalid Persian date: " + year + "/" + month + "/" + day);
        long epochDay = nowruz(year) + (month <= 7 ? (month - 1) * 31 : 186 + (month - 7) * 30) + day - 1;
        LocalDate g = LocalDate.ofEpochDay(epochDay);
        return g.getYear() + "/" + g.getMonthValue() + "/" + g.getDayOfMonth();
    }

    /** Epoch day of 1 Farvardin of Persian year py. */
    private static long nowruz(int py) {
        return LocalDate.of(py + 621, 3, marchDay(py)).toEpochDay();
    }

    private static boolean leap(int py) {
        return nowruz(py + 1) - nowruz(py) == 366;
    }

    /** The day of March (Gregorian year py + 621) on which Persian year py begins. */
    private static int marchDay(int py) {
        if (py < BREAKS[0] || py >= BREAKS[BREAKS.length - 1])
            throw new IllegalArgumentException("Persian year out of range: " + py);
        int gy = py + 621;
        int leapP = -14;
        int jp = BREAKS[0];
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (py < jm)
                break;
            leapP += jump / 33 * 8 + jump % 33 / 4;
            jp = jm;
        }
        int n = py - jp;
        leapP += n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4)
            leapP++;
        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        return 20 + leapP - leapG;
    }
}
