// Stand-in for the B4A GPS library (outside code): LocationWrapper over android.location.Location.
package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Only position, bearing and distance here; B4A's Location also has Accuracy, Altitude, Speed and
 * Time.
 */
public class LocationWrapper extends AbsObjectWrapper<Location> {
    /** A new location at (0, 0). */
    public void Initialize() {
        setObject(new Location(""));
    }

    public double getLatitude() {
        return getObject().getLatitude();
    }

    public void setLatitude(double latitude) {
        getObject().setLatitude(latitude);
    }

    public double getLongitude() {
        return getObject().getLongitude();
    }

    public void setLongitude(double longitude) {
        getObject().setLongitude(longitude);
    }

    /** Initial bearing in degrees east of true north from this location to the other. */
    public float BearingTo(Location other) {
        return getObject().bearingTo(other);
    }

    /** Distance in metres on the WGS84 ellipsoid. */
    public float DistanceTo(Location other) {
        return getObject().distanceTo(other);
    }
}
