// Stand-in for the B4A runtime (outside code): the exception LastException returns.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    /** The exception's message, or its description when it has no message. */
    public String getMessage() {
        String m = getObject().getMessage();
        return m != null ? m : getObject().toString();
    }
}
