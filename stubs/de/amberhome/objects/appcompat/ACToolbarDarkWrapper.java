// Stand-in for AHAppCompat's ACToolbarDarkWrapper (de.amberhome.objects.appcompat): an androidx Toolbar with dark (light-text) styling.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * A tap on the navigation icon raises <event>_NavigationItemClick; a tap on a menu item raises
 * <event>_MenuItemClick(item As ACMenuItem). The background is the theme's colorPrimary.
 */
public class ACToolbarDarkWrapper extends ViewWrapper<Toolbar> {

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject || !IsInitialized())
            setObject(newToolbar(ba.context));
        super.innerInitialize(ba, eventName, true);
        setNavigationListener();
        InitMenuListener();
    }

    private static Toolbar newToolbar(Context ctx) {
        int theme = ACTextViewWrapper.resId(ctx, "ThemeOverlay.AppCompat.Dark.ActionBar", "style");
        Toolbar t = new Toolbar(theme == 0 ? ctx : new ContextThemeWrapper(ctx, theme));
        int primary = ACTextViewWrapper.resId(ctx, "colorPrimary", "attr");
        if (primary != 0) {
            TypedArray a = ctx.obtainStyledAttributes(new int[] {primary});
            if (a.hasValue(0))
                t.setBackgroundColor(a.getColor(0, 0));
            a.recycle();
        }
        return t;
    }

    private void setNavigationListener() {
        getObject().setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ba.raiseEvent(ACToolbarDarkWrapper.this, eventName + "_navigationitemclick");
            }
        });
    }

    /** (Re)connects menu item taps to <event>_MenuItemClick; SetAsActionBar routes them to the activity. */
    public void InitMenuListener() {
        getObject().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                ba.raiseEvent(ACToolbarDarkWrapper.this, eventName + "_menuitemclick", ACMenuWrapper.wrapItem(item));
                return true;
            }
        });
    }

    /** Makes this toolbar the activity's support action bar; the navigation icon keeps raising this toolbar's event. */
    public void SetAsActionBar(BA ba) {
        ((AppCompatActivity) ba.activity).setSupportActionBar(getObject());
        setNavigationListener();
    }

    public ACMenuWrapper getMenu() {
        return ACMenuWrapper.wrap(getObject().getMenu(), getObject().getContext());
    }

    public void setTitle(CharSequence title) {
        getObject().setTitle(title);
    }

    public String getTitle() {
        CharSequence t = getObject().getTitle();
        return t == null ? "" : t.toString();
    }

    public void setNavigationIconDrawable(Drawable icon) {
        getObject().setNavigationIcon(icon);
    }

    /** 1 = dark popup menus, 2 = light popup menus, any other value a style resource id. */
    public void setPopupTheme(int theme) {
        Context ctx = ba.context;
        if (theme == 1)
            theme = ACTextViewWrapper.resId(ctx, "ThemeOverlay.AppCompat.Dark", "style");
        else if (theme == 2)
            theme = ACTextViewWrapper.resId(ctx, "ThemeOverlay.AppCompat.Light", "style");
        getObject().setPopupTheme(theme);
    }
}
