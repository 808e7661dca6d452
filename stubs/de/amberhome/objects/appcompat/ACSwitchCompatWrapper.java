// Stand-in for AHAppCompat's ACSwitchCompatWrapper (de.amberhome.objects.appcompat): an AppCompat switch.
package de.amberhome.objects.appcompat;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import anywheresoftware.b4a.BA;

/** Every change of the checked state raises <event>_CheckedChange(checked As Boolean). */
public class ACSwitchCompatWrapper extends ACTextViewWrapper<SwitchCompat> {

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject || !IsInitialized())
            setObject(new SwitchCompat(ba.context));
        super.innerInitialize(ba, eventName, true);
        getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton b, boolean checked) {
                ba.raiseEvent(ACSwitchCompatWrapper.this, eventName + "_checkedchange", checked);
            }
        });
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }
}
