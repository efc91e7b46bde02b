// Stand-in for the amberhome AHViewPager library (outside code): the pages a pager shows.
package de.amberhome.viewpager;

import android.view.View;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class AHPageContainer {
    final ArrayList<View> pages = new ArrayList<>();
    /** The pager showing these pages, told of pages added later. */
    AHViewPager pager;

    public void Initialize(BA ba) {
        pages.clear();
    }

    public void AddPage(View page, String title) {
        pages.add(page);
        if (pager != null)
            pager.attach(pages.size() - 1);
    }
}
