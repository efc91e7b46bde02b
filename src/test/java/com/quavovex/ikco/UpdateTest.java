/*
 * Checks the update screen end to end. It is opened from main's footer button 4, and a press on
 * _pnlupdate fetches data from the stub servers and writes it into main._sql1's tables. The press
 * also unzips pictures and agency files and shows a summary box. pressAndFinish is the common
 * step: the chain runs in the background, so it waits for the agency files to reappear and for no
 * UnZip thread to remain. rows and all read the tables back as single strings so whole columns
 * compare at once. Failure paths cut the network or send HTTP through a proxy on a closed port;
 * stopServers clears those JVM-wide proxy properties so later tests connect directly.
 */
package com.quavovex.ikco;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;

import stubserver.Servers;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Screen texts, compared as exact strings.
     */
    private static final String TITLE = "\u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc";
    private static final String LAST = "\u062a\u0627\u0631\u06cc\u062e \u0622\u062e\u0631\u06cc\u0646 \u0628\u0647 \u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 :";
    /**
     * The last-update line as shown before any update has been stored.
     */
    private static final String UNKNOWN = LAST + " \u0646\u0627\u0645\u0634\u062e\u0635";
    private static final String NO_NET = "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a.";
    private static final String UP_TO_DATE = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0628\u0647 \u0631\u0648\u0632 \u0645\u06cc \u0628\u0627\u0634\u062f.";
    private static final String IMAGES = "\u062a\u0635\u0648\u064a\u0631 \u062f\u0631\u064a\u0627\u0641\u062a \u0634\u062f";
    /**
     * The last files the chain unzips; pressAndFinish deletes them and waits for all four to come
     * back.
     */
    private static final String[] AGENTS_FILES = {"AgentsInfo.txt", "AgentsTelInfo.txt", "AgentsInfoDate.txt", "AgentsTelInfoDate.txt"};

    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
    }

    @After
    public void stopServers() {
        Servers.stop();
        // The proxy properties set by serverNotAnsweringClosesProgressBox apply to the whole JVM,
        // so they must not outlive that test.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void screenShowsTitleButtonUnknownDateAndBackFinishes() {
        update u = open();
        // TITLE appears twice, followed by the last-update line.
        assertEquals(List.of(TITLE, TITLE, UNKNOWN), AppHost.texts(u));
        // Child 1 of _pnlpage1 is the control that closes the screen.
        AppHost.click(u._pnlpage1.getObject().getChildAt(1));
        assertTrue(u.isFinishing());
    }

    @Test
    public void updateWritesRowsShowsCountsAndSecondPressIsUpToDate() {
        Servers.start();
        update u = open();
        String[] box = pressAndFinish(u);
        // the summary box: one line per count
        String count = " \u062b\u0628\u062a \u0634\u062f\u0647 : \u0665";
        // The first line of the summary box, then four count lines that all end in the same
        // suffix.
        assertEquals(List.of("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0647 \u0631\u0648\u0632 \u0634\u062f.",
                "\u062a\u0639\u062f\u0627\u062f \u062e\u0648\u062f\u0631\u0648" + count,
                "\u062a\u0639\u062f\u0627\u062f \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc" + count,
                "\u062a\u0639\u062f\u0627\u062f \u062e\u0628\u0631 \u062c\u062f\u06cc\u062f" + count,
                "\u062a\u0639\u062f\u0627\u062f \u067e\u0631\u0633\u0634 \u0648 \u067e\u0627\u0633\u062e \u062c\u062f\u06cc\u062f" + count),
                Arrays.asList(box[0].split("\n")));
        assertEquals("1,2", rows("id", "tblBrand"));
        // Each model is paired with its brand: 11 and 12 belong to brand 1, 21 and 22 to brand 2.
        assertEquals("11:1,12:1,21:2,22:2", rows("id || ':' || BrandID", "tblModel"));
        // each tip keeps its own priority; the "Deleted" tip 113 is not stored
        assertEquals("111:1,112:2,121:1,211:1,221:1", rows("id || ':' || Priority", "tblTip"));
        // Each car row points at a stored tip, in tip order.
        assertEquals("1:111,2:112,3:121,4:211,5:221", rows("id || ':' || TipID", "tblCar"));
        assertEquals("1,2,3,4,5", rows("id", "tblFAQ"));
        // Grouped by type: five news of type 1 and three of type 3.
        assertEquals("1:5,3:3", rows("NewsType || ':' || count(*)", "tblNews GROUP BY NewsType"));
        Calendar p = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        // The expected last-update time, three days back at 10:30 local time, converted to the
        // Persian calendar.
        p.setTimeInMillis(LocalDate.now().minusDays(3).atTime(10, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        // Written as year/month/day without zero padding; ICU counts months from 0, hence the + 1.
        assertEquals(LAST + "\n" + p.get(Calendar.YEAR) + "/" + (p.get(Calendar.MONTH) + 1) + "/" + p.get(Calendar.DAY_OF_MONTH), AppHost.texts(u).get(2));

        // again right away: nothing new (stored agencies are found by their Code), no box, no duplicates
        String before = all();
        box = pressAndFinish(u);
        // With nothing new, no box is shown and box[0] stays null.
        assertNull(box[0]);
        assertTrue(ShadowToast.showedToast(UP_TO_DATE));
        assertEquals(before, all());
    }

    @Test
    public void picturesAreUnzippedThenAgenciesAndPhonesStored() throws Exception {
        Servers.start();
        update u = open();
        pressAndFinish(u);
        // The stub attachments for car 1; each one must be copied unchanged into filesDir.
        Path car1 = Path.of("stubs/server/stubserver/data/attachments/1");
        for (String f : new String[] {"gallery_111_1.jpg", "car_m_11.jpg", "imgmanlogo_1.jpg", "pdf_1_11.pdf"})
            assertArrayEquals(f, Files.readAllBytes(car1.resolve(f)), Files.readAllBytes(new File(u.getFilesDir(), f).toPath()));
        // Pictures of a second tip are unzipped as well.
        assertTrue(new File(u.getFilesDir(), "gallery_112_1.jpg").exists());
        assertTrue(ShadowToast.showedToast(IMAGES));
        // the agents file updates 1035's address and adds 3040; phones are keyed by agency code and type
        assertEquals("1021,1035,1048,3012,3027,3040", rows("Code", "tblAgency"));
        assertEquals("تهران، خیابان انقلاب، پلاک 47",
                main._sql1.ExecQuerySingleResult("SELECT Address FROM tblAgency WHERE Code = '1035'"));
        // Sorted as whole strings; an agency with two numbers gives two entries.
        assertEquals("1021:021:44556677,1021:021:44556678,1035:021:66401234,1048:021:65201122,3012:031:32223344,"
                + "3012:031:32223345,3027:031:55441100,3040:031:42601234",
                rows("AgencyID || ':' || AreaCode || ':' || Tel", "tblAgencyTel"));
    }

    @Test
    public void withoutNetworkOnlyToasts() {
        Servers.start();
        update u = open();
        ConnectivityManager cm = (ConnectivityManager) u.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network, the press must stop before any download starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppHost.click(u._pnlupdate.getObject());
        // Gives any delayed work time to run, so nothing started later escapes the checks.
        AppHost.run(2000);
        assertEquals(NO_NET, ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // updateservice was never started, and no row was written.
        assertNull(updateservice.processBA);
        assertEquals("", rows("id", "tblCar"));
    }

    @Test
    public void serverNotAnsweringClosesProgressBox() throws Exception {
        int closed;
        // The port is free and then closed again, so connections to it are refused.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // Every HTTP request now goes to the closed port, so the update fails without the stub
        // servers.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(closed));
        update u = open();
        u._pnlupdate.getObject().performClick();
        // Read right after the click, while the progress box is still expected to be showing.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        assertTrue(AppHost.runUntil(() -> !progress.isShowing(), 10000));
        assertNull(ShadowToast.getTextOfLatestToast()); // no error text shown
        assertEquals("", rows("id", "tblCar"));
        // The failure leaves the screen open, and its close control still works.
        assertFalse(u.isFinishing());
        AppHost.click(u._pnlpage1.getObject().getChildAt(1));
        assertTrue(u.isFinishing());
    }

    /** main as the app starts, its footer button 4 tapped, update started as Android would. */
    private static update open() {
        AppHost.startMain(DialogInterface.BUTTON_NEGATIVE);
        AppHost.click(main.mostCurrent._imgfooterbutton4.getObject());
        return AppHost.follow(update.class);
    }

    /**
     * Presses Update, answers the summary box (if one comes) and runs until the whole chain (data,
     * pictures, agencies) is done: the agents' files unzipped again, no unzip running. Returns the box's message.
     */
    private static String[] pressAndFinish(update u) {
        // Deleted so that their return marks the end of this press, not of an earlier one.
        for (String f : AGENTS_FILES)
            new File(u.getFilesDir(), f).delete();
        // Set up before the click because the box appears once the background chain reaches it.
        String[] box = AppHost.answerNextBox(DialogInterface.BUTTON_POSITIVE);
        AppHost.click(u._pnlupdate.getObject());
        // Waits for up to 20 seconds for both conditions: all four files back and no UnZip thread
        // left.
        assertTrue(AppHost.runUntil(() -> Arrays.stream(AGENTS_FILES).allMatch(f -> new File(u.getFilesDir(), f).exists())
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("UnZip-")), 20000));
        // An extra second for the work that still follows the last unzip.
        AppHost.run(1000);
        return box;
    }

    /** The values of column in from's rows, in order, comma separated. */
    private static String rows(String column, String from) {
        // Sorted in the subquery by the selected expression, then joined with commas: rows("id",
        // "tblBrand") gives "1,2".
        String r = main._sql1.ExecQuerySingleResult("SELECT group_concat(c) FROM (SELECT " + column + " AS c FROM " + from + " ORDER BY 1)");
        // With no rows, group_concat gives null, which is returned as an empty string.
        return r == null ? "" : r;
    }

    private static String all() {
        // One line per table with its row count; any row added or removed changes the string.
        StringBuilder b = new StringBuilder();
        for (String t : new String[] {"tblBrand", "tblModel", "tblTip", "tblCar", "tblAgency", "tblAgencyTel", "tblFAQ", "tblNews"})
            b.append(t).append(' ').append(main._sql1.ExecQuerySingleResult("SELECT count(*) FROM " + t)).append('\n');
        return b.toString();
    }
}
