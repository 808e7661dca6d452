// Stand-in for the B4A Core library's DialogResponse keyword: the results of dialog buttons.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    public static final int NEUTRAL = DialogInterface.BUTTON_NEUTRAL;
    /** B4A's CANCEL shares its value with Android's neutral button (-3). */
    public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
