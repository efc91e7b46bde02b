/*
 * Tests the mycar screen end to end: open stores brands and models through cpublic's add subs,
 * plus the tip and car that main's GoTo needs, then taps main's second arrow and follows the mycar
 * it starts. mycar is a pager of four pages (0 form, 1 car list, 2 service form, 3 history), and
 * the tests check which page is current after each action, together with the rows in tblMyCars and
 * tblServiceRecord and the latest toast. Helpers reach views by their child positions inside
 * mycar's panels, so a change to the order of children in those panels breaks them. The field m is
 * set in open and reused by reopen, so open must come first in each test.
 */
package com.quavovex.ikco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import flm.b4a.maskededittext.MaskedEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCarTest {
    /**
     * The screen's toast and box texts, compared exactly with the latest toast.
     */
    private static final String REGISTERED = "خودرو با موفقیت ثبت شد.";
    private static final String NO_BRAND = "شرکت سازنده انتخاب نشده است.";
    private static final String NO_MODEL = "مدل خودرو انتخاب نشده است.";
    private static final String NO_CARS = "هنوز هیچ خودرویی ثبت نشده است.";
    private static final String SAVED = "اطلاعات با موفقیت ذخیره گردید";
    private static final String NOT_VALID = "مقدار وارد شده معتبر نیست";
    private static final String NO_HISTORY = "برای این بخش هنوز هیچ اطلاعاتی ثبت نشده است.";
    /**
     * Service titles in block order: block i on the service page shows SERVICES[i-1].
     */
    private static final String[] SERVICES = {"تعویض روغن", "تعویض فیلتر روغن", "تعویض فیلتر هوا", "تعویض فیلتر بنزین"};

    /**
     * Set by open and read by reopen to reach main's second page; reopen before open throws
     * NullPointerException.
     */
    private main m;

    @Before
    public void newProcess() throws Exception {
        // Each test starts from a new process, so no test sees cars or records stored by another.
        AppHost.newProcess();
    }

    @Test
    public void registerCarListsBrandsRefillsModelsAndSaves() throws Exception {
        // Model ids run on across brands: 206 is 1, 405 is 2, LX is 3 and Soren is 4, while the
        // brands are 1 and 2.
        mycar a = open(new String[] {"Peugeot", "206", "405"}, new String[] {"Samand", "LX", "Soren"});
        // The brand spinner starts on position 0, so the model spinner first shows Peugeot's
        // models.
        assertEquals(List.of("Peugeot", "Samand"), items(a._spbrand.getObject()));
        assertEquals(List.of("206", "405"), items(a._spmodel.getObject()));
        // Selecting Samand refills the model spinner with that brand's models only.
        choose(a._spbrand.getObject(), 1);
        assertEquals(List.of("LX", "Soren"), items(a._spmodel.getObject()));
        choose(a._spmodel.getObject(), 1);
        AppHost.click(a._btnsave.getObject());
        assertEquals(REGISTERED, ShadowToast.getTextOfLatestToast());
        // Brand Samand is id 2 and Soren is model 4, which gives the single row
        // "2|Samand|4|Soren".
        assertEquals(List.of("2|Samand|4|Soren"), rows("SELECT BrandID, BrandName, ModelID, ModelName FROM tblMyCars"));
    }

    @Test
    public void registerNeedsBrandAndModel() throws Exception {
        // every brand soft-deleted: the tables hold rows, the spinner lists none
        mycar a = open(new String[] {"Deleted", "206"});
        assertEquals(List.of(), items(a._spbrand.getObject()));
        AppHost.click(a._btnsave.getObject());
        assertEquals(NO_BRAND, ShadowToast.getTextOfLatestToast());
        // a brand with no models leaves the model spinner empty
        AppHost.click(backArrow(a, 0));
        // Dena has no models, so the brand spinner now lists a brand but the model spinner lists
        // nothing.
        addBrand(2, "Dena");
        a = reopen();
        AppHost.click(a._btnsave.getObject());
        assertEquals(NO_MODEL, ShadowToast.getTextOfLatestToast());
        // Neither failed save stored a row.
        assertEquals("0", main._sql1.ExecQuerySingleResult("SELECT Count(*) FROM tblMyCars"));
    }

    @Test
    public void myCarsListsNewestFirstOrToastsWhenNone() throws Exception {
        mycar a = open(new String[] {"Peugeot", "206", "405"});
        // With no cars stored, the list button shows a toast and the pager stays on the form page.
        AppHost.click(AppHost.find(a, "فهرست خودروهای من"));
        assertEquals(NO_CARS, ShadowToast.getTextOfLatestToast());
        assertEquals(0, a._pager.getCurrentPage());
        register(a, 0);
        register(a, 1);
        AppHost.click(AppHost.find(a, "فهرست خودروهای من"));
        assertEquals(1, a._pager.getCurrentPage());
        List<String> shown = AppHost.texts(a);
        // 405 was registered after 206 and must appear above it; indexOf being at least 0 also
        // proves that the label is shown.
        assertTrue(shown.toString(), shown.indexOf("Peugeot\n405") >= 0
                && shown.indexOf("Peugeot\n405") < shown.indexOf("Peugeot\n206"));
        // The first row's child 0 must hold an image.
        ViewGroup row = (ViewGroup) a._svmycars.getPanel().getObject().getChildAt(0);
        assertNotNull(((ImageView) row.getChildAt(0)).getDrawable());
    }

    @Test
    public void servicePageShowsTitleDeleteIconAndFourMaskedBlocks() throws Exception {
        mycar a = serviceTab("Peugeot", "405");
        List<String> shown = AppHost.texts(a);
        assertTrue(shown.toString(), shown.contains("Peugeot - 405"));
        ViewGroup page = a._svcarservice.getPanel().getObject();
        // The delete-car icon carries the car's id as its tag, matched against the largest id in
        // tblMyCars.
        assertEquals("DeleteMyCar icon", carId(), ((ImageView) page.getChildAt(1)).getTag());
        for (int i = 1; i <= 4; i++) {
            assertTrue(shown.contains(SERVICES[i - 1]));
            List<MaskedEditText> f = fields(a, i);
            assertEquals(2, f.size());
            // Ten digits are typed but the km field keeps nine.
            type(f.get(0), "1234567890");
            // The date field keeps eight digits and shows them with dashes, dropping the ninth.
            type(f.get(1), "140301015");
            assertEquals("123456789", f.get(0).getText().toString());
            assertEquals("1403-01-01", f.get(1).getText().toString());
        }
    }

    @Test
    public void saveServiceWritesRowToastsAndClears() throws Exception {
        mycar a = serviceTab("Peugeot", "405");
        // Service 2 with km 12000 on 1403/01/01, which is stored as midnight of 2024-03-20 in
        // milliseconds.
        save(a, 2, "12000", "14030101");
        assertEquals(SAVED, ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(carId() + "|2|" + millis(2024, 3, 20) + "|12000"),
                rows("SELECT CarID, Action, ActionDate, ActionValue FROM tblServiceRecord"));
        // Both fields of the block are emptied after a successful save.
        assertEquals("", fields(a, 2).get(0).getText().toString());
        assertEquals("", fields(a, 2).get(1).getText().toString());
    }

    @Test
    public void saveServiceRejectsBadKmOrDate() throws Exception {
        mycar a = serviceTab("Peugeot", "405");
        // Each case fails one rule: km 0, an empty km, a six-digit date, Esfand 30 of 1402 (not a
        // leap year), month 13, and day 00.
        String[][] bad = {{"0", "14030101"}, {"", "14030101"}, {"5000", "140301"}, {"5000", "14021230"},
                {"5000", "14031301"}, {"5000", "14030100"}};
        for (String[] b : bad) {
            // Without the reset, a toast left by the previous case would satisfy the check.
            ShadowToast.reset();
            save(a, 1, b[0], b[1]);
            assertEquals(b[0] + " " + b[1], NOT_VALID, ShadowToast.getTextOfLatestToast());
            // the field at fault gets the focus (km typed first, so a bad date keeps it)
            boolean kmBad = b[0].isEmpty() || b[0].equals("0");
            assertTrue(fields(a, 1).get(kmBad ? 0 : 1).isFocused());
        }
        // None of the six bad inputs reached the table.
        assertEquals("0", main._sql1.ExecQuerySingleResult("SELECT Count(*) FROM tblServiceRecord"));
    }

    @Test
    public void historyNewestFirstDeleteRebuildsAndLastGoesBack() throws Exception {
        mycar a = serviceTab("Peugeot", "405");
        // With no records, the history button shows a toast and the pager stays on the service
        // page.
        AppHost.click(button(a, 1, 0));
        assertEquals(NO_HISTORY, ShadowToast.getTextOfLatestToast());
        assertEquals(2, a._pager.getCurrentPage());
        // Two records for service 1 saved oldest first, and one for service 2 that must not appear
        // in service 1's history.
        save(a, 1, "10000", "14020505");
        save(a, 1, "15000", "14030101");
        save(a, 2, "9000", "14010101");
        AppHost.click(button(a, 1, 0));
        assertEquals(3, a._pager.getCurrentPage());
        // The history lists newest date first, with month and day written without leading zeros.
        assertEquals(List.of("1403/1/1 : تعویض در 15000 کیلومتر ", "1402/5/5 : تعویض در 10000 کیلومتر "), history(a));
        // Deleting the top row rebuilds the list and stays on the history page while rows remain.
        AppHost.click(deleteIcon(a, 0));
        assertEquals(List.of("1402/5/5 : تعویض در 10000 کیلومتر "), history(a));
        assertEquals(3, a._pager.getCurrentPage());
        // Removing the last row of the history returns the pager to the service page.
        AppHost.click(deleteIcon(a, 0));
        assertEquals(2, a._pager.getCurrentPage());
        // Only service 1's rows were deleted; service 2's record remains.
        assertEquals(List.of("9000"), rows("SELECT ActionValue FROM tblServiceRecord"));
    }

    @Test
    public void persianDatesRoundTripThroughSavedRowAndHistory() throws Exception {
        mycar a = serviceTab("Peugeot", "405");
        // Dey 11 1399 ends 2020; Esfand 30 exists only in the leap year 1403; Shahrivar has 31 days
        save(a, 3, "1", "13991011");
        save(a, 3, "2", "14031230");
        save(a, 3, "3", "14000631");
        // Rows in id order keep the save order, each stored as local midnight of the Gregorian
        // day.
        assertEquals(List.of(millis(2020, 12, 31), millis(2025, 3, 20), millis(2021, 9, 22)),
                rows("SELECT ActionDate FROM tblServiceRecord ORDER BY id"));
        AppHost.click(button(a, 3, 0));
        // The history is sorted by date, not by id: in id order 1399 would come before 1403.
        assertEquals(List.of("1403/12/30 : تعویض در 2 کیلومتر ", "1400/6/31 : تعویض در 3 کیلومتر ",
                "1399/10/11 : تعویض در 1 کیلومتر "), history(a));
    }

    @Test
    public void deleteCarAsksNoKeepsYesRemoves() throws Exception {
        mycar a = open(new String[] {"Peugeot", "206", "405"});
        register(a, 0);
        register(a, 1);
        AppHost.click(AppHost.find(a, "فهرست خودروهای من"));
        tapCar(a, "Peugeot\n405");
        // No keeps the car and leaves the pager on its service page.
        String[] box = AppHost.answerNextBox(DialogInterface.BUTTON_NEGATIVE);
        AppHost.click(deleteCar(a));
        assertEquals("آیا برای حذف این خودرو اطمینان دارید؟", box[0]);
        assertEquals("2", main._sql1.ExecQuerySingleResult("SELECT Count(*) FROM tblMyCars"));
        assertEquals(2, a._pager.getCurrentPage());
        // Yes deletes the car, and the list page is shown again without it.
        AppHost.answerNextBox(DialogInterface.BUTTON_POSITIVE);
        AppHost.click(deleteCar(a));
        assertEquals(List.of("206"), rows("SELECT ModelName FROM tblMyCars"));
        assertEquals(1, a._pager.getCurrentPage());
        assertFalse(AppHost.texts(a).contains("Peugeot\n405"));
        tapCar(a, "Peugeot\n206");
        AppHost.answerNextBox(DialogInterface.BUTTON_POSITIVE);
        // Deleting the last car leaves the list empty, so the pager goes back to the form page.
        AppHost.click(deleteCar(a));
        assertEquals("0", main._sql1.ExecQuerySingleResult("SELECT Count(*) FROM tblMyCars"));
        assertEquals(0, a._pager.getCurrentPage());
    }

    @Test
    public void backArrowAndBackKeyGoOnePageBackAndCloseFromForm() throws Exception {
        mycar a = serviceTab("Peugeot", "405");
        // The Back key from the service page goes to the list, and the list's arrow then goes to
        // the form.
        backKey(a);
        assertEquals(1, a._pager.getCurrentPage());
        AppHost.click(backArrow(a, 1));
        assertEquals(0, a._pager.getCurrentPage());
        assertFalse(a.isFinishing());
        // The Back key on the form page closes mycar, and so does the form's arrow in the reopened
        // screen.
        backKey(a);
        assertTrue(a.isFinishing());
        a = reopen();
        AppHost.click(backArrow(a, 0));
        assertTrue(a.isFinishing());
    }

    // ----- helpers -----

    /** Starts the app, fills each brand {name, models...} through cpublic's own subs, opens mycar from main. */
    private mycar open(String[]... brands) throws Exception {
        // No answers main's first-run box, so no update screen gets in the way of the later taps.
        m = AppHost.startMain(DialogInterface.BUTTON_NEGATIVE);
        // The counter spans all brands so that model ids are unique, and each Priority follows the
        // order of insertion.
        int model = 0;
        for (int b = 0; b < brands.length; b++) {
            addBrand(b + 1, brands[b][0]);
            for (int i = 1; i < brands[b].length; i++) {
                cpublic._modelstructure md = new cpublic._modelstructure();
                md.Initialize();
                // Ids are shared between the brand models tables, so the first model gets id 1.
                md.id = ++model;
                md.BrandID = b + 1;
                md.Name = brands[b][i];
                md.Priority = model;
                cpublic._addmodel(main.processBA, md);
            }
        }
        // main's GoTo opens mycar only once cars and tips are stored too
        cpublic._tipstructure t = new cpublic._tipstructure();
        t.Initialize();
        t.id = 1;
        t.ModelID = 1;
        cpublic._addtip(main.processBA, t);
        cpublic._carstructure c = new cpublic._carstructure();
        c.Initialize();
        c.id = 1;
        c.TipID = 1;
        cpublic._addcar(main.processBA, c);
        // Opening through main means mycar is started by the same GoTo path a user takes.
        return reopen();
    }

    private void addBrand(int id, String name) throws Exception {
        cpublic._brandstructure b = new cpublic._brandstructure();
        b.Initialize();
        b.id = id;
        b.Name = name;
        b.Priority = id;
        cpublic._addbrand(main.processBA, b);
    }

    /** Taps main's second arrow (GoTo, tag 2) and follows the mycar it starts. */
    private mycar reopen() {
        // Searches depth-first through page 2 for the first ImageView tagged 2; a missing view
        // gives null and fails inside click.
        AppHost.click(find(m._pnlnav2.getObject(), v -> v instanceof ImageView && Integer.valueOf(2).equals(v.getTag())));
        return AppHost.follow(mycar.class);
    }

    /** Registers the selected brand with its model at position. */
    private void register(mycar a, int model) {
        // The brand selected at the time is kept, so only the model position changes.
        choose(a._spmodel.getObject(), model);
        AppHost.click(a._btnsave.getObject());
        assertEquals(REGISTERED, ShadowToast.getTextOfLatestToast());
    }

    /** One car registered (the given brand's model), then the list and its row tapped. */
    private mycar serviceTab(String brand, String model) throws Exception {
        mycar a = open(new String[] {brand, "206", model});
        // Position 1 is the given model, because the brand's model list is 206 followed by it.
        register(a, 1);
        AppHost.click(AppHost.find(a, "فهرست خودروهای من"));
        tapCar(a, brand + "\n" + model);
        // A tapped car opens its service page.
        assertEquals(2, a._pager.getCurrentPage());
        return a;
    }

    /** A tap on a car's name lands on its row (the label itself takes no clicks). */
    private static void tapCar(mycar a, String name) {
        AppHost.click((View) AppHost.find(a, name).getParent());
    }

    private static int carId() {
        // Max(id) is the most recently registered car; with one car it is that car.
        return Integer.parseInt(main._sql1.ExecQuerySingleResult("SELECT Max(id) FROM tblMyCars"));
    }

    /** A person picking item position from the spinner's list. */
    private static void choose(Spinner s, int position) {
        s.setSelection(position);
        // 300 ms of app time lets the selection callback run, which for the brand spinner refills
        // the models.
        AppHost.run(300);
    }

    private static List<String> items(Spinner s) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < s.getCount(); i++)
            out.add(String.valueOf(s.getItemAtPosition(i)));
        return out;
    }

    /** Types the keys one by one into the field, as a keyboard does. */
    private static void type(EditText e, String keys) {
        e.requestFocus();
        // The field is emptied first, then each character is inserted at the cursor so that the
        // mask handles one key at a time.
        e.setText("");
        for (char c : keys.toCharArray())
            e.getText().insert(e.getSelectionStart(), String.valueOf(c));
    }

    private static ViewGroup block(mycar a, int service) {
        // Child 0 is the title and child 1 the delete-car icon, so block i sits at child i+1.
        return (ViewGroup) a._svcarservice.getPanel().getObject().getChildAt(service + 1);
    }

    private static List<MaskedEditText> fields(mycar a, int service) {
        List<MaskedEditText> out = new ArrayList<>();
        ViewGroup b = block(a, service);
        for (int i = 0; i < b.getChildCount(); i++)
            if (b.getChildAt(i) instanceof MaskedEditText)
                out.add((MaskedEditText) b.getChildAt(i));
        return out;
    }

    /** which 0 is the block's history button, 1 its save button. */
    private static View button(mycar a, int service, int which) {
        ViewGroup b = block(a, service);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < b.getChildCount(); i++)
            if (b.getChildAt(i) instanceof ImageView && b.getChildAt(i).hasOnClickListeners())
                out.add(b.getChildAt(i));
        return out.get(which);
    }

    private static void save(mycar a, int service, String km, String date) {
        List<MaskedEditText> f = fields(a, service);
        type(f.get(0), km);
        type(f.get(1), date);
        // The km is typed before the date, so the date field holds the focus when save is tapped.
        AppHost.click(button(a, service, 1));
    }

    private static View deleteCar(mycar a) {
        // Child 1 of the service page is the same delete icon whose tag holds the car id.
        return a._svcarservice.getPanel().getObject().getChildAt(1);
    }

    /** The history rows' texts (each row: delete icon, then the date label). */
    private static List<String> history(mycar a) {
        List<String> out = new ArrayList<>();
        ViewGroup p = a._svhistory.getPanel().getObject();
        // Children 0 and 1 are not rows, which is why rows start at 2 here and in deleteIcon.
        for (int i = 2; i < p.getChildCount(); i++)
            out.add(((android.widget.TextView) ((ViewGroup) p.getChildAt(i)).getChildAt(1)).getText().toString());
        return out;
    }

    private static View deleteIcon(mycar a, int row) {
        return ((ViewGroup) a._svhistory.getPanel().getObject().getChildAt(row + 2)).getChildAt(0);
    }

    /** The back arrow of page (0 form, 1 list, 2 service, 3 history). */
    private static View backArrow(mycar a, int page) {
        anywheresoftware.b4a.objects.PanelWrapper[] pages = {a._pnlpage1, a._pnlpage2, a._pnlpage3, a._pnlpage4};
        // Child 1 of each page panel is that page's back arrow.
        return pages[page].getObject().getChildAt(1);
    }

    private static void backKey(mycar a) {
        // A full key press, down then up, is sent as a hardware key would send it, then time is
        // run so that the page change takes effect.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.run(300);
    }

    private static String millis(int y, int mo, int d) {
        // Midnight in the JVM's default zone, which is how the saved dates are compared.
        return String.valueOf(LocalDate.of(y, mo, d).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    private static List<String> rows(String sql) {
        List<String> out = new ArrayList<>();
        // The cursor is closed by try-with-resources even if an assertion later fails.
        try (Cursor c = main._sql1.ExecQuery(sql)) {
            while (c.moveToNext()) {
                StringBuilder r = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++)
                    r.append(i > 0 ? "|" : "").append(c.getString(i));
                out.add(r.toString());
            }
        }
        return out;
    }

    /**
     * Depth-first, pre-order: a group is tested before its children, and null is returned when
     * nothing matches.
     */
    private static View find(ViewGroup g, java.util.function.Predicate<View> p) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (p.test(v))
                return v;
            if (v instanceof ViewGroup) {
                View f = find((ViewGroup) v, p);
                if (f != null)
                    return f;
            }
        }
        return null;
    }
}
