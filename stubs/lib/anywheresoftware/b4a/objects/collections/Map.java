// Stand-in for the B4A runtime (outside code): the B4A Map, an insertion-ordered map with index access.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
    public void Initialize() {
        setObject(new MyMap());
    }

    public void Put(Object key, Object value) {
        getObject().put(key, value);
    }

    /** The value of key, null if missing. */
    public Object Get(Object key) {
        return getObject().get(key);
    }

    public Object Remove(Object key) {
        return getObject().remove(key);
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public void Clear() {
        getObject().clear();
    }

    public int getSize() {
        return getObject().size();
    }

    /** The key at this index, in insertion order. */
    public Object GetKeyAt(int index) {
        return getObject().keyAt(index);
    }

    public Object GetValueAt(int index) {
        return getObject().get(getObject().keyAt(index));
    }

    /** The values, in insertion order, as a new List. */
    public BA.IterableList Values() {
        List l = new List();
        l.setObject(new ArrayList<Object>(getObject().values()));
        return l;
    }

    /** The map B4A code casts to; it keeps a key index for GetKeyAt/GetValueAt. */
    public static class MyMap extends LinkedHashMap<Object, Object> {
        private static final long serialVersionUID = 1L;
        private transient ArrayList<Object> keys;

        Object keyAt(int index) {
            if (keys == null || keys.size() != size())
                keys = new ArrayList<>(keySet());
            return keys.get(index);
        }

        @Override
        public Object put(Object key, Object value) {
            if (!containsKey(key))
                keys = null;
            return super.put(key, value);
        }

        @Override
        public Object remove(Object key) {
            keys = null;
            return super.remove(key);
        }

        @Override
        public void clear() {
            keys = null;
            super.clear();
        }
    }
}
