// Stand-in for AHNavigationDrawer's NavigationDrawer (de.amberhome.navdrawer): a panel split into content and a sliding drawer (androidx DrawerLayout).
package de.amberhome.navdrawer;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Field;

/**
 * Fills the given panel with a DrawerLayout holding ContentPanel and, at the start edge,
 * NavigationPanel (navWidth wide, as tall as the panel). While the drawer moves it raises
 * <event>_DrawerSlide(position As Float (0 closed .. 1 open), gravity As Int).
 */
public class NavigationDrawer extends AbsObjectWrapper<DrawerLayout> {
    public static final int GRAVITY_START = GravityCompat.START;

    private final PanelWrapper content = new PanelWrapper();
    private final PanelWrapper navigation = new PanelWrapper();
    private final int gravity = GRAVITY_START;

    public void Initialize(final BA ba, String eventName, PanelWrapper parent, int navWidth) {
        final String ev = eventName.toLowerCase(BA.cul) + "_drawerslide";
        DrawerLayout dl = new DrawerLayout(ba.context);
        content.Initialize(ba, "");
        navigation.Initialize(ba, "");
        int w = parent.getWidth(), h = parent.getHeight();
        // each panel sits in an absolute layout of its own, which is the DrawerLayout's child
        dl.addView(holder(ba, content, w, h), new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dl.addView(holder(ba, navigation, navWidth, h), new DrawerLayout.LayoutParams(navWidth,
                ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        dl.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float offset) {
                ba.raiseEvent(NavigationDrawer.this, ev, offset, gravity);
            }
        });
        parent.AddView(dl, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setObject(dl);
    }

    private static BALayout holder(BA ba, PanelWrapper panel, int width, int height) {
        BALayout holder = new BALayout(ba.context);
        holder.addView(panel.getObject(), new BALayout.LayoutParams(0, 0, width, height));
        return holder;
    }

    public PanelWrapper getContentPanel() {
        return content;
    }

    public PanelWrapper getNavigationPanel() {
        return navigation;
    }

    public void OpenDrawer() {
        getObject().openDrawer(gravity);
    }

    public void CloseDrawer() {
        getObject().closeDrawer(gravity);
    }

    public boolean IsDrawerOpen() {
        return getObject().isDrawerOpen(gravity);
    }

    /** The shadow drawn at the drawer's edge over the content. */
    public void setShadowDrawable(Drawable shadow) {
        getObject().setDrawerShadow(shadow, gravity);
    }

    /** Width in pixels of the screen edge where a swipe pulls out the drawer of that gravity. */
    public int GetEdgeSize(int gravity) {
        try {
            return (Integer) edgeSizeField().get(dragger(gravity));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void SetEdgeSize(int gravity, int size) {
        try {
            edgeSizeField().setInt(dragger(gravity), size);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private ViewDragHelper dragger(int gravity) throws Exception {
        DrawerLayout dl = getObject();
        int abs = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(dl));
        Field f = DrawerLayout.class.getDeclaredField((abs & Gravity.LEFT) == Gravity.LEFT ? "mLeftDragger" : "mRightDragger");
        f.setAccessible(true);
        return (ViewDragHelper) f.get(dl);
    }

    private static Field edgeSizeField() throws Exception {
        Field f = ViewDragHelper.class.getDeclaredField("mEdgeSize");
        f.setAccessible(true);
        return f;
    }
}
