// Stand-in for the amberhome AHViewPager library (outside code): a pager showing one page of its
// container at a time. Raises `<event>_pagecreated(position, page)` when a page joins it and
// `<event>_pagechanged(position)` when another page is shown.
package de.amberhome.viewpager;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class AHViewPager extends AbsObjectWrapper<View> {
    private BA ba;
    private String event;
    private AHPageContainer container;
    private int current;
    private boolean pagingEnabled = true;

    public void Initialize2(BA ba, AHPageContainer container, String eventName) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul);
        this.container = container;
        this.current = 0;
        container.pager = this;
        setObject(new PagerLayout(ba.context));
        for (int i = 0; i < container.pages.size(); i++)
            attach(i);
    }

    void attach(int position) {
        View page = container.pages.get(position);
        // Pages sit stacked with only the current one visible, rather than side by side as in
        // Android's ViewPager.
        page.setVisibility(position == current ? View.VISIBLE : View.GONE);
        ((ViewGroup) getObject()).addView(page, new BALayout.LayoutParams(0, 0,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ba.raiseEvent(getObject(), event + "_pagecreated", position, page);
    }

    public int getCurrentPage() {
        return current;
    }

    public void setCurrentPage(int position) {
        show(position);
    }

    /** Shows the page; the change is immediate either way. */
    public void GotoPage(int position, boolean smooth) {
        show(position);
    }

    /** Whether the user may swipe between pages. */
    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    private void show(int position) {
        int count = container.pages.size();
        if (count == 0)
            return;
        position = Math.max(0, Math.min(count - 1, position));
        if (position == current)
            return;
        current = position;
        for (int i = 0; i < count; i++)
            container.pages.get(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
        ba.raiseEvent(getObject(), event + "_pagechanged", position);
    }

    /** The pager's view; a horizontal fling moves to the next or previous page while paging is enabled. */
    private class PagerLayout extends BALayout {
        private final GestureDetector detector;

        PagerLayout(Context context) {
            super(context);
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                    // Only a mostly horizontal fling changes page here, and at once. Android's
                    // ViewPager instead lets the finger drag the pages and then settles on one.
                    if (Math.abs(vx) <= Math.abs(vy))
                        return false;
                    show(vx < 0 ? current + 1 : current - 1);
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return pagingEnabled && detector.onTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!pagingEnabled)
                return super.onTouchEvent(ev);
            detector.onTouchEvent(ev);
            return true;
        }
    }
}
