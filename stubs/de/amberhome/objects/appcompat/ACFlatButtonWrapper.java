// Stand-in for AHAppCompat's ACFlatButtonWrapper (de.amberhome.objects.appcompat): a borderless AppCompat button.
package de.amberhome.objects.appcompat;

import androidx.appcompat.widget.AppCompatButton;

import anywheresoftware.b4a.BA;

/** A tap raises <event>_Click, a long press <event>_LongClick (ViewWrapper connects them). */
public class ACFlatButtonWrapper extends ACTextViewWrapper<AppCompatButton> {

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject || !IsInitialized())
            setObject(new AppCompatButton(ba.context, null, resId(ba.context, "borderlessButtonStyle", "attr")));
        super.innerInitialize(ba, eventName, true);
    }
}
