/*
 * Drives the news, sales and question screens through Robolectric. Each test seeds rows with
 * cpublic's add methods, taps a footer or nav button on main, then checks the texts the opened
 * activity shows, in order, on its list page and its detail page. Tapping a row moves the
 * activity's _pager to page 1. The back key or the back arrow returns it to page 0, and a second
 * back finishes the activity. A plain link starts an ACTION_VIEW intent. A PDF link is downloaded
 * from the stub servers, and a later tap opens the cached copy through a chooser.
 */
package com.quavovex.ikco;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000). News placed 1 or 2 days back is expected in
     * the news list, and news placed 40 days back is not.
     */
    private static final long DAY = 86400000L;
    /**
     * Label of the first tab; tapping it brings back every question.
     */
    private static final String ALL = "همه";
    /**
     * Label of the row that follows a news item's body and opens its link.
     */
    private static final String LINK = "لینک خبر";
    /**
     * Toast text that marks a finished download; the download tests poll for it.
     */
    private static final String DOWNLOADED = "دریافت فایل با موفقیت انجام شد.";
    /**
     * Toast text expected when a list has no item to show.
     */
    private static final String NONE = "درحال حاضر هیچ خبری برای نمایش وجود ندارد.";
    /**
     * Started anew for every test; its footer and nav buttons open the screens under test.
     */
    private main m;

    @Before
    public void start() throws Exception {
        AppHost.newProcess();
        // BUTTON_NEGATIVE answers main's start-up box and keeps main on screen; PushTest passes
        // BUTTON_POSITIVE and then follows into update.
        m = AppHost.startMain(DialogInterface.BUTTON_NEGATIVE);
    }

    /**
     * Runs after every test, including tests that never started the servers, so a test that fails
     * part-way still frees them.
     */
    @After
    public void stopServers() {
        stubserver.Servers.stop();
    }

    @Test
    public void faqTabsListQuestionsAndShowOne() throws Exception {
        // Three questions in two groups, one day apart, so newest-first order is 3, 2, 1.
        addFaq(1, "Q one", "A one", "Engine", date(2023, 6, 15));
        addFaq(2, "Q two", "A two", "Body", date(2023, 6, 16));
        addFaq(3, "Q three", "A three", "Engine", date(2023, 6, 17));
        AppHost.click(m._imgfooterbutton5.getObject());
        faq a = AppHost.follow(faq.class);
        List<TextView> tabs = tabs();
        // One tab per distinct group after the all-questions tab. Body comes before Engine
        // although Engine was added first, so the expected order is alphabetical and the duplicate
        // Engine collapses into one tab.
        assertEquals(List.of(ALL, "Body", "Engine"), tabs.stream().map(t -> t.getText().toString()).toList());
        assertOrder(AppHost.texts(a), "Q three", "Q two", "Q one");

        // Index 2 is the Engine tab. The selected tab turns rgb(33, 147, 205) and the others stay
        // black.
        AppHost.click(tabs.get(2));
        assertEquals(Color.rgb(33, 147, 205), tabs.get(2).getCurrentTextColor());
        assertEquals(Color.BLACK, tabs.get(0).getCurrentTextColor());
        List<String> shown = AppHost.texts(a);
        assertOrder(shown, "Q three", "Q one");
        assertFalse(shown.contains("Q two"));

        // Opens the detail page, which shows question, group, date and answer in that order.
        tapRow(a, "Q one");
        assertEquals(1, a._pager.getCurrentPage());
        // The expected date is Q one's AddDate, 15 June 2023, in the Persian calendar with
        // Arabic-Indic digits.
        assertOrder(AppHost.texts(a), "Q one", "Engine", "١٤٠٢/٠٣/٢٥", "A one");
        // The back key returns to the list without finishing the activity.
        back(a);
        assertEquals(0, a._pager.getCurrentPage());
        AppHost.click(tabs.get(0));
        assertOrder(AppHost.texts(a), "Q three", "Q two", "Q one");
        tapRow(a, "Q two");
        // The back arrow behaves like the back key: on the detail page it returns to the list, and
        // on the list (the next tap) it finishes the activity.
        AppHost.click(backArrow(a));
        assertEquals(0, a._pager.getCurrentPage());
        AppHost.click(backArrow(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void extradataListsLastMonthsNewsAndShowsOne() throws Exception {
        // Dates are relative to now, so each item stays inside or outside the listed period
        // whatever day the test runs.
        long now = System.currentTimeMillis();
        addNews("Older news", "Body b", "", 1, now - 2 * DAY);
        addNews("Newest news", "Body a", "http://www.carmaker.example/page", 1, now - DAY);
        addNews("Stale news", "Body c", "", 1, now - 40 * DAY);
        // Type 3 belongs to the sales screen, so extradata must leave it out even though it is
        // recent.
        addNews("A sale", "Body d", "", 3, now - DAY);
        AppHost.click(m._imgfooterbutton1.getObject());
        extradata a = AppHost.follow(extradata.class);
        List<String> list = AppHost.texts(a);
        // persianDate takes whichever date is shown first, so the check does not depend on today's
        // date; the newest item comes first.
        assertOrder(list, "Newest news", persianDate(list, 0), "Older news");
        assertFalse(list.contains("Stale news") || list.contains("A sale"));

        tapRow(a, "Newest news");
        assertEquals(1, a._pager.getCurrentPage());
        List<String> shown = AppHost.texts(a);
        assertOrder(shown, "Newest news", persianDate(shown, 0), "Body a", LINK);
        // A link that is not a PDF starts ACTION_VIEW with the URL unchanged.
        AppHost.click(AppHost.find(a, LINK));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.carmaker.example/page", view.getDataString());
        back(a);
        assertEquals(0, a._pager.getCurrentPage());
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void extradataPdfLinkOfflineThenDownloadedThenOpened() throws Exception {
        // The stub servers answer the PDF URL with the file of the same name under
        // stubs/server/stubserver/data/files.
        stubserver.Servers.start();
        addNews("Brochure", "Body", "http://files.carmaker.example/docs/news_brochure.pdf", 1, System.currentTimeMillis());
        AppHost.click(m._imgfooterbutton1.getObject());
        extradata a = AppHost.follow(extradata.class);
        tapRow(a, "Brochure");
        // The expected cache location: a folder on external storage, with the file named after the
        // URL's last path segment.
        java.io.File cached = new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                "IKCO-Cache/news_brochure.pdf");

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline tap.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        AppHost.click(AppHost.find(a, LINK));
        assertEquals("برای دریافت این ویدئو باید به اینترنت متصل باشید.", ShadowToast.getTextOfLatestToast());
        // Offline, the tap only toasts, and downloaderservice is never started.
        assertNull(downloaderservice.processBA);

        shadowOf(cm).setActiveNetworkInfo(online);
        AppHost.click(AppHost.find(a, LINK));
        // The download runs in the background; runUntil polls for up to 10 seconds until the
        // DOWNLOADED toast appears.
        assertTrue(AppHost.runUntil(() -> DOWNLOADED.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertArrayEquals(java.nio.file.Files.readAllBytes(java.nio.file.Path.of(
                "stubs/server/stubserver/data/files/news_brochure.pdf")), java.nio.file.Files.readAllBytes(cached.toPath()));
        assertTrue(utils._isinitialized);

        // With the file now cached, the third tap skips the download and opens the local copy
        // through a chooser.
        AppHost.click(AppHost.find(a, LINK));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("file://" + cached.getPath(), view.getDataString());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void salesListsSalesNewsAndShowsOne() throws Exception {
        long now = System.currentTimeMillis();
        // Sales lists a type 3 item from 40 days back, unlike the news screen, which drops items
        // of that age.
        addNews("Old programme", "Body b", "", 3, now - 40 * DAY);
        addNews("New programme", "Body a", "http://www.carmaker.example/sale/news_brochure.pdf", 3, now - DAY);
        addNews("Other news", "Body c", "", 1, now);
        // Started after seeding because only the PDF link download in this test needs the servers.
        stubserver.Servers.start();
        openSales();
        sales a = AppHost.follow(sales.class);
        List<String> list = AppHost.texts(a);
        assertOrder(list, "New programme", persianDate(list, 0), "Old programme");
        assertFalse(list.contains("Other news"));

        tapRow(a, "New programme");
        List<String> shown = AppHost.texts(a);
        assertOrder(shown, "New programme", persianDate(shown, 0), "Body a", LINK);
        AppHost.click(AppHost.find(a, LINK));
        assertTrue(AppHost.runUntil(() -> DOWNLOADED.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The back arrow leaves the detail page, and then the back key finishes the activity.
        AppHost.click(backArrow(a));
        assertEquals(0, a._pager.getCurrentPage());
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void noNewsShowsToast() throws Exception {
        // Only a stale type 1 item exists, so both screens have nothing to list.
        addNews("Stale news", "Body", "", 1, System.currentTimeMillis() - 40 * DAY);
        AppHost.click(m._imgfooterbutton1.getObject());
        AppHost.follow(extradata.class);
        assertEquals(NONE, ShadowToast.getTextOfLatestToast());
        // Clears the toast left by extradata, so the next check sees only the one from sales.
        ShadowToast.reset();
        openSales();
        AppHost.follow(sales.class);
        assertEquals(NONE, ShadowToast.getTextOfLatestToast());
    }

    private static void addFaq(int id, String q, String a, String group, long date) throws Exception {
        cpublic._faqstructure f = new cpublic._faqstructure();
        f.Initialize();
        f.id = id;
        f.Q = q;
        f.A = a;
        f.Group = group;
        f.AddDate = date;
        // Any result other than the empty one fails the test and shows what _addfaq returned.
        assertEquals("", cpublic._addfaq(main.processBA, f));
    }

    private static void addNews(String title, String body, String link, int type, long date) throws Exception {
        cpublic._newsstructure n = new cpublic._newsstructure();
        n.Initialize();
        n.Title = title;
        n.Body = body;
        n.Link = link;
        n.NewsType = type;
        n.AddDate = date;
        // Fails the test, with the returned text, if _addnews gives anything but an empty result.
        assertEquals("", cpublic._addnews(main.processBA, n));
    }

    /**
     * Local time at noon on the given day, with the month counted from 1: date(2023, 6, 15) gives
     * 15 June 2023 12:00. clear() drops the current time of day, and noon keeps a shift of a few
     * hours on the same calendar day.
     */
    private static long date(int y, int mo, int d) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(y, mo - 1, d, 12, 0);
        return c.getTimeInMillis();
    }

    /** The n-th text shown that is a Persian date in Arabic-Indic digits. */
    private static String persianDate(List<String> texts, int n) {
        // Matches years 1400 to 1499 written as yyyy/mm/dd in Arabic-Indic digits. With fewer than
        // n + 1 matches the assertion fails and lists every text shown.
        List<String> dates = texts.stream().filter(t -> t.matches("١٤[٠-٩]{2}/[٠-٩]{2}/[٠-٩]{2}")).toList();
        assertTrue("no date shown in " + texts, dates.size() > n);
        return dates.get(n);
    }

    /**
     * Each expected text is searched only after the previous match. Other texts may sit in
     * between, and a repeated text needs a fresh occurrence. For [A, x, B] with A, B: A is found
     * at 0, so at = 0; B is found at 0 in [x, B]… index 1, so at = 2.
     */
    private static void assertOrder(List<String> texts, String... expected) {
        int at = -1;
        for (String e : expected) {
            int i = texts.subList(at + 1, texts.size()).indexOf(e);
            assertTrue(e + " not shown in order in " + texts, i >= 0);
            at += i + 1;
        }
    }

    private static List<TextView> tabs() {
        // The group tabs sit in the panel of the scrolling _hvgroups view. Only its TextView
        // children count as tabs, kept in view order.
        anywheresoftware.b4a.objects.PanelWrapper strip = faq.mostCurrent._hvgroups.getPanel();
        List<TextView> tabs = new java.util.ArrayList<>();
        for (int i = 0; i < strip.getNumberOfViews(); i++)
            if (strip.GetView(i).getObject() instanceof TextView)
                tabs.add((TextView) strip.GetView(i).getObject());
        return tabs;
    }

    /** Main's fourth nav button, then the arrow on the panel it opens. */
    private void openSales() {
        AppHost.click(m._imgnavbutton4.getObject());
        // The arrow is the first visible clickable ImageView found inside the opened _pnlnav4.
        AppHost.click(tappableImage(m._pnlnav4.getObject()));
    }

    /** The back arrow of the page shown. */
    private static View backArrow(Activity a) {
        // Searches the whole window depth-first, so the arrow must be the first visible clickable
        // ImageView in view order.
        return tappableImage(a.getWindow().getDecorView());
    }

    private static View tappableImage(View root) {
        // The one-element array carries the first match out of the recursion; it stays null when
        // nothing matches.
        View[] found = new View[1];
        find(root, found);
        return found[0];
    }

    private static void find(View v, View[] found) {
        // A hidden view's whole subtree is skipped, and once a match is set every remaining call
        // returns at once.
        if (found[0] != null || v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof android.widget.ImageView && v.hasOnClickListeners()) {
            found[0] = v;
            return;
        }
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                find(((android.view.ViewGroup) v).getChildAt(i), found);
    }

    /** A tap on a list row: its label isn't clickable, so the tap lands on the row. */
    private static void tapRow(Activity a, String text) {
        // The row is the label's parent view.
        AppHost.click((View) AppHost.find(a, text).getParent());
    }

    private static void back(Activity a) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Lets the work posted by the key run before the caller asserts on the page or on
        // isFinishing.
        AppHost.run(300);
    }
}
