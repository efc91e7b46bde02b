/*
 * Feeds Firebase messages and tokens into the app through FirebaseNotificationsService's Deliver
 * methods, then checks what follows: the notification posted under the message's ID, the file it
 * keeps, the activities started and the pictures or data downloaded. The message's title picks the
 * path. JSON carries a Base64 JSON body built by json(), SILENT carries a URI to open, and any
 * other title gives a plain notification. Notifications are read back by ID from Robolectric's
 * shadow NotificationManager, and their action PendingIntents are sent to stand for button taps.
 * The last two tests call notificationdownloader directly with update as its target: once against
 * the stub servers, once against a local server that answers 404.
 */
package com.quavovex.ikco;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;

import stubserver.Servers;

/** Push messages, their notifications and buttons, and notificationdownloader. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Served by the stub servers from FILES. The app keeps each picture in filesDir under its
     * URL's last path segment, so copying files under those names beforehand makes a download
     * unnecessary.
     */
    private static final String PICTURE = "http://push.carmaker.example/img/push_picture.jpg";
    private static final String ICON = "http://push.carmaker.example/img/push_icon.png";
    /**
     * Relative to the working directory the tests run in.
     */
    private static final Path FILES = Path.of("stubs/server/stubserver/data/files");
    private Application app;

    @Before
    public void newProcess() throws Exception {
        // No main is started here; the tests that need update start it themselves.
        AppHost.newProcess();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServers() {
        Servers.stop();
    }

    @Test
    public void jsonMessageIsStoredAndShownAtOnceWhenNoPictureIsMissing() throws Exception {
        // Without a picture or icon to fetch, the message is stored and shown at once.
        deliver(Map.of("title", "JSON", "body", json(5, "", "")));
        RandomAccessFile raf = new RandomAccessFile();
        // The message is read back as the object at position 0 of noticication.dat in filesDir.
        raf.Initialize(app.getFilesDir().getPath(), "noticication.dat", true);
        cpublic._notificationbigpicturestructure stored = (cpublic._notificationbigpicturestructure) raf.ReadObject(0);
        raf.Close();
        assertEquals("5", stored.ID);
        assertEquals("http://www.carmaker.example/new", stored.Action1Tag);
        // The comma-separated strings from the JSON become arrays element by element.
        assertArrayEquals(new long[] {0, 300, 200, 300}, stored.CustomVibrate);
        assertArrayEquals(new int[] {-16711936, 500, 500}, stored.SetCustomLight);

        // ContentText fills both the text and the big text. Action1 and Action2 become the two
        // buttons, and Action3, whose title is empty, adds none.
        Notification n = notification(5);
        assertEquals("New model", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The new model is here", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("New model!", n.tickerText.toString());
        assertEquals("The new model is here", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("Big title", n.extras.getString(Notification.EXTRA_TITLE_BIG));
        assertEquals(2, n.actions.length);
        assertEquals("Website", n.actions[0].title.toString());
        assertEquals("Close", n.actions[1].title.toString());
        // The JSON's "Activity" value, main, decides which activity the notification opens.
        assertEquals("the message's Activity opens on a tap", main.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // pictures already in the internal folder: the big picture style at once, no download
        Files.copy(FILES.resolve("push_picture.jpg"), app.getFilesDir().toPath().resolve("push_picture.jpg"));
        Files.copy(FILES.resolve("push_icon.png"), app.getFilesDir().toPath().resolve("push_icon.png"));
        // Same message as before but with ID 6 and both URLs. Their files are already in place, so
        // the big picture, the large icon and the summary appear at once.
        deliver(Map.of("title", "JSON", "body", json(6, PICTURE, ICON)));
        n = notification(6);
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertNotNull(n.getLargeIcon());
        assertEquals("Summary", n.extras.getString(Notification.EXTRA_SUMMARY_TEXT));
    }

    @Test
    public void jsonMessageWithNewPictureDownloadsItThenNotifiesAndCloseButtonCancels() throws Exception {
        Servers.start();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // The servers are up but the app sees no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        deliver(Map.of("title", "JSON", "body", json(7, PICTURE, ICON)));
        // Gives the background handling time before asserting that nothing was fetched or posted.
        AppHost.run(500);
        assertNull("offline: nothing fetched, nothing shown", shadowOf(nm()).getNotification(7));
        assertFalse(new File(app.getFilesDir(), "push_picture.jpg").exists());

        shadowOf(cm).setActiveNetworkInfo(online);
        // The same message delivered again while online fetches both pictures, then posts the
        // notification; runUntil waits for it for up to 10 seconds.
        deliver(Map.of("title", "JSON", "body", json(7, PICTURE, ICON)));
        assertTrue(AppHost.runUntil(() -> shadowOf(nm()).getNotification(7) != null, 10000));
        for (String name : new String[] {"push_picture.jpg", "push_icon.png"})
            assertArrayEquals(Files.readAllBytes(FILES.resolve(name)), Files.readAllBytes(app.getFilesDir().toPath().resolve(name)));
        Notification n = notification(7);
        assertEquals("New model", n.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertNotNull(n.getLargeIcon());
        assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // The second button's tag is "close": it cancels the notification and starts no activity.
        n.actions[1].actionIntent.send();
        AppHost.run(200);
        assertNull("closed by its button", shadowOf(nm()).getNotification(7));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void silentMessageOpensBodyUri() {
        deliver(Map.of("title", "SILENT", "body", "https://www.carmaker.example/offer"));
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://www.carmaker.example/offer", i.getDataString());
        // A SILENT message opens its body and posts nothing.
        assertTrue(shadowOf(nm()).getAllNotifications().isEmpty());
    }

    @Test
    public void otherMessageShowsPlainNotificationOpeningMain() {
        // The "id" value gives the notification its ID, and title and body are shown unchanged.
        deliver(Map.of("title", "Service reminder", "body", "Your car is due for service", "id", "12"));
        Notification n = notification(12);
        assertEquals("Service reminder", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your car is due for service", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void tokenIsWrittenToFcmTokenFile() throws Exception {
        FirebaseNotificationsService.DeliverToken(app, "token-123");
        // The token is written after the call returns, so the test waits before reading the file.
        AppHost.run(200);
        assertEquals("token-123", Files.readString(app.getFilesDir().toPath().resolve("fcm_token.dat")));
    }

    @Test
    public void linkButtonClosesNotificationAndOpensLink() throws Exception {
        deliver(Map.of("title", "JSON", "body", json(5, "", "")));
        // The first button's tag is the link: sending it cancels notification 5 and opens the URL.
        notification(5).actions[0].actionIntent.send();
        AppHost.run(200);
        assertNull(shadowOf(nm()).getNotification(5));
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://www.carmaker.example/new", i.getDataString());
    }

    @Test
    public void notificationDownloaderHandsTextToTarget() {
        Servers.start();
        // The positive answer leads from main to update, which is the downloader's target here.
        AppHost.startMain(DialogInterface.BUTTON_POSITIVE);
        AppHost.follow(update.class);
        String future = String.valueOf(System.currentTimeMillis() + 86_400_000L);
        // The reply for the next box is set up before the download, because the box appears in the
        // background; box[0] then holds its message.
        String[] box = AppHost.answerNextBox(DialogInterface.BUTTON_POSITIVE);
        download("http://wsmobile.carmaker.example:8082/Service1.svc/GetAllJson/" + future + "/" + future + "/" + future + "/0");
        assertTrue(AppHost.runUntil(() -> box[0] != null, 10000));
        assertTrue(box[0], box[0].contains("\u062e\u0628\u0631"));
        // The news title from the stub data must be stored exactly once.
        assertEquals("1", main._sql1.ExecQuerySingleResult("Select Count(*) From tblNews Where Title = '\u0645\u0639\u0631\u0641\u06cc \u062f\u0646\u0627 \u067e\u0644\u0627\u0633 \u062a\u0648\u0631\u0628\u0648'"));
    }

    @Test
    public void failedNotificationDownloadHidesProgressBox() throws Exception {
        String[] agent = new String[1];
        // Port 0 lets the system choose a free port on the loopback address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Recorded on the server thread and read once the progress box is gone.
            agent[0] = ex.getRequestHeaders().getFirst("User-Agent");
            // A length of -1 sends the 404 with no body.
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        server.start();
        try {
            AppHost.startMain(DialogInterface.BUTTON_POSITIVE);
            AppHost.follow(update.class);
            // The test shows a progress box itself, so it can check that the failed download hides
            // it.
            Common.ProgressDialogShow(update.mostCurrent.activityBA, "...");
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            download("http://127.0.0.1:" + server.getAddress().getPort() + "/missing");
            assertTrue(AppHost.runUntil(() -> !progress.isShowing(), 10000));
            // Passing the recorded value as the message shows the actual User-Agent when the check
            // fails.
            assertTrue(agent[0], agent[0].startsWith("Mozilla/5.0"));
        } finally {
            // Inside finally so a failed assertion still frees the port; 0 means stop without
            // waiting.
            server.stop(0);
        }
    }

    /** A caller of notificationdownloader: sets itself (update) as the target, then asks for the URL. */
    private static void download(String url) {
        // Set before the call, because Download runs later and needs the target in place by then.
        notificationdownloader._targetactivity = update.getObject();
        anywheresoftware.b4a.objects.collections.Map urls = new anywheresoftware.b4a.objects.collections.Map();
        urls.Initialize();
        urls.Put("data", url);
        // CallSubDelayed2 starts notificationdownloader if it is not running and then calls its
        // Download sub with the map, whose "data" key holds the URL.
        Common.CallSubDelayed2(update.processBA, notificationdownloader.getObject(), "Download", urls);
    }

    private void deliver(Map<String, String> data) {
        FirebaseNotificationsService.DeliverMessage(app, data);
        // Gives the service time to handle the message before the caller asserts.
        AppHost.run(200);
    }

    private NotificationManager nm() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Notification notification(int id) {
        Notification n = shadowOf(nm()).getNotification(id);
        // A missing notification fails with its ID, rather than with a null pointer later on.
        assertNotNull("no notification " + id, n);
        return n;
    }

    /** The JSON message's body as the sender builds it: Base64 of the JSON object. */
    private static String json(int id, String picture, String icon) throws Exception {
        // Every value is a string, numbers and lists included. An empty BigPicture or LargeIcon
        // means there is nothing to download.
        JSONObject o = new JSONObject().put("ID", String.valueOf(id)).put("ContentTitle", "New model")
                .put("ContentText", "The new model is here").put("Ticker", "New model!").put("ContentInfo", "info")
                .put("BigContentTitle", "Big title").put("SummaryText", "Summary").put("BigPicture", picture)
                .put("LargeIcon", icon).put("AutoCancel", "1").put("Priority", "1")
                .put("SetCustomLight", "-16711936,500,500").put("CustomVibrate", "0,300,200,300")
                .put("Action1Title", "Website").put("Action1Tag", "http://www.carmaker.example/new")
                .put("Action2Title", "Close").put("Action2Tag", "close").put("Action3Title", "").put("Action3Tag", "")
                .put("Activity", "main");
        // The JSON text is encoded as UTF-8, then as standard Base64 with padding.
        return Base64.getEncoder().encodeToString(o.toString().getBytes(StandardCharsets.UTF_8));
    }
}
