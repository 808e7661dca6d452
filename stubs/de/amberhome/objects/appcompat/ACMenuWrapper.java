// Stand-in for AHAppCompat's ACMenuWrapper (de.amberhome.objects.appcompat): wraps the Menu of a Toolbar or PopupMenu.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuWrapper extends AbsObjectWrapper<Menu> {
    private Context context;

    static ACMenuWrapper wrap(Menu menu, Context context) {
        ACMenuWrapper w = new ACMenuWrapper();
        w.setObject(menu);
        w.context = context;
        return w;
    }

    static ACMenuItemWrapper wrapItem(MenuItem item) {
        ACMenuItemWrapper w = new ACMenuItemWrapper();
        w.setObject(item);
        return w;
    }

    /** Adds an item (in the overflow) with the given id, order, title and optional icon. */
    public ACMenuItemWrapper Add(int id, int order, CharSequence title, Bitmap icon) {
        MenuItem item = getObject().add(Menu.NONE, id, order, title);
        if (icon != null)
            item.setIcon(new BitmapDrawable(context.getResources(), icon));
        return wrapItem(item);
    }

    /** The item with this id (an uninitialized wrapper when there is none). */
    public ACMenuItemWrapper FindItem(int id) {
        return wrapItem(getObject().findItem(id));
    }

    public ACMenuItemWrapper GetItem(int index) {
        return wrapItem(getObject().getItem(index));
    }

    public int Size() {
        return getObject().size();
    }

    /** Closes the menu if it is open. */
    public void Close() {
        getObject().close();
    }
}
