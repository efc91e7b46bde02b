// Stand-in for the B4A runtime (outside code): the B4A List, a wrapper of a java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;

// Raw base type: setObject must take any Object (the app passes lists typed as Object).
@SuppressWarnings({"rawtypes", "unchecked"})
public class List extends AbsObjectWrapper implements BA.IterableList {
    public void Initialize() {
        super.setObject(new ArrayList<Object>());
    }

    /** Wraps an existing java.util.List (no copy). */
    @Override
    public void setObject(Object list) {
        super.setObject((java.util.List<Object>) list);
    }

    @Override
    public java.util.List<Object> getObject() {
        return (java.util.List<Object>) super.getObject();
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    @Override
    public Object Get(int index) {
        return getObject().get(index);
    }

    @Override
    public int getSize() {
        return getObject().size();
    }

    /** Index of the first item equal to value, -1 if none. */
    public int IndexOf(Object value) {
        return getObject().indexOf(value);
    }

    /** Sorts objects of a user type by one of their public fields (stable). */
    public void SortType(String fieldName, boolean ascending) {
        java.util.List<Object> items = getObject();
        if (items.isEmpty())
            return;
        Comparator<Object> byField = (a, b) -> compare(field(a, fieldName), field(b, fieldName));
        items.sort(ascending ? byField : byField.reversed());
    }

    private static Object field(Object item, String name) {
        try {
            Field f = item.getClass().getField(name);
            return f.get(item);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Type " + item.getClass().getName() + " has no field " + name, e);
        }
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null)
            return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number)
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Comparable && a.getClass() == b.getClass())
            return ((Comparable) a).compareTo(b);
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
