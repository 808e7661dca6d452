// Stand-in for AHAppCompat's ACEditTextWrapper (de.amberhome.objects.appcompat): an AppCompat text field.
package de.amberhome.objects.appcompat;

import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import anywheresoftware.b4a.BA;

public class ACEditTextWrapper extends ACTextViewWrapper<AppCompatEditText> {

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject || !IsInitialized())
            setObject(new AppCompatEditText(ba.context));
        super.innerInitialize(ba, eventName, true);
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    /** An android.text.InputType value. */
    public void setInputType(int type) {
        getObject().setInputType(type);
    }

    public void setSingleLine(boolean single) {
        getObject().setSingleLine(single);
    }

    /** False: long text scrolls sideways instead of wrapping. */
    public void setWrap(boolean wrap) {
        getObject().setHorizontallyScrolling(!wrap);
    }

    /** True: the keyboard's action key is "Done". */
    public void setForceDoneButton(boolean force) {
        getObject().setImeOptions(force ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_UNSPECIFIED);
    }
}
