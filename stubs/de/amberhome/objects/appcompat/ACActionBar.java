// Stand-in for AHAppCompat's ACActionBar (de.amberhome.objects.appcompat): the activity's support action bar.
package de.amberhome.objects.appcompat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACActionBar extends AbsObjectWrapper<ActionBar> {

    /** Takes the support action bar of the BA's activity (a toolbar set with SetAsActionBar). */
    public void Initialize(BA ba) {
        setObject(((AppCompatActivity) ba.activity).getSupportActionBar());
    }

    /** Shows or hides the "up" arrow on the navigation button. */
    public void setShowUpIndicator(boolean show) {
        getObject().setDisplayHomeAsUpEnabled(show);
    }
}
