// Stand-in for AHAppCompat's AppCompatBase (de.amberhome.objects.appcompat): AppCompat helpers.
package de.amberhome.objects.appcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public class AppCompatBase {

    /** Sets a view's elevation in pixels. */
    public void SetElevation(View view, int elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
