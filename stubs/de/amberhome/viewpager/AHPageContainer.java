// Stand-in for AHViewPager's AHPageContainer (de.amberhome.viewpager): the pages and titles behind a pager (a PagerAdapter).
package de.amberhome.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class AHPageContainer extends AbsObjectWrapper<AHPageContainer.PageAdapter> {

    public static class PageAdapter extends PagerAdapter {
        final ArrayList<View> pages = new ArrayList<View>();
        final ArrayList<String> titles = new ArrayList<String>();
        /** Set by the pager: raises its PageCreated / PageDestroyed events. */
        AHViewPager pager;

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            if (page.getParent() != null)
                ((ViewGroup) page.getParent()).removeView(page);
            container.addView(page);
            if (pager != null)
                pager.raise("_pagecreated", position, page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            if (pager != null)
                pager.raise("_pagedestroyed", position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    public void Initialize(BA ba) {
        setObject(new PageAdapter());
    }

    /** Adds a page (usually a panel's getObject()) at the end, with the title its tab shows. */
    public void AddPage(View page, String title) {
        getObject().pages.add(page);
        getObject().titles.add(title);
        getObject().notifyDataSetChanged();
    }
}
