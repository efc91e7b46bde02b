// Stand-in for the FindLocation library (smith.ed.location2, outside code): last known fixes and GPS /
// network updates over android.location.LocationManager.
package smith.ed.location2;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class FindLocation {
    private BA ba;
    private String event;
    private LocationManager manager;
    private final LocationListener gpsListener = this::raise;
    private final LocationListener networkListener = this::raise;

    /** event may be empty: then no event is raised. */
    public void Initialize(BA ba, String event) {
        this.ba = ba;
        this.event = event == null ? "" : event.toLowerCase(BA.cul);
        manager = (LocationManager) ba.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * For a provider name: [provider, time (ms), latitude, longitude, accuracy] of its last known fix,
     * or an empty list when it has none. For no provider (null, "" or "null"): those five items for
     * every provider that has a fix, one after another.
     */
    public java.util.List<Object> findLastLocation(String provider) {
        ArrayList<Object> out = new ArrayList<>();
        if (provider == null || provider.isEmpty() || provider.equals("null")) {
            for (String p : manager.getAllProviders())
                addFix(out, p);
        } else {
            addFix(out, provider);
        }
        return out;
    }

    private void addFix(ArrayList<Object> out, String provider) {
        Location l;
        try {
            l = manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            Log.w("B4A", "FindLocation: " + provider + ": " + e);
            return;
        }
        if (l == null)
            return;
        out.add(provider);
        out.add(l.getTime());
        out.add(l.getLatitude());
        out.add(l.getLongitude());
        out.add(l.getAccuracy());
    }

    public void requestGPSLocation(long minTime, float minDistance) {
        request(LocationManager.GPS_PROVIDER, minTime, minDistance, gpsListener);
    }

    public void requestNetworkLocation(long minTime, float minDistance) {
        request(LocationManager.NETWORK_PROVIDER, minTime, minDistance, networkListener);
    }

    public void stopGPSListening() {
        manager.removeUpdates(gpsListener);
    }

    public void stopNetworkListening() {
        manager.removeUpdates(networkListener);
    }

    private void request(String provider, long minTime, float minDistance, LocationListener listener) {
        try {
            manager.removeUpdates(listener);
            manager.requestLocationUpdates(provider, minTime, minDistance, listener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            Log.w("B4A", "FindLocation: " + provider + ": " + e);
        }
    }

    /** event_LocationChanged(longitude, latitude, altitude, speed, bearing, provider, accuracy, time). */
    private void raise(Location l) {
        if (event.isEmpty())
            return;
        ba.raiseEvent(this, event + "_locationchanged", l.getLongitude(), l.getLatitude(), l.getAltitude(),
                l.getSpeed(), l.getBearing(), l.getProvider(), l.getAccuracy(), l.getTime());
    }
}
