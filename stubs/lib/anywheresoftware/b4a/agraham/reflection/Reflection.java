// Stand-in for Andrew Graham's Reflection library (outside code): reads fields and calls methods of
// Target (or of a class, statically) by name through java.lang.reflect. Types are given by name:
// "java.lang.String", "int" or "java.lang.int", "java.lang.boolean", "float", ... or any class name.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;
import android.content.Context;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    /** The activity of the module, or null when it has none showing. */
    public Object GetActivity(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        Context c = ba.getUIContext();
        return c instanceof Activity ? c : null;
    }

    public Object GetContext(BA ba) {
        return ba.context != null ? ba.context : BA.applicationContext;
    }

    /** A field (any visibility, inherited too) of Target. */
    public Object GetField(String name) throws Exception {
        return field(Target.getClass(), name).get(Target);
    }

    public Object GetStaticField(String className, String name) throws Exception {
        return field(Class.forName(className), name).get(null);
    }

    /** Calls Target's method that takes no arguments. */
    public Object RunMethod(String name) throws Exception {
        return invoke(Target.getClass(), Target, name, new Object[0], new Class<?>[0]);
    }

    /** Calls Target's method with one argument, given as text and converted to the type named. */
    public Object RunMethod2(String name, String arg, String type) throws Exception {
        return RunMethod4(name, new Object[] {arg}, new String[] {type});
    }

    public Object RunMethod3(String name, String arg1, String type1, String arg2, String type2) throws Exception {
        return RunMethod4(name, new Object[] {arg1, arg2}, new String[] {type1, type2});
    }

    /** Calls Target's method with these arguments, of the types named (null arrays = no arguments). */
    public Object RunMethod4(String name, Object[] args, String[] types) throws Exception {
        Class<?>[] t = types(types);
        return invoke(Target.getClass(), Target, name, convert(args, t), t);
    }

    public Object RunStaticMethod(String className, String name, Object[] args, String[] types) throws Exception {
        Class<?>[] t = types(types);
        return invoke(Class.forName(className), null, name, convert(args, t), t);
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                open(f);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return cls.getField(name);
    }

    private static Object invoke(Class<?> cls, Object on, String name, Object[] args, Class<?>[] types)
            throws Exception {
        Method m = null;
        for (Class<?> c = cls; c != null && m == null; c = c.getSuperclass()) {
            try {
                m = c.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        if (m == null)
            m = cls.getMethod(name, types); // interface default methods, or NoSuchMethodException
        open(m);
        try {
            return m.invoke(on, args);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof Exception)
                throw (Exception) c;
            throw new RuntimeException(c);
        }
    }

    /** Lets a non-public member be used; a public one (or one the platform keeps closed) is left as it is. */
    private static void open(java.lang.reflect.AccessibleObject o) {
        try {
            o.setAccessible(true);
        } catch (RuntimeException e) {
            // not opened: invoking it fails with IllegalAccessException if it wasn't reachable anyway
        }
    }

    private static Class<?>[] types(String[] names) throws ClassNotFoundException {
        if (names == null)
            return new Class<?>[0];
        Class<?>[] out = new Class<?>[names.length];
        for (int i = 0; i < names.length; i++)
            out[i] = type(names[i]);
        return out;
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        String n = name.trim();
        String p = n.startsWith("java.lang.") ? n.substring("java.lang.".length()) : n;
        switch (p) {
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            case "boolean": return boolean.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            default: return Class.forName(n);
        }
    }

    /** Text and numbers converted to the primitive (or boxed) parameter types; anything else as it is. */
    private static Object[] convert(Object[] args, Class<?>[] types) {
        if (args == null)
            return new Object[0];
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            Class<?> t = i < types.length ? types[i] : Object.class;
            if (a == null || (!t.isPrimitive() && t.isInstance(a))) {
                out[i] = a;
            } else if (t == boolean.class || t == Boolean.class) {
                out[i] = a instanceof Boolean ? a : Boolean.parseBoolean(String.valueOf(a).trim());
            } else if (t == char.class || t == Character.class) {
                out[i] = a instanceof Character ? a : String.valueOf(a).charAt(0);
            } else if (t == String.class) {
                out[i] = String.valueOf(a);
            } else if ((t == long.class || t == Long.class) && !(a instanceof Number)) {
                String v = String.valueOf(a).trim();
                out[i] = v.matches("-?\\d+") ? Long.parseLong(v) : (long) Double.parseDouble(v);
            } else if (t.isPrimitive() || Number.class.isAssignableFrom(t)) {
                double d = a instanceof Number ? ((Number) a).doubleValue() : Double.parseDouble(String.valueOf(a).trim());
                if (t == int.class || t == Integer.class)
                    out[i] = (int) d;
                else if (t == long.class || t == Long.class)
                    out[i] = ((Number) a).longValue();
                else if (t == float.class || t == Float.class)
                    out[i] = (float) d;
                else if (t == short.class || t == Short.class)
                    out[i] = (short) d;
                else if (t == byte.class || t == Byte.class)
                    out[i] = (byte) d;
                else
                    out[i] = d;
            } else {
                out[i] = a;
            }
        }
        return out;
    }
}
