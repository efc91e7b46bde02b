// Stand-in for the B4A runtime (outside code): a text builder; its toString() is the text built so far.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * No Insert, Remove or Length, unlike B4A.
 */
public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
    public void Initialize() {
        setObject(new StringBuilder());
    }

    public StringBuilderWrapper Append(String text) {
        getObject().append(text);
        return this;
    }

    @Override
    public String toString() {
        return getObject() == null ? "" : getObject().toString();
    }
}
