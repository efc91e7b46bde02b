// Stand-in for Martin Pearman's DownloadManager library (outside code). The download is done here for
// real: each enqueued request is fetched over HTTP (HttpURLConnection, which honours http.proxyHost) on
// a worker thread into its destination file; its status is kept per id, and when it ends
// <event>_downloadcomplete(id) is raised on the main thread.
package uk.co.martinpearman.b4a.downloadmanager;

import android.app.DownloadManager;
import android.content.Context;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Pair;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class B4ADownloadManager {
    public final String COLUMN_STATUS = DownloadManager.COLUMN_STATUS;
    public final String COLUMN_REASON = DownloadManager.COLUMN_REASON;
    public final int STATUS_FAILED = DownloadManager.STATUS_FAILED;
    public final int STATUS_PAUSED = DownloadManager.STATUS_PAUSED;
    public final int STATUS_SUCCESSFUL = DownloadManager.STATUS_SUCCESSFUL;

    private static final AtomicLong nextId = new AtomicLong(1);
    /**
     * Kept only in this process's memory, so ids and rows vanish when it ends. Android's
     * DownloadManager keeps them in its system provider and finishes downloads after the app is
     * gone.
     */
    private static final Map<Long, Download> downloads = new ConcurrentHashMap<>();
    private volatile BA ba;
    private volatile String eventName;

    private static class Download {
        final long id;
        final String url, title;
        final File file;
        volatile int status = DownloadManager.STATUS_PENDING;
        volatile int reason;
        volatile long bytes, total = -1;

        Download(long id, String url, String title, File file) {
            this.id = id;
            this.url = url;
            this.title = title;
            this.file = file;
        }
    }

    /** From now on, the end of each download raises <event>_downloadcomplete(id) on ba. */
    public void RegisterReceiver(BA ba, String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
    }

    /**
     * Ignores its argument and stops every later completion event from this manager.
     */
    public void UnregisterReceiver(BA ba) {
        this.ba = null;
    }

    /** Starts the download and returns its id. */
    public long Enqueue(BA ba, DownloadManager.Request request) {
        // Only the URI, destination, title and headers of the request are read. Its other
        // settings, such as allowed network types or notification, have no effect here, unlike in
        // Android's DownloadManager.
        Uri uri = (Uri) field(request, "mUri");
        Uri dest = (Uri) field(request, "mDestinationUri");
        Object title = field(request, "mTitle");
        @SuppressWarnings("unchecked")
        List<Pair<String, String>> headers = (List<Pair<String, String>>) field(request, "mRequestHeaders");
        File file;
        if (dest != null && dest.getPath() != null) {
            file = new File(dest.getPath());
        } else {
            Context ctx = BA.applicationContext;
            File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            String name = uri.getLastPathSegment();
            file = new File(dir != null ? dir : ctx.getCacheDir(), name == null || name.isEmpty() ? "download" : name);
        }
        long id = nextId.getAndIncrement();
        Download d = new Download(id, uri.toString(), title == null ? "" : title.toString(), file);
        downloads.put(id, d);
        List<Pair<String, String>> hs = headers == null ? new ArrayList<>() : new ArrayList<>(headers);
        Thread t = new Thread(() -> {
            run(d, hs);
            BA.handler.post(() -> {
                BA target = this.ba;
                if (target != null)
                    target.raiseEvent(this, eventName + "_downloadcomplete", id);
            });
        }, "DownloadManager-" + id);
        t.setDaemon(true);
        t.start();
        return id;
    }

    /** The downloads the query selects (all when it filters no id), with their status and reason. */
    public SQL.CursorWrapper Query(BA ba, DownloadManager.Query query) {
        // Only the id filter is read, so a status filter set on the query is ignored, unlike in
        // Android's DownloadManager.
        long[] ids = (long[]) field(query, "mIds");
        MatrixCursor c = new MatrixCursor(new String[] {DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS,
                DownloadManager.COLUMN_REASON, DownloadManager.COLUMN_URI, DownloadManager.COLUMN_LOCAL_URI,
                DownloadManager.COLUMN_TITLE, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR,
                DownloadManager.COLUMN_TOTAL_SIZE_BYTES});
        List<Download> list = new ArrayList<>();
        if (ids == null) {
            list.addAll(downloads.values());
        } else {
            for (long id : ids) {
                Download d = downloads.get(id);
                if (d != null)
                    list.add(d);
            }
        }
        for (Download d : list)
            c.addRow(new Object[] {d.id, d.status, d.reason, d.url, Uri.fromFile(d.file).toString(), d.title, d.bytes,
                    d.total});
        SQL.CursorWrapper w = new SQL.CursorWrapper();
        w.setObject(c);
        return w;
    }

    /** Fetches the URL into the file, setting the status and, on failure, the reason. */
    private static void run(Download d, List<Pair<String, String>> headers) {
        d.status = DownloadManager.STATUS_RUNNING;
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(d.url).openConnection();
            con.setConnectTimeout(30000);
            con.setReadTimeout(60000);
            for (Pair<String, String> h : headers)
                con.addRequestProperty(h.first, h.second);
            int code = con.getResponseCode();
            if (code < 200 || code >= 300) {
                fail(d, code >= 400 ? code : DownloadManager.ERROR_UNHANDLED_HTTP_CODE);
                return;
            }
            d.total = con.getContentLengthLong();
            File parent = d.file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                fail(d, DownloadManager.ERROR_FILE_ERROR);
                return;
            }
            try (InputStream in = con.getInputStream(); OutputStream out = new FileOutputStream(d.file)) {
                byte[] buf = new byte[16384];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    d.bytes += n;
                }
            }
            d.status = DownloadManager.STATUS_SUCCESSFUL;
        } catch (java.io.FileNotFoundException e) {
            d.file.delete();
            fail(d, DownloadManager.ERROR_FILE_ERROR);
        } catch (IOException e) {
            d.file.delete();
            fail(d, DownloadManager.ERROR_HTTP_DATA_ERROR);
        } catch (RuntimeException e) {
            d.file.delete();
            fail(d, DownloadManager.ERROR_UNKNOWN);
        } finally {
            if (con != null)
                con.disconnect();
        }
    }

    private static void fail(Download d, int reason) {
        d.reason = reason;
        d.status = DownloadManager.STATUS_FAILED;
    }

    /** A private field of the framework's Request/Query: they have no getters for what they hold. */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't read " + name + " of " + o.getClass().getName(), e);
        }
    }
}
