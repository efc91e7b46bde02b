// Stand-in for Martin Pearman's FusedLocationProvider library (outside code): the location request,
// held as an android.location.LocationRequest (priorities 100/102/104 are Android's quality values).
package uk.co.martinpearman.b4a.fusedlocationprovider;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationRequest extends AbsObjectWrapper<android.location.LocationRequest> {
    /** Defaults as Play services: one hour, balanced power. */
    public void Initialize() {
        setObject(new android.location.LocationRequest.Builder(3_600_000L)
                .setQuality(android.location.LocationRequest.QUALITY_BALANCED_POWER_ACCURACY).build());
    }

    public void SetInterval(long millis) {
        setObject(new android.location.LocationRequest.Builder(getObject()).setIntervalMillis(millis).build());
    }

    /** 100 high accuracy, 102 balanced, 104 low power; anything else is taken as low power. */
    public void SetPriority(int priority) {
        int quality = priority == android.location.LocationRequest.QUALITY_HIGH_ACCURACY
                || priority == android.location.LocationRequest.QUALITY_BALANCED_POWER_ACCURACY ? priority
                        : android.location.LocationRequest.QUALITY_LOW_POWER;
        setObject(new android.location.LocationRequest.Builder(getObject()).setQuality(quality).build());
    }

    public void SetSmallestDisplacement(float metres) {
        setObject(new android.location.LocationRequest.Builder(getObject()).setMinUpdateDistanceMeters(metres).build());
    }
}
