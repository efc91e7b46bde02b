/*
 * Tests of the car catalogue that seed it through cpublic, copy the car's files into the app's
 * files folder and reach carinfo by tapping main's first arrow. open does the seeding after main
 * has started, since cpublic is called with main.processBA, which newProcess clears; details then
 * taps brand Alpha, model Model11 and tip Tip111. Pages are checked through the visible texts in
 * view-tree order, pictures by comparing decoded bitmaps pixel by pixel with a file or asset, and
 * sizes through layout-param ratios. The helpers below find views by label text, tag or position
 * in a row.
 */
package com.quavovex.ikco;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The car catalogue (carinfo) and its picture viewer, reached from main's first arrow. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarInfoTest {
    /**
     * Relative to the working directory; open copies every file in it into the app's files folder,
     * among them car_m_11.jpg, car_f_11.jpg, the gallery_111_n pictures and pdf_1_11.pdf.
     */
    private static final String CAR_FILES = "stubs/server/stubserver/data/attachments/1";

    /**
     * Each test begins with process state reset.
     */
    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
    }

    @Test
    public void brandsPageListsBrandsByPriorityWithLogos() throws Exception {
        carinfo a = open();
        // Brands come in ascending Priority value, Beta (1) before Alpha (2), and brand 3, which
        // has no models, is absent.
        assertEquals(List.of("اطلاعات خودروها", "Beta", "Alpha"), AppHost.texts(a));
        // Alpha's logo comes from the copied files and Beta's from the asset imgmanlogo_0.jpg.
        assertTrue(shows(pictureOf(a, "Alpha"), "files", "imgmanlogo_1.jpg"));
        assertTrue(shows(pictureOf(a, "Beta"), "assets", "imgmanlogo_0.jpg"));
    }

    @Test
    public void modelsAndTipsPagesListTheChosenRowsWithPictures() throws Exception {
        carinfo a = open();
        AppHost.click(row(a, "Alpha"));
        assertEquals(List.of("Alpha", "Model12", "Model11"), AppHost.texts(a));
        ImageView own = pictureOf(a, "Model11");
        assertTrue(shows(own, "files", "car_m_11.jpg"));
        // A model's own picture is 64:48, so a width of 640 gives 480; the asset picture used by
        // Model12 is 400:250, so 400 gives 250. Both are integer divisions.
        assertEquals(own.getLayoutParams().width * 48 / 64, own.getLayoutParams().height);
        ImageView fallback = pictureOf(a, "Model12");
        assertTrue(shows(fallback, "assets", "car_1_1.png"));
        assertEquals(fallback.getLayoutParams().width * 250 / 400, fallback.getLayoutParams().height);
        AppHost.click(row(a, "Model11"));
        assertEquals(List.of("Model11", "Tip111"), AppHost.texts(a));
        assertTrue(shows(pictureOf(a, "Tip111"), "files", "car_t_111.jpg"));
        AppHost.click(row(a, "Tip111"));
        // The details page starts with the tip's name.
        assertEquals("Tip111", AppHost.texts(a).get(0));
    }

    @Test
    public void detailsShowPreviewNavStripAndStyledSpecs() throws Exception {
        carinfo a = details(open());
        // The preview is the first child of the details panel.
        ImageView preview = (ImageView) a._pnlcarinfo.getObject().getChildAt(0);
        assertTrue(shows(preview, "files", "car_f_11.jpg"));
        assertEquals(preview.getLayoutParams().width * 48 / 64, preview.getLayoutParams().height);
        // Section 1 is current on arrival, so only button 1 uses the highlighted picture with the
        // h suffix.
        assertTrue(shows(a._imgnavbutton1.getObject(), "assets", "imgbtninfo1h.png"));
        assertTrue(shows(a._imgnavbutton5.getObject(), "assets", "imgbtninfo5.png"));
        List<String> t = AppHost.texts(a);
        assertEquals(List.of("Tip111", "مشخصات فنی"), t.subList(0, 2));
        // The third visible text is the specs label; it is looked up again by its whole text to
        // get its styled text.
        Spanned specs = (Spanned) label(a, t.get(2)).getText();
        // The quotes stored in Engine_Model aren't shown: the value EF7 follows its label on its
        // own line.
        assertTrue(specs.toString().startsWith("نوع موتور :\nEF7\n"));
        ForegroundColorSpan[] spans = specs.getSpans(0, specs.length(), ForegroundColorSpan.class);
        assertEquals(0xFF2193CD, spanAt(specs, spans, 0));
        // Label in 0xFF2193CD, value in white; spanAt returns 0 where no span covers the index,
        // which fails both checks.
        assertEquals(0xFFFFFFFF, spanAt(specs, spans, specs.toString().indexOf("EF7")));
    }

    @Test
    public void navButtonsSwitchSectionAndHighlight() throws Exception {
        carinfo a = details(open());
        ImageView[] buttons = {a._imgnavbutton1.getObject(), a._imgnavbutton2.getObject(),
                a._imgnavbutton3.getObject(), a._imgnavbutton4.getObject(), a._imgnavbutton5.getObject()};
        String[] titles = {"مشخصات فنی", "تجهیزات", "گالری", "دفترچه راهنما و بروشور", "گارانتی"};
        // The order 2, 3, 4, 5, 1 ends on section 1, so returning to the first section is checked
        // too. After each tap the section title is the second text and only the tapped button is
        // highlighted.
        for (int n : new int[] {2, 3, 4, 5, 1}) {
            AppHost.click(buttons[n - 1]);
            assertEquals(titles[n - 1], AppHost.texts(a).get(1));
            for (int k = 1; k <= 5; k++)
                assertTrue(shows(buttons[k - 1], "assets", "imgbtninfo" + k + (k == n ? "h" : "") + ".png"));
        }
        AppHost.click(buttons[1]);
        // The equipment section shows Breaks, ABS.
        assertTrue(AppHost.texts(a).get(2).contains("ABS"));
    }

    @Test
    public void galleryShowsExistingPicturesAndTapOpensViewer() throws Exception {
        carinfo a = details(open());
        AppHost.click(a._imgnavbutton3.getObject());
        // Gallery pictures carry a tag starting with gallery_; three are expected, matching the
        // three gallery files copied in.
        List<View> pictures = views(a, v -> String.valueOf(v.getTag()).startsWith("gallery_"));
        assertEquals(3, pictures.size());
        for (int n = 1; n <= 3; n++)
            assertTrue(shows((ImageView) pictures.get(n - 1), "files", "gallery_111_" + n + ".jpg"));
        // Tapping the second picture opens the viewer on gallery_111_2.jpg, as wide as its window.
        AppHost.click(pictures.get(1));
        galleryviewer v = AppHost.follow(galleryviewer.class);
        ImageView shown = v._imgimage.getObject();
        assertTrue(shows(shown, "files", "gallery_111_2.jpg"));
        assertEquals(v.getWindow().getDecorView().getWidth(), shown.getLayoutParams().width);
        pressBack(v);
        assertTrue(v.isFinishing());
    }

    @Test
    public void guideButtonActiveOnlyWithPdfAndOpensItInAViewer() throws Exception {
        carinfo a = open();
        // Deleted before navigating, so the details page finds the brochure file missing while the
        // guide file pdf_1_11.pdf is present.
        new File(a.getFilesDir(), "pdf_2_11.pdf").delete();
        details(a);
        AppHost.click(a._imgnavbutton4.getObject());
        TextView guide = label(a, "دفترچه راهنما");
        TextView brochure = label(a, "بروشور");
        assertTrue(((View) guide.getParent()).isEnabled());
        assertFalse(((View) brochure.getParent()).isEnabled());
        // Enabled rows have white text, disabled ones 0xFF505050.
        assertEquals(0xFFFFFFFF, guide.getCurrentTextColor());
        assertEquals(0xFF505050, brochure.getCurrentTextColor());
        AppHost.click((View) brochure.getParent());
        // A tap on the disabled row starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        AppHost.click((View) guide.getParent());
        File copy = new File(a.getExternalFilesDir(null), "pdf_1_11.pdf");
        // The guide is copied byte for byte into the external files folder before it is offered,
        // and the chooser wraps a VIEW intent on that copy's file URI with the PDF type.
        assertArrayEquals(Files.readAllBytes(new File(CAR_FILES, "pdf_1_11.pdf").toPath()), Files.readAllBytes(copy.toPath()));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("file://" + copy, view.getDataString());
        assertEquals("application/pdf", view.getType());

        // With activity checking on, a start intent that no activity resolves throws
        // ActivityNotFoundException, which the app answers with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no activity takes the intent
        AppHost.click((View) guide.getParent());
        assertEquals("به علت نبود مرورگر مناسب امكان نمایش راهنما وجود ندارد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backArrowAndBackKeyGoOnePageBackAndCloseOnBrands() throws Exception {
        carinfo a = details(open());
        // From details the arrow leads to the tips page, the back key to the models page and the
        // arrow again to the brands page; only a back key on the brands page closes the activity.
        AppHost.click(backArrow(a));
        assertEquals("Model11", AppHost.texts(a).get(0));
        pressBack(a);
        assertEquals("Alpha", AppHost.texts(a).get(0));
        AppHost.click(backArrow(a));
        assertEquals("اطلاعات خودروها", AppHost.texts(a).get(0));
        assertFalse(a.isFinishing());
        pressBack(a);
        assertTrue(a.isFinishing());
        // A second catalogue from main, whose back arrow on the brands page closes it as well.
        carinfo again = fromMain();
        AppHost.click(backArrow(again));
        assertTrue(again.isFinishing());
    }

    /**
     * Returns the colour of the first span covering index at, with the end exclusive, or 0 when
     * none does.
     */
    private static int spanAt(Spanned s, ForegroundColorSpan[] spans, int at) {
        for (ForegroundColorSpan sp : spans)
            if (s.getSpanStart(sp) <= at && at < s.getSpanEnd(sp))
                return sp.getForegroundColor();
        return 0;
    }

    /**
     * Both the down and the up event are sent, as a key press produces both, then 300 ms run so
     * the page change or finish takes effect.
     */
    private static void pressBack(android.app.Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.run(300);
    }

    /** The back arrow of the page shown. */
    private static View backArrow(carinfo a) {
        // The pager's children are pages and only the current one is visible; its back arrow is
        // the page's child at index 1.
        ViewGroup pager = (ViewGroup) a._pager.getObject();
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE)
                return ((ViewGroup) pager.getChildAt(i)).getChildAt(1);
        throw new AssertionError("no page shown");
    }

    /** From the brands page to the details of Tip111 (brand Alpha, model Model11). */
    private static carinfo details(carinfo a) {
        AppHost.click(row(a, "Alpha"));
        AppHost.click(row(a, "Model11"));
        AppHost.click(row(a, "Tip111"));
        return a;
    }

    /** main started, the catalogue stored through cpublic, the car's pictures and PDFs unpacked, main's first arrow tapped. */
    private static carinfo open() throws Exception {
        // The first-run box, if shown, is declined.
        main m = AppHost.startMain(DialogInterface.BUTTON_NEGATIVE);
        brand(1, "Alpha", 2);
        brand(2, "Beta", 1);
        // A brand with no models.
        brand(3, "Deleted", 0);
        model(11, 1, "Model11", 2);
        model(12, 1, "Model12", 1);
        model(21, 2, "Model21", 1);
        tip(111, 11, "Tip111", 1);
        cpublic._carstructure c = new cpublic._carstructure();
        c.Initialize();
        c.id = 1;
        c.TipID = 111;
        // Stored with quotes so the specs test can see that they aren't shown.
        c.Engine_Model = "\"EF7\"";
        c.Breaks = "ABS";
        c.Valve = "2 years";
        // Needs main.processBA, which is only set again once main has started.
        cpublic._addcar(main.processBA, c);
        // listFiles returns null if the folder is missing, and Files.copy without options throws
        // if a target file already exists.
        for (File f : new File(CAR_FILES).listFiles())
            Files.copy(f.toPath(), new File(m.getFilesDir(), f.getName()).toPath());
        return fromMain();
    }

    /** Taps main's first arrow and follows the catalogue it starts. */
    private static carinfo fromMain() {
        // main's first arrow is the nav child whose tag is the Integer 1; equals on
        // Integer.valueOf avoids failing on views with a null tag.
        ViewGroup nav1 = main.mostCurrent._pnlnav1.getObject();
        for (int i = 0; i < nav1.getChildCount(); i++)
            if (Integer.valueOf(1).equals(nav1.getChildAt(i).getTag())) {
                AppHost.click(nav1.getChildAt(i));
                break;
            }
        // follow asserts that carinfo was the activity started and sets it up with main's intent.
        return AppHost.follow(carinfo.class);
    }

    /**
     * The brand, model and tip helpers call Initialize before setting fields, then store the
     * record through cpublic with main.processBA, so each must run after startMain.
     */
    private static void brand(int id, String name, int priority) throws Exception {
        cpublic._brandstructure b = new cpublic._brandstructure();
        b.Initialize();
        b.id = id;
        b.Name = name;
        b.Priority = priority;
        cpublic._addbrand(main.processBA, b);
    }

    private static void model(int id, int brand, String name, int priority) throws Exception {
        cpublic._modelstructure x = new cpublic._modelstructure();
        x.Initialize();
        x.id = id;
        x.BrandID = brand;
        x.Name = name;
        x.Priority = priority;
        cpublic._addmodel(main.processBA, x);
    }

    private static void tip(int id, int model, String name, int priority) throws Exception {
        cpublic._tipstructure x = new cpublic._tipstructure();
        x.Initialize();
        x.id = id;
        x.ModelID = model;
        x.Name = name;
        x.Priority = priority;
        cpublic._addtip(main.processBA, x);
    }

    /** The shown views passing the test, top to bottom. */
    private static List<View> views(carinfo a, Predicate<View> test) {
        List<View> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), test, out);
        return out;
    }

    /**
     * Same pre-order walk as AppHost.collect, with a predicate: a hidden view and its children are
     * never tested.
     */
    private static void collect(View v, Predicate<View> test, List<View> out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (test.test(v))
            out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), test, out);
    }

    /** The shown label whose whole text is text. */
    private static TextView label(carinfo a, String text) {
        // Whole-text equality, unlike AppHost.find's substring match; the first match in tree
        // order is used.
        List<View> found = views(a, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
        assertFalse("nothing shows " + text, found.isEmpty());
        return (TextView) found.get(0);
    }

    /** The list row (panel) holding the label. */
    private static View row(carinfo a, String text) {
        // A list row is the label's parent, and pictureOf takes the row's child at index 0 as its
        // picture.
        return (View) label(a, text).getParent();
    }

    private static ImageView pictureOf(carinfo a, String text) {
        return (ImageView) ((ViewGroup) row(a, text)).getChildAt(0);
    }

    /** Whether the image view shows the picture of that name from the app's files or its assets. */
    private static boolean shows(ImageView v, String where, String name) throws Exception {
        // The view must hold a BitmapDrawable, otherwise the cast fails. sameAs compares size,
        // configuration and pixels, so a picture scaled when loaded doesn't count as the same.
        Bitmap shown = ((BitmapDrawable) v.getDrawable()).getBitmap();
        try (InputStream in = where.equals("assets") ? RuntimeEnvironment.getApplication().getAssets().open(name)
                : Files.newInputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath())) {
            return shown.sameAs(BitmapFactory.decodeStream(in));
        }
    }
}
