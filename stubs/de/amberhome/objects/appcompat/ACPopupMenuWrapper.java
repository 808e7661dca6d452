// Stand-in for AHAppCompat's ACPopupMenuWrapper (de.amberhome.objects.appcompat): wraps androidx PopupMenu.
package de.amberhome.objects.appcompat;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A tap on an item raises <event>_ItemClicked(item As ACMenuItem). */
public class ACPopupMenuWrapper extends AbsObjectWrapper<PopupMenu> {
    private View anchor;

    /** anchorView: the view (a wrapper's getObject()) the popup opens at. */
    public void Initialize(final BA ba, String eventName, Object anchorView) {
        anchor = (View) anchorView;
        final String event = eventName.toLowerCase(BA.cul) + "_itemclicked";
        final PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                ba.raiseEvent(popup, event, ACMenuWrapper.wrapItem(item));
                return true;
            }
        });
        setObject(popup);
    }

    public void AddMenuItem(int id, CharSequence title, Drawable icon) {
        MenuItem item = getObject().getMenu().add(Menu.NONE, id, Menu.NONE, title);
        if (icon != null)
            item.setIcon(icon);
    }

    public ACMenuWrapper GetMenu() {
        return ACMenuWrapper.wrap(getObject().getMenu(), anchor.getContext());
    }

    public void Show() {
        getObject().show();
    }
}
