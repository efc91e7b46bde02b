// Stand-in for Martin Pearman's FusedLocationProvider library (outside code): the fused provider over
// android.location.LocationManager (GPS for high accuracy, plus network).
package uk.co.martinpearman.b4a.fusedlocationprovider;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;

import java.util.ArrayList;

/**
 * Imitates the fused provider with plain LocationManager updates (network, plus GPS at high
 * accuracy). No Play services connection is made, so Connect can never fail and raises only
 * ConnectionSuccess. Fixes reach LocationChanged only between Connect and Disconnect, because
 * raise checks the connected flag.
 */
public class FusedLocationProviderWrapper {
    private BA ba;
    private String event;
    private LocationManager manager;
    private boolean connected;
    private final LocationListener listener = this::raise;

    public void Initialize(BA ba, String event) {
        this.ba = ba;
        this.event = event.toLowerCase(BA.cul);
        manager = (LocationManager) ba.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Connects and raises event_ConnectionSuccess (posted to the main thread). */
    public void Connect() {
        connected = true;
        ba.raiseEventFromUI(this, event + "_connectionsuccess");
    }

    /** Stops the updates. */
    public void Disconnect() {
        connected = false;
        manager.removeUpdates(listener);
    }

    /**
     * Takes LocationRequest.getObject(). Each fix raises event_LocationChanged(LocationWrapper); the
     * newest last known fix, if any, is delivered at once (posted).
     */
    public void RequestLocationUpdates(Object locationRequest) {
        LocationRequest request = (LocationRequest) locationRequest;
        ArrayList<String> providers = new ArrayList<>();
        if (request.getQuality() == LocationRequest.QUALITY_HIGH_ACCURACY)
            providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        manager.removeUpdates(listener);
        Location newest = null;
        for (String p : providers) {
            try {
                manager.requestLocationUpdates(p, request.getIntervalMillis(), request.getMinUpdateDistanceMeters(),
                        listener, Looper.getMainLooper());
                Location last = manager.getLastKnownLocation(p);
                if (last != null && (newest == null || last.getTime() > newest.getTime()))
                    newest = last;
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w("B4A", "FusedLocationProvider: " + p + ": " + e);
            }
        }
        if (newest != null) {
            final Location first = newest;
            BA.handler.post(() -> raise(first));
        }
    }

    private void raise(Location location) {
        if (!connected)
            return;
        LocationWrapper w = new LocationWrapper();
        w.setObject(new Location(location));
        ba.raiseEvent(this, event + "_locationchanged", w);
    }
}
