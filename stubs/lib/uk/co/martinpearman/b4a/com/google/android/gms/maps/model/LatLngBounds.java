// Stand-in for Martin Pearman's GoogleMapsExtras library (outside code): the LatLngBounds wrapper.
package uk.co.martinpearman.b4a.com.google.android.gms.maps.model;

import anywheresoftware.b4a.AbsObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

public class LatLngBounds extends AbsObjectWrapper<com.google.android.gms.maps.model.LatLngBounds> {
    public void Initialize(LatLng southwest, LatLng northeast) {
        setObject(new com.google.android.gms.maps.model.LatLngBounds(southwest, northeast));
    }
}
