// Stand-in for AHAppCompat's ACMenuItemWrapper (de.amberhome.objects.appcompat): wraps a MenuItem.
package de.amberhome.objects.appcompat;

import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuItemWrapper extends AbsObjectWrapper<MenuItem> {

    public int getId() {
        return getObject().getItemId();
    }

    public String getTitle() {
        CharSequence t = getObject().getTitle();
        return t == null ? "" : t.toString();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }
}
