// Stand-in for the B4A runtime (outside code): HorizontalScrollView holding one panel that scrolls sideways.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    @Override
    protected HorizontalScrollView createView(Context context) {
        return new HorizontalScrollView(context);
    }

    /** The inner panel is `width` pixels wide and as tall as the scroll view. */
    public void Initialize(BA ba, int width, String eventName) {
        super.Initialize(ba, eventName);
        getObject().addView(new ScrollViewWrapper.InnerPanel(ba.context),
                new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    public void setScrollPosition(final int x) {
        final HorizontalScrollView sv = getObject();
        sv.scrollTo(x, 0);
        if (!sv.isLaidOut())
            sv.post(() -> sv.scrollTo(x, 0));
    }
}
