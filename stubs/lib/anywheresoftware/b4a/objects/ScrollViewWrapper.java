// Stand-in for the B4A runtime (outside code): ScrollView holding one panel that scrolls vertically.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected ScrollView createView(Context context) {
        return new ScrollView(context);
    }

    /** The inner panel is `height` pixels tall and as wide as the scroll view. */
    public void Initialize(BA ba, int height) {
        super.Initialize(ba, "");
        getObject().addView(new InnerPanel(ba.context),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    public void setScrollPosition(final int y) {
        final ScrollView sv = getObject();
        sv.scrollTo(0, y);
        if (!sv.isLaidOut())
            sv.post(() -> sv.scrollTo(0, y));
    }

    /** Scrolls to the bottom (true) or the top (false). */
    public void FullScroll(boolean bottom) {
        final ScrollView sv = getObject();
        final int direction = bottom ? View.FOCUS_DOWN : View.FOCUS_UP;
        sv.fullScroll(direction);
        if (!sv.isLaidOut())
            sv.post(() -> sv.fullScroll(direction));
    }

    /**
     * The scrolling panel: a scroll view measures its child with an unspecified size along the
     * scrolling axis, so the panel takes the size its layout params give it.
     */
    static class InnerPanel extends BALayout {
        InnerPanel(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null && lp.width >= 0)
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
            if (lp != null && lp.height >= 0)
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
