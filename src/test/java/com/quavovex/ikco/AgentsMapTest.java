/*
 * Robolectric tests that drive the agents, map and mylocation screens the way a user reaches them
 * from main. Each test starts a new process, stores agencies and phones through cpublic in the
 * form the update job uses, and simulates a GPS position where needed. It then taps visible text
 * or tagged views and checks the shown texts, toasts, pager pages, dial intents, map markers,
 * routes and bounds, and database rows. The helpers at the end wrap AppHost calls. The routing
 * test starts the stub servers, and stopServers runs after every test.
 */
package com.quavovex.ikco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper.Marker;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgentsMapTest {
    /**
     * Screen labels and toast texts that the tests look up or compare. They must match the app's
     * strings character for character, or AppHost.find and the assertions miss.
     */
    private static final String NEARBY = "نمایندگی های نزدیک", BY_PROVINCE = "فهرست براساس استان",
            ALPHABETICAL = "فهرست الفبایی", SEARCH = "جستجو", ROUTING = "مسیریابی",
            GPS_OFF = "لطفاً گیرنده چی پی اس را روشن کنید.";

    @Before
    public void newProcess() throws Exception {
        // Every test begins in a fresh process, so stored agencies, saved places and static module
        // state from an earlier test do not carry over.
        AppHost.newProcess();
    }

    @After
    public void stopServers() {
        // Runs after every test, including those that never started the servers.
        stubserver.Servers.stop();
    }

    @Test
    public void nearbyNeedsAPositionAndListsTheClosestAgenciesFirst() throws Exception {
        main m = start();
        agency("1035", 35.72, 51.42, "Maryam Ahmadi", "Tehran", "Tehran");
        agency("1021", 35.704, 51.40, "Ali Rezaei", "Tehran", "Tehran");
        // 3001 lies about 1.8 degrees of latitude, roughly 200 km, north of the later position,
        // far enough that the nearby list is expected to leave it out.
        agency("3001", 37.5, 51.40, "Reza Karimi", "Mazandaran", "Sari");
        agents a = open(m, 5, agents.class);
        tap(a, NEARBY);
        // Before any position is simulated, tapping nearby only toasts, and the pager stays on
        // page 0.
        assertEquals(GPS_OFF, ShadowToast.getTextOfLatestToast());
        assertEquals(0, a._pager.getCurrentPage());

        position(35.70, 51.40);
        tap(a, NEARBY);
        // Distances worked out from 35.70, 51.40. 1021 is 0.004 degrees north, about 445 m by a
        // plain degree conversion and shown as 443 m. 1035 is 0.02 degrees north and 0.02 east,
        // about 2.2 km and 1.8 km, which gives 2.9 km to the northeast. The closest agency comes
        // first, and each name shows the last name before the first.
        assertEquals(List.of(NEARBY, "1021 - Rezaei Ali", "443 متربه سمت شمال", "1035 - Ahmadi Maryam",
                "2.9 كیلومتر به سمت شمال شرقی"), texts(a));

        backKey(a);
        // At 30, 60 every agency is hundreds of kilometres away, so the not-found toast is
        // expected instead of a list.
        position(30.0, 60.0);
        tap(a, NEARBY);
        assertEquals("در این نزدیکی نمایندگی پیدا نشد.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void provincesShowTheirCountsAndOpenTheirAgencies() throws Exception {
        main m = start();
        agency("1021", 35.7, 51.4, "Ali Rezaei", "Tehran", "Tehran");
        agency("1050", 35.6, 51.0, "Hossein Karimi", "Tehran", "Shahriar");
        agency("4001", 33.9, 51.4, "Reza Moradi", "Isfahan", "Kashan");
        agents a = open(m, 5, agents.class);
        tap(a, BY_PROVINCE);
        // Each province is followed by its agency count: Tehran holds 1021 and 1050, and Isfahan
        // holds only 4001.
        assertEquals(List.of("انتخاب استان", "Tehran", "2", "Isfahan", "1"), texts(a));
        tap(a, "Isfahan");
        assertEquals(List.of("Isfahan", "4001 - Moradi Reza"), texts(a));
    }

    @Test
    public void alphabeticalListsNamedAgenciesByLastName() throws Exception {
        main m = start();
        agency("1021", 35.7, 51.4, "Ali Rezaei", "Tehran", "Tehran");
        agency("4001", 33.9, 51.4, "Reza Moradi", "Isfahan", "Kashan");
        // The name " " gives 5001 empty first and last names, so it is expected to be missing from
        // the alphabetical list.
        agency("5001", 0, 0, " ", "Fars", "Shiraz");
        agency("1035", 35.7, 51.4, "Maryam Ahmadi", "Tehran", "Tehran");
        agents a = open(m, 5, agents.class);
        tap(a, ALPHABETICAL);
        // The list is sorted by last name (Ahmadi, Moradi, Rezaei), not by the order the agencies
        // were stored.
        assertEquals(List.of("فهرست نمایندگی ها", "1035 - Ahmadi Maryam", "4001 - Moradi Reza", "1021 - Rezaei Ali"),
                texts(a));
    }

    @Test
    public void searchFollowsProvinceAndCityAndFiltersByCode() throws Exception {
        main m = start();
        agency("1021", 35.7, 51.4, "Ali Rezaei", "Tehran", "Tehran");
        agency("1050", 35.6, 51.0, "Hossein Karimi", "Tehran", "Shahriar");
        agency("4001", 33.9, 51.4, "Reza Moradi", "Isfahan", "Kashan");
        agents a = open(m, 5, agents.class);
        tap(a, SEARCH);
        assertEquals(List.of("Tehran", "Isfahan"), items(a._spstate.getObject()));
        // The city spinner starts out holding the cities of the first province.
        assertEquals(List.of("Tehran", "Shahriar"), items(a._spcity.getObject()));
        a._spstate.getObject().setSelection(1);
        // The province change reaches the city spinner through the main loop, so 500 ms pass
        // before the cities are read again.
        AppHost.run(500);
        assertEquals(List.of("Kashan"), items(a._spcity.getObject()));

        View search = next(a._edtagencyname.getObject());
        AppHost.click(search);
        // With Isfahan and Kashan selected and no code typed, the only match is 4001.
        assertEquals(List.of("نتیجه جستجو", "4001 - Moradi Reza"), texts(a));
        backKey(a);
        // A code that matches no agency gives the not-found toast rather than an empty result
        // page.
        a._edtagencyname.setText("9999");
        AppHost.click(search);
        assertEquals("نمایندگی پیدا نشد.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agencyInfoShowsDetailsDialsItsPhonesAndOpensTheMap() throws Exception {
        main m = start();
        agency("1021", 35.704, 51.40, "Ali Rezaei", "Tehran", "Tehran");
        agency("1050", 0, 0, "Hossein Karimi", "Tehran", "Shahriar");
        tel("021", "12345678", 1021);
        tel("021", "87654321", 1021);
        agents a = open(m, 5, agents.class);
        tap(a, ALPHABETICAL);
        tap(a, "1050 - ");
        // 1050 sits at 0, 0. The view tagged with an empty string is expected to have no click
        // listener, so no map opens for it.
        assertFalse(tagged(a, "").hasOnClickListeners());
        backKey(a);
        tap(a, "1021 - ");
        assertEquals(List.of("Ali Rezaei", "کد نمایندگی :\n1021\nآدرس :\nStreet 1021\nاستان :\nTehran\nشهر :\nTehran\n",
                "تلفن", "عنوان", "021-12345678", "office", "021-87654321", "office",
                "تلفن", "نام نماینده", "09120000001", "آرش نمونه", "09120000002", "کاوه آزمایشی"), texts(a));

        // Each phone row starts an ACTION_DIAL intent whose tel: URI joins the area code and the
        // number without the dash.
        for (String number : List.of("12345678", "87654321")) {
            AppHost.click(AppHost.find(a, "021-" + number));
            Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:021" + number, dial.getDataString());
        }

        // The map button's tag is name;lat;lon with the doubles as Java prints them, so 51.40
        // appears as 51.4.
        AppHost.click(tagged(a, "Ali Rezaei;35.704;51.4"));
        map mp = AppHost.follow(map.class);
        assertEquals("Ali Rezaei", texts(mp).get(0));
        assertEquals(new LatLng(35.704, 51.4), mp._googlemap1.getMarkers().get(0).position);
    }

    @Test
    public void backKeyReturnsToTheListTheInfoCameFromAndTheArrowStepsOnePage() throws Exception {
        main m = start();
        agency("1021", 35.7, 51.4, "Ali Rezaei", "Tehran", "Tehran");
        agents a = open(m, 5, agents.class);
        tap(a, ALPHABETICAL);
        tap(a, "1021 - ");
        // The info page is pager page 3. The back key returns to page 1, the alphabetical list it
        // was opened from, while the header arrow only steps back one page, to 2.
        assertEquals(3, a._pager.getCurrentPage());
        backKey(a);
        assertEquals(1, a._pager.getCurrentPage());
        tap(a, "1021 - ");
        AppHost.click(backArrow(a));
        assertEquals(2, a._pager.getCurrentPage());

        // Two more arrow taps walk back to the menu before the province path is tried.
        AppHost.click(backArrow(a));
        AppHost.click(backArrow(a));
        tap(a, BY_PROVINCE);
        tap(a, "Tehran");
        tap(a, "1021 - ");
        backKey(a);
        // On the province path, back returns to page 2, the province's agency list, and two more
        // back keys reach page 0.
        assertEquals(2, a._pager.getCurrentPage());
        backKey(a);
        backKey(a);
        assertEquals(0, a._pager.getCurrentPage());
        assertFalse(a.isFinishing());
        // Only a back key on page 0 finishes the activity.
        backKey(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void mapMarksThePlaceAndDrawsTheRouteFromTheUser() throws Exception {
        stubserver.Servers.start();
        // The position is set before main starts, so the map already knows where the user is when
        // routing is tapped.
        position(35.70, 51.41);
        map mp = mapOf(start(), "1021", 35.704, 51.40);
        GoogleMapWrapper g = mp._googlemap1;
        assertEquals(List.of("Ali Rezaei", ROUTING), texts(mp));
        assertEquals(new LatLng(35.704, 51.40), g.getCamera().target);
        // The camera centres on the agency at zoom 15.
        assertEquals(15f, g.getCamera().zoom, 0);

        AppHost.click(AppHost.find(mp, ROUTING));
        // The route arrives asynchronously, so the test polls for up to 10 s until the map bounds
        // are set.
        assertTrue(AppHost.runUntil(() -> g.getBounds() != null, 10000));
        List<LatLng> route = g.getPolylines().get(0).points;
        assertEquals(new LatLng(35.70, 51.41), route.get(0));
        assertEquals(new LatLng(35.704, 51.40), route.get(route.size() - 1));
        // The user's marker is the second one, coloured with hue 60.
        Marker user = g.getMarkers().get(1);
        assertEquals(new LatLng(35.70, 51.41), user.position);
        assertEquals(60f, user.hue, 0);
        // The bounds enclose both points: southwest takes the smaller latitude 35.70 and longitude
        // 51.40, and northeast the larger 35.704 and 51.41.
        assertEquals(new LatLng(35.70, 51.40), g.getBounds().southwest);
        assertEquals(new LatLng(35.704, 51.41), g.getBounds().northeast);
    }

    @Test
    public void mapOffersNoRoutingWithoutPositionAndToastsWithoutNetwork() throws Exception {
        main m = start();
        map mp = mapOf(m, "1021", 35.704, 51.40);
        // Without a known position the map shows only the title; the routing label is absent.
        assertEquals(List.of("Ali Rezaei"), texts(mp));
        mp.finish();

        position(35.70, 51.41);
        // A null active network makes the connectivity check report no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(
                Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The agents activity is still open under the finished map, so its map button can be
        // tapped again.
        AppHost.click(tagged(agents.mostCurrent, "Ali Rezaei;35.704;51.4"));
        mp = AppHost.follow(map.class);
        AppHost.click(AppHost.find(mp, ROUTING));
        assertEquals("اتصال اينترنت برقرار نيست", ShadowToast.getTextOfLatestToast());
        // No route is drawn when the connection check fails.
        assertTrue(mp._googlemap1.getPolylines().isEmpty());
    }

    @Test
    public void mylocationSavesTheTitledPositionAndListsItWithItsPersianDate() throws Exception {
        main m = start();
        position(35.70, 51.41);
        mylocation a = open(m, 3, mylocation.class);
        // The fields are filled from the simulated position, printed as 35.7 and 51.41.
        assertEquals("35.7", a._edtlat.getText());
        assertEquals("51.41", a._edtlon.getText());
        AppHost.click(next(a._edttitle.getObject()));
        // Saving with an empty title only toasts and moves the focus to the title field.
        assertEquals("لطفاً یک عنوان برای ذخیره شدن وارد نمایید.", ShadowToast.getTextOfLatestToast());
        assertTrue(a._edttitle.getObject().hasFocus());

        a._edttitle.setText("Home");
        AppHost.click(next(a._edttitle.getObject()));
        assertEquals("اطلاعات مکان ثبت شد.", ShadowToast.getTextOfLatestToast());
        anywheresoftware.b4a.sql.SQL.CursorWrapper c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        // The saved row is read straight from tblLastLocation through main's SQL connection;
        // lastupdate is treated as epoch milliseconds for the date check below.
        c.setObject(main._sql1.ExecQuery("SELECT lat, lon, title, lastupdate FROM tblLastLocation"));
        assertEquals(1, c.getRowCount());
        c.setPosition(0);
        assertEquals(List.of(35.7, 51.41, "Home"), List.of(c.GetDouble("lat"), c.GetDouble("lon"), c.GetString("title")));
        long added = c.GetLong("lastupdate");
        c.Close();

        tap(a, "فهرست مکانهای ثبت شده");
        android.icu.util.Calendar persian = android.icu.util.Calendar.getInstance(
                new android.icu.util.ULocale("fa_IR@calendar=persian"));
        persian.setTimeInMillis(added);
        // ICU's MONTH is zero-based, hence the +1: the first month of the Persian year has MONTH 0
        // and is written as 1.
        String date = persian.get(android.icu.util.Calendar.YEAR) + "/" + (persian.get(android.icu.util.Calendar.MONTH) + 1)
                + "/" + persian.get(android.icu.util.Calendar.DAY_OF_MONTH);
        assertEquals(List.of("فهرست مکان ها", "Home\n" + date), texts(a));
        // The row is matched by its title plus line break, and tapping it opens the map on the
        // saved place.
        tap(a, "Home\n");
        map mp = AppHost.follow(map.class);
        assertEquals("Home", texts(mp).get(0));
        assertEquals(new LatLng(35.7, 51.41), mp._googlemap1.getMarkers().get(0).position);
    }

    @Test
    public void mylocationWithoutPositionOrPlacesOnlyToasts() throws Exception {
        mylocation a = open(start(), 3, mylocation.class);
        // Opening the screen without a GPS position toasts right away.
        assertEquals(GPS_OFF, ShadowToast.getTextOfLatestToast());
        a._edttitle.setText("Home");
        AppHost.click(next(a._edttitle.getObject()));
        assertEquals("طول و عرض مشخص نشده است.", ShadowToast.getTextOfLatestToast());
        // Nothing was stored, so the count query returns the string 0.
        assertEquals("0", main._sql1.ExecQuerySingleResult("SELECT count(*) FROM tblLastLocation"));
        tap(a, "فهرست مکانهای ثبت شده");
        assertEquals("هنوز هیچ مکانی ثبت نشده است.", ShadowToast.getTextOfLatestToast());
        // With no saved places the list page is not shown, and the pager stays on page 0.
        assertEquals(0, a._pager.getCurrentPage());
    }

    // ----- helpers -----

    private static main start() {
        // Every test enters the app through this one call, so all of them start from the same
        // BUTTON_NEGATIVE choice.
        return AppHost.startMain(DialogInterface.BUTTON_NEGATIVE);
    }

    /** Taps main's nav button n, then the arrow on its page (GoTo n), and follows the started activity. */
    private static <T extends Activity> T open(main m, int n, Class<T> cls) throws Exception {
        // The fields are read by reflection because the button and panel are named by number,
        // _imgnavbutton n and _pnlnav n; a number with no field throws NoSuchFieldException.
        AppHost.click(((anywheresoftware.b4a.objects.ImageViewWrapper) main.class.getField("_imgnavbutton" + n)
                .get(m)).getObject());
        ViewGroup page = ((anywheresoftware.b4a.objects.PanelWrapper) main.class.getField("_pnlnav" + n).get(m))
                .getObject();
        for (int i = 0; i < page.getChildCount(); i++)
            if (Integer.valueOf(n).equals(page.getChildAt(i).getTag())) {
                AppHost.click(page.getChildAt(i));
                break;
            }
        return AppHost.follow(cls);
    }

    /** The map as the agency's show-map button opens it (Ali Rezaei). */
    private static map mapOf(main m, String code, double lat, double lon) throws Exception {
        // The agency is stored first and then reached as a user would: nav button 5, the
        // alphabetical list, its row, its map button.
        agency(code, lat, lon, "Ali Rezaei", "Tehran", "Tehran");
        agents a = open(m, 5, agents.class);
        tap(a, ALPHABETICAL);
        tap(a, code + " - ");
        AppHost.click(tagged(a, "Ali Rezaei;" + lat + ";" + lon));
        return AppHost.follow(map.class);
    }

    /** An agency as the update job stores it: "First Last" name, code as id, "Street <code>" address. */
    private static void agency(String code, double lat, double lon, String name, String province, String city)
            throws Exception {
        cpublic._agencystructure a = new cpublic._agencystructure();
        a.Initialize();
        // The code must be numeric, and it doubles as the ID, so "1021" gets ID 1021.
        a.ID = Integer.parseInt(code);
        a.Code = code;
        a.Lat = lat;
        a.Lon = lon;
        a.FirstName = name.split(" ", -1)[0];
        // The name is split on single spaces with no limit. A name without a space throws
        // ArrayIndexOutOfBoundsException, and " " yields two empty parts.
        a.LastName = name.split(" ", -1)[1];
        a.ProvinceDesc = province;
        a.CityDesc = city;
        a.Address = "Street " + code;
        a.AgencyDesc = "sales";
        // The test expects _addagency to return an empty string; any other result fails it.
        assertEquals("", cpublic._addagency(main.processBA, a));
    }

    /** A phone as the update job stores it: the answer carries no phone id, so ID 0. */
    private static void tel(String area, String number, int agencyCode) throws Exception {
        cpublic._agencytelstructure t = new cpublic._agencytelstructure();
        t.Initialize();
        t.ID = 0;
        t.AreaCode = area;
        t.Tel = number;
        // The phone is linked by AgencyID, which matches the agency because agency() stores the
        // code as the ID.
        t.AgencyID = agencyCode;
        t.TelTypeDesc = "office";
        assertEquals("", cpublic._addagencytel(main.processBA, t));
    }

    /** The device's position, as the GPS reports it. */
    private static void position(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled first, and the location carries the current wall-clock and
        // elapsed times.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
        // 1.5 s of the main loop lets the app receive the position before the test goes on.
        AppHost.run(1500);
    }

    private static void backKey(Activity a) {
        // Only ACTION_DOWN is sent, straight to onKeyDown; 200 ms lets any resulting page move or
        // finish run.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.run(200);
    }

    /** The back arrow in the header of agents' shown page. */
    private static View backArrow(agents a) {
        // Child 1 of the page currently shown in the pager is taken as the arrow, which relies on
        // the header placing it second.
        return ((ViewGroup) ((ViewGroup) a._pager.getObject()).getChildAt(a._pager.getCurrentPage())).getChildAt(1);
    }

    /** The view placed right after v (the button under a form's field). */
    private static View next(View v) {
        ViewGroup form = (ViewGroup) v.getParent();
        // The view after v in its parent; if v is the last child, getChildAt returns null.
        return form.getChildAt(form.indexOfChild(v) + 1);
    }

    /** Taps the row showing text: a label passes the touch on to the clickable panel it lies on. */
    private static void tap(Activity a, String text) {
        View v = AppHost.find(a, text);
        // Climbs from the found view to its nearest clickable ancestor, which is the panel that
        // handles the tap.
        while (!v.isClickable())
            v = (View) v.getParent();
        AppHost.click(v);
    }

    /** The shown view with this tag. */
    private static View tagged(Activity a, Object tag) {
        // Breadth-first from the decor view. A view that is not VISIBLE is skipped along with all
        // its children, so hidden pages are never searched, and the first match in that order
        // wins.
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>(List.of(a.getWindow().getDecorView()));
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v.getVisibility() != View.VISIBLE)
                continue;
            if (tag.equals(v.getTag()))
                return v;
            if (v instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                    q.add(((ViewGroup) v).getChildAt(i));
        }
        throw new AssertionError("nothing tagged " + tag);
    }

    private static List<String> items(Spinner s) {
        List<String> out = new ArrayList<>();
        // Items are read in adapter order and turned into strings.
        for (int i = 0; i < s.getCount(); i++)
            out.add(String.valueOf(s.getItemAtPosition(i)));
        return out;
    }

    /** The texts shown, Arabic-Indic digits read as Latin ones. */
    private static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        for (String s : AppHost.texts(a)) {
            StringBuilder b = new StringBuilder(s);
            // Only U+0660 to U+0669 are mapped, and other characters are kept. For example, U+0664
            // becomes '0' + 4, which is '4'.
            for (int i = 0; i < b.length(); i++)
                if (b.charAt(i) >= '\u0660' && b.charAt(i) <= '\u0669')
                    b.setCharAt(i, (char) ('0' + b.charAt(i) - '\u0660'));
            out.add(b.toString());
        }
        return out;
    }
}
