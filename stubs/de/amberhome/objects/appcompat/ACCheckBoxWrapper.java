// Stand-in for AHAppCompat's ACCheckBoxWrapper (de.amberhome.objects.appcompat): an AppCompat check box.
package de.amberhome.objects.appcompat;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import anywheresoftware.b4a.BA;

/** Every change of the checked state raises <event>_CheckedChange(checked As Boolean). */
public class ACCheckBoxWrapper extends ACTextViewWrapper<AppCompatCheckBox> {

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject || !IsInitialized())
            setObject(new AppCompatCheckBox(ba.context));
        super.innerInitialize(ba, eventName, true);
        getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton b, boolean checked) {
                ba.raiseEvent(ACCheckBoxWrapper.this, eventName + "_checkedchange", checked);
            }
        });
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }
}
