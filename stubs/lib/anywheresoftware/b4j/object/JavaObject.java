// Stand-in for B4A's JavaObject library (outside code): calls Java methods by name through reflection,
// on the wrapped object or, after InitializeStatic, on a class's static methods.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Wraps the class itself: RunMethod then calls its static methods. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    /** Wraps the current context: the module's activity when it has one, else its service or the app. */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.getUIContext() != null ? ba.getUIContext() : BA.applicationContext);
        return this;
    }

    /** Calls the method with this name whose parameters take these arguments (null = none). */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        Object[] a = args == null ? new Object[0] : args;
        boolean isStatic = target instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
        Method m = find(cls, name, a, isStatic);
        if (m == null && isStatic)
            m = find(Class.class, name, a, false); // a method of the Class object itself
        if (m == null)
            throw new NoSuchMethodException(cls.getName() + "." + name + " taking " + a.length + " argument(s)");
        Object[] converted = convertAll(m.getParameterTypes(), a);
        Object on = Modifier.isStatic(m.getModifiers()) ? null : target;
        try {
            return m.invoke(on, converted);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof Exception)
                throw (Exception) c;
            throw new RuntimeException(c);
        }
    }

    /** RunMethod, with the result wrapped in a new JavaObject. */
    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    /** The best method by name and argument count: exact types first, then convertible ones. */
    private static Method find(Class<?> cls, String name, Object[] args, boolean staticOnly) {
        List<Method> candidates = new ArrayList<>();
        for (Method m : cls.getMethods())
            candidates.add(m);
        for (Class<?> c = cls; c != null; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods())
                if (!Modifier.isPublic(m.getModifiers()))
                    candidates.add(m);
        Method best = null;
        int bestScore = -1;
        for (Method m : candidates) {
            if (!m.getName().equals(name) || m.getParameterCount() != args.length)
                continue;
            if (staticOnly && !Modifier.isStatic(m.getModifiers()))
                continue;
            int score = score(m.getParameterTypes(), args);
            if (score > bestScore) {
                best = m;
                bestScore = score;
            }
        }
        if (best != null && !(Modifier.isPublic(best.getModifiers())
                && Modifier.isPublic(best.getDeclaringClass().getModifiers()))) {
            try {
                best.setAccessible(true);
            } catch (RuntimeException e) {
                // left closed: invoking it reports why
            }
        }
        return best;
    }

    /** -1 if the arguments can't be passed; higher for closer matches. */
    private static int score(Class<?>[] types, Object[] args) {
        int score = 0;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = box(types[i]);
            Object a = args[i];
            if (a == null) {
                if (types[i].isPrimitive())
                    return -1;
                score += 1;
            } else if (t.isInstance(a)) {
                score += 3;
            } else if (Number.class.isAssignableFrom(t) && a instanceof Number) {
                score += 2;
            } else if (t.isEnum() && a instanceof String) {
                score += 1;
            } else if (t == Character.class && a instanceof String && ((String) a).length() == 1) {
                score += 1;
            } else if (t == String.class && a instanceof CharSequence) {
                score += 1;
            } else {
                return -1;
            }
        }
        return score;
    }

    private static Object[] convertAll(Class<?>[] types, Object[] args) {
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            out[i] = convert(types[i], args[i]);
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Class<?> type, Object a) {
        Class<?> t = box(type);
        if (a == null || t.isInstance(a))
            return a;
        if (a instanceof Number) {
            Number n = (Number) a;
            if (t == Integer.class)
                return n.intValue();
            if (t == Long.class)
                return n.longValue();
            if (t == Float.class)
                return n.floatValue();
            if (t == Double.class)
                return n.doubleValue();
            if (t == Short.class)
                return n.shortValue();
            if (t == Byte.class)
                return n.byteValue();
        }
        if (t.isEnum())
            return Enum.valueOf((Class) t, String.valueOf(a));
        if (t == Character.class)
            return String.valueOf(a).charAt(0);
        if (t == String.class)
            return a.toString();
        return a;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive())
            return c;
        if (c == int.class)
            return Integer.class;
        if (c == long.class)
            return Long.class;
        if (c == float.class)
            return Float.class;
        if (c == double.class)
            return Double.class;
        if (c == boolean.class)
            return Boolean.class;
        if (c == short.class)
            return Short.class;
        if (c == byte.class)
            return Byte.class;
        if (c == char.class)
            return Character.class;
        return Void.class;
    }
}
