// Stand-in for the text-view base of AHAppCompat's wrappers (de.amberhome.objects.appcompat): text, colour, size, gravity.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

public abstract class ACTextViewWrapper<T extends TextView> extends ViewWrapper<T> {

    /** An AppCompat resource (merged into the app's package) by name; 0 when missing. */
    static int resId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    /** Size in scaled points, as B4A's TextSize. */
    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
