// Stand-in for AHViewPager's AHViewPager (de.amberhome.viewpager): a swipeable pager (androidx ViewPager) over an AHPageContainer.
package de.amberhome.viewpager;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Events: <event>_PageCreated(position As Int, page As Object) when a page is put into the pager,
 * <event>_PageDestroyed(position As Int, page As Object) when it is taken out (pages next to the
 * current one are kept), <event>_PageChanged(position As Int) when another page becomes current.
 */
public class AHViewPager extends ViewWrapper<ViewPager> {

    public void Initialize(BA ba, AHPageContainer container, String eventName) {
        ViewPager vp = new ViewPager(ba.context);
        setObject(vp);
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
        container.getObject().pager = this;
        vp.setAdapter(container.getObject());
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                raise("_pagechanged", position);
            }
        });
    }

    void raise(String event, Object... params) {
        ba.raiseEvent(this, eventName + event, params);
    }

    public int getCurrentPage() {
        return getObject().getCurrentItem();
    }

    public void GotoPage(int page, boolean smooth) {
        getObject().setCurrentItem(page, smooth);
    }
}
