// Stand-in for the B4A runtime (outside code): the keywords B4A code calls (Common.X), over real
// Android dialogs, toasts, intents and the runtime's event dispatch.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * Only part of B4A's keywords: Max, Min and Round, among others, are absent here.
 */
public class Common {
    public static boolean True = true;
    public static boolean False = false;
    public static Object Null = null;
    public static final String CRLF = "\n";
    /** Display density; BALayout.setDeviceScale sets it. */
    public static float Density = 1f;

    // Namespaces: their members are static, so these fields may stay null.
    public static Bit Bit;
    public static Colors Colors;
    public static DateTime DateTime;
    public static DialogResponse DialogResponse;
    public static anywheresoftware.b4a.objects.streams.File File;
    public static Gravity Gravity;
    public static KeyCodes KeyCodes;
    public static Regex Regex;
    public static TypefaceWrapper Typeface;

    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    // ----- layout -----

    public static int DipToCurrent(int dip) {
        return Math.round(dip * Density);
    }

    /** Percent of the activity's width, in pixels. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100f * layoutSize(ba)[0]);
    }

    /** Percent of the activity's height, in pixels. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100f * layoutSize(ba)[1]);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        int[] size = layoutSize(ba);
        LayoutValues v = new LayoutValues();
        v.Width = size[0];
        v.Height = size[1];
        v.Scale = Density;
        return v;
    }

    /** Width and height of the activity's layout, or of the display before it is laid out. */
    private static int[] layoutSize(BA ba) {
        BALayout vg = ba.vg != null ? ba.vg : ba.getActivityBA().vg;
        if (vg != null && vg.getWidth() > 0)
            return new int[] {vg.getWidth(), vg.getHeight()};
        DisplayMetrics dm = ba.getUIContext().getResources().getDisplayMetrics();
        return new int[] {dm.widthPixels, dm.heightPixels};
    }

    // ----- dialogs and toasts -----

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        AlertDialog d = new AlertDialog.Builder(ba.getUIContext()).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).create();
        anywheresoftware.b4a.Msgbox.showAndWait(d);
    }

    /** Modal box with up to three buttons (empty texts get none); returns the DialogResponse pressed. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        final int[] result = {android.content.DialogInterface.BUTTON_NEUTRAL};
        android.content.DialogInterface.OnClickListener click = (dialog, which) -> result[0] = which;
        AlertDialog.Builder b = new AlertDialog.Builder(ba.getUIContext()).setTitle(title).setMessage(message);
        if (positive != null && positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel != null && cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative != null && negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null)
            b.setIcon(new BitmapDrawable(ba.getUIContext().getResources(), icon));
        anywheresoftware.b4a.Msgbox.showAndWait(b.create());
        return result[0];
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    /** Shows a spinning progress dialog, replacing the one shown before. */
    @SuppressWarnings("deprecation")
    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Context c = ba.getUIContext();
        if (!(c instanceof Activity) || ((Activity) c).isFinishing()) {
            Log.w("B4A", "ProgressDialogShow: no visible activity");
            return;
        }
        ProgressDialog d = new ProgressDialog(c);
        d.setMessage(text);
        d.setIndeterminate(true);
        d.setCancelable(cancelable);
        d.show();
        progressDialog = d;
    }

    @SuppressWarnings("deprecation")
    public static void ProgressDialogHide() {
        ProgressDialog d = progressDialog;
        progressDialog = null;
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (RuntimeException e) {
                Log.w("B4A", "ProgressDialogHide: " + e);
            }
        }
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    // ----- activities, services and subs -----

    /** Starts an activity: a module class, an Intent (or IntentWrapper) or a module name. */
    public static void StartActivity(BA ba, Object activity) {
        Context c = ba.getUIContext();
        Intent i = toIntent(c, activity);
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(toIntent(BA.applicationContext, service));
    }

    /** Stops a service module; an empty string stops the calling service itself. */
    public static void StopService(BA ba, Object service) {
        if ("".equals(service)) {
            BA root = ba.processBA != null ? ba.processBA : ba;
            if (root.service != null) {
                root.service.stopSelf();
                return;
            }
            service = moduleClass(root.className);
        }
        BA.applicationContext.stopService(toIntent(BA.applicationContext, service));
    }

    public static void CallSubDelayed(BA ba, Object module, String sub) {
        callDelayed(module, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object module, String sub, Object arg) {
        callDelayed(module, sub, new Object[] {arg});
    }

    /** Calls a sub of a running module now and returns its result (null when the module can't take calls). */
    public static Object CallSubNew(BA ba, Object module, String sub) {
        if (!(module instanceof Class)) {
            Log.w("B4A", "CallSub: " + module + " is not a module");
            return null;
        }
        BA target = processBA((Class<?>) module);
        if (target == null || (Activity.class.isAssignableFrom((Class<?>) module) && target.isActivityPaused())) {
            Log.w("B4A", "CallSub: " + ((Class<?>) module).getName() + " is not running; " + sub + " not called");
            return null;
        }
        return target.raiseEvent2(null, true, sub, false, new Object[0]);
    }

    /** Services are started first if need be; activities get the call only while their process BA exists. */
    private static void callDelayed(Object module, String sub, Object[] args) {
        if (!(module instanceof Class)) {
            Log.w("B4A", "CallSubDelayed: " + module + " is not a module; " + sub + " not called");
            return;
        }
        final Class<?> cls = (Class<?>) module;
        Runnable call = () -> {
            BA target = processBA(cls);
            if (target == null)
                Log.w("B4A", "CallSubDelayed: " + cls.getName() + " is not running; " + sub + " not called");
            else
                target.raiseEvent2(null, true, sub, false, args);
        };
        if (Service.class.isAssignableFrom(cls)) {
            ServiceHelper.StarterHelper.runWhenStarted(cls, call);
        } else if (processBA(cls) != null) {
            BA.handler.post(call);
        } else {
            Log.w("B4A", "CallSubDelayed: " + cls.getName() + " was never started; " + sub + " not called");
        }
    }

    private static BA processBA(Class<?> module) {
        try {
            Field f = module.getDeclaredField("processBA");
            f.setAccessible(true);
            return (BA) f.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static Intent toIntent(Context c, Object target) {
        if (target instanceof IntentWrapper)
            return ((IntentWrapper) target).getObject();
        if (target instanceof Intent)
            return (Intent) target;
        if (target instanceof Class)
            return new Intent(c, (Class<?>) target);
        if (target instanceof String)
            return new Intent(c, moduleClass((String) target));
        throw new IllegalArgumentException("Not an activity or service: " + target);
    }

    /** A module class by its full name or by its module name in the app's package. */
    private static Class<?> moduleClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            try {
                return Class.forName(BA.applicationContext.getPackageName() + "." + name.toLowerCase(BA.cul));
            } catch (ClassNotFoundException e2) {
                throw new IllegalArgumentException("No module named " + name, e2);
            }
        }
    }

    // ----- resumable subs and events -----

    /** Parks rs until the event is raised; the event's arguments resume it. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        // senderFilter is ignored here, unlike B4A, where Wait For with a sender resumes only on
        // events from that sender.
        ba.waitFor(event, rs);
    }

    /** Resumes rs on the main thread after ms milliseconds. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(() -> {
            try {
                rs.resume(ba, null);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, Math.max(0, ms));
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static void LogImpl(String logId, String message, int color) {
        Log.i("B4A", message == null ? "null" : message);
    }

    /**
     * Runs the main looper's messages that are already due (so the UI can update during a long
     * loop). Only on the main thread; stops at anything it could block on (a sync barrier or a
     * message that is not due yet).
     */
    public static void DoEvents() {
        if (Looper.myLooper() != Looper.getMainLooper())
            return;
        try {
            MessageQueue queue = Looper.myQueue();
            Field head = MessageQueue.class.getDeclaredField("mMessages");
            head.setAccessible(true);
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            for (int n = 0; n < 100; n++) {
                Message first = (Message) head.get(queue);
                if (first == null || first.getTarget() == null || first.getWhen() > SystemClock.uptimeMillis())
                    return;
                Message msg = (Message) next.invoke(queue);
                if (msg == null || msg.getTarget() == null)
                    return;
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w("B4A", "DoEvents: " + e);
        }
    }

    // ----- bitmaps -----

    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        BitmapWrapper bw = new BitmapWrapper();
        try {
            bw.Initialize(dir, fileName);
        } catch (Exception e) {
            throw asIOException(e);
        }
        return bw;
    }

    /** Loads a bitmap scaled down to about the given size. */
    public static BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight)
            throws IOException {
        BitmapWrapper bw = new BitmapWrapper();
        try {
            bw.InitializeSample(dir, fileName, maxWidth, maxHeight);
        } catch (Exception e) {
            throw asIOException(e);
        }
        return bw;
    }

    private static IOException asIOException(Exception e) {
        if (e instanceof RuntimeException)
            throw (RuntimeException) e;
        return e instanceof IOException ? (IOException) e : new IOException(e);
    }

    // ----- values -----

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    public static int Abs(int n) {
        return Math.abs(n);
    }

    public static double Abs(double n) {
        return Math.abs(n);
    }

    public static int Asc(char c) {
        return c;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    /** Drops the fraction (towards zero). */
    public static double Fix(double n) {
        return n < 0 ? Math.ceil(n) : Math.floor(n);
    }

    public static double Floor(double n) {
        return Math.floor(n);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static double Sqrt(double n) {
        return Math.sqrt(n);
    }

    /** A random int from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static boolean IsNull(Object o) {
        return o == null;
    }

    /** The number with at least minInt integer digits and at most maxFrac fraction digits, grouped. */
    public static String NumberFormat(double number, int minInt, int maxFrac) {
        return NumberFormat2(number, minInt, maxFrac, 0, true);
    }

    public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
        NumberFormat f = NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setMinimumFractionDigits(minFrac);
        f.setGroupingUsed(grouping);
        return f.format(number);
    }
}
