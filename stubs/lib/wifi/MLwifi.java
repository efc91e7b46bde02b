// Stand-in for the MLwifi library (outside code): network state from android.net.ConnectivityManager.
package wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.BA;

public class MLwifi {
    /** True when the device has an active, connected network. */
    @SuppressWarnings("deprecation")
    public boolean isOnLine(BA ba) {
        Context ctx = ba.context != null ? ba.context : BA.applicationContext;
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
