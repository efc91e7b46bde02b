// Stand-in for Martin Pearman's GoogleMapsExtras library (outside code): fits the stand-in map's
// camera to a bounding box, as CameraUpdateFactory.newLatLngBounds(bounds, padding) would.
package uk.co.martinpearman.b4a.googlemapsextras;

import android.util.DisplayMetrics;

import anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPosition;
import anywheresoftware.b4a.objects.MapFragmentWrapper.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class GoogleMapsExtras {

    /** Centres the camera on the box and picks the largest zoom (at most 21) that shows it inside padding px. */
    public void AnimateToBounds(Object googleMap, LatLngBounds bounds, int padding) {
        MapView map = (MapView) googleMap;
        double west = bounds.southwest.longitude, east = bounds.northeast.longitude;
        if (east < west)
            east += 360;
        LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2, (west + east) / 2);
        DisplayMetrics dm = map.getResources().getDisplayMetrics();
        int width = map.getWidth() > 0 ? map.getWidth() : dm.widthPixels;
        int height = map.getHeight() > 0 ? map.getHeight() : dm.heightPixels;
        double spanX = (east - west) / 360;
        double spanY = MapView.worldY(bounds.southwest.latitude) - MapView.worldY(bounds.northeast.latitude);
        double world = 256 * dm.density;
        double fit = Double.POSITIVE_INFINITY;
        if (spanX > 0)
            fit = Math.min(fit, (width - 2.0 * padding) / (spanX * world));
        if (spanY > 0)
            fit = Math.min(fit, (height - 2.0 * padding) / (spanY * world));
        float zoom = fit > 0 ? (float) Math.max(0, Math.min(21, Math.log(fit) / Math.log(2))) : 0;
        map.moveCamera(new CameraPosition(centre, zoom), bounds);
    }
}
