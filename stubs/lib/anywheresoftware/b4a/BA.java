// Stand-in for the B4A runtime (outside code): the per-module context that maps event names to the
// module's static subs (loadHtSubs) and raises them, plus the runtime's conversion helpers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Locale cul = Locale.US;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Application applicationContext;

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final String className;
    public BA processBA;
    public Service service;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    private boolean activityPaused;
    private Exception lastException;
    private Object sender;
    private final HashMap<String, ResumableSub> waiting = new HashMap<>();
    private final ArrayList<Runnable> raisedDuringPause = new ArrayList<>();

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.activity = context instanceof Activity ? (Activity) context : null;
        if (applicationContext == null && context != null)
            applicationContext = (Application) context.getApplicationContext();
        this.sharedProcessBA = processBA != null ? processBA.sharedProcessBA : new SharedProcessBA();
    }

    /** The process BA holding the subs; an activity's BA forwards to it. */
    private BA root() {
        return processBA != null ? processBA : this;
    }

    /** The activity BA of this module's visible activity, if any, else this. */
    public BA getActivityBA() {
        BA r = root();
        WeakReference<BA> w = r.sharedProcessBA.activityBA;
        BA a = w == null ? null : w.get();
        return a != null ? a : this;
    }

    /** The context that shows windows: the module's activity where it has one. */
    public Context getUIContext() {
        BA a = getActivityBA();
        return a.activity != null ? a.activity : context;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String name) {
        BA r = root();
        return r.htSubs != null && r.htSubs.containsKey(name.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        BA r = root();
        String name = event.toLowerCase(cul);
        if (r.activityPaused && !allowDuringPause) {
            Log.i("B4A", "ignoring event: " + name);
            return null;
        }
        ResumableSub rs = r.waiting.remove(name);
        if (rs != null) {
            try {
                rs.resume(r, params);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return null;
        }
        Method m = r.htSubs == null ? null : r.htSubs.get(name);
        // A missing sub gives null here even when throwErrorIfMissingSub is true, unlike B4A,
        // which throws an error that the sub was not found.
        if (m == null)
            return null;
        Object previous = r.sender;
        r.sender = sender;
        try {
            return m.invoke(null, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            Log.e("B4A", "Error in sub " + name, c);
            if (c instanceof RuntimeException)
                throw (RuntimeException) c;
            throw new RuntimeException(c);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("Sub " + name + " can't take these arguments", e);
        } finally {
            r.sender = previous;
        }
    }

    /** Raises the event later on the main thread. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // While the activity is paused the event waits and is raised when it resumes.
                if (isActivityPaused())
                    root().raisedDuringPause.add(this);
                else
                    raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    /** The sender of the event being raised now. */
    public Object getSender() {
        return root().sender;
    }

    /** Parks a resumable sub until the event is raised; the event's arguments resume it. */
    public void waitFor(String event, ResumableSub rs) {
        root().waiting.put(event.toLowerCase(cul), rs);
    }

    public boolean runHook(String name, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean value) {
        activityPaused = value;
        if (!value) {
            for (Runnable r : raisedDuringPause)
                handler.post(r);
            raisedDuringPause.clear();
        }
    }

    public boolean isActivityPaused() {
        return root().activityPaused;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        root().lastException = e;
        Log.w("B4A", "Handled: " + e);
    }

    public Exception getLastException() {
        return root().lastException;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    // ----- conversions used by the generated code -----

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static String NumberToString(float value) {
        return NumberToString((double) value);
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        return String.valueOf(value);
    }

    public static String ObjectToString(Object o) {
        if (o == null)
            return "null";
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    /** A view's text set from a number shows Java's form of it ("0.0"), unlike ObjectToString. */
    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        if (o instanceof Boolean)
            throw new NumberFormatException("Boolean is not a number");
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character)
            return (Character) o;
        return String.valueOf(o).charAt(0);
    }

    @SuppressWarnings("unchecked")
    public static <T> T numberCast(Class<T> cls, Object o) {
        double d = ObjectToNumber(o);
        if (cls == int.class || cls == Integer.class)
            return (T) Integer.valueOf((int) d);
        if (cls == long.class || cls == Long.class)
            return (T) Long.valueOf((long) d);
        if (cls == float.class || cls == Float.class)
            return (T) Float.valueOf((float) d);
        return (T) Double.valueOf(d);
    }

    /** Index of the first value equal to o, as B4A's Select Case; -1 for none. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o instanceof Number && v instanceof Number) {
                if (((Number) o).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (o == null ? v == null : o.equals(v) || String.valueOf(o).equals(String.valueOf(v))) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T getEnumFromString(Class<T> cls, String name) {
        return (T) Enum.valueOf((Class) cls, name);
    }

    /** A user type's fields as "[name=value, ...]". */
    public static String TypeToString(Object o, boolean nested) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            try {
                f.setAccessible(true);
                if (sb.length() > 1)
                    sb.append(", ");
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    /** A sub that can pause (Sleep, Wait For) and be resumed later with the event's arguments. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** What For Each walks: a List, a Map's values, a panel's views. */
    public interface IterableList {
        Object Get(int index);

        int getSize();
    }
}
