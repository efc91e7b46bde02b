// Stand-in for the B4A runtime (outside code): the activity's root BALayout, and LoadLayout reading a
// layout file from the assets.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    private final BA ba;

    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
        setObject(ba.vg);
    }

    @Override
    protected BALayout createView(Context context) {
        return new BALayout(context);
    }

    public void reinitializeForShell(BA ba, String name) {
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveViewAt(int index) {
        getObject().removeViewAt(index);
    }

    public void Finish() {
        if (ba.activity != null)
            ba.activity.finish();
    }

    /**
     * Loads the layout file `<name>.json` from the assets: {"views": [{"name", "type" (Panel, Label,
     * ImageView, MapFragment), "left", "top", "width", "height"}]}, positions and sizes in percent of
     * the activity (negative: -1 fill, -2 wrap).
     * Each view is created, added to the activity, and stored in the module's field `_<name>` when that
     * field can hold its wrapper.
     */
    public void LoadLayout(String name, BA ba) throws Exception {
        String text;
        // Reads a JSON file with sizes in percent here, unlike B4A, which loads the designer's
        // .bal layout files.
        try (InputStream in = ba.context.getAssets().open(name + ".json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONArray views = new JSONObject(text).getJSONArray("views");
        for (int i = 0; i < views.length(); i++) {
            JSONObject v = views.getJSONObject(i);
            String viewName = v.getString("name");
            // a MapFragment is a holder panel at its place with the map inside, raising <name>_Ready
            boolean isMap = v.getString("type").equals("MapFragment");
            ViewWrapper<?> wrapper = newWrapper(isMap ? "Panel" : v.getString("type"));
            wrapper.Initialize(ba, isMap ? "" : viewName);
            AddView(wrapper.getObject(), size(v, "left", true, ba), size(v, "top", false, ba),
                    size(v, "width", true, ba), size(v, "height", false, ba));
            if (isMap) {
                MapFragmentWrapper map = new MapFragmentWrapper();
                map.Initialize(ba, viewName, (android.view.ViewGroup) wrapper.getObject());
                bind(ba, viewName, map);
            } else {
                bind(ba, viewName, wrapper);
            }
        }
    }

    private static ViewWrapper<?> newWrapper(String type) {
        switch (type) {
            case "Panel":
                return new PanelWrapper();
            case "Label":
                return new LabelWrapper();
            case "ImageView":
                return new ImageViewWrapper();
            default:
                throw new IllegalArgumentException("Unknown view type in layout: " + type);
        }
    }

    private static int size(JSONObject v, String key, boolean horizontal, BA ba) throws Exception {
        float percent = (float) v.getDouble(key);
        if (percent < 0)
            return (int) percent;
        return horizontal ? Common.PerXToCurrent(percent, ba) : Common.PerYToCurrent(percent, ba);
    }

    private static void bind(BA ba, String viewName, Object wrapper) throws IllegalAccessException {
        Object module = ba.activity;
        if (module == null)
            return;
        Field f;
        try {
            f = module.getClass().getDeclaredField("_" + viewName.toLowerCase(BA.cul));
        } catch (NoSuchFieldException e) {
            return;
        }
        if (!f.getType().isInstance(wrapper))
            return;
        f.setAccessible(true);
        f.set(Modifier.isStatic(f.getModifiers()) ? null : module, wrapper);
    }
}
