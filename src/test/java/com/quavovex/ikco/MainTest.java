/*
 * Drives the main activity under Robolectric through AppHost, which starts a fresh app process,
 * answers the next message box ahead of time and advances app time. Each test grants permissions,
 * starts main with a chosen answer and runs the clock past the splash, then checks the view tree,
 * the intents started, the SQLite tables and the toasts. The page, nav and footer helpers map a
 * 1-based index to one of main's five panels or image buttons so that tests can loop over k. goTo
 * relies on a nav click making its page visible before one of that page's children is tapped.
 */
package com.quavovex.ikco;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * The Robolectric application, used to grant or deny permissions and to read the activities
     * main starts.
     */
    private Application app;
    /**
     * Filled by AppHost.answerNextBox: box[0] holds the text of the box that was answered, and it
     * stays null when no box appeared (see the second start in the first-run test).
     */
    private String[] box;
    /**
     * Kept after start so that a test can drive the lifecycle (pause, stop, restart, resume) of
     * the same activity.
     */
    private ActivityController<main> controller;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a new process; the first-run test calls this again mid-test so
        // that a start sees the files left behind but not the earlier process.
        AppHost.newProcess();
        app = RuntimeEnvironment.getApplication();
        // With these granted, main passes its permission step; the denied-permission test
        // overrides one of them before start.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Starts main as Android does; the next box gets answer; runs ms of app time. */
    private main start(int answer, long ms) {
        // The answer is registered before setup because the box can appear while start-up timers
        // run inside AppHost.run.
        box = AppHost.answerNextBox(answer);
        controller = Robolectric.buildActivity(main.class).setup();
        // setup only runs the lifecycle callbacks; the splash animation and timers move only when
        // app time is advanced.
        AppHost.run(ms);
        return controller.get();
    }

    private void assertStarted(Class<?> cls) {
        // getNextStartedActivity consumes the intent, so consecutive calls check consecutive
        // starts; a missing start is compared as a null name so that the failure shows the
        // expected class.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), i == null ? null : i.getComponent().getClassName());
    }

    /**
     * k is 1-based; any k outside 1..5 throws ArrayIndexOutOfBoundsException.
     */
    private static ViewGroup page(main m, int k) {
        return new ViewGroup[] {m._pnlnav1.getObject(), m._pnlnav2.getObject(), m._pnlnav3.getObject(),
                m._pnlnav4.getObject(), m._pnlnav5.getObject()}[k - 1];
    }

    private static ImageView nav(main m, int k) {
        return new ImageView[] {m._imgnavbutton1.getObject(), m._imgnavbutton2.getObject(),
                m._imgnavbutton3.getObject(), m._imgnavbutton4.getObject(), m._imgnavbutton5.getObject()}[k - 1];
    }

    private static ImageView footer(main m, int k) {
        return new ImageView[] {m._imgfooterbutton1.getObject(), m._imgfooterbutton2.getObject(),
                m._imgfooterbutton3.getObject(), m._imgfooterbutton4.getObject(), m._imgfooterbutton5.getObject()}[k - 1];
    }

    /** Selects page k and taps its arrow (child 0) or its logo (child 2). */
    private static void goTo(main m, int k, int child) {
        // The nav click makes page k the only visible page, so its child can then be tapped.
        AppHost.click(nav(m, k));
        AppHost.click(page(m, k).getChildAt(child));
    }

    @Test
    public void firstStartCopiesDatabaseShowsSplashThenBuildsMainScreen() {
        // Only 500 ms is run, yet the check below expects at least 4000 ms on the clock, which
        // shows the animation frames advancing it.
        long t0 = SystemClock.uptimeMillis();
        main m = start(BUTTON_NEGATIVE, 500); // the light's frames move the clock on with them
        // The first start leaves the copied database in the files folder under this name.
        assertTrue(new File(m.getFilesDir(), "dbikco.jpg").isFile());
        assertTrue(main._sql1.IsInitialized());
        assertEquals(2, m.layout.getChildCount()); // splash image and logo
        Animation light = m._imgsplashlight.getObject().getAnimation();
        assertTrue(light instanceof TranslateAnimation);
        assertEquals(4000, light.getDuration());
        assertTrue(light.hasEnded() && SystemClock.uptimeMillis() - t0 >= 4000);

        // After the light animation ends, one more second is needed for the main screen to replace
        // the splash.
        AppHost.run(1000); // tSplash ticks 1 s after the light animation ended
        assertFalse(m.isFinishing()); // all permissions granted: the screen stays
        ViewGroup root = m.layout;
        assertEquals(5, root.getChildCount()); // header, banner, centre, navigation strip, footer
        assertTrue(((ImageView) root.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) root.getChildAt(1)).getDrawable() instanceof BitmapDrawable);
        ViewGroup center = (ViewGroup) root.getChildAt(2);
        assertEquals(5, center.getChildCount());
        for (int k = 1; k <= 5; k++) {
            // Only page 1 is visible right after start-up; the other four wait hidden in the same
            // centre panel.
            assertEquals(k == 1, page(m, k).getVisibility() == View.VISIBLE);
            assertSame(center, page(m, k).getParent());
        }
        ViewGroup strip = (ViewGroup) root.getChildAt(3);
        assertEquals(5, strip.getChildCount());
        ViewGroup foot = (ViewGroup) root.getChildAt(4);
        assertEquals(9, foot.getChildCount()); // 5 buttons and 4 separators between them
        for (int k = 1; k <= 5; k++) {
            assertSame(strip, nav(m, k).getParent());
            assertSame(foot, footer(m, k).getParent());
        }
        assertTrue(AppHost.texts(m).contains("محصولات")); // page 1 title: products
    }

    @Test
    public void homeDuringTheSplashThenBackBuildsTheMainScreen() {
        main m = start(BUTTON_NEGATIVE, 500); // the light has ended, tSplash is running
        // While main is stopped, 3000 ms is run, longer than the 1 s splash delay, to show that
        // the switch waits for the activity to come back.
        controller.pause().stop(); // Home
        AppHost.run(3000);
        assertEquals(2, m.layout.getChildCount()); // still the splash
        controller.restart().start().resume();
        // After resuming, 1500 ms is enough for the main screen to be built.
        AppHost.run(1500);
        assertEquals(5, m.layout.getChildCount()); // header, banner, centre, navigation strip, footer
    }

    @Test
    public void deniedPermissionShowsToastAndFinishes() {
        // Only one permission is denied, which is enough to end the app; 6000 ms gets past the
        // splash to the request.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main m = start(BUTTON_NEGATIVE, 6000);
        ShadowActivity.PermissionsRequest asked = shadowOf(m).getLastRequestedPermission();
        // The denied permission is the first one main asks for, at index 0 of the request.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        assertFalse(m.isFinishing());
        controller.pause(); // the permission dialog covers main
        m.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        AppHost.run(100);
        assertFalse(m.isFinishing()); // the answer waits until main is back
        controller.resume();
        AppHost.run(100);
        assertEquals("No permission!", ShadowToast.getTextOfLatestToast());
        assertTrue(m.isFinishing());
        assertFalse(new File(m.getFilesDir(), "firstrun.txt").exists()); // first-run step not reached
    }

    @Test
    public void firstRunAsksOnceAndYesClearsAgenciesAndOpensUpdate() throws Exception {
        main m = start(BUTTON_NEGATIVE, 6000);
        assertTrue(box[0], box[0].startsWith("کاربر گرامی")); // "Dear user, ... update?"
        assertNull(shadowOf(app).getNextStartedActivity()); // No: nothing more
        File marker = new File(m.getFilesDir(), "firstrun.txt");
        assertTrue(marker.exists());
        // An agency and a phone row for agency 7 are stored so that a later Yes has something to
        // clear; each add must return an empty string.
        cpublic._agencystructure a = new cpublic._agencystructure();
        a.Initialize();
        a.ID = 7;
        a.Code = "A7";
        assertEquals("", cpublic._addagency(main.processBA, a));
        cpublic._agencytelstructure t = new cpublic._agencytelstructure();
        t.Initialize();
        t.AgencyID = 7;
        assertEquals("", cpublic._addagencytel(main.processBA, t));

        // The marker survives newProcess, so this start shows no box at all, even with Yes preset.
        AppHost.newProcess(); // the next start does not ask
        start(BUTTON_POSITIVE, 6000);
        assertNull(box[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
        // The agency row added in the first process is still there because no question was asked.
        assertEquals("1", main._sql1.ExecQuerySingleResult("Select Count(*) From tblAgency"));

        // Deleting the marker brings the question back, and Yes this time empties both agency
        // tables before update opens.
        assertTrue(marker.delete()); // without the marker it asks again; Yes empties the agencies
        AppHost.newProcess();
        start(BUTTON_POSITIVE, 6000);
        assertTrue(box[0].startsWith("کاربر گرامی"));
        assertEquals("0", main._sql1.ExecQuerySingleResult("Select Count(*) From tblAgency"));
        assertEquals("0", main._sql1.ExecQuerySingleResult("Select Count(*) From tblAgencyTel"));
        assertStarted(update.class);
    }

    @Test
    public void navButtonHighlightsItselfAndShowsOnlyItsPage() {
        main m = start(BUTTON_NEGATIVE, 6000);
        // The order is not sequential, so every click must also clear the highlight left by any
        // earlier button, not only by its neighbour.
        for (int k : new int[] {3, 5, 2, 4, 1}) {
            AppHost.click(nav(m, k));
            for (int j = 1; j <= 5; j++) {
                // The exact Bitmap instances are compared: button k must show its bitmap from
                // main._arrnavbuttonh, every other button its bitmap from main._arrnavbutton.
                assertSame((j == k ? main._arrnavbuttonh : main._arrnavbutton)[j - 1].getObject(),
                        ((BitmapDrawable) nav(m, j).getDrawable()).getBitmap());
                assertEquals(j == k, page(m, j).getVisibility() == View.VISIBLE);
            }
            // The navigation panel's background follows the selected page, taken from
            // main._arrnavheader at k-1.
            assertSame(main._arrnavheader[k - 1].getObject(),
                    ((BitmapDrawable) m._pnlnavigation.getObject().getBackground()).getBitmap());
        }
    }

    @Test
    public void goToWithEmptyCarTablesOffersTheUpdate() {
        main m = start(BUTTON_NEGATIVE, 6000);
        // No cars are stored, so goTo shows a box instead of opening a screen; Positive on it
        // starts update.
        String[] prompt = AppHost.answerNextBox(BUTTON_POSITIVE);
        goTo(m, 1, 0);
        assertTrue(prompt[0], prompt[0].startsWith("جهت استفاده از این بخش")); // "update the cars first"
        assertStarted(update.class);
        // Neutral on the same box leaves main without starting anything, checked on page 2's logo
        // this time.
        prompt = AppHost.answerNextBox(BUTTON_NEUTRAL); // cancel: stays here
        goTo(m, 2, 2);
        assertTrue(prompt[0].startsWith("جهت استفاده از این بخش"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void goToWithCarsOpensEachScreen() throws Exception {
        main m = start(BUTTON_NEGATIVE, 6000);
        // A minimal chain linked by ids: brand 1, model 2 of brand 1, tip 3 of model 2, car 4 of
        // tip 3.
        cpublic._brandstructure b = new cpublic._brandstructure();
        b.Initialize();
        b.id = 1;
        cpublic._modelstructure mo = new cpublic._modelstructure();
        mo.Initialize();
        mo.id = 2;
        mo.BrandID = 1;
        cpublic._tipstructure t = new cpublic._tipstructure();
        t.Initialize();
        t.id = 3;
        t.ModelID = 2;
        cpublic._carstructure c = new cpublic._carstructure();
        c.Initialize();
        c.id = 4;
        c.TipID = 3;
        // The four returned strings are concatenated, so the sum equals "" only if each add
        // returned an empty string.
        assertEquals("", cpublic._addbrand(main.processBA, b) + cpublic._addmodel(main.processBA, mo)
                + cpublic._addtip(main.processBA, t) + cpublic._addcar(main.processBA, c));
        Class<?>[] targets = {carinfo.class, mycar.class, mylocation.class, sales.class, agents.class};
        for (int k = 1; k <= 5; k++) {
            // Odd pages are tapped on the arrow (child 0) and even pages on the logo (child 2), so
            // both targets are shown to lead to the same screen.
            goTo(m, k, k % 2 == 0 ? 2 : 0);
            assertStarted(targets[k - 1]);
        }
    }

    @Test
    public void footerButtonsOpenTheirScreens() {
        main m = start(BUTTON_NEGATIVE, 6000);
        Class<?>[] targets = {extradata.class, othercompanies.class, contactus.class, update.class, faq.class};
        for (int k = 1; k <= 5; k++) {
            AppHost.click(footer(m, k));
            assertStarted(targets[k - 1]);
        }
    }

    @Test
    public void unreadableDatabaseShowsErrorAndFinishes() throws Exception {
        // The unreadable file is written before start, and the expected error shows that main
        // opens this existing file rather than copying a new one over it.
        File db = new File(app.getFilesDir(), "dbikco.jpg");
        db.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(db)) {
            out.write("not a database, just some text that SQLite cannot read as one".repeat(40).getBytes());
        }
        // Positive answers the error box; 500 ms is enough for the error to appear and main to
        // finish.
        main m = start(BUTTON_POSITIVE, 500);
        assertEquals("خطا در دسترسی به دیتابیس", box[0]); // "error accessing the database"
        assertTrue(m.isFinishing());
    }

    @Test
    public void otherCompaniesAndContactUsOpenAndBackArrowCloses() {
        main m = start(BUTTON_NEGATIVE, 6000);
        // Each row holds a footer index, the activity it must start, and a title that activity
        // must show.
        Object[][] pages = {{2, othercompanies.class, "شرکت های دیگر"}, {3, contactus.class, "تماس با ما"}};
        for (Object[] p : pages) {
            AppHost.click(footer(m, (Integer) p[0]));
            @SuppressWarnings("unchecked")
            Activity a = AppHost.follow((Class<? extends Activity>) p[1]);
            assertTrue(AppHost.texts(a).contains(p[2]));
            // The content frame's first child is the activity's root panel, whose first child is
            // the header panel.
            ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
            AppHost.click(((ViewGroup) root.getChildAt(0)).getChildAt(1)); // the header's back arrow
            assertTrue(a.isFinishing());
        }
    }
}
