// Stand-in for the B4A runtime's Msgbox: keeps the dialogs on show so that an activity's onPause can close them.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import java.util.ArrayList;

public class Msgbox {
    /** True only while dismiss() runs; the activities set it back to false, and nothing here reads it. */
    public static boolean isDismissing;
    private static final ArrayList<Dialog> visible = new ArrayList<Dialog>();

    public static void register(Dialog d) {
        visible.add(d);
    }

    public static void unregister(Dialog d) {
        visible.remove(d);
    }

    /** Creates and shows the dialog, kept on record until it is dismissed. */
    public static AlertDialog show(AlertDialog.Builder b) {
        final AlertDialog d = b.create();
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface di) {
                unregister(d);
            }
        });
        register(d);
        d.show();
        return d;
    }

    /** Closes every dialog on show (called from onPause). */
    public static void dismiss(boolean includeProgressDialog) {
        isDismissing = true;
        try {
            for (Dialog d : new ArrayList<Dialog>(visible)) {
                if (includeProgressDialog || !(d instanceof android.app.ProgressDialog)) {
                    visible.remove(d);
                    if (d.isShowing())
                        d.dismiss();
                }
            }
        } finally {
            isDismissing = false;
        }
    }
}
