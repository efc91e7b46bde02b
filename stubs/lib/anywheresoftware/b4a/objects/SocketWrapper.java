// Stand-in for B4A's Network library (outside code): socket wrappers. The app only declares and creates
// a ServerSocketWrapper; no member is used.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SocketWrapper extends AbsObjectWrapper<java.net.Socket> {
    /**
     * This stub has no members, unlike B4A's ServerSocket, which offers Initialize, Listen and
     * Close.
     */
    public static class ServerSocketWrapper extends AbsObjectWrapper<java.net.ServerSocket> {
    }
}
