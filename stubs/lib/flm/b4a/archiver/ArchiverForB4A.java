// Stand-in for the flm ArchiverForB4A library (outside code): unzips a file with java.util.zip on a
// worker thread, then raises <event>_unzipdone(success, count) on the main thread.
package flm.b4a.archiver;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ArchiverForB4A {
    /**
     * Unzips (dir, zipFile) into destDir, keeping the folders inside the archive. count is the number of
     * files written. An entry that would land outside destDir stops the unzip with success false.
     */
    public void AsyncUnZip(final BA ba, final String dir, final String zipFile, final String destDir,
            final String eventName) {
        final String event = eventName.toLowerCase(BA.cul) + "_unzipdone";
        Thread t = new Thread(() -> {
            int count = 0;
            boolean success;
            try (ZipInputStream zin = new ZipInputStream(open(dir, zipFile))) {
                java.io.File base = new java.io.File(destDir).getCanonicalFile();
                String basePath = base.getPath() + java.io.File.separator;
                byte[] buf = new byte[16384];
                ZipEntry e;
                while ((e = zin.getNextEntry()) != null) {
                    java.io.File out = new java.io.File(base, e.getName()).getCanonicalFile();
                    if (!out.equals(base) && !out.getPath().startsWith(basePath))
                        throw new IOException("Entry outside the destination: " + e.getName());
                    if (e.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    java.io.File parent = out.getParentFile();
                    if (parent != null && !parent.isDirectory() && !parent.mkdirs())
                        throw new IOException("Can't make " + parent);
                    try (OutputStream os = new FileOutputStream(out)) {
                        int n;
                        while ((n = zin.read(buf)) > 0)
                            os.write(buf, 0, n);
                    }
                    count++;
                }
                success = true;
            } catch (Exception ex) {
                BA.LogInfo("UnZip of " + zipFile + " failed: " + ex);
                success = false;
            }
            final boolean ok = success;
            final int files = count;
            BA.handler.post(() -> ba.raiseEvent(this, event, ok, files));
        }, "UnZip-" + zipFile);
        t.setDaemon(true);
        t.start();
    }

    /** Through File.OpenInput, so the assets folder works too. */
    private static InputStream open(String dir, String file) throws Exception {
        return File.OpenInput(dir, file).getObject();
    }
}
