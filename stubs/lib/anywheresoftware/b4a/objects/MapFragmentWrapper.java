// Stand-in for the B4A GoogleMaps library (outside code): no Google Maps renderer exists here, so the
// "map" is a plain light view that keeps the markers, polylines and camera it is given,
// draws them simply (Web Mercator around the camera) and raises <event>_ready like the fragment does.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;

public class MapFragmentWrapper extends AbsObjectWrapper<MapFragmentWrapper.MapView> {

    /** Adds the map view to parent (filling it) and raises event_ready once the main thread is free. */
    public void Initialize(BA ba, String event, ViewGroup parent) {
        MapView view = new MapView(parent.getContext());
        ViewGroup.LayoutParams lp = parent instanceof BALayout
                ? new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(view, lp);
        setObject(view);
        ba.raiseEventFromUI(this, event.toLowerCase(BA.cul) + "_ready");
    }

    /** The stand-in map needs no Play services. */
    public boolean IsGooglePlayServicesAvailable(BA ba) {
        // Always true in this stub, whatever the device has; the GoogleMaps library's method
        // reports whether Google Play services are actually usable.
        return true;
    }

    /** The map; not initialized before Initialize. */
    public GoogleMapWrapper GetMap() {
        GoogleMapWrapper map = new GoogleMapWrapper();
        map.setObject(getObject());
        return map;
    }

    /** The map itself: keeps what it is given and draws it. */
    public static class MapView extends View {
        private final ArrayList<Marker> markers = new ArrayList<>();
        private final ArrayList<Polyline> polylines = new ArrayList<>();
        private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
        private LatLngBounds bounds;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public MapView(Context context) {
            super(context);
        }

        /** Moves the camera; bounds are the box it was fitted to, or null. */
        public void moveCamera(CameraPosition position, LatLngBounds fittedBounds) {
            camera = position;
            bounds = fittedBounds;
            invalidate();
        }

        public static double worldX(double longitude) {
            return (longitude + 180) / 360;
        }

        public static double worldY(double latitude) {
            double s = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
            return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xFFF2EFE9);
            float density = getResources().getDisplayMetrics().density;
            double scale = 256 * density * Math.pow(2, camera.zoom);
            double cx = worldX(camera.target.longitude) * scale - getWidth() / 2.0;
            double cy = worldY(camera.target.latitude) * scale - getHeight() / 2.0;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            for (Polyline line : polylines) {
                Path path = new Path();
                for (int i = 0; i < line.points.size(); i++) {
                    LatLng p = line.points.get(i);
                    float x = (float) (worldX(p.longitude) * scale - cx), y = (float) (worldY(p.latitude) * scale - cy);
                    if (i == 0)
                        path.moveTo(x, y);
                    else
                        path.lineTo(x, y);
                }
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            for (Marker m : markers) {
                float x = (float) (worldX(m.position.longitude) * scale - cx);
                float y = (float) (worldY(m.position.latitude) * scale - cy);
                paint.setColor(Color.HSVToColor(new float[] {m.hue, 1, 1}));
                canvas.drawCircle(x, y - 10 * density, 8 * density, paint);
                canvas.drawLine(x, y, x, y - 10 * density, paint);
            }
        }
    }

    /** A marker as it was added. */
    public static class Marker {
        public final LatLng position;
        public final float hue;

        Marker(LatLng position, float hue) {
            this.position = position;
            this.hue = hue;
        }
    }

    /** A polyline as it was added and set. */
    public static class Polyline {
        public java.util.List<LatLng> points = new ArrayList<>();
        public int color = Color.BLACK;
        public float width = 10;
        private final MapView map;

        Polyline(MapView map) {
            this.map = map;
        }
    }

    /** A camera position: target and zoom. */
    public static class CameraPosition {
        public final LatLng target;
        public final float zoom;

        public CameraPosition(LatLng target, float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }

    public static class GoogleMapWrapper extends AbsObjectWrapper<MapView> {
        public static final int MAP_TYPE_NORMAL = 1;

        /**
         * Ignored in this stub, which draws only one plain style; on a real GoogleMap the type
         * switches the base map, for example to satellite imagery.
         */
        public void setMapType(int type) {
        }

        /**
         * Ignored in this stub, so no my-location dot or button is drawn; a real GoogleMap shows
         * the device position when this is enabled and location permission is held.
         */
        public void setMyLocationEnabled(boolean enabled) {
        }

        public UiSettingsWrapper GetUiSettings() {
            UiSettingsWrapper ui = new UiSettingsWrapper();
            ui.setObject(getObject());
            return ui;
        }

        /** A marker with the default (red) hue. */
        public void AddMarker(double latitude, double longitude, String title) {
            AddMarker2(latitude, longitude, title, 0);
        }

        /**
         * The title is dropped in this stub; a real marker keeps it and shows it in its info
         * window when tapped.
         */
        public MarkerWrapper AddMarker2(double latitude, double longitude, String title, float hue) {
            MapView map = getObject();
            Marker m = new Marker(new LatLng(latitude, longitude), hue);
            map.markers.add(m);
            map.invalidate();
            MarkerWrapper w = new MarkerWrapper();
            w.setObject(m);
            return w;
        }

        public PolylineWrapper AddPolyline() {
            MapView map = getObject();
            Polyline line = new Polyline(map);
            map.polylines.add(line);
            map.invalidate();
            PolylineWrapper w = new PolylineWrapper();
            w.setObject(line);
            return w;
        }

        /** Takes CameraPositionWrapper.getObject(). */
        public void AnimateCamera(Object cameraPosition) {
            // Jumps to the new position at once and redraws; the real AnimateCamera moves the
            // camera smoothly over a short animation.
            getObject().moveCamera((CameraPosition) cameraPosition, null);
        }

        // ----- read accessors for tests -----

        public java.util.List<Marker> getMarkers() {
            return Collections.unmodifiableList(getObject().markers);
        }

        /** The polylines on the map (removed ones are gone). */
        public java.util.List<Polyline> getPolylines() {
            return Collections.unmodifiableList(getObject().polylines);
        }

        public CameraPosition getCamera() {
            return getObject().camera;
        }

        /** The bounds the camera was last fitted to by GoogleMapsExtras.AnimateToBounds, or null. */
        public LatLngBounds getBounds() {
            return getObject().bounds;
        }
    }

    public static class CameraPositionWrapper extends AbsObjectWrapper<CameraPosition> {
        public void Initialize(double latitude, double longitude, float zoom) {
            setObject(new CameraPosition(new LatLng(latitude, longitude), zoom));
        }
    }

    public static class LatLngWrapper extends AbsObjectWrapper<LatLng> {
        public void Initialize(double latitude, double longitude) {
            setObject(new LatLng(latitude, longitude));
        }

        public double getLatitude() {
            return getObject().latitude;
        }

        public double getLongitude() {
            return getObject().longitude;
        }
    }

    public static class MarkerWrapper extends AbsObjectWrapper<Marker> {
        /**
         * Does nothing in this stub; a real marker stores the snippet and shows it under the title
         * in its info window.
         */
        public void setSnippet(String snippet) {
        }
    }

    public static class PolylineWrapper extends AbsObjectWrapper<Polyline> {
        /** Takes a B4A List of gms LatLng. */
        public void setPoints(anywheresoftware.b4a.objects.collections.List points) {
            ArrayList<LatLng> copy = new ArrayList<>();
            for (Object o : points.getObject())
                copy.add((LatLng) o);
            getObject().points = copy;
            getObject().map.invalidate();
        }

        public void setColor(int color) {
            getObject().color = color;
            getObject().map.invalidate();
        }

        public void setWidth(float width) {
            getObject().width = width;
            getObject().map.invalidate();
        }

        public void Remove() {
            getObject().map.polylines.remove(getObject());
            getObject().map.invalidate();
        }
    }

    public static class UiSettingsWrapper extends AbsObjectWrapper<MapView> {
        /**
         * Ignored in this stub, so no zoom buttons ever appear; real UiSettings shows or hides the
         * map's zoom in and zoom out buttons.
         */
        public void setZoomControlsEnabled(boolean enabled) {
        }
    }
}
