/*
 * Calls cpublic's static subs directly with a null BA under Robolectric and checks their results:
 * the offline-map choice against a tile archive in external storage, Gregorian-to-Shamsi
 * conversion at month starts, and a duration shown as hours and minutes.
 */
package com.quavovex.ikco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import anywheresoftware.b4a.keywords.DateTime;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** cpublic's rules that no screen reaches yet: the offline map choice and the date arithmetic. */
@RunWith(RobolectricTestRunner.class)
public class CpublicTest {

    @Test
    public void offlineMapIsUsedOnlyWhenItsTileArchiveIsInstalled() throws Exception {
        assertFalse(cpublic._useofflinemap(null));
        File dir = new File(Environment.getExternalStorageDirectory(), "osmdroid");
        // mkdirs returns false when the folder already exists, so isDirectory accepts that case
        // too.
        assertTrue(dir.mkdirs() || dir.isDirectory());
        // createNewFile returning true proves the archive was absent before, so the true result on
        // the next line comes from this file alone.
        assertTrue(new File(dir, "offline_tile_cache_mapnik.zip").createNewFile());
        assertTrue(cpublic._useofflinemap(null));
    }

    @Test
    public void alternativeShamsiConversionSplitsMonthsOnTheirStartDays() throws Exception {
        assertEquals("1401/10/11", cpublic._getfdate_(null, "2023-01-01", false));
        assertEquals("1401/12/19", cpublic._getfdate_(null, "2023-03-10 08:00", false));
        // 2023-03-21 and 2023-09-23 both convert to day 01, so each month begins exactly on its
        // start day.
        assertEquals("1402/01/01", cpublic._getfdate_(null, "2023-03-21", false));
        assertEquals("1402/07/01", cpublic._getfdate_(null, "2023-09-23", false));
    }

    @Test
    public void hoursBetweenDatesCountWholeDays() throws Exception {
        long start = 1_700_000_000_000L;
        assertEquals("01:30", cpublic._hoursbetweentwodates(null, start, start + 90 * DateTime.TicksPerMinute));
        // 2 days, 2 hours and 5 minutes give 48 + 2 = 50 hours, so whole days are folded into the
        // hour count.
        assertEquals("50:05", cpublic._hoursbetweentwodates(null, start,
                start + 2 * DateTime.TicksPerDay + 2 * DateTime.TicksPerHour + 5 * DateTime.TicksPerMinute));
    }
}
